package actions

import android.view.View
import app.article.ContentBlock
import app.newsdetail.adapters.NewsDetailAction

/**
 * Click listener of the article body's rows; kind decides the types of listener and item. Kind 5:
 * a video block's image opens the video.
 */
class ItemClickListener(val kind: Int, val listener: Any, val item: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val action = listener as (NewsDetailAction) -> Unit
                val video = item as ContentBlock.Video
                action(NewsDetailAction.VideoAction(video.videoId ?: "", video.repositoryAccount))
            }
        }
    }
}
