/*
 * ViewHolder over an image-and-text binding. Its loadImage parses a URL string, starts a Glide
 * request with a placeholder drawable, and targets binding.image.
 */
package app.viewholders

import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.myzone.ImageTextBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import es.braratra.comments.R

class ImageViewHolder(val binding: ImageTextBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val NO_ID = 0
    }

    /**
     * Each call starts a new request into the same image view, using the item view's context.
     */
    fun loadImage(url: String) {
        (androidx.constraintlayout.core.state.c.f(
            Glide.with(itemView.context)
                .load(Uri.parse(url))
                .placeholder(ContextCompat.getDrawable(itemView.context, R.drawable.ic_laceholder_hor))
        ) as RequestBuilder<*>)
            .into(binding.image)
    }
}
