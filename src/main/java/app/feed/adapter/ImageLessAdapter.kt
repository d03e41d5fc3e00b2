/*
 * Renders TeamStanding rows as image cards, with list updates computed through the injected
 * DiffUtil callback. Each bind passes the row's teamName value as image data to Coil's shared
 * loader and sets teamLogo as the image's content description.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding4.ImageCardBinding
import app.model.TeamStanding
import app.ui.actions.BindingHolder
import coil.Coil
import coil.request.ImageRequest

class ImageLessAdapter(
    callback: DiffUtil.ItemCallback<TeamStanding>
) : ListAdapter<TeamStanding, RecyclerView.ViewHolder>(callback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingHolder(
            ImageCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Holders that aren't a BindingHolder, or have no binding, are left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        (holder as? BindingHolder)?.binding?.let {
            val item = getItem(i)
            // A null teamName enqueues no request, leaving the image view as it was; otherwise the
            // load runs asynchronously into the view.
            item.teamName?.let { url ->
                val imageLoader = Coil.imageLoader(it.image.context)
                val request = ImageRequest.Builder(it.image.context)
                request.data(url)
                request.target(it.image)
                imageLoader.enqueue(request.build())
            }
            it.image.contentDescription = item.teamLogo
        }

    }
}
