package app.detail

import app.article.HeaderItem
import app.util2.Result
import audio.player.AudioItem

class AsyncRequestAudioCoroutine(
    private val viewModel: DetailViewModel,
    private val audioId: String
) {
    // Requests the audio details and replaces the audio header item with them
    suspend operator fun invoke() {
        val vm = viewModel
        val id = audioId
        val response = vm.api.getCategory(id)
        val success = response as? Result.Success
        // A failed request or a null value leaves the header items unchanged.
        if (success == null) return
        val details = success.value
        if (details == null) return
        try {
            val headerItems = vm.headerItems
            // With no type 3 item this is -1, and the write below throws.
            val index = headerItems.indexOfFirst { it.viewType == 3 }
            val audioItem = AudioItem(details.duration, details.audioUrl, details.audioId, details.title, details.author, details.description, details.image, "")
            val headerAudio = HeaderItem.HeaderAudio("headerAudio", audioItem)
            // A -1 index throws here; the catch swallows it and updateHeader is skipped.
            headerItems[index] = headerAudio
            vm.updateHeader()
        } catch (e: Throwable) {
            // ignored: the list may have no audio header item
        }
    }
}
