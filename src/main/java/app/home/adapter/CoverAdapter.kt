/*
 * Renders a mixed feed of FeedItem rows for a RecyclerView through a ListAdapter, with
 * CoverDiffCallback deciding row identity and content changes. getItemViewType takes each item's
 * viewType, and onCreateViewHolder maps viewType - 1 to a layout binding and a holder class.
 * onBindViewHolder picks its branch by holder class, casts the item to the FeedItem subtype that
 * holder expects, and then either fills the views inline or delegates to the holder's bind. Every
 * click listener, nested adapter and holder bind call made here that takes a callback receives the
 * constructor's listener function. The lateinit context is assigned only in
 * onAttachedToRecyclerView and is read when promo pill rows bind; one BannerAdLoader is passed to
 * every ad row.
 */
package app.home.adapter

import app.action.ScreenAction
import app.ads.BannerAdLoader
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import article.ArticleClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.binding3.PhotoVideoCoverBodyBinding
import app.binding3.CoverPlayerBinding
import app.binding3.FrameImageBinding
import app.binding3.ConstraintContainerBinding
import app.binding3.StoriesCarouselBinding
import app.binding3.ListBinding
import app.binding3.SeparatorBinding
import app.binding3.AuthorRowBinding
import app.binding3.CircleLogoRowBinding
import app.binding3.IconsTextRowBinding
import app.binding3.IconTextRowBinding
import app.binding3.DividerIconRowBinding
import app.binding3.ProportionalImageBinding
import app.binding3.ScoreItemBinding
import app.binding3.LiveScoreboardBinding
import app.binding3.ScoreboardNotStartedRowBinding
import app.binding3.TennisScoreboardRowBinding
import app.ui.decoration.ExcludingDividerDecoration
import es.eltavia.prisacom.`as`.R
import events.MatchRowClickListener
import events.VisitorTeamClickListener
import app.feed.items.FeedItem
import app.feed.items.MatchState
import app.util.AppUtils
import app.ui.holders.AdViewHolder
import app.ui.holders.PromoPillViewHolder
import links.SponsorLinkClickListener
import listeners.ImageClickListener
import listeners.MatchClickListener
import listeners.NewsClickListener
import listeners.OpinionClickListener
import listeners.SponsorImageClickListener
import listeners.TeamClickListener
import logging.Logger
import matchdetail.MatchDetailClickListener
import app.binding.TitleRowBinding
import player.PlayClickListener
import app.share.KeyValueStore
import sponsor.SponsorClickListener
import app.stories.StoriesItemBo
import app.stories2.AreaNameConfig
import app.stories2.StoriesViewConfig
import app.stories2.StoryItemConfig
import team.LocalTeamClickListener
import app.ui.utils.hide
import app.ui.utils.show
import app.sports.model.Video
import es.braratra.comments.R as CommentsR

/**
 * Takes the key-value store and the single callback. The store is read for the interstitial flag
 * on ad rows and the dark-mode value on promo rows, and is handed to MatchHeaderViewHolder and
 * PromoPillViewHolder. The callback is passed to every click listener, nested adapter and holder
 * bind that takes one.
 */
