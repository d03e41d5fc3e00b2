/*
 * Binds a results card: an HTML title and description, an emblem image loaded asynchronously with
 * Coil, and a vertical list built from a fresh LastResultsAdapter that holds the entity's
 * timeline. Everything else (fonts, colours, backgrounds, header text and size, card shape, the
 * margin and collapse rules, and the pinned emblem) runs only when a HeaderStyle is given. The
 * same style is also passed to the adapter.
 */
package app.ui.actions

import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding4.LeaderCardBinding
import app.feed.adapter.LastResultsAdapter
import app.icons.IconResolver
import app.les.ViewEntity
import app.les2.HeaderStyle
import com.google.gson.internal.b_2

class LastResultsViewHolder(
    val binding: LeaderCardBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(calendar: ViewEntity.TimelineViewEntity, headerStyle: HeaderStyle?) {
        val header = binding.tvTitle
        val rawHeading = calendar.title
        b_2.D(header, b_2.J(rawHeading))

        val mainText = binding.tvDescription
        val subTitle = calendar.description
        b_2.D(mainText, b_2.J(subTitle))

        binding.ivLastResultsHeaderEmblem.let {
            val city = calendar.venue.city
            // The request is only enqueued, with venue.city as its data; the emblem shows the
            // image after bind returns.
            val imageLoader = coil.Coil.imageLoader(it.context)
            val requestBuilder = coil.request.ImageRequest.Builder(it.context)
            requestBuilder.data(city)
            requestBuilder.target(it)
            imageLoader.enqueue(requestBuilder.build())
        }

        val rootView = binding.root
        val ctx = rootView.context
        val schedule = binding.rvLastResults
        // Each bind installs a new layout manager and a new adapter, so no list state carries over
        // from an earlier bind of this holder.
        schedule.layoutManager = LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
        val eventAdapter = LastResultsAdapter(headerStyle)
        // The events are copied into a new ArrayList, so later changes to calendar.timeline do not
        // reach the adapter.
        eventAdapter.items = ArrayList(calendar.timeline)
        schedule.adapter = eventAdapter

        headerStyle?.let {
            val fonts = it.fonts
            fonts?.apply {
                this.titles?.let {
                    header.typeface = it
                }
                this.textContents?.let {
                    mainText.typeface = it
                    binding.tvLastResultsHeaderTitle.typeface = it
                }
            }

            val finalText =
                rootView.resources.getString(headerStyle.lastResultsHeaderTitle)
            b_2.D(binding.tvLastResultsHeaderTitle, finalText)
            header.setTextColor(ContextCompat.getColor(rootView.context, headerStyle.colors.resultsTitleTextColor))
            mainText.setTextColor(ContextCompat.getColor(rootView.context, headerStyle.colors.resultsDescriptionTextColor))
            mainText.setLinkTextColor(ContextCompat.getColor(rootView.context, headerStyle.colors.linkTextColor))
            binding.headerContainer.setBackgroundResource(headerStyle.colors.resultsHeaderBackground)
            binding.tvLastResultsHeaderTitle.setTextColor(
                ContextCompat.getColor(
                    rootView.context,
                    headerStyle.colors.resultsHeaderTitleTextColor
                )
            )
            rootView.background =
                ContextCompat.getDrawable(rootView.context, headerStyle.colors.resultsCardBackground)
            // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to keep
            // it from being scaled a second time.
            binding.tvLastResultsHeaderTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                rootView.resources.getDimension(headerStyle.headerTitleTextSize)
            )
            rootView.elevation = rootView.context.resources.getDimension(headerStyle.cardMargin)
            rootView.radius = rootView.context.resources.getDimension(headerStyle.cornerRadius)

            // The bottom margin under the description is applied only when there is a title.
            if (rawHeading.isNotEmpty()) {
                b_2.w(binding.tvDescription, dpMarginBottom = headerStyle.marginBottomTitle)
            }

            val pinned = calendar.pinned

            // The card collapses only when the title and description are both empty and the card
            // is not pinned. Title "", description "" and pinned false give true, and b_2.s and
            // b_2.t then run on the header and content containers. Any non-empty text or a pinned
            // flag leaves them untouched.
            val arrows = rawHeading.isEmpty() && subTitle.isEmpty() && !pinned

            if (arrows) {
                b_2.s(binding.headerContainer)
                b_2.t(binding.clContent)
            }

            // Because this sits inside the style block, the emblem's visibility is not set here at
            // all when the style is null.
            if (pinned) {
                val drawableId =
                    IconResolver.getDrawableId("pinned_icon", it.header)
                binding.emblemImage.setImageResource(drawableId)
                binding.emblemImage.visibility = View.VISIBLE
            } else {
                binding.emblemImage.visibility = View.GONE
            }
        }
    }
}
