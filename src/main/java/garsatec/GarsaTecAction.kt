/*
 * Sealed actions the feed adapter passes to its listener: open detail at a position, or play a
 * video, externally or internally.
 */
package garsatec

sealed class GarsaTecAction {
    data class DetailAction(val position: Int) : GarsaTecAction()
    data class VideoExternalAction(val videoUri: String, val title: String) : GarsaTecAction()
    data class VideoAction(
        val videoId: String,
        val repositoryAccount: String?,
        val titleNew: String,
        val videoUrl: String,
        val position: Int = 0,
        val newUri: String
    ) : GarsaTecAction()
}
