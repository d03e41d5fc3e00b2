/*
 * Binds a promo pill image. It loads imageUrl with Glide when width, height and URL are all
 * present, and otherwise clears any Glide request and hides the image. In both cases it attaches
 * an ActionClickListener of kind 0, so a tap opens url in a Custom Tab and updates sessionData.
 */
package app.ui.holders

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.share.KeyValueStore
import com.bumptech.glide.Glide
import es.eltavia.prisacom.`as`.R

class PromoPillViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val pillLine: View = view.findViewById(R.id.promo_pill_line)
    val pillImage: AppCompatImageView = view.findViewById(R.id.iv_promo_pill)

    fun bind(
        url: String?,
        imageUrl: String?,
        imageTotalWidth: String?,
        imageTotalHeight: String?,
        sessionData: KeyValueStore,
        activity: Context?,
    ) {
        val pillImage = pillImage
        
        // Solo mostrar si tenemos imagen válida con dimensiones
        val hasValidImage = !imageTotalWidth.isNullOrEmpty() && 
                           !imageTotalHeight.isNullOrEmpty() &&
                           !imageUrl.isNullOrEmpty()
        
        // If any of the three values is null or empty, nothing is loaded and the view is
        // cleared and hidden.
        if (hasValidImage) {
            pillImage.visibility = View.VISIBLE
            Glide.with(itemView)
                .load(imageUrl)
                .into(pillImage)
        } else {
            // Clearing the request and the drawable stops an image from an earlier bind of this
            // recycled holder from showing or arriving later.
            Glide.with(itemView).clear(pillImage)
            pillImage.setImageDrawable(null)
            pillImage.visibility = View.GONE
        }

        // The listener is set in both cases, but it only fires while the image is visible, since a
        // GONE view takes no taps. A null url makes the tap do nothing.
        pillImage.setOnClickListener(ActionClickListener(url, activity, 0, sessionData))
    }
}