class CoverAdapter(
    val preferences: KeyValueStore,
    val listener: (ScreenAction) -> Unit,
) : ListAdapter<FeedItem, RecyclerView.ViewHolder>(CoverDiffCallback()) {

    /**
     * Returns the lateinit context field. Reading it before onAttachedToRecyclerView has run
     * throws UninitializedPropertyAccessException, so it works only once the adapter is attached
     * to a RecyclerView.
     */
    val requireContext: Context
        get() = context

    /**
     * The view type is the item's viewType (1 to 27, one per FeedItem kind).
     */
    override fun getItemViewType(position: Int): Int = getItem(position)?.viewType ?: 0

    /**
     * Stores the RecyclerView's context in the lateinit field after the superclass call. This is
     * the only place the field is assigned, and attaching the adapter to another RecyclerView
     * overwrites it.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }

    /**
     * One loader instance per adapter. It is passed unchanged to every AdViewHolder.bind call, so
     * all ad rows of this list share the same object.
     */
    val viewStateCache: BannerAdLoader = BannerAdLoader()
    lateinit var context: Context

    /**
     * Several view types reuse one binding under different holders. For example, viewTypes 8, 10,
     * 21 and 23 (cases 7, 9, 20 and 22) all inflate ScoreboardNotStartedRowBinding, but they
     * create ScoreRowViewHolder, RowViewHolder, FeaturedMatchViewHolder and LiveBasketViewHolder.
     * onBindViewHolder later tells these apart only by holder class, so the viewType-to-holder
     * pairing here decides which FeedItem subtype a row can show.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Dispatch is on viewType - 1. Kinds with no branch here, such as 5 and 26 (the carousel and
        // stories placeholders), and unknown view types get the empty row.
        return when (viewType - 1) {
            // A viewType of 1 lands in this branch. A null item gets viewType 0 from
            // getItemViewType, which becomes -1 here and falls through to the else branch.
            0 -> {
                val binding = SeparatorBinding.inflate(inflater, parent, false)
                MatchViewHolder.StubViewHolder(binding)
            }
            1 -> {
                val binding = TitleRowBinding.inflate(inflater, parent)
                MatchViewHolder.MatchHeaderViewHolder(binding, preferences)
            }
            2 -> {
                // Ad and promo rows inflate a layout resource directly instead of a generated
                // binding. attachToRoot is false so that RecyclerView adds the view itself.
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_ads_robapaginas, parent, false)
                AdViewHolder(itemView)
            }
            3 -> {
                val binding = ListBinding.inflate(inflater, parent, false)
                MatchViewHolder.DividerViewHolder(binding)
            }
            5 -> {
                val binding = IconsTextRowBinding.inflate(inflater, parent, false)
                MatchViewHolder.TextRowViewHolder(binding)
            }
            6 -> {
                val binding = CoverPlayerBinding.inflate(inflater, parent, false)
                MatchViewHolder.HeaderViewHolder(binding)
            }
            7 -> {
                val binding = ScoreboardNotStartedRowBinding.inflate(inflater, parent)
                MatchViewHolder.ScoreRowViewHolder(binding)
            }
            8 -> {
                val binding = LiveScoreboardBinding.inflate(inflater, parent)
                MatchViewHolder.TeamScoreRowViewHolder(binding)
            }
            9 -> {
                val binding = ScoreboardNotStartedRowBinding.inflate(inflater, parent)
                MatchViewHolder.RowViewHolder(binding)
            }
            10 -> {
                val binding = IconTextRowBinding.inflate(inflater, parent, false)
                MatchViewHolder.FooterViewHolder(binding)
            }
            11 -> {
                val binding = ProportionalImageBinding.inflate(inflater, parent, false)
                MatchViewHolder.NewsItemViewHolder(binding)
            }
            12 -> {
                val binding = AuthorRowBinding.inflate(inflater, parent, false)
                MatchViewHolder.AuthorRowViewHolder(binding)
            }
            13 -> {
                val binding = DividerIconRowBinding.inflate(inflater, parent, false)
                MatchViewHolder.AuthorCardViewHolder(binding)
            }
            14 -> {
                // viewTypes 15 and 16 share PhotoVideoCoverBodyBinding. 15 becomes
                // ImageItemViewHolder and is bound with FeedItem.AsVideo; 16 becomes
                // CardViewHolder and is bound with FeedItem.GalleryImage.
                val binding = PhotoVideoCoverBodyBinding.inflate(inflater, parent)
                MatchViewHolder.ImageItemViewHolder(binding)
            }
            15 -> {
                val binding = PhotoVideoCoverBodyBinding.inflate(inflater, parent)
                MatchViewHolder.CardViewHolder(binding)
            }
            16 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_promo_pill, parent, false)
                PromoPillViewHolder(itemView)
            }
            17 -> {
                val binding = CircleLogoRowBinding.inflate(inflater, parent, false)
                MatchViewHolder.LiveScoreViewHolder(binding)
            }
            18 -> {
                val binding = TennisScoreboardRowBinding.inflate(inflater, parent)
                MatchViewHolder.StatsViewHolder(binding)
            }
            19 -> {
                val binding = TennisScoreboardRowBinding.inflate(inflater, parent)
                MatchViewHolder.ProgressViewHolder(binding)
            }
            20 -> {
                val binding = ScoreboardNotStartedRowBinding.inflate(inflater, parent)
                MatchViewHolder.FeaturedMatchViewHolder(binding)
            }
            21 -> {
                val binding = LiveScoreboardBinding.inflate(inflater, parent)
                MatchViewHolder.TeamScoreViewHolder(binding)
            }
            22 -> {
                val binding = ScoreboardNotStartedRowBinding.inflate(inflater, parent)
                MatchViewHolder.LiveBasketViewHolder(binding)
            }
            23 -> {
                val binding = FrameImageBinding.inflate(inflater, parent, false)
                MatchViewHolder.CrossLinkViewHolder(binding)
            }
            24 -> {
                val binding = StoriesCarouselBinding.inflate(inflater, parent, false)
                MatchViewHolder.PlaceholderViewHolder(binding)
            }
            26 -> {
                val binding = ScoreItemBinding.inflate(inflater, parent, false)
                MatchViewHolder.VideoViewHolder(binding)
            }
            else -> {
                // The root of an empty container is wrapped so that any unhandled type still gets
                // a holder. onBindViewHolder has no branch for EmptyViewHolder, so these rows are
                // never filled.
                val binding = ConstraintContainerBinding.inflate(inflater, parent, false)
                MatchViewHolder.EmptyViewHolder(binding.root)
            }
        }
    }

    /**
     * Binding is a chain of holder-class checks. The first match casts the item with as? and
     * either fills the binding in place or calls the holder's bind. If the cast fails, that branch
     * does nothing and the recycled views keep whatever they showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads the callback property once into a local. Every listener and nested adapter created
        // below receives this same function.
        val listener = listener
        if (holder is MatchViewHolder.TeamScoreRowViewHolder) {
            // Example: view type 9 gives case 8 in onCreateViewHolder, which is a
            // TeamScoreRowViewHolder. This branch then binds only a FeedItem.MatchNewFinished.
            val item = getItem(position) as? FeedItem.MatchNewFinished
            if (item != null) {
                holder.binding.run {
                    localNameText.text = item.teamLocal
                    localScoreText.text = item.scoreLocal
                    visitorScoreText.text = item.scoreVisitor
                    visitorNameText.text = item.teamVisitor
                    val penaltiesLocal = item.penaltiesLocal
                    val penaltiesVisitor = item.penaltiesVisitor
                    // Penalty scores need both strings to be non-empty, and they are hidden when
                    // both parse to 0. For example, "0" and "0" (or "00") hide both views, "4" and
                    // "3" show them, and "" with "5" hides them. A value that is not a number
                    // parses to null, so the row shows it as text.
                    if (penaltiesLocal.isNotEmpty() && penaltiesVisitor.isNotEmpty()) {
                        if (penaltiesLocal.toIntOrNull() == 0 && penaltiesVisitor.toIntOrNull() == 0) {
                            hide(penaltiesLocalText)
                            hide(penaltiesVisitorText)
                        } else {
                            show(penaltiesLocalText)
                            show(penaltiesVisitorText)
                            penaltiesLocalText.text = penaltiesLocal
                            penaltiesVisitorText.text = penaltiesVisitor
                        }

                    } else {
                        hide(penaltiesLocalText)
                        hide(penaltiesVisitorText)
                    }
                    // The sponsor image is hidden first on every bind. It is shown again only when
                    // sponsorship is enabled and sportName is not "gen", so a recycled row does
                    // not keep the previous item's sponsor.
                    sponsorshipImage.visibility = View.GONE
                    val sponsorship = item.sponsorship
                    if (sponsorship.enabled && item.sportName != "gen") {
                        scoreSpace.visibility = View.GONE
                        sponsorshipImage.visibility = View.VISIBLE
                        // Sponsored rows set both scores to 36f. The length check below runs
                        // afterwards, so a pair such as "10" and "2" still ends at 28f, even on a
                        // sponsored row.
                        localScoreText.textSize = 36.0f
                        visitorScoreText.textSize = 36.0f
                        Glide.with(holder.itemView).load(sponsorship.imageUrl).into(sponsorshipImage)
                        sponsorshipImage.setOnClickListener(SponsorClickListener(3, listener, item))
                    }
                    if (item.scoreLocal.length > 1 || item.scoreVisitor.length > 1) {
                        localScoreText.textSize = 28.0f
                        visitorScoreText.textSize = 28.0f
                    }
                    val visitorEmblem = item.visitorLogo
                    val localEmblem = item.localLogo
                    // && binds tighter than ||, so both logos load and show if either one is
                    // non-null and does not start with "sin_logo" in any case. For example, local
                    // "SIN_LOGO_x" with a real visitor URL still loads both images into their
                    // views.
                    if (localEmblem != null && !localEmblem.startsWith("sin_logo", ignoreCase = true) || visitorEmblem != null && !visitorEmblem.startsWith(
                            "sin_logo",
                            ignoreCase = true
                        )
                    ) {
                        Glide.with(holder.itemView).load(localEmblem).into(localLogoImage)
                        Glide.with(holder.itemView).load(visitorEmblem).into(visitorLogoImage)
                        localLogoImage.visibility = View.VISIBLE
                        visitorLogoImage.visibility = View.VISIBLE
                    } else {
                        localLogoImage.visibility = View.GONE
                        visitorLogoImage.visibility = View.GONE
                    }
                    val teamIdLocal = item.localId
                    // Team taps are wired only for a real id. An empty id or "0" sets the listener
                    // to null, so a recycled row cannot fire with the previous item's team. For
                    // example, localId "0" leaves localEmblemBackground with no click listener.
                    if (teamIdLocal.isNotEmpty() && teamIdLocal != "0") {
                        localEmblemBackground.setOnClickListener(TeamClickListener(4, listener, item))
                    } else {
                        localEmblemBackground.setOnClickListener(null)
                    }

                    val teamIdVisitor = item.visitorId
                    if (teamIdVisitor.isNotEmpty() && teamIdVisitor != "0") {
                        visitorEmblemBackground.setOnClickListener(
                            VisitorTeamClickListener(1, listener, item)
                        )
                    } else {
                        visitorEmblemBackground.setOnClickListener(null)
                    }
                    // The score area always gets a new MatchDetailClickListener, which replaces
                    // any listener left on the recycled view.
                    val clickListener = MatchDetailClickListener(2, item, listener)
                    scoreBackground.setOnClickListener(clickListener)
                }
            }
        } else if (holder is MatchViewHolder.DividerViewHolder) {
            // Video carousel rows host a nested horizontal RecyclerView. Each bind builds a new
            // layout manager, divider decoration and VideoCarouselAdapter, and then submits
            // item.videos to that adapter.
            val item = getItem(position) as? FeedItem.CarousselVideo
            if (item != null) {
                holder.binding.run {
                    val linearLayoutManager = LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
                    recyclerView.layoutManager = linearLayoutManager
                    val itemDecoration =
                        ExcludingDividerDecoration(
                            holder.itemView.context,
                            linearLayoutManager.orientation,
                            emptyList()
                        )
                    // The divider drawable is applied only if ContextCompat resolves the resource.
                    // Otherwise no drawable is set on the decoration here.
                    ContextCompat.getDrawable(holder.itemView.context, CommentsR.drawable.margin_16_divider)
                        ?.let { itemDecoration.setDrawable(it) }

                    // All existing decorations are removed before the new one is added. Without
                    // this, each rebind of a recycled holder would stack another divider on the
                    // nested list.
                    while (recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
                    recyclerView.addItemDecoration(itemDecoration)
                    // A fresh adapter is created on every bind, so the nested list starts from
                    // this item's videos instead of diffing against the videos the holder showed
                    // before.
                    val videoAdapter = VideoCarouselAdapter(listener)
                    recyclerView.adapter = videoAdapter
                    videoAdapter.submitList(item.videos)
                }
            }
        } else if (holder is MatchViewHolder.PlaceholderViewHolder) {
            val item = getItem(position) as? FeedItem.CarouselStories
            if (item != null) {
                holder.binding.run {
                    // Stories rows read the series, area name and CTA title from the item. They
                    // build three config objects from these and hand them to storiesCarousel.
                    val series = item.stories.stories
                    val areaName = item.stories.areaName
                    val ctaTitle = item.titleCTA

                    val storiesCarousel = storiesCarousel
                    // Both font lookups end in !!. If ResourcesCompat.getFont returns null, the
                    // bind throws a NullPointerException.
                    val horizontalConfig = AreaNameConfig(
                        true,
                        areaName,
                        ctaTitle,
                        true,
                        21,
                        ResourcesCompat.getFont(
                            root.context,
                            CommentsR.font.sourcesanspro_semibold
                        )!!,
                        CommentsR.color.red_adapted,
                    )
                    val verticalConfig = StoryItemConfig(
                        11,
                        ResourcesCompat.getFont(
                            root.context,
                            CommentsR.font.sourcesanspro_semibold
                        )!!,
                        CommentsR.color.black15,
                        true,
                        72,
                        72,
                        12,
                        72
                    )

                    // Each story is copied field by field into a StoriesItemBo, and item.maxNumber
                    // is passed as the last argument. An empty series produces an empty list.
                    val carouselConfig = StoriesViewConfig(
                        series.map { storie ->
                            StoriesItemBo(
                                id = storie.id,
                                title = storie.title,
                                anchorTitle = storie.anchorTitle,
                                domain = storie.domain,
                                slug = storie.slug,
                                url = storie.url,
                                thumbnail = storie.thumbnail,
                                lastFrameImg = storie.lastFrameImg,
                                canonical = storie.canonical,
                                goggleUrl = storie.goggleUrl,
                                since = storie.since,
                                sinceTime = storie.sinceTime,
                                new = storie.new,
                                separator = storie.separator,
                                isBranded = storie.isBranded,
                                type = storie.type,
                                country = storie.country,
                                link = storie.link,
                                isLive = storie.isLive,
                                target = storie.target,
                                parentTitle = storie.parentTitle,
                                parentThumbnail = storie.parentThumbnail,
                                parentLastFrameImg = storie.parentLastFrameImg,
                                urlPlayer = storie.urlPlayer,
                            )
                        },
                        horizontalConfig,
                        verticalConfig,
                        item.maxNumber
                    )

                    // The config is assigned before applyConfig is called, and both steps run on
                    // every bind of this row.
                    storiesCarousel.config = carouselConfig
                    storiesCarousel.applyConfig()
                }
            }
        } else if (holder is MatchViewHolder.HeaderViewHolder) {
            // Large article rows fill the title, section, poster and audio player. They set a
            // container click, and then let item.type choose which overlay icons appear and which
            // extra listeners are set.
            val item = getItem(position) as? FeedItem.NewArticle.BigNew
            if (item != null) {
                holder.binding.run {
                    titleText.text = item.title
                    subtitleText.text = item.section
                    // The poster source is the photo if it is non-empty; otherwise it is the image
                    // of an InternalVideoSource video. If the video is any other Video type or
                    // null, an empty string is loaded instead.
                    val url = item.photo.ifEmpty { (item.video as? Video.InternalVideoSource)?.image ?: "" }
                    // The audio player is visible only when audioId is non-empty. setAudio below
                    // is still called for every item.
                    coverPlayer.visibility = if (item.audioId != "") View.VISIBLE else View.GONE

                    coverPlayer.setAudio(item.audio)
                    Glide
                        .with(holder.itemView.context)
                        .load(url)
                        .placeholder(R.drawable.placeholder_hor)
                        .into(posterImage)
                    // playerContainer always opens through ArticleClickListener. Types 1 and 2 add
                    // separate listeners on the play button and the poster.
                    playerContainer.setOnClickListener(ArticleClickListener(3, item, listener))
                    // backButton, shareButton and closeButton are used in the branches below as
                    // the gallery marker, play button and live icon.
                    val galleryMarker = backButton
                    val playButton = shareButton
                    val liveExtraIcon = closeButton
                    // isLive holds the result of comparing item.type's category with LIVE_NEWS. It
                    // only decides whether liveExtraIcon is shown in the branches that check it.
                    val isLive = t.ContentTypes.categoryOf(item.type) == t.ContentTypes.LIVE_NEWS

                    // Type 0 shows the time and logo. Type 1 shows the play button with its own
                    // listener. Type 2 shows the gallery marker and makes the poster clickable.
                    // Any other value hides the time, logo, gallery marker and play button. Types
                    // 0, 2 and the default also apply the isLive rule to liveExtraIcon.
                    when (item.type) {
                        0 -> {
                            show(timeText)
                            show(logoImage)
                            hide(galleryMarker)
                            hide(playButton)
                            if (isLive == true) {
                                show(liveExtraIcon)
                            } else {
                                hide(liveExtraIcon)
                            }
                            com.cyratra.android.utils.c.f(logoImage)
                        }

                        1 -> {
                            hide(timeText)
                            hide(logoImage)
                            show(playButton)
                            hide(galleryMarker)
                            hide(logoImage)
                            playButton.setOnClickListener(PlayClickListener(4, item, listener))
                        }

                        2 -> {
                            hide(timeText)
                            hide(logoImage)
                            show(galleryMarker)
                            hide(playButton)
                            if (isLive == true) {
                                show(liveExtraIcon)
                            } else {
                                hide(liveExtraIcon)
                            }
                            // Only type 2 sets a listener on posterImage.
                            posterImage.setOnClickListener(ImageClickListener(4, listener, item))
                        }

                        else -> {
                            hide(timeText)
                            hide(logoImage)
                            hide(galleryMarker)
                            hide(playButton)
                            if (isLive == true) {
                                show(liveExtraIcon)
                            } else {
                                hide(liveExtraIcon)
                            }
                        }
                    }
                }
            }
        } else if (holder is MatchViewHolder.ScoreRowViewHolder) {
            // Not-started football rows use the shared scoreboard layout in its pre-match form:
            // hour views, names, optional sponsor, logos and team taps.
            val item = getItem(position) as? FeedItem.MatchNewNotStarted
            if (item != null) {
                holder.binding.run {
                    // rowCoverMatchPrevHour is shown here, but the visibility assignment a few
                    // lines down overrides it. A featured row therefore ends with it GONE.
                    show(rowCoverMatchPrevHour)
                    hide(onLiveTimer)
                    // isManualScoreBoard chooses between two layouts. For example, true gives
                    // PrevFeatured VISIBLE, ManualPrevHour VISIBLE and PrevHour GONE; false gives
                    // the opposite.
                    val isFeatured = item.isManualScoreBoard
                    rowCoverMatchPrevFeatured.visibility = (if (isFeatured) View.VISIBLE else View.GONE)
                    rowCoverManualMatchPrevHour.visibility = (if (isFeatured) View.VISIBLE else View.GONE)
                    rowCoverMatchPrevHour.visibility = (if (!isFeatured) View.VISIBLE else View.GONE)
                    // The live score, separator and penalty views are hidden because this layout
                    // is shared with the live row, which shows them.
                    hide(onLiveLocalScore)
                    hide(onLiveVisitorScore)
                    hide(onLiveSeparator)
                    hide(onliveLocalPenaltiesScores)
                    hide(onLiveVisitorPenaltiesScore)
                    rowCoverMatchDelayed.visibility = if (item.isDelayed) View.VISIBLE else View.GONE

                    rowCoverMatchVisitorName.text = item.teamVisitor
                    rowCoverMatchLocalName.text = item.teamLocal
                    rowCoverMatchPrevFeatured.text = item.title
                    // The sponsor image is reset to GONE before the sponsorship check. A
                    // non-sponsored item therefore never shows the previous item's sponsor.
                    ivSponsorship.visibility = View.GONE
                    val sponsorship = item.sponsorship
                    if (sponsorship.enabled && item.sportName != "gen") {
                        backgroundScoreSpace.visibility = View.GONE
                        ivSponsorship.visibility = View.VISIBLE
                        // On sponsored featured rows, the title view is shown again and limited to
                        // a single line.
                        if (isFeatured) {
                            show(rowCoverMatchPrevFeatured)
                            rowCoverMatchPrevFeatured.setLines(1)
                        }
                        Glide.with(holder.itemView).load(sponsorship.imageUrl).into(ivSponsorship)
                        ivSponsorship.setOnClickListener(SponsorLinkClickListener(4, listener, item))
                    }
                    val matchDate = item.date
                    val visitorEmblem = item.visitorLogo
                    val localEmblem = item.localLogo
                    // The logo test has the same precedence as in the finished row: either
                    // non-null logo that does not start with "sin_logo" loads both images and
                    // shows both logo views.
                    if (localEmblem != null && !localEmblem.startsWith("sin_logo", ignoreCase = true) || visitorEmblem != null && !visitorEmblem.startsWith(
                            "sin_logo",
                            ignoreCase = true
                        )
                    ) {
                        // The time goes to whichever view selectPrevHourView returns for
                        // isFeatured. With logos, item.date is formatted by formatTimeFromMillis;
                        // without logos, by formatTimeGmt.
                        MatchViewHolder.selectPrevHourView(this, isFeatured).text =
                            AppUtils.formatTimeFromMillis(matchDate)
                        Glide.with(holder.itemView).load(localEmblem).into(rowCoverMatchLocalLogo)
                        Glide.with(holder.itemView).load(visitorEmblem).into(rowCoverMatchVisitorLogo)
                        rowCoverMatchLocalLogo.visibility = View.VISIBLE
                        rowCoverMatchVisitorLogo.visibility = View.VISIBLE
                    } else {
                        MatchViewHolder.selectPrevHourView(this, isFeatured).text =
                            AppUtils.formatTimeGmt(matchDate)
                        // Only the no-logos path hides the logos here. The logo path loads the
                        // images and shows the logo views.
                        rowCoverMatchLocalLogo.visibility = View.GONE
                        rowCoverMatchVisitorLogo.visibility = View.GONE
                    }
                    // Team taps follow the same rule as the finished row: an empty id or "0"
                    // clears the listener with null.
                    val localId = item.localId
                    if (localId.isNotEmpty() && localId != "0") {
                        localTeamEmblemBg.setOnClickListener(LocalTeamClickListener(2, item, listener))
                    } else {
                        localTeamEmblemBg.setOnClickListener(null)
                    }
                    val visitorId = item.visitorId
                    if (visitorId.isNotEmpty() && visitorId != "0") {
                        visitorTeamEmblemBg.setOnClickListener(VisitorTeamClickListener(3, listener, item))
                    } else {
                        visitorTeamEmblemBg.setOnClickListener(null)
                    }
                    // The row click is attached to the same view that received the time text, as
                    // chosen again by selectPrevHourView.
                    MatchViewHolder.selectPrevHourView(this, isFeatured)
                        .setOnClickListener(MatchRowClickListener(3, item, listener))
                }
            }
        } else if (holder is MatchViewHolder.RowViewHolder) {
            // Live football rows use the same scoreboard layout as the not-started row, but switch
            // it to its live form.
            val item = getItem(position) as? FeedItem.MatchNewOnlive
            if (item != null) {
                holder.binding.run {
                    // This hides the pre-match hour and title views and shows both scores, the
                    // separator and the timer. It is the reverse of the not-started branch on this
                    // layout.
                    hide(rowCoverMatchPrevHour)
                    hide(rowCoverMatchPrevFeatured)
                    hide(rowCoverManualMatchPrevHour)
                    show(onLiveLocalScore)
                    show(onLiveVisitorScore)
                    show(onLiveSeparator)
                    show(onLiveTimer)
                    rowCoverMatchVisitorName.text = item.visitorName
                    rowCoverMatchLocalName.text = item.localName
                    // The sponsor image is reset before the check. When sponsorship is enabled and
                    // the sport is not "gen", the score spacer is hidden and both scores start at
                    // 36f.
                    ivSponsorship.visibility = View.GONE
                    val sponsorship = item.sponsorship
                    val sport = item.sportName
                    if (sponsorship.enabled && sport != "gen") {
                        backgroundScoreSpace.visibility = View.GONE
                        ivSponsorship.visibility = View.VISIBLE
                        onLiveLocalScore.textSize = 36.0f
                        onLiveVisitorScore.textSize = 36.0f
                        Glide.with(holder.itemView).load(sponsorship.imageUrl).into(ivSponsorship)
                        ivSponsorship.setOnClickListener(SponsorImageClickListener(4, listener, item))
                    }

                    val localEmblem = item.localEmblem
                    val visitorEmblem = item.visitorEmblem
                    // Logos are hidden only when both emblems start with "sin_logo" in any case.
                    // If just one does, both are loaded and shown. Here the emblems are used
                    // directly, with no null check.
                    if (localEmblem.startsWith("sin_logo", ignoreCase = true) && visitorEmblem.startsWith("sin_logo", ignoreCase = true)) {
                        rowCoverMatchLocalLogo.visibility = View.GONE
                        rowCoverMatchVisitorLogo.visibility = View.GONE
                    } else {
                        Glide.with(holder.itemView).load(localEmblem).into(rowCoverMatchLocalLogo)
                        Glide.with(holder.itemView).load(visitorEmblem).into(rowCoverMatchVisitorLogo)
                        rowCoverMatchLocalLogo.visibility = View.VISIBLE
                        rowCoverMatchVisitorLogo.visibility = View.VISIBLE
                    }
                    val localGoals = item.localGoals
                    onLiveLocalScore.text = localGoals
                    val visitorGoals = item.visitorGoals
                    onLiveVisitorScore.text = visitorGoals
                    // The length check runs after the sponsor sizing. For example, goals "1" and
                    // "12" set both scores to 28f.
                    if (localGoals.length > 1 || visitorGoals.length > 1) {
                        onLiveLocalScore.textSize = 28.0f
                        onLiveVisitorScore.textSize = 28.0f
                    }
                    // Penalty scores appear only in STATE_PENALTIES and when at least one side is
                    // non-empty. For example, local "4" with visitor "" shows both views with the
                    // visitor blank. In any other state they are hidden.
                    val state = item.part
                    if (state == MatchState.STATE_PENALTIES) {
                        val penaltiesVisitor = item.visitorPenalties
                        val penaltiesLocal = item.localPenalties
                        if (penaltiesVisitor.isNotEmpty() || penaltiesLocal.isNotEmpty()) {
                            show(onliveLocalPenaltiesScores)
                            show(onLiveVisitorPenaltiesScore)
                            onliveLocalPenaltiesScores.text = penaltiesLocal
                            onLiveVisitorPenaltiesScore.text = penaltiesVisitor
                        } else {
                            hide(onliveLocalPenaltiesScores)
                            hide(onLiveVisitorPenaltiesScore)
                        }
                    } else {
                        hide(onliveLocalPenaltiesScores)
                        hide(onLiveVisitorPenaltiesScore)
                    }
                    // The timer label is chosen by MatchState's ordinal, so reordering that enum's
                    // constants changes which string each state gets. Ordinals 1 to 7 map to the
                    // first_time, second_time, break_time, first_extra, second_extra, penalties
                    // and canceled live_status strings. Ordinal 0 and anything above 7 give an
                    // empty label.
                    onLiveTimer.text = when (state.ordinal) {
                        1 -> holder.itemView.context.getString(CommentsR.string.live_status_first_time)
                        2 -> holder.itemView.context.getString(CommentsR.string.live_status_second_time)
                        3 -> holder.itemView.context.getString(CommentsR.string.live_status_break_time)
                        4 -> holder.itemView.context.getString(CommentsR.string.live_status_first_extra)
                        5 -> holder.itemView.context.getString(CommentsR.string.live_status_second_extra)
                        // For ordinal 6, a "gen" sport shows "-" instead of the penalties string.
                        6 -> {
                            if (sport == "gen") {
                                "-"
                            } else {
                                holder.itemView.context.getString(CommentsR.string.live_status_penalties)
                            }
                        }
                        7 -> holder.itemView.context.getString(CommentsR.string.live_status_canceled)
                        else -> ""
                    }
                    // Team taps use the same id rule again. An empty id or "0" clears the
                    // listener.
                    val teamIdLocal2 = item.localId
                    if (teamIdLocal2.isNotEmpty() && teamIdLocal2 != "0") {
                        localTeamEmblemBg.setOnClickListener(LocalTeamClickListener(5, listener, item))
                    } else {
                        localTeamEmblemBg.setOnClickListener(null)
                    }

                    val teamIdVisitor2 = item.visitorId
                    if (teamIdVisitor2.isNotEmpty() && teamIdVisitor2 != "0") {
                        visitorTeamEmblemBg.setOnClickListener(VisitorTeamClickListener(4, listener, item))
                    } else {
                        visitorTeamEmblemBg.setOnClickListener(null)
                    }

                    // The live score background always gets a new MatchClickListener.
                    backgroundScoreOnLive.setOnClickListener(MatchClickListener(4, item, listener))
                }
            }
        } else if (holder is MatchViewHolder.TextRowViewHolder) {
            // Normal article rows load a thumbnail into iconFirst and set a row click. They pick
            // overlay icons by item.type and then apply a final play-button rule.
            val item = getItem(position) as? FeedItem.NewArticle.NormalNew
            if (item != null) {
                holder.binding.run {
                    titleText.text = item.title
                    subtitleText.text = item.section
                    val video = item.video
                    // The same photo-then-video-image-then-empty fallback as the large article
                    // row.
                    val url = item.photo.ifEmpty { (video as? Video.InternalVideoSource)?.image ?: "" }
                    androidx.constraintlayout.core.state.c.f(
                        Glide
                            .with(holder.itemView.context)
                            .load(url)
                            .placeholder(R.drawable.placeholder_hor)
                    ).into(iconFirst)
                    // The whole row gets NewsClickListener first. For type 2, that listener is
                    // replaced on itemView by PlayClickListener further down.
                    holder.itemView.setOnClickListener(NewsClickListener(4, item, listener))
                    val galleryMarker = iconSecond
                    val playButton = iconThird
                    val liveExtraIcon = iconFourth
                    val isLive = t.ContentTypes.categoryOf(item.type) == t.ContentTypes.LIVE_NEWS

                    // Type 1 puts ArticleClickListener on the play button. Type 2 shows the
                    // gallery marker. Types 0 and 8 share a branch that shows iconFifth. Any other
                    // value hides the gallery marker, play button and iconFifth. Only type 1 skips
                    // the isLive rule for iconFourth.
                    when (item.type) {
                        1 -> {
                            show(playButton)
                            hide(galleryMarker)
                            hide(iconFifth)
                            playButton.setOnClickListener(ArticleClickListener(4, item, listener))
                        }

                        2 -> {
                            show(galleryMarker)
                            if (isLive == true) {
                                show(liveExtraIcon)
                            } else {
                                hide(liveExtraIcon)
                            }
                            hide(playButton)
                            hide(iconFifth)
                            holder.itemView.setOnClickListener(PlayClickListener(5, listener, item))
                        }

                        0, 8 -> {
                            show(iconFifth)
                            hide(galleryMarker)
                            hide(playButton)
                            if (isLive == true) {
                                show(liveExtraIcon)
                            } else {
                                hide(liveExtraIcon)
                            }
                            com.cyratra.android.utils.c.f(iconFifth)
                        }

                        else -> {
                            hide(galleryMarker)
                            if (isLive == true) {
                                show(liveExtraIcon)
                            } else {
                                hide(liveExtraIcon)
                            }
                            hide(playButton)
                            hide(iconFifth)
                        }
                    }
                    // The play button is finally driven by whether the item has a video at all
                    if (video == null) {
                        hide(playButton)
                    } else {
                        show(playButton)
                    }
                }
            }
        } else if (holder is MatchViewHolder.FooterViewHolder) {
            // Opinion rows show the author photo, the formatted publish date, the author name and
            // the title. The whole card opens through OpinionClickListener.
            val item = getItem(position) as? FeedItem.NewOpinion
            if (item != null) {
                holder.binding.run {
                    // The photo request is sized to icon's width and height as read at bind time,
                    // and it uses authorplaceholder as its placeholder.
                    val request = Glide.with(holder.itemView).load(item.authorPhoto)
                    val options = RequestOptions().override(icon.width, icon.height)
                    androidx.constraintlayout.core.state.c.f(request.apply(options))
                        .placeholder(CommentsR.drawable.authorplaceholder)
                        .into(icon)
                    val date = item.publishDate
                    // An empty date is never formatted, and the label is cleared.
                    if (date.isNotEmpty()) {
                        timeText.text = AppUtils.formatTimestampDate(date)
                    } else {
                        timeText.text = ""
                    }
                    subtitleText.text = item.authorName
                    titleText.text = item.title
                    root.setOnClickListener(OpinionClickListener(3, listener, item))
                }
            }
        } else if (holder is MatchViewHolder.StubViewHolder) {
            // Section rows only set the title text. No click listener is attached in this branch.
            val item = getItem(position) as? FeedItem.SectionNew
            if (item != null) {
                holder.binding.titleText.text = item.title
            }
        } else if (holder is MatchViewHolder.NewsItemViewHolder) {
            // From here on, most branches cast the item and delegate to the holder's own bind with
            // the same callback.
            val item = getItem(position) as? FeedItem.PhotoMatch
            if (item != null) {
                holder.bind(item, listener)
            }
        } else if (holder is MatchViewHolder.LiveScoreViewHolder) {
            val item = getItem(position) as? FeedItem.TennisMatchNewNotStarted
            if (item != null) {
                // The tennis and basket branches log item.toString() through Logger on every bind
                // before delegating.
                Logger.log(item.toString())
                holder.bind(item, listener)
            }
        } else if (holder is MatchViewHolder.ProgressViewHolder) {
            val item = getItem(position) as? FeedItem.TennisMatchNewOnlive
            if (item != null) {
                Logger.log(item.toString())
                holder.bind(item, listener)
            }
        } else if (holder is MatchViewHolder.StatsViewHolder) {
            val item = getItem(position) as? FeedItem.TennisMatchNewFinished
            if (item != null) {
                Logger.log(item.toString())
                holder.bind(item, listener)
            }
        } else if (holder is MatchViewHolder.LiveBasketViewHolder) {
            val item = getItem(position) as? FeedItem.BasketMatchNewOnlive
            if (item != null) {
                Logger.log(item.toString())
                holder.bind(item, listener)
            }
        } else if (holder is MatchViewHolder.TeamScoreViewHolder) {
            val item = getItem(position) as? FeedItem.BasketMatchNewFinished
            if (item != null) {
                Logger.log(item.toString())
                holder.bind(item, listener)
            }
        } else if (holder is MatchViewHolder.FeaturedMatchViewHolder) {
            val item = getItem(position) as? FeedItem.BasketMatchNewNotStarted
            if (item != null) {
                Logger.log(item.toString())
                holder.bind(item, listener)
            }
        } else if (holder is AdViewHolder) {
            // The IS_FROM_INTERSTITIAL_ROBA flag suppresses one ad bind. When it is true, the row
            // is left unbound and the flag is written back as false. For example: with the flag
            // true, the first ad bind is skipped and later ad binds go through to holder.bind.
            if (!preferences.getBoolean("IS_FROM_INTERSTITIAL_ROBA")) {
                val item = getItem(position) as? FeedItem.RobaAd
                if (item != null) {
                    // The holder gets the item's content URL, section and position, the literal
                    // false, an empty list, and the adapter-wide viewStateCache.
                    holder.bind(item.contentUrl, item.itemSection, item.itemPosition, false, emptyList(), viewStateCache)
                }
            } else {
                preferences.put(false, "IS_FROM_INTERSTITIAL_ROBA")
            }
        } else if (holder is PromoPillViewHolder) {
            val item = getItem(position) as? FeedItem.PromoPill
            if (item != null) {
                // getInt can return null here. image_alt_url is used only when a value is stored
                // and the check on it returns true; otherwise image_url is used.
                val darkMode = preferences.getInt("DARK_MODE_ENABLED")
                val image = if (darkMode != null && com.cyratra.android.utils.c.w(darkMode)) item.image_alt_url else item.image_url
                // requireContext is read here, so binding a promo pill before the adapter is
                // attached throws.
                holder.bind(item.target_url, image, item.image_width, item.image_height, preferences, requireContext)
            }
        } else if (holder is MatchViewHolder.MatchHeaderViewHolder) {
            val item = getItem(position) as? FeedItem.NewMatchHeader
            if (item != null) {
                holder.bind(item, listener)
            }
        } else if (holder is MatchViewHolder.AuthorRowViewHolder) {
            val item = getItem(position) as? FeedItem.OpinionBigNew
            if (item != null) {
                holder.bind(item, listener)
            }
        } else if (holder is MatchViewHolder.AuthorCardViewHolder) {
            val item = getItem(position) as? FeedItem.OpinionMiniCoverBody
            if (item != null) {
                holder.bind(item, listener)
            }
        } else if (holder is MatchViewHolder.ImageItemViewHolder) {
            val item = getItem(position) as? FeedItem.AsVideo
            if (item != null) {
                holder.bind(item, listener)
            }
        } else if (holder is MatchViewHolder.CardViewHolder) {
            val item = getItem(position) as? FeedItem.GalleryImage
            if (item != null) {
                holder.bind(item, listener)
            }
        } else if (holder is MatchViewHolder.CrossLinkViewHolder) {
            val item = getItem(position) as? FeedItem.CrossLinkBanner
            if (item != null) {
                holder.bind(item, listener)
            }
        } else if (holder is MatchViewHolder.VideoViewHolder) {
            val item = getItem(position) as? FeedItem.VerticalVideo
            if (item != null) {
                holder.bind(item, listener)
            }
        }
    }

    /**
     * This only forwards to ListAdapter.submitList, which diffs the new list with
     * CoverDiffCallback. Passing null clears all rows.
     */
    override fun submitList(list: List<FeedItem>?) {
        super.submitList(list)
    }

    /**
     * Diff rules for cover rows. Identity needs both the view type and id to match, and
     * content equality relies on FeedItem's equals.
     */
    class CoverDiffCallback : DiffUtil.ItemCallback<FeedItem>() {
        override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
            // The same id under different view types counts as a different item, so a type
            // change removes the old row and inserts a new one.
            return (oldItem.viewType == newItem.viewType && oldItem.id == newItem.id)
        }

        /**
         * viewType is checked before equals, so items of different view types are never equal. For
         * same-type items, FeedItem's equals decides whether DiffUtil reports a change, and a
         * change makes onBindViewHolder run again for that row.
         */
        override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
            return oldItem.viewType == newItem.viewType && oldItem == newItem
        }
    }
}
