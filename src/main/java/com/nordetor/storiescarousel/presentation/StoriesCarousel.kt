/*
 * Horizontal stories carousel view. Construction inflates the row layout, binds its header row,
 * header text and list, makes sure the shared InstanceHolder instance exists, and starts an
 * EventViewModel whose storiesConfig is observed with no lifecycle. Callers set config and then
 * call applyConfig. That call posts the config to the view model, styles and names the header, and
 * installs a horizontal layout manager and a StoriesCarouselAdapter on the list.
 */
package com.nordetor.storiescarousel.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import stories.carousel.StoriesCarouselAdapter
import bindings.StoriesCarouselBinding
import app.stories2.StoriesViewConfig
import es.eltavia.prisacom.`as`.R
import util.singleton.InstanceHolder
import app.ui.listeners2.LiveDataObserver
import app.ui.listeners2.ViewClickListener
import app.util2.setViewMargins
import app.viewmodel2.EventViewModel

class StoriesCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = defaultStyle
): ConstraintLayout(context, attrs, defStyleAttr) {

    companion object{
        const val defaultStyle: Int = 0
    }

    val viewModel: EventViewModel
    val binding: StoriesCarouselBinding
    /**
     * Read only when applyConfig runs, so assigning a new value restyles nothing until applyConfig
     * is called again.
     */
    var config: StoriesViewConfig = StoriesViewConfig()

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.row_cover_news_stories_carousel, this, false)
        addView(view)
        // Each child goes through requireChildView, so a layout lacking any of the three IDs fails
        // here with a NullPointerException naming the resource.
        binding = StoriesCarouselBinding(
            view as ConstraintLayout,
            view.requireChildView(R.id.ll_stories_area_header),
            view.requireChildView(R.id.row__news__stories_carousel__list),
            view.requireChildView(R.id.stories_area_header)
        )

        // Make sure the shared holder instance exists
        synchronized(InstanceHolder.lock){
            // Checking inside the lock means concurrent constructors create at most one
            // InstanceHolder.
            if (InstanceHolder.instance == null) InstanceHolder.instance = InstanceHolder()
        }
        viewModel = EventViewModel()

        // observeForever is not tied to any lifecycle, so this observer stays registered for as
        // long as the view model lives.
        viewModel.storiesConfig.observeForever(LiveDataObserver(this, 0))
    }

    fun applyConfig() {
        onAttachedToWindow()
        // postValue hands the value to the main thread later, so observers see it after this call
        // returns.
        viewModel.storiesConfig.postValue(config)

        val header = binding.storiesAreaHeader
        header.textSize = config.areaNameConfig.areaNameSize.toFloat()
        header.typeface = config.areaNameConfig.areaNameFont
        header.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                config.areaNameConfig.areaNameTextColor
            )
        )
        // With an empty CTA no listener is set, and a listener from an earlier call stays in
        // place.
        if (config.areaNameConfig.areaCTA.isNotEmpty())
            header.setOnClickListener(ViewClickListener(this, 0))
        val list = binding.rowNewsStoriesCarouselList

        // This only hides the header; a later call with the name visible does not show it again.
        if (!config.areaNameConfig.isAreaNameVisible){
            binding.llStoriesAreaHeader.visibility = View.GONE
            list.setViewMargins(binding.root.context, 20, null, 26)
        }

        val name = if (config.areaNameConfig.isAreaNameUppercase)
            config.areaNameConfig.areaName.uppercase()
        else
            config.areaNameConfig.areaName
        header.text = name

        list.layoutManager = LinearLayoutManager(binding.root.context,
            LinearLayoutManager.HORIZONTAL, false)
        list.adapter = StoriesCarouselAdapter(
            config.maxSizeStoriesList,
            config.storyItemConfig
        )

    }

}

/**
 * Finds a required child view, failing when the layout lacks it
 */
private fun <T : View> View.requireChildView(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
