package com.nordetor.les.presentation

import app.feed.adapter.FeedAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.utils.setVisible
import com.cyratra.android.utils.AppUtils
import app.les2.HeaderStyle
import app.les2.LESViewConfig
import app.binding4.FrameRecyclerBinding
import app.social2.ServiceLocator
import app.les.mapper.Region
import es.eltavia.prisacom.`as`.R
import app.les.CountDescComparator
import app.les.LesItemClickListener
import app.les.LesItemSelectedListener
import app.les.LesViewModel
import app.les.ValueDescComparator
import app.les.ViewEntity
import app.les.model.BaseBusiness

class LES @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding: FrameRecyclerBinding
    val viewModel: LesViewModel
    /**
     * The live event whose messages are shown; its host sets it before [initialize].
     */
    var eventId: String = ""
    var adsEnabled: Boolean = true
    private var dateFormat: String = "dd/MM/yyyy HH:mm"
    var adConfig: LESViewConfig? = null
    private var adStrategy: HeaderStyle? = null
    var mode: Region = Region.GENERIC

    /**
     * Passed to the adapter only in initialize, so it must be set before that call. The default
     * supplies no view.
     */
    @JvmField
    var viewFactory: (pos: Int) -> View? = { null }

    /**
     * Indicates whether the nested scrolling of the list is disabled
     */
    var scrollingDisabled: Boolean = false

    /**
     * Indicates whether the scrolling paged is enabled so the next page can be loaded
     */
    var paginated: Boolean = false

    /**
     * Used internally to request the end paging load
     */
    private var onEndReached: (() -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching so the layout root itself is returned and can be bound. It is
        // then added by hand.
        val view = inflater.inflate(R.layout.les_component, this, false)
        addView(view)

        // All the views are bound via ViewBinding
        binding = FrameRecyclerBinding.bind(view)

        val serviceLocator = ServiceLocator.getInstance(context)
        viewModel = LesViewModel(
            serviceLocator.dispatcher.value,
            serviceLocator.liveEventsService.value,
            serviceLocator.twitterService.value,
            serviceLocator.tiktokService.value
        )

        // Listen to the internally controlled LIVE data
        viewModel.run {
            lesListLive.observeForever { listCards -> renderCards(listCards) }
            emptyStateLive.observeForever(
                EmptyStateObserver(
                    this@LES
                )
            )
            nextPageLoadingLive.observeForever { updateNextPageLoader(it) }
        }

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                com.nordetor.les.R.styleable.LES,
                0,
                0
            )
            /**
             * Reads the mode attribute of the LES, falling back to the generic mode
             * when the attribute is missing
             */
            val modeAttr = typedArray.getInt(1, -1)
            // A missing attribute gives -1 and keeps the current mode. Any other value must be a
            // valid Region ordinal.
            val mode = if (modeAttr >= 0) {
                Region.values()[modeAttr]
            } else this.mode

            // Indices are positions in the LES styleable: 0 date format, 1 mode, 2
            // scrollingDisabled, 3 paginated, 4 ads.
            val ads = typedArray.getBoolean(4, true)
            val date = typedArray.getString(0)
            val scrollingDisabled = typedArray.getBoolean(2, false)
            val paginated = typedArray.getBoolean(3, false)

            this.adsEnabled = ads
            this.mode = mode
            this.scrollingDisabled = scrollingDisabled
            this.paginated = paginated
            this.dateFormat = date ?: "dd/MM/yyyy HH:mm"

            typedArray.recycle()
        }

        // Computed once here from the XML values, so changing paginated or scrollingDisabled in
        // code later does not change this callback.
        onEndReached = if(paginated && !scrollingDisabled) {
            { getNextPage() }
        } else null
    }

    private fun getAdapter(): FeedAdapter? {
        return binding.rvLes.adapter as? FeedAdapter
    }

    private fun getNextPage() {
        if(!paginated) return
        viewModel.obtainNextPage(eventId)
    }

    /**
     * Adds or removes the loading item at the end of the list while the next page is loading
     */
    private fun updateNextPageLoader(isLoading: Boolean) {
        // The adapter's current list is copied and never edited in place. Only the copy is
        // submitted.
        val items = ArrayList<ViewEntity>()
        items.addAll(getAdapter()?.currentList ?: ArrayList())
        if (isLoading) {
            val loadingItem = ViewEntity.EmptyViewEntity("")
            // Only one loading item is added to the list
            if (items.firstOrNull { it is ViewEntity.EmptyViewEntity } == null) {
                items.add(loadingItem)
                getAdapter()?.submitList(items)
            }
            return
        }
        val loadingItems = items.filter { it is ViewEntity.EmptyViewEntity }
        // Submits only when a loading item was actually removed.
        if (loadingItems.isNotEmpty()) {
            items.removeAll(loadingItems)
            getAdapter()?.submitList(items)
        }
    }

    /**
     * Renders the received [BaseBusiness] list into the [binding].rvLes and requests
     * the next page when needed
     */
    private fun renderCards(cards: List<BaseBusiness>) {
        binding.apply {
            setVisible(rvLes, true)
            setLoading(false)

            // sortedWith is stable, so the later count sort is primary and value order breaks ties
            // between equal counts.
            val items = cards
                .sortedWith(ValueDescComparator<BaseBusiness>())
                .run { sortedWith(CountDescComparator<BaseBusiness>()) }

            val cardTypes = buildItems(items)

            getAdapter()?.submitList(cardTypes)

            if(paginated && !scrollingDisabled) {
                buildItems(cards).run {
                    // The next page is requested when nothing was built or every built item is already shown
                    if(isNotEmpty() && getAdapter()?.itemCount != cardTypes.size) return@run
                    getNextPage()
                }
            }
        }
    }

    /**
     * Sets up the list and its adapter, shows the loading spinner and starts loading the LES data
     */
    fun initialize() {
        onAttachedToWindow()
        binding.run {
            rvLes.isNestedScrollingEnabled = !scrollingDisabled
            val linearLayoutManager = LinearLayoutManager(root.context, RecyclerView.VERTICAL, false)
            rvLes.layoutManager = linearLayoutManager
            // adStrategy is set before setLoading(true) so the spinner gets the header action
            // color.
            val headerStyle = HeaderStyle(adConfig, mode)
            adStrategy = headerStyle
            // A null onEndReached leaves the adapter without an end-of-list callback.
            rvLes.adapter = FeedAdapter(headerStyle, onEndReached, viewFactory)
            // Remove all the items and show the loading spinner
            setLoading(true)
            getAdapter()?.submitList(listOf())

            this@LES.viewModel.loadLesData(
                pageCursor = eventId
            )
        }
    }

    /**
     * Maps the [BaseBusiness] cards into [ViewEntity] items, inserting ad containers
     * according to the ads config of [adConfig]
     *
     * Placeholder items are removed from the result
     *
     * @return [ArrayList] of [ViewEntity] to be used by [renderCards]
     */
    fun buildItems(cards: List<BaseBusiness>): ArrayList<ViewEntity> {
        val cardTypes = ArrayList<ViewEntity>()
        var filtered = 0

        cards.forEach {
            val item = AppUtils.buildSportsItem(it, adsEnabled, adConfig, adStrategy, context, LesItemSelectedListener(this), LesItemClickListener(this), dateFormat)

            cardTypes.add(item)

            // Placeholders are not counted and never get an ad after them
            if (item is ViewEntity.PlaceholderViewEntity) return@forEach

            // Only non-placeholder cards are counted. With firstAd 3, frequency 5 and maxAds 2,
            // ads follow cards 3 and 8 but not 13. The >= 0 check is needed because -5 % 5 is 0 in
            // Kotlin. frequency must not be zero.
            filtered++
            adConfig?.adsConfig?.apply {
                // An ad container goes every [frequency] items after [firstAd], up to [maxAds]
                (filtered - firstAd).takeIf { it % frequency == 0 && it / frequency < maxAds && it >= 0 }
                    ?.run { cardTypes.add(ViewEntity.AdContainer("MPU_$filtered")) }
            }
        }

        // The returned list is a new ArrayList with every placeholder removed.
        return cardTypes.filterNot { it is ViewEntity.PlaceholderViewEntity }.run { ArrayList(this) }
    }

    /**
     * Shows/Hide the loading spinner for the [LES] container
     */
    fun setLoading(isLoading: Boolean) {
        binding.run {
            if(isLoading) {
                // Until initialize sets adStrategy, the spinner keeps its default tint.
                adStrategy?.let { headerStyle ->
                    DrawableCompat.setTint(lesLoader.progressBar.indeterminateDrawable, ContextCompat.getColor(root.context, headerStyle.colors.actionColor))
                }
            }
            setVisible(lesLoader.root, isLoading)
        }
    }
}
