/*
 * Immutable record of video fields, where only videoId may be null.
 */
package app.feed.items

data class VideosVO (
    val id:Int,
    val photo:String,
    val titleVideo:String,
    val uri:String,
    val videoId:String?,
    val repositoryAccount:String,
    val uriNew:String,
    val titleNew:String
)
