/*
 * Turns a list of ViewEntity items into RecyclerView cards. getItemViewType maps each entity's
 * class to a number from the private Type table, onCreateViewHolder builds the holder and binding
 * for that number, and onBindViewHolder fills the holder from the entity. ListAdapter holds the
 * list and diffs each submitted list with ResultDiffCallback, so items are read through getItem
 * and currentList. Some card kinds are filled inline here, with the optional HeaderStyle choosing
 * fonts, colours, sizes and region-specific icons; the rest pass the entity and style to the
 * holder's own bind. The entity-to-type table and the holder casts in onBindViewHolder must agree,
 * because a holder of the wrong class is skipped without any error.
 */
package app.feed.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.gson.internal.b_2
import com.nordetor.les.presentation.customviews.AuthorHeader
import app.binding4.AudioBinding as AudioLesLayoutBinding
import app.binding4.WebContentBinding as FacebookItemLesLayoutBinding
import app.binding4.LesItemBinding as GenericLesItemBinding
import databinding.GoalLesLayoutBinding
import app.binding4.AuthorConstraintCardBinding as ImageItemLesLayoutBinding
import app.binding4.AuthorCardRecyclerBinding as ImagesLesLayoutBinding
import app.binding4.JjooLesItemBinding
import app.binding4.LeaderCardBinding as LastResultsLesLayoutBinding
import app.binding4.LeadersLesBinding
import app.binding4.LesItemBinding
import app.binding4.AuthorRecyclerCardBinding as LineupLayoutBinding
import app.binding4.ProgressBarBinding as LoaderLesCardLayoutBinding
import app.binding4.LinearLayoutBinding as MpuLesLayoutBinding
import app.binding4.AuthorRecyclerConstraintBinding as NewsLesLayoutBinding
import app.binding4.NflLesItemBinding
import databinding.TextLesItemBinding as PostLesItemBinding
import app.binding4.AuthorRecyclerConstraintBinding as QuoteLesLayoutBinding
import app.binding4.RankingItemBinding as RankingLesLayoutBinding
import app.binding4.RecyclerCardBinding as ResultsListFootballLesLayoutBinding
import app.binding4.ScoreCardBinding as ScoreboardLesLayoutBinding
import app.binding4.ListCardBinding as StatsLesLayoutBinding
import app.binding4.MultiListCardBinding as TeamCompareLayoutBinding
import databinding.TextLesItemBinding
import app.binding4.AuthorWebCardBinding as TiktokItemLesLayoutBinding
import app.binding4.AuthorWebBodyBinding as TwitterItemLesLayoutBinding
import app.binding4.AuthorCardBinding as VideoLesLayoutBinding
import app.binding4.AuthorWebExtendedBinding as YoutubeItemLesLayoutBinding
import app.les.ViewEntity
import es.eltavia.prisacom.`as`.R
import app.icons.IconResolver
import app.les.mapper.Region
import app.les2.HeaderStyle
import app.ui.actions.SeparatorViewHolder as AdViewHolder
import app.ui.actions.AudioViewHolder
import app.ui.actions.StatsViewHolder as CompareViewHolder
import app.ui.actions.BannerViewHolder2 as DefaultViewHolder
import app.ui.actions.FacebookViewHolder
import app.ui.actions.GenericJjooViewHolder
import app.ui.actions.ListViewHolder as GenericNflViewHolder
import app.ui.actions.BannerViewHolder2 as GenericViewHolder
import viewholders.GoalViewHolder
import app.ui.actions.HighlightViewHolder as ImageViewHolder
import app.ui.actions.ImagesItemViewHolder as ImagesViewHolder
import app.ui.actions.LastResultsViewHolder
import app.ui.actions.LeaderViewHolder as LeadersViewHolder
import app.ui.actions.LineupViewHolder
import app.ui.actions.EmptyViewHolder as LoaderViewHolder
import viewholders.NewsViewHolder
import viewholders.TextViewHolder as PostViewHolder
import viewholders.QuoteViewHolder
import app.ui.actions.RankingViewHolder
import app.ui.actions.GroupsViewHolder as ResultsListViewHolder
import app.ui.actions.MatchViewHolder as ScoreboardViewHolder
import app.ui.actions.StatsHeaderViewHolder as StatsViewHolder
import viewholders.TextViewHolder
import app.ui.actions.ShareItemViewHolder as TikTokViewHolder
import app.ui.actions.PostViewHolder as TwitterViewHolder
import app.ui.actions.NewsViewHolder as VideoViewHolder
import viewholders.YoutubeViewHolder

/**
 * config styles every card that is bound inline and is passed on to the holders' own bind calls.
 * When it is null, each styling block is skipped and the views keep their layout defaults. config
 * is fixed for the adapter's whole life, so either every bind styles or none does.
 * onLastItemReached may be null, and then nothing is reported. onAdContainerReady receives the
 * adapter position of an ad slot and returns the view to show there, or null to leave the slot
 * empty.
 */
class FeedAdapter(
    val config: HeaderStyle?,
    val onLastItemReached: (() -> Unit)?,
    val onAdContainerReady: (Int) -> View?
) :
    ListAdapter<ViewEntity, RecyclerView.ViewHolder>(ResultDiffCallback()) {

    init {
        ArrayList<ViewEntity>()
    }

    /**
     * RecyclerView calls this before it creates or reuses a holder. The number it returns goes to
     * onCreateViewHolder and also keys the recycled-view pool, so entities that map to the same
     * number share holders. Example: a GoalViewEntity yields TYPE_GOAL, which is 4, and that
     * builds a GoalViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val viewEntity = getItem(position)
        return getViewType(viewEntity)
    }

    /**
     * Builds one holder per view type. Layout-based branches take the View the c.f call returns
     * and look up children in it with requireChild, so a missing id throws NullPointerException
     * naming that id. Lookups whose result is dropped, such as clContainer, still require the
     * child to exist. The other branches use the binding class's own inflate or bind. Every
     * requireChild branch casts its root to CardView, and the ad branch casts to LinearLayout, so
     * a layout with another root type fails here rather than at bind time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        Type.TYPE_AD -> {
            // If this call yields null, the branch throws NullPointerException with the message
            // rootView. The ad binding then wraps only this LinearLayout root, and no children are
            // looked up.
            val view = androidx.appcompat.app.c.f(parent, R.layout.mpu_les_layout, parent, false)
                ?: throw NullPointerException("rootView")
            AdViewHolder(MpuLesLayoutBinding(view as LinearLayout))
        }

        Type.TYPE_SCOREBOARD -> {
            val view = androidx.appcompat.app.c.f(parent, R.layout.scoreboard_les_layout, parent, false)
            val clAwayScoreContainer = view.requireChild<LinearLayoutCompat>(R.id.clAwayScoreContainer)
            // clContainer and clScoreContainer are looked up only to require that they exist; the
            // binding does not keep references to them.
            view.requireChild<ConstraintLayout>(R.id.clContainer)
            val clLocalScoreContainer = view.requireChild<LinearLayoutCompat>(R.id.clLocalScoreContainer)
            view.requireChild<ConstraintLayout>(R.id.clScoreContainer)
            val ivAwayEmblem = view.requireChild<AppCompatImageView>(R.id.ivAwayEmblem)
            // ivLocalEmblem and tvTitle take their ids from es.braratra.comments.R rather than this
            // module's R. The inflated layout must carry those views under exactly those ids.
            val ivLocalEmblem = view.requireChild<AppCompatImageView>(es.braratra.comments.R.id.ivLocalEmblem)
            // Many of these views come in local and away pairs of the same type, so the compiler
            // cannot tell them apart when they are passed along.
            val ivPinned = view.requireChild<AppCompatImageView>(R.id.ivPinned)
            val tvAwayTeamName = view.requireChild<AppCompatTextView>(R.id.tvAwayTeamName)
            val tvAwayTeamPenalties = view.requireChild<AppCompatTextView>(R.id.tvAwayTeamPenalties)
            val tvAwayTeamScore = view.requireChild<AppCompatTextView>(R.id.tvAwayTeamScore)
            val tvDescription = view.requireChild<TextView>(R.id.tvDescription)
            val tvLocalTeamName = view.requireChild<AppCompatTextView>(R.id.tvLocalTeamName)
            val tvLocalTeamPenalties = view.requireChild<AppCompatTextView>(R.id.tvLocalTeamPenalties)
            val tvLocalTeamScore = view.requireChild<AppCompatTextView>(R.id.tvLocalTeamScore)
            val tvTitle = view.requireChild<TextView>(es.braratra.comments.R.id.tvTitle)
            // The binding constructor takes its views by position, and many share a type. Swapping
            // the local and away score views, for example, would still compile and would show the
            // scores on the wrong sides.
            ScoreboardViewHolder(
                ScoreboardLesLayoutBinding(
                    view as CardView, clAwayScoreContainer, clLocalScoreContainer, ivAwayEmblem, ivLocalEmblem,
                    ivPinned, tvAwayTeamName, tvAwayTeamPenalties, tvAwayTeamScore, tvDescription, tvLocalTeamName,
                    tvLocalTeamPenalties, tvLocalTeamScore, tvTitle
                )
            )
        }

        // Default items inflate LesItemBinding directly and wrap it in the holder class that the
        // DefaultViewEntity branch of onBindViewHolder casts to.
        Type.TYPE_DEFAULT -> DefaultViewHolder(
            LesItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        )

        // DefaultViewHolder and GenericViewHolder are both imported aliases of BannerViewHolder2,
        // and GenericLesItemBinding and LesItemBinding are both LesItemBinding. This branch
        // therefore builds the same holder class as TYPE_DEFAULT. The separate type number still
        // keeps the two kinds in separate recycling pools.
        Type.TYPE_GENERIC -> GenericViewHolder(
            GenericLesItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        )

        // JJOO items use their own binding class. Its bind branch writes to content, container and
        // a highlight background that the generic bind branch does not touch.
        Type.TYPE_GENERIC_JJOO -> GenericJjooViewHolder(
            JjooLesItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        )

        // GenericNflViewHolder is the imported alias of ListViewHolder. The GenericNflViewEntity
        // branch of onBindViewHolder casts to the same alias, so if either import is renamed the
        // other must change with it.
        Type.TYPE_GENERIC_NFL -> GenericNflViewHolder(
            NflLesItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        )

        // Goal cards keep clIcon and ivIcon in the binding, because the goal bind branch colours
        // clIcon and sets the type icon on ivIcon. clContainer and clContent are only checked for
        // presence.
        Type.TYPE_GOAL -> {
            val view = androidx.appcompat.app.c.f(parent, R.layout.goal_les_layout, parent, false)
            val authorHeader = view.requireChild<AuthorHeader>(R.id.author_header)
            view.requireChild<ConstraintLayout>(R.id.clContainer)
            view.requireChild<ConstraintLayout>(R.id.clContent)
            val clIcon = view.requireChild<ConstraintLayout>(R.id.clIcon)
            val ivIcon = view.requireChild<AppCompatImageView>(R.id.ivIcon)
            val ivPinned = view.requireChild<AppCompatImageView>(R.id.ivPinned)
            val tvDate = view.requireChild<TextView>(R.id.tvDate)
            val tvDescription = view.requireChild<TextView>(R.id.tvDescription)
            val tvMin = view.requireChild<TextView>(R.id.tvMin)
            val tvTitle = view.requireChild<TextView>(es.braratra.comments.R.id.tvTitle)
            GoalViewHolder(
                GoalLesLayoutBinding(
                    view as CardView, authorHeader, clIcon, ivIcon, ivPinned, tvDate, tvDescription, tvMin, tvTitle
                )
            )
        }

        // QuoteLesLayoutBinding and NewsLesLayoutBinding are the same class,
        // AuthorRecyclerConstraintBinding. Quote and news cards differ only in their layout file
        // and in which RecyclerView fills the list slot, rvQuotes or rvNews. RankingViewEntity
        // items arrive here, because getViewType maps them to TYPE_QUOTE.
        Type.TYPE_QUOTE -> {
            val view = androidx.appcompat.app.c.f(parent, R.layout.quote_les_layout, parent, false)
            val authorHeader = view.requireChild<AuthorHeader>(R.id.author_header)
            view.requireChild<ConstraintLayout>(R.id.clContainer)
            val clContent = view.requireChild<ConstraintLayout>(R.id.clContent)
            val ivPinned = view.requireChild<AppCompatImageView>(R.id.ivPinned)
            val rvQuotes = view.requireChild<RecyclerView>(R.id.rvQuotes)
            val tvDate = view.requireChild<TextView>(R.id.tvDate)
            val tvDescription = view.requireChild<TextView>(R.id.tvDescription)
            val tvTitle = view.requireChild<TextView>(es.braratra.comments.R.id.tvTitle)
            QuoteViewHolder(
                QuoteLesLayoutBinding(
                    view as CardView, authorHeader, clContent, ivPinned, rvQuotes, tvDate, tvDescription, tvTitle
                )
            )
        }

        // TextViewHolder and PostViewHolder are both viewholders.TextViewHolder, and
        // TextLesItemBinding and PostLesItemBinding are both TextLesItemBinding. TYPE_TEXT and
        // TYPE_POST therefore create identical holders, and their bind branches make the same two
        // calls.
        Type.TYPE_TEXT -> TextViewHolder(
            TextLesItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        )

        // PlayersViewEntity maps to this news card, and NewsViewHolder.bind does all the filling
        // for it.
        Type.TYPE_NEWS -> {
            val view = androidx.appcompat.app.c.f(parent, R.layout.news_les_layout, parent, false)
            val authorHeader = view.requireChild<AuthorHeader>(R.id.author_header)
            view.requireChild<ConstraintLayout>(R.id.clContainer)
            val clContent = view.requireChild<ConstraintLayout>(R.id.clContent)
            val ivPinned = view.requireChild<AppCompatImageView>(R.id.ivPinned)
            val rvNews = view.requireChild<RecyclerView>(R.id.rvNews)
            val tvDate = view.requireChild<TextView>(R.id.tvDate)
            val tvDescription = view.requireChild<TextView>(R.id.tvDescription)
            val tvTitle = view.requireChild<TextView>(es.braratra.comments.R.id.tvTitle)
            NewsViewHolder(
                NewsLesLayoutBinding(
                    view as CardView, authorHeader, clContent, ivPinned, rvNews, tvDate, tvDescription, tvTitle
                )
            )
        }

        // This is the same holder and binding class as TYPE_TEXT; only the type number, and so the
        // recycling pool, differs.
        Type.TYPE_POST -> PostViewHolder(
            PostLesItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        )

        // Facebook, Twitter and TikTok cards share one shape: an author header, pin and share
        // icons, a separator, date, description, title, and a WebView for the embed, passed in
        // that order. clContainer and clHeader are only checked for presence. EventViewEntity maps
        // to this card.
        Type.TYPE_FACEBOOK -> {
            val view = androidx.appcompat.app.c.f(parent, R.layout.facebook_item_les_layout, parent, false)
            val authorHeader = view.requireChild<AuthorHeader>(R.id.author_header)
            view.requireChild<ConstraintLayout>(R.id.clContainer)
            view.requireChild<ConstraintLayout>(R.id.clHeader)
            val ivPinned = view.requireChild<AppCompatImageView>(R.id.ivPinned)
            val ivShare = view.requireChild<AppCompatImageView>(R.id.ivShare)
            val separator = view.requireChild<View>(R.id.separator)
            val tvDate = view.requireChild<TextView>(R.id.tvDate)
            val tvDescription = view.requireChild<TextView>(R.id.tvDescription)
            val tvTitle = view.requireChild<TextView>(es.braratra.comments.R.id.tvTitle)
            val wvFacebook = view.requireChild<WebView>(R.id.wvFacebook)
            FacebookViewHolder(
                FacebookItemLesLayoutBinding(
                    view as CardView, authorHeader, ivPinned, ivShare, separator, tvDate, tvDescription, tvTitle,
                    wvFacebook
                )
            )
        }

        // This card has the Facebook shape with wvTwitter as the embed. LiveScoreViewEntity maps
        // here and is bound by TwitterViewHolder, the alias of PostViewHolder from app.ui.actions.
        Type.TYPE_TWITTER -> {
            val view = androidx.appcompat.app.c.f(parent, R.layout.twitter_item_les_layout, parent, false)
            val authorHeader = view.requireChild<AuthorHeader>(R.id.author_header)
            view.requireChild<ConstraintLayout>(R.id.clContainer)
            view.requireChild<ConstraintLayout>(R.id.clHeader)
            val ivPinned = view.requireChild<AppCompatImageView>(R.id.ivPinned)
            val ivShare = view.requireChild<AppCompatImageView>(R.id.ivShare)
            val separator = view.requireChild<View>(R.id.separator)
            val tvDate = view.requireChild<TextView>(R.id.tvDate)
            val tvDescription = view.requireChild<TextView>(R.id.tvDescription)
            val tvTitle = view.requireChild<TextView>(es.braratra.comments.R.id.tvTitle)
            val wvTwitter = view.requireChild<WebView>(R.id.wvTwitter)
            TwitterViewHolder(
                TwitterItemLesLayoutBinding(
                    view as CardView, authorHeader, ivPinned, ivShare, separator, tvDate, tvDescription, tvTitle,
                    wvTwitter
                )
            )
        }

        // This card has the same shape again, with wvTikTok. LiveTextViewEntity maps here, and
        // TikTokViewHolder is the alias of ShareItemViewHolder.
        Type.TYPE_TIKTOK -> {
            val view = androidx.appcompat.app.c.f(parent, R.layout.tiktok_item_les_layout, parent, false)
            val authorHeader = view.requireChild<AuthorHeader>(R.id.author_header)
            view.requireChild<ConstraintLayout>(R.id.clContainer)
            view.requireChild<ConstraintLayout>(R.id.clHeader)
            val ivPinned = view.requireChild<AppCompatImageView>(R.id.ivPinned)
            val ivShare = view.requireChild<AppCompatImageView>(R.id.ivShare)
            val separator = view.requireChild<View>(R.id.separator)
            val tvDate = view.requireChild<TextView>(R.id.tvDate)
            val tvDescription = view.requireChild<TextView>(R.id.tvDescription)
            val tvTitle = view.requireChild<TextView>(es.braratra.comments.R.id.tvTitle)
            val wvTikTok = view.requireChild<WebView>(R.id.wvTikTok)
            TikTokViewHolder(
                TiktokItemLesLayoutBinding(
                    view as CardView, authorHeader, ivPinned, ivShare, separator, tvDate, tvDescription, tvTitle,
                    wvTikTok
                )
            )
        }

        // The YouTube card adds wvMask, a plain View passed just before the WebView.
        // ActionViewEntity maps to this type.
        Type.TYPE_YOUTUBE -> {
            val view = androidx.appcompat.app.c.f(parent, R.layout.youtube_item_les_layout, parent, false)
            val authorHeader = view.requireChild<AuthorHeader>(R.id.author_header)
            view.requireChild<ConstraintLayout>(R.id.clContainer)
            view.requireChild<ConstraintLayout>(R.id.clHeader)
            val ivPinned = view.requireChild<AppCompatImageView>(R.id.ivPinned)
            val ivShare = view.requireChild<AppCompatImageView>(R.id.ivShare)
            val separator = view.requireChild<View>(R.id.separator)
            val tvDate = view.requireChild<TextView>(R.id.tvDate)
            val tvDescription = view.requireChild<TextView>(R.id.tvDescription)
            val tvTitle = view.requireChild<TextView>(es.braratra.comments.R.id.tvTitle)
            val wvMask = view.requireChild<View>(R.id.wvMask)
            val wvYoutube = view.requireChild<WebView>(R.id.wvYoutube)
            YoutubeViewHolder(
                YoutubeItemLesLayoutBinding(
                    view as CardView, authorHeader, ivPinned, ivShare, separator, tvDate, tvDescription, tvTitle,
                    wvMask, wvYoutube
                )
            )
        }

        // A single-image card, reached by ScoreboardViewEntity through TYPE_IMAGE. ivSrc carries
        // the image, and clContent is kept in the binding.
        Type.TYPE_IMAGE -> {
            val view = androidx.appcompat.app.c.f(parent, R.layout.image_item_les_layout, parent, false)
            val authorHeader = view.requireChild<AuthorHeader>(R.id.author_header)
            view.requireChild<ConstraintLayout>(R.id.clContainer)
            val clContent = view.requireChild<ConstraintLayout>(R.id.clContent)
            val ivPinned = view.requireChild<AppCompatImageView>(R.id.ivPinned)
            val ivSrc = view.requireChild<AppCompatImageView>(R.id.ivSrc)
            val tvDate = view.requireChild<TextView>(R.id.tvDate)
            val tvDescription = view.requireChild<TextView>(R.id.tvDescription)
            val tvTitle = view.requireChild<TextView>(es.braratra.comments.R.id.tvTitle)
            ImageViewHolder(
                ImageItemLesLayoutBinding(
                    view as CardView, authorHeader, clContent, ivPinned, ivSrc, tvDate, tvDescription, tvTitle
                )
            )
        }

        // A multi-image card for CarouselViewEntity. Unlike the single-image card it keeps no
        // clContent, and rvImages holds the images.
        Type.TYPE_IMAGES -> {
            val view = androidx.appcompat.app.c.f(parent, R.layout.images_les_layout, parent, false)
            val authorHeader = view.requireChild<AuthorHeader>(R.id.author_header)
            view.requireChild<ConstraintLayout>(R.id.clContainer)
            val ivPinned = view.requireChild<AppCompatImageView>(R.id.ivPinned)
            val rvImages = view.requireChild<RecyclerView>(R.id.rvImages)
            val tvDate = view.requireChild<TextView>(R.id.tvDate)
            val tvDescription = view.requireChild<TextView>(R.id.tvDescription)
            val tvTitle = view.requireChild<TextView>(es.braratra.comments.R.id.tvTitle)
            ImagesViewHolder(
                ImagesLesLayoutBinding(
                    view as CardView, authorHeader, ivPinned, rvImages, tvDate, tvDescription, tvTitle
                )
            )
        }

        // A video card for VideoViewEntity. VideoViewHolder is the alias of NewsViewHolder from
        // app.ui.actions, a different class from viewholders.NewsViewHolder, which TYPE_NEWS uses.
        Type.TYPE_VIDEO -> {
            val view = androidx.appcompat.app.c.f(parent, R.layout.video_les_layout, parent, false)
            val authorHeader = view.requireChild<AuthorHeader>(R.id.author_header)
            view.requireChild<ConstraintLayout>(R.id.clContainer)
            val clContent = view.requireChild<ConstraintLayout>(R.id.clContent)
            val ivPinned = view.requireChild<AppCompatImageView>(R.id.ivPinned)
            val ivPlaceholder = view.requireChild<AppCompatImageView>(R.id.ivPlaceholder)
            val tvDate = view.requireChild<TextView>(R.id.tvDate)
            val tvDescription = view.requireChild<TextView>(R.id.tvDescription)
            val tvTitle = view.requireChild<TextView>(es.braratra.comments.R.id.tvTitle)
            VideoViewHolder(
                VideoLesLayoutBinding(
                    view as CardView, authorHeader, clContent, ivPinned, ivPlaceholder, tvDate, tvDescription, tvTitle
                )
            )
        }

        // An audio card for HighlightViewEntity. The player is looked up under clAudioPlayer as an
        // AppCompatButton, so the layout must declare a button under that id.
        Type.TYPE_AUDIO -> {
            val view = androidx.appcompat.app.c.f(parent, R.layout.audio_les_layout, parent, false)
            val authorHeader = view.requireChild<AuthorHeader>(R.id.author_header)
            val clAudioPlayer = view.requireChild<AppCompatButton>(R.id.clAudioPlayer)
            view.requireChild<ConstraintLayout>(R.id.clContainer)
            view.requireChild<ConstraintLayout>(R.id.clContent)
            val ivPinned = view.requireChild<AppCompatImageView>(R.id.ivPinned)
            val tvDate = view.requireChild<TextView>(R.id.tvDate)
            val tvDescription = view.requireChild<TextView>(R.id.tvDescription)
            val tvTitle = view.requireChild<TextView>(es.braratra.comments.R.id.tvTitle)
            AudioViewHolder(
                AudioLesLayoutBinding(
                    view as CardView, authorHeader, clAudioPlayer, ivPinned, tvDate, tvDescription, tvTitle
                )
            )
        }

        // A stats card for StandingsViewEntity. ivPinned is taken as a plain ImageView here, as in
        // the last-results and results-list cards. The emblem and header title ids are the same
        // ones the compare layout uses.
        Type.TYPE_STATS -> {
            val view = androidx.appcompat.app.c.f(parent, R.layout.stats_les_layout, parent, false)
            val authorHeader = view.requireChild<AuthorHeader>(R.id.author_header)
            view.requireChild<ConstraintLayout>(R.id.clContainer)
            val clContent = view.requireChild<ConstraintLayout>(R.id.clContent)
            val ivPinned = view.requireChild<ImageView>(R.id.ivPinned)
            val ivStatsHeaderAwayEmblem = view.requireChild<AppCompatImageView>(R.id.ivStatsHeaderAwayEmblem)
            val ivStatsHeaderLocalEmblem = view.requireChild<AppCompatImageView>(R.id.ivStatsHeaderLocalEmblem)
            val llStatsHeaderContainer = view.requireChild<LinearLayoutCompat>(R.id.llStatsHeaderContainer)
            val rvStats = view.requireChild<RecyclerView>(R.id.rvStats)
            val tvDescription = view.requireChild<TextView>(R.id.tvDescription)
            val tvStatsHeaderTitle = view.requireChild<TextView>(R.id.tvStatsHeaderTitle)
            val tvTitle = view.requireChild<TextView>(es.braratra.comments.R.id.tvTitle)
            StatsViewHolder(
                StatsLesLayoutBinding(
                    view as CardView, authorHeader, clContent, ivPinned, ivStatsHeaderAwayEmblem,
                    ivStatsHeaderLocalEmblem, llStatsHeaderContainer, rvStats, tvDescription, tvStatsHeaderTitle,
                    tvTitle
                )
            )
        }

        // The loader inflates les_loader without attaching it to parent, because RecyclerView
        // attaches holder views itself, and then wraps it with bind. EmptyViewEntity maps to this
        // type.
        Type.TYPE_LOADER -> LoaderViewHolder(
            LoaderLesCardLayoutBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.les_loader, parent, false)
            )
        )

        // A lineup card for LinkViewEntity. clHeader, ivTeamEmblem and tvTeamName stay in the
        // binding together with rvLineup.
        Type.TYPE_LINEUP -> {
            val view = androidx.appcompat.app.c.f(parent, R.layout.lineup_layout, parent, false)
            val authorHeader = view.requireChild<AuthorHeader>(R.id.author_header)
            view.requireChild<ConstraintLayout>(R.id.clContainer)
            val clHeader = view.requireChild<ConstraintLayout>(R.id.clHeader)
            val ivPinned = view.requireChild<AppCompatImageView>(R.id.ivPinned)
            val ivTeamEmblem = view.requireChild<AppCompatImageView>(R.id.ivTeamEmblem)
            val rvLineup = view.requireChild<RecyclerView>(R.id.rvLineup)
            val tvDescription = view.requireChild<TextView>(R.id.tvDescription)
            val tvTeamName = view.requireChild<TextView>(R.id.tvTeamName)
            val tvTitle = view.requireChild<TextView>(es.braratra.comments.R.id.tvTitle)
            LineupViewHolder(
                LineupLayoutBinding(
                    view as CardView, authorHeader, clHeader, ivPinned, ivTeamEmblem, rvLineup, tvDescription,
                    tvTeamName, tvTitle
                )
            )
        }

        // A ranking card for GalleryViewEntity. It checks for no container views, only the author
        // header, pin, list and two texts.
        Type.TYPE_RANKING -> {
            val view = androidx.appcompat.app.c.f(parent, R.layout.ranking_les_layout, parent, false)
            val authorHeader = view.requireChild<AuthorHeader>(R.id.author_header)
            val ivPinned = view.requireChild<AppCompatImageView>(R.id.ivPinned)
            val rvRanking = view.requireChild<RecyclerView>(R.id.rvRanking)
            val tvDescription = view.requireChild<TextView>(R.id.tvDescription)
            val tvTitle = view.requireChild<TextView>(es.braratra.comments.R.id.tvTitle)
            RankingViewHolder(
                RankingLesLayoutBinding(view as CardView, authorHeader, ivPinned, rvRanking, tvDescription, tvTitle)
            )
        }

        // Any Exception thrown while inflating the leaders binding or building its holder is
        // caught, and a default holder is returned instead. The GridViewEntity branch of
        // onBindViewHolder binds only holders that are LeadersViewHolder instances, so a fallback
        // holder of another class gets no data from this adapter.
        Type.TYPE_LEADERS -> try {
            LeadersViewHolder(
                LeadersLesBinding.inflate(LayoutInflater.from(parent.context), parent)
            )
        } catch (e: Exception) {
            DefaultViewHolder(
                LesItemBinding.inflate(LayoutInflater.from(parent.context), parent)
            )
        }

        // A last-results card for TimelineViewEntity. It has no author header, so its binding
        // starts with clContent after the root.
        Type.TYPE_LAST_RESULTS -> {
            val view = androidx.appcompat.app.c.f(parent, R.layout.last_results_les_layout, parent, false)
            view.requireChild<ConstraintLayout>(R.id.clContainer)
            val clContent = view.requireChild<ConstraintLayout>(R.id.clContent)
            val ivLastResultsHeaderEmblem = view.requireChild<AppCompatImageView>(R.id.ivLastResultsHeaderEmblem)
            val ivPinned = view.requireChild<ImageView>(R.id.ivPinned)
            val llLastResultsHeaderContainer =
                view.requireChild<LinearLayoutCompat>(R.id.llLastResultsHeaderContainer)
            val rvLastResults = view.requireChild<RecyclerView>(R.id.rvLastResults)
            val tvDescription = view.requireChild<TextView>(R.id.tvDescription)
            val tvLastResultsHeaderTitle = view.requireChild<TextView>(R.id.tvLastResultsHeaderTitle)
            val tvTitle = view.requireChild<TextView>(es.braratra.comments.R.id.tvTitle)
            LastResultsViewHolder(
                LastResultsLesLayoutBinding(
                    view as CardView, clContent, ivLastResultsHeaderEmblem, ivPinned, llLastResultsHeaderContainer,
                    rvLastResults, tvDescription, tvLastResultsHeaderTitle, tvTitle
                )
            )
        }

        // A compare card for TeamMatchViewEntity. It passes two emblems, the header container, a
        // streak container with one RecyclerView per side, the stats list and four texts, in the
        // order the binding constructor takes them. It has no pin view.
        Type.TYPE_COMPARE -> {
            val view = androidx.appcompat.app.c.f(parent, R.layout.team_compare_layout, parent, false)
            view.requireChild<ConstraintLayout>(R.id.clContainer)
            val ivStatsHeaderAwayEmblem = view.requireChild<AppCompatImageView>(R.id.ivStatsHeaderAwayEmblem)
            val ivStatsHeaderLocalEmblem = view.requireChild<AppCompatImageView>(R.id.ivStatsHeaderLocalEmblem)
            val llCompareHeaderContainer = view.requireChild<LinearLayoutCompat>(R.id.llCompareHeaderContainer)
            val llCompareStreaks = view.requireChild<LinearLayout>(R.id.llCompareStreaks)
            val rvCompareAwaySreak = view.requireChild<RecyclerView>(R.id.rvCompareAwaySreak)
            val rvCompareLocalSreak = view.requireChild<RecyclerView>(R.id.rvCompareLocalSreak)
            val rvStats = view.requireChild<RecyclerView>(R.id.rvStats)
            val tvCompareStreak = view.requireChild<AppCompatTextView>(R.id.tvCompareStreak)
            val tvDescription = view.requireChild<TextView>(R.id.tvDescription)
            val tvStatsHeaderTitle = view.requireChild<TextView>(R.id.tvStatsHeaderTitle)
            val tvTitle = view.requireChild<TextView>(es.braratra.comments.R.id.tvTitle)
            CompareViewHolder(
                TeamCompareLayoutBinding(
                    view as CardView, ivStatsHeaderAwayEmblem, ivStatsHeaderLocalEmblem, llCompareHeaderContainer,
                    llCompareStreaks, rvCompareAwaySreak, rvCompareLocalSreak, rvStats, tvCompareStreak,
                    tvDescription, tvStatsHeaderTitle, tvTitle
                )
            )
        }

        // A results-list card for NewsViewEntity, with rvGroupsResults as its only list.
        Type.TYPE_RESULTS_LIST -> {
            val view =
                androidx.appcompat.app.c.f(parent, R.layout.results_list_football_les_layout, parent, false)
            view.requireChild<ConstraintLayout>(R.id.clContainer)
            val clContent = view.requireChild<ConstraintLayout>(R.id.clContent)
            val ivPinned = view.requireChild<ImageView>(R.id.ivPinned)
            val rvGroupsResults = view.requireChild<RecyclerView>(R.id.rvGroupsResults)
            val tvDescription = view.requireChild<TextView>(R.id.tvDescription)
            val tvTitle = view.requireChild<TextView>(es.braratra.comments.R.id.tvTitle)
            ResultsListViewHolder(
                ResultsListFootballLesLayoutBinding(
                    view as CardView, clContent, ivPinned, rvGroupsResults, tvDescription, tvTitle
                )
            )
        }

        else -> DefaultViewHolder(
            LesItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
    }

    /**
     * The end of the list is reported before any binding. Every time the last position is bound,
     * onLastItemReached runs, not just the first time, so it runs again after scrolling away and
     * back. With 20 items that is position 19; once a list of 40 is submitted, it becomes 39. An
     * empty list triggers nothing, because no bind happens.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == currentList.size - 1) {
            onLastItemReached?.invoke()
        }
        val item = getItem(position)
        // The same config reaches every branch below. Inline branches style from it, and
        // delegating branches pass it on unchanged.
        val config = this.config

        // Each branch matches the entity class and then casts the holder with as?. If the holder
        // is of another class, ?.let is skipped and the view keeps whatever it showed before.
        // These pairs must mirror getViewType and onCreateViewHolder; for example,
        // RankingViewEntity pairs with QuoteViewHolder in all three places.
        when (item) {
            is ViewEntity.DefaultViewEntity -> (holder as? DefaultViewHolder)?.let {
                // The default card sets its text content first, then the separator and container
                // margin that depend on it. Only when a config is present does it then set fonts,
                // colours, card shape and the pin icon.
                it.binding.apply {
                    val context = root.context
                    b_2.C(title, item.title)
                    b_2.C(min, item.minute)
                    // Every author header in this adapter receives its texts in the order
                    // secondary, primary, tertiary, together with config, which may be null.
                    authorHeader.bind(item.secondaryText, item.primaryText, item.tertiaryText, config)
                    b_2.B(pinned, item.pinned)
                    title.text = b_2.J(item.title)
                    min.text = item.minute
                    description.text = b_2.J(item.description)
                    // A null date clears the date text rather than leaving the previous item's
                    // date on a recycled card.
                    date.text = item.date?.let { date -> b_2.J(date) }
                    b_2.C(date, item.date)
                    // This reads min's visibility as it stands after the calls on min above,
                    // so it must stay below them. A hidden minute removes the separator and uses
                    // the zero margin; otherwise the separator shows with the small margin.
                    if (min.visibility == View.GONE) {
                        b_2.B(separator, false)
                        b_2.y(container, null, null, null, R.dimen.card_margin_none)
                    } else {
                        b_2.B(separator, true)
                        b_2.y(container, null, null, null, R.dimen.card_margin_s)
                    }

                    // config is fixed for the adapter, so either every bind runs this block or
                    // none does, and a recycled card never mixes styled and unstyled values.
                    if (config != null) {
                        val region = config.header
                        // The titles font goes to the title in bold, and in the PAIS region also
                        // to the description. The textContents font goes to the description in
                        // other regions and always to the date. So the description gets exactly
                        // one font per region; in PAIS, for example, it takes the titles font. If
                        // that font is null, the description keeps its previous typeface.
                        config.fonts?.let { fonts ->
                            fonts.titles?.let { typeface ->
                                title.setTypeface(typeface, Typeface.BOLD)
                                if (region == Region.PAIS)
                                    description.typeface = typeface
                            }
                            fonts.textContents?.let { typeface ->
                                if (region != Region.PAIS)
                                    description.typeface = typeface
                                date.typeface = typeface
                            }
                            // The others font affects only the minute, and always in bold.
                            fonts.others?.let { typeface ->
                                min.setTypeface(typeface, Typeface.BOLD)
                            }
                        }

                        // Card shape: the background colour, the corner radius from
                        // config.cornerRadius, and the elevation from the config.cardMargin
                        // dimension. Each is a resource id resolved against this card's context.
                        root.setCardBackgroundColor(
                            ContextCompat.getColor(context, config.colors.cardBackgroundColor)
                        )
                        root.radius = context.resources.getDimension(config.cornerRadius)
                        root.elevation = context.resources.getDimension(config.cardMargin)
                        // The separator colour is the dividerColor field of the object returned
                        // for primaryColor and the title view. That field is a colour resource id,
                        // which ContextCompat.getColor resolves.
                        separator.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                androidx.constraintlayout.core.state.b_2.h(
                                    context, config.colors.primaryColor, title, config
                                ).dividerColor
                            )
                        )
                        // The description's link colour is found the same way, from linkColor of
                        // the object returned for descriptionColor and the description view.
                        description.setLinkTextColor(
                            ContextCompat.getColor(
                                context,
                                androidx.constraintlayout.core.state.b_2.h(
                                    context, config.colors.descriptionColor, description, config
                                ).linkColor
                            )
                        )
                        date.setTextColor(ContextCompat.getColor(context, config.colors.secondaryTextColor))
                        b_2.y(title, null, null, config.marginBottomTitle, null)
                        // The minute colour depends only on the region: paisTextColor in PAIS and
                        // defaultTextColor everywhere else.
                        if (region == Region.PAIS) {
                            min.setTextColor(ContextCompat.getColor(context, config.colors.paisTextColor))
                        } else {
                            min.setTextColor(ContextCompat.getColor(context, config.colors.defaultTextColor))
                        }
                        // The pin icon resource is chosen per region from the key pinned_icon
                        // through IconResolver.getDrawableId.
                        pinned.setImageResource(IconResolver.getDrawableId("pinned_icon", region))
                    }
                }
            }

            is ViewEntity.GenericViewEntity -> (holder as? GenericViewHolder)?.let {
                // Same flow as the default card, with icon added. The generic, JJOO and NFL
                // cards below repeat this structure.
                it.binding.apply {
                    // Title, minute and date are read once into locals. Inside apply these locals
                    // shadow the binding fields of the same names, so those fields are reached
                    // through this.
                    val context = root.context
                    val title = item.title
                    this.title.text = b_2.J(title)
                    val minute = item.minute
                    min.text = minute
                    description.text = b_2.J(item.description)
                    b_2.C(this.title, title)
                    b_2.C(min, minute)
                    val date = item.date
                    this.date.text = date?.let { text -> b_2.J(text) }
                    b_2.C(this.date, date)
                    authorHeader.bind(item.secondaryText, item.primaryText, item.tertiaryText, config)
                    b_2.B(pinned, item.pinned)
                    // The separator and content margin are decided from min's visibility after
                    // the calls above, together with icon, so this must stay below the min and
                    // icon setup it reads.
                    if (min.visibility == View.GONE && icon.resources == null) {
                        b_2.B(separator, false)
                        b_2.y(container, null, null, null, R.dimen.card_margin_none)
                    } else {
                        b_2.B(separator, true)
                        b_2.y(container, null, null, null, R.dimen.card_margin_s)
                    }

                    // Fonts and card shape follow the same rules as the default card. The
                    // differences are the link-colour chain, where the separator colour comes
                    // from, and the type icon.
                    if (config != null) {
                        val region = config.header
                        config.fonts?.let { fonts ->
                            fonts.titles?.let { typeface ->
                                this.title.setTypeface(typeface, Typeface.BOLD)
                                if (region == Region.PAIS)
                                    description.typeface = typeface
                            }
                            fonts.textContents?.let { typeface ->
                                if (region != Region.PAIS)
                                    description.typeface = typeface
                                this.date.typeface = typeface
                            }
                            fonts.others?.let { typeface ->
                                min.setTypeface(typeface, Typeface.BOLD)
                            }
                        }

                        root.setCardBackgroundColor(
                            ContextCompat.getColor(context, config.colors.cardBackgroundColor)
                        )
                        root.radius = context.resources.getDimension(config.cornerRadius)
                        root.elevation = context.resources.getDimension(config.cardMargin)
                        // The link colour comes from three chained lookups. The first, for
                        // primaryColor and the title, yields descriptionColor. That feeds a lookup
                        // for the description view, which yields secondaryTextColor, and that
                        // feeds one for the date view, whose linkColor is used. Each step's result
                        // field becomes the colour argument of the next step.
                        description.setLinkTextColor(
                            ContextCompat.getColor(
                                context,
                                androidx.constraintlayout.core.state.b_2.h(
                                    context,
                                    androidx.constraintlayout.core.state.b_2.h(
                                        context,
                                        androidx.constraintlayout.core.state.b_2.h(
                                            context, config.colors.primaryColor, this.title, config
                                        ).descriptionColor,
                                        description,
                                        config
                                    ).secondaryTextColor,
                                    this.date,
                                    config
                                ).linkColor
                            )
                        )
                        b_2.y(this.title, null, null, config.marginBottomTitle, null)
                        // Here the separator colour comes straight from
                        // config.colors.separatorColor, not from a dividerColor lookup as in the
                        // default card.
                        separator.setBackgroundColor(ContextCompat.getColor(context, config.colors.separatorColor))
                        if (region == Region.PAIS) {
                            min.setTextColor(ContextCompat.getColor(context, config.colors.paisTextColor))
                        } else {
                            min.setTextColor(ContextCompat.getColor(context, config.colors.defaultTextColor))
                        }
                        pinned.setImageResource(IconResolver.getDrawableId("pinned_icon", region))
                        // The type icon is resolved from item.type and the region, and it is set
                        // only when a config is present.
                        b_2.v(icon, IconResolver.getDrawableId(item.type, region))
                    }
                }
            }

            is ViewEntity.GenericJJOOViewEntity -> (holder as? GenericJjooViewHolder)?.let {
                // JJOO card: the generic card plus a spacing rule on min and a highlight border.
                it.binding.apply {
                    // The same locals, and the same shadowing of the binding fields, as in the
                    // generic card.
                    val context = root.context
                    val title = item.title
                    this.title.text = b_2.J(title)
                    val minute = item.minute
                    min.text = minute
                    description.text = b_2.J(item.description)
                    b_2.C(this.title, title)
                    b_2.C(min, minute)
                    val date = item.date
                    this.date.text = date?.let { text -> b_2.J(text) }
                    b_2.C(this.date, date)
                    authorHeader.bind(item.secondaryText, item.primaryText, item.tertiaryText, config)
                    b_2.B(pinned, item.pinned)
                    // min's own margin follows its visibility: none when hidden, xs when shown.
                    // Like the separator rule below, it reads the state left by the calls above.
                    if (min.visibility == View.GONE) {
                        b_2.w(min, R.dimen.card_margin_none)
                    } else {
                        b_2.w(min, R.dimen.card_margin_xs)
                    }
                    // JJOO applies the separator margin rule to content, where the default,
                    // generic and NFL cards use container. Here container carries the highlight
                    // background further down.
                    if (min.visibility == View.GONE && icon.resources == null) {
                        b_2.B(separator, false)
                        b_2.y(content, null, null, null, R.dimen.card_margin_none)
                    } else {
                        b_2.B(separator, true)
                        b_2.y(content, null, null, null, R.dimen.card_margin_s)
                    }

                    if (config != null) {
                        val region = config.header
                        config.fonts?.let { fonts ->
                            fonts.titles?.let { typeface ->
                                this.title.setTypeface(typeface, Typeface.BOLD)
                                if (region == Region.PAIS)
                                    description.typeface = typeface
                            }
                            fonts.textContents?.let { typeface ->
                                if (region != Region.PAIS)
                                    description.typeface = typeface
                                this.date.typeface = typeface
                            }
                            fonts.others?.let { typeface ->
                                min.setTypeface(typeface, Typeface.BOLD)
                            }
                        }

                        root.setCardBackgroundColor(
                            ContextCompat.getColor(context, config.colors.cardBackgroundColor)
                        )
                        root.radius = context.resources.getDimension(config.cornerRadius)
                        root.elevation = context.resources.getDimension(config.cardMargin)
                        description.setLinkTextColor(
                            ContextCompat.getColor(
                                context,
                                androidx.constraintlayout.core.state.b_2.h(
                                    context,
                                    androidx.constraintlayout.core.state.b_2.h(
                                        context,
                                        androidx.constraintlayout.core.state.b_2.h(
                                            context, config.colors.primaryColor, this.title, config
                                        ).descriptionColor,
                                        description,
                                        config
                                    ).secondaryTextColor,
                                    this.date,
                                    config
                                ).linkColor
                            )
                        )
                        separator.setBackgroundColor(ContextCompat.getColor(context, config.colors.separatorColor))
                        b_2.y(this.title, null, null, config.marginBottomTitle, null)
                        if (region == Region.PAIS) {
                            min.setTextColor(ContextCompat.getColor(context, config.colors.paisTextColor))
                        } else {
                            min.setTextColor(ContextCompat.getColor(context, config.colors.defaultTextColor))
                        }
                        b_2.v(icon, IconResolver.getDrawableId(item.type, region))
                        pinned.setImageResource(IconResolver.getDrawableId("pinned_icon", region))
                        // When the item is highlighted, the container gets
                        // config.highlightBackground and the separator gets the border width.
                        // Otherwise the container background is cleared to null and the separator
                        // falls back to the zero margin. Both paths are needed so that a recycled
                        // card does not keep an earlier item's highlight.
                        if (item.highlight) {
                            container.background = ContextCompat.getDrawable(context, config.highlightBackground)
                            b_2.w(
                                separator,
                                R.dimen.hightlight_width_border,
                                null,
                                R.dimen.hightlight_width_border,
                                null
                            )
                        } else {
                            container.background = null
                            b_2.w(separator, R.dimen.card_margin_none, null, R.dimen.card_margin_none, null)
                        }
                    }
                }
            }

            is ViewEntity.GenericNflViewEntity -> (holder as? GenericNflViewHolder)?.let {
                // NFL card: the generic card plus redZone, which follows item.redZone.
                it.binding.apply {
                    // The same locals and shadowing as the generic card. The rest of this card
                    // follows the generic card step by step.
                    val context = root.context
                    val title = item.title
                    this.title.text = b_2.J(title)
                    val minute = item.minute
                    min.text = minute
                    description.text = b_2.J(item.description)
                    b_2.C(this.title, title)
                    b_2.C(min, minute)
                    val date = item.date
                    this.date.text = date?.let { text -> b_2.J(text) }
                    b_2.C(this.date, date)
                    authorHeader.bind(item.secondaryText, item.primaryText, item.tertiaryText, config)
                    b_2.B(pinned, item.pinned)
                    b_2.B(redZone, item.redZone)
                    if (min.visibility == View.GONE && icon.resources == null) {
                        b_2.B(separator, false)
                        b_2.y(container, null, null, null, R.dimen.card_margin_none)
                    } else {
                        b_2.B(separator, true)
                        b_2.y(container, null, null, null, R.dimen.card_margin_s)
                    }

                    if (config != null) {
                        val region = config.header
                        config.fonts?.let { fonts ->
                            fonts.titles?.let { typeface ->
                                this.title.setTypeface(typeface, Typeface.BOLD)
                                if (region == Region.PAIS)
                                    description.typeface = typeface
                            }
                            fonts.textContents?.let { typeface ->
                                if (region != Region.PAIS)
                                    description.typeface = typeface
                                this.date.typeface = typeface
                            }
                            fonts.others?.let { typeface ->
                                min.setTypeface(typeface, Typeface.BOLD)
                            }
                        }

                        root.setCardBackgroundColor(
                            ContextCompat.getColor(context, config.colors.cardBackgroundColor)
                        )
                        root.radius = context.resources.getDimension(config.cornerRadius)
                        root.elevation = context.resources.getDimension(config.cardMargin)
                        separator.setBackgroundColor(ContextCompat.getColor(context, config.colors.separatorColor))
                        // This is the same three-step link-colour chain as the generic card:
                        // title, then description, then date, with linkColor read from the last
                        // result.
                        description.setLinkTextColor(
                            ContextCompat.getColor(
                                context,
                                androidx.constraintlayout.core.state.b_2.h(
                                    context,
                                    androidx.constraintlayout.core.state.b_2.h(
                                        context,
                                        androidx.constraintlayout.core.state.b_2.h(
                                            context, config.colors.primaryColor, this.title, config
                                        ).descriptionColor,
                                        description,
                                        config
                                    ).secondaryTextColor,
                                    this.date,
                                    config
                                ).linkColor
                            )
                        )
                        b_2.y(this.title, null, null, config.marginBottomTitle, null)
                        separator.setBackgroundColor(ContextCompat.getColor(context, config.colors.separatorColor))
                        if (region == Region.PAIS) {
                            min.setTextColor(ContextCompat.getColor(context, config.colors.paisTextColor))
                        } else {
                            min.setTextColor(ContextCompat.getColor(context, config.colors.defaultTextColor))
                        }
                        // As in the generic card, the type icon comes from item.type and the
                        // region, and the pin icon comes from pinned_icon.
                        b_2.v(icon, IconResolver.getDrawableId(item.type, region))
                        pinned.setImageResource(IconResolver.getDrawableId("pinned_icon", region))
                    }
                }
            }

            is ViewEntity.GoalViewEntity -> (holder as? GoalViewHolder)?.let {
                it.binding.apply {
                    // The goal card has none of the generic cards' separator and container margin
                    // rules, and it sets title visibility itself instead.
                    val context = root.context
                    tvMin.text = item.minute
                    val description = item.description
                    tvDescription.text = b_2.J(description)
                    // For example, a title of Goal with a description of Goal hides the title, and
                    // so does an empty title, while Goal with a different description shows it.
                    // Visibility is set on both paths, so a recycled view does not keep the
                    // previous choice.
                    val title = item.title
                    // The title is hidden when it only repeats the description
                    if (title.isEmpty() || title == description) {
                        tvTitle.visibility = View.GONE
                    } else {
                        tvTitle.visibility = View.VISIBLE
                        tvTitle.text = b_2.J(title)
                    }
                    val date = item.date
                    // A null date clears the date text; the title and minute are not handled this
                    // way on this card.
                    tvDate.text = date?.let { text -> b_2.J(text) }
                    b_2.C(tvDate, date)
                    authorHeader.bind(item.secondaryText, item.primaryText, item.tertiaryText, config)
                    b_2.B(ivPinned, item.pinned)

                    // The goal card uses the same font split as the default card, applied to
                    // tvTitle, tvDescription, tvDate and tvMin.
                    if (config != null) {
                        val region = config.header
                        config.fonts?.let { fonts ->
                            fonts.titles?.let { typeface ->
                                tvTitle.setTypeface(typeface, Typeface.BOLD)
                                if (region == Region.PAIS)
                                    tvDescription.typeface = typeface
                            }
                            fonts.textContents?.let { typeface ->
                                if (region != Region.PAIS)
                                    tvDescription.typeface = typeface
                                tvDate.typeface = typeface
                            }
                            fonts.others?.let { typeface ->
                                tvMin.setTypeface(typeface, Typeface.BOLD)
                            }
                        }

                        root.setCardBackgroundColor(
                            ContextCompat.getColor(context, config.colors.cardBackgroundColor)
                        )
                        root.radius = context.resources.getDimension(config.cornerRadius)
                        root.elevation = context.resources.getDimension(config.cardMargin)
                        // Both the title colour and its size come from config here. For the size,
                        // a 24px dimension with a scaledDensity of 1.5 gives 16, which setTextSize
                        // scales back to 24px on screen.
                        tvTitle.setTextColor(ContextCompat.getColor(context, config.colors.primaryColor))
                        // The dimension is in pixels while setTextSize expects scaled pixels
                        tvTitle.textSize = context.resources.getDimension(config.goalTitleTextSize) /
                            context.resources.displayMetrics.scaledDensity
                        tvDescription.setLinkTextColor(
                            ContextCompat.getColor(
                                context,
                                androidx.constraintlayout.core.state.b_2.h(
                                    context, config.colors.descriptionColor, tvDescription, config
                                ).linkColor
                            )
                        )
                        tvDate.setTextColor(ContextCompat.getColor(context, config.colors.secondaryTextColor))
                        b_2.y(tvTitle, null, null, config.marginBottomTitle, null)
                        // In PAIS the minute uses paisTextColor, as on the other cards. Elsewhere
                        // it uses goalMinuteColor, not defaultTextColor.
                        if (region == Region.PAIS) {
                            tvMin.setTextColor(ContextCompat.getColor(context, config.colors.paisTextColor))
                        } else {
                            tvMin.setTextColor(ContextCompat.getColor(context, config.colors.goalMinuteColor))
                        }
                        // The icon box background and the type icon are set only when a config is
                        // present, so without one the icon area keeps its layout state.
                        clIcon.setBackgroundColor(
                            ContextCompat.getColor(context, config.colors.goalIconBackgroundColor)
                        )
                        ivPinned.setImageResource(IconResolver.getDrawableId("pinned_icon", region))
                        b_2.v(ivIcon, IconResolver.getDrawableId(item.type, region))
                    }
                }
            }

            is ViewEntity.RankingViewEntity -> (holder as? QuoteViewHolder)?.let {
                it.binding.apply {
                    val context = root.context
                    // A new horizontal LinearLayoutManager and a new PositionListAdapter are
                    // created on every bind, so nothing from the inner adapter of an earlier item
                    // carries over to this one.
                    rvAuthorContent.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    rvAuthorContent.adapter = PositionListAdapter(config)
                    val quotes = item.items
                    (rvAuthorContent.adapter as PositionListAdapter).submitList(quotes)
                    val title = item.title
                    val description = item.description
                    // The title is hidden when it only repeats the description
                    if (title.isEmpty() || title == description) {
                        tvTitle.visibility = View.GONE
                    } else {
                        tvTitle.visibility = View.VISIBLE
                        tvTitle.text = b_2.J(title)
                    }
                    // Here item.footer fills tvDescription and item.description fills tvMinute.
                    // The title is still compared with item.description, as on the goal card.
                    val date = item.footer
                    tvDescription.text = date?.let { text -> b_2.J(text) }
                    b_2.C(tvDescription, date)
                    b_2.C(tvMinute, description)
                    tvMinute.text = b_2.J(description)
                    authorView.bind(item.secondaryText, item.primaryText, item.tertiaryText, config)
                    b_2.B(ivAuthor, item.pinned)
                    // The outer margin on clNews is card_margin_s when both tvTitle and tvMinute
                    // are hidden, and card_margin_m otherwise. This step must therefore run after
                    // both visibilities are settled above.
                    if (tvTitle.visibility == View.GONE && tvMinute.visibility == View.GONE) {
                        b_2.y(clNews, R.dimen.card_margin_s)
                    } else {
                        b_2.y(clNews, R.dimen.card_margin_m)
                    }
                    // A single quote gets card_margin_m in both slots. Zero quotes or several
                    // quotes get carrusel_padding and card_margin_s; for example, three quotes
                    // take the second branch, and so does an empty list.
                    if (quotes.size == 1) {
                        b_2.y(rvAuthorContent, null, R.dimen.card_margin_m, null, R.dimen.card_margin_m)
                    } else {
                        b_2.y(rvAuthorContent, null, R.dimen.carrusel_padding, null, R.dimen.card_margin_s)
                    }

                    // Only two fonts apply here. tvTitle takes the titles font in bold. tvMinute
                    // takes the titles font in PAIS and the textContents font elsewhere.
                    // tvDescription always takes the textContents font.
                    if (config != null) {
                        val region = config.header
                        config.fonts?.let { fonts ->
                            fonts.titles?.let { typeface ->
                                tvTitle.setTypeface(typeface, Typeface.BOLD)
                                if (region == Region.PAIS)
                                    tvMinute.typeface = typeface
                            }
                            fonts.textContents?.let { typeface ->
                                if (region != Region.PAIS)
                                    tvMinute.typeface = typeface
                                tvDescription.typeface = typeface
                            }
                        }

                        root.setCardBackgroundColor(
                            ContextCompat.getColor(context, config.colors.cardBackgroundColor)
                        )
                        root.radius = context.resources.getDimension(config.cornerRadius)
                        root.elevation = context.resources.getDimension(config.cardMargin)
                        // The link colour comes from a two-step chain: the title with primaryColor
                        // gives descriptionColor, and that value with tvMinute gives the linkColor
                        // used.
                        tvMinute.setLinkTextColor(
                            ContextCompat.getColor(
                                context,
                                androidx.constraintlayout.core.state.b_2.h(
                                    context,
                                    androidx.constraintlayout.core.state.b_2.h(
                                        context, config.colors.primaryColor, tvTitle, config
                                    ).descriptionColor,
                                    tvMinute,
                                    config
                                ).linkColor
                            )
                        )
                        tvDescription.setTextColor(ContextCompat.getColor(context, config.colors.secondaryTextColor))
                        b_2.y(tvTitle, null, null, config.marginBottomTitle, null)
                        // The pin icon goes on ivAuthor, which the item.pinned step above also
                        // drives.
                        ivAuthor.setImageResource(IconResolver.getDrawableId("pinned_icon", region))
                    }
                }
            }

            is ViewEntity.TextViewEntity -> (holder as? TextViewHolder)?.let {
                // Text and post cards bind the author header through the binding and leave
                // everything else to bindContent. bindContent receives the pin flag, config, date
                // and type, but not the texts.
                it.binding.authorHeader.bind(item.secondaryText, item.primaryText, item.tertiaryText, config)
                it.bindContent(item.pinned, config, item.date, item.type)
            }

            is ViewEntity.PlayersViewEntity -> (holder as? NewsViewHolder)?.let {
                // Cards from here on mostly pass the entity and the possibly null config to the
                // holder's own bind, which does all the filling for that card.
                it.bind(item, config)
            }

            is ViewEntity.PostViewEntity -> (holder as? PostViewHolder)?.let {
                it.binding.authorHeader.bind(item.secondaryText, item.primaryText, item.tertiaryText, config)
                it.bindContent(item.pinned, config, item.date, item.type)
            }

            is ViewEntity.LiveScoreViewEntity -> (holder as? TwitterViewHolder)?.let {
                it.bind(item, config)
            }

            is ViewEntity.EventViewEntity -> (holder as? FacebookViewHolder)?.let {
                it.bind(item, config)
            }

            is ViewEntity.LiveTextViewEntity -> (holder as? TikTokViewHolder)?.let {
                it.bind(item, config)
            }

            is ViewEntity.ActionViewEntity -> (holder as? YoutubeViewHolder)?.let {
                it.bind(item, config)
            }

            is ViewEntity.CarouselViewEntity -> (holder as? ImagesViewHolder)?.let {
                // CarouselViewEntity uses the multi-image holder, matching TYPE_IMAGES in
                // getViewType.
                it.bind(item, config)
            }

            is ViewEntity.ScoreboardViewEntity -> (holder as? ImageViewHolder)?.let {
                // ScoreboardViewEntity is bound by ImageViewHolder, the alias of
                // HighlightViewHolder, which matches TYPE_IMAGE in getViewType.
                it.bind(item, config)
            }

            is ViewEntity.VideoViewEntity -> (holder as? VideoViewHolder)?.let {
                it.bind(item, config)
            }

            is ViewEntity.HighlightViewEntity -> (holder as? AudioViewHolder)?.let {
                // HighlightViewEntity goes to AudioViewHolder, not to the HighlightViewHolder
                // alias that ScoreboardViewEntity uses above.
                it.bind(item, config)
            }

            is ViewEntity.StandingsViewEntity -> (holder as? StatsViewHolder)?.let {
                // StandingsViewEntity pairs with StatsViewHolder, the alias of
                // StatsHeaderViewHolder. TeamMatchViewEntity, below, uses CompareViewHolder, the
                // alias of StatsViewHolder from app.ui.actions.
                it.bind(item, config)
            }

            is ViewEntity.TeamMatchViewEntity -> (holder as? CompareViewHolder)?.let {
                it.bind(item, config)
            }

            is ViewEntity.EmptyViewEntity -> (holder as? LoaderViewHolder)?.let {
                // The loader only tints its indeterminate drawable with defaultTextColor. With no
                // config, nothing is done and the layout's own colour stays.
                if (config != null) {
                    val binding = it.binding
                    DrawableCompat.setTint(
                        binding.progressBar.indeterminateDrawable,
                        ContextCompat.getColor(binding.root.context, config.colors.defaultTextColor)
                    )
                }
            }

            is ViewEntity.GalleryViewEntity -> (holder as? RankingViewHolder)?.let {
                // GalleryViewEntity goes to RankingViewHolder and LinkViewEntity to
                // LineupViewHolder, following the TYPE_RANKING and TYPE_LINEUP entries.
                it.bind(item, config)
            }

            is ViewEntity.LinkViewEntity -> (holder as? LineupViewHolder)?.let {
                it.bind(item, config)
            }

            is ViewEntity.AdContainer -> (holder as? AdViewHolder)?.let {
                // The container is emptied before anything else, so a recycled ad slot never shows
                // the previous position's ad and never ends up holding two.
                val container = it.binding.rootView
                container.removeAllViews()
                // The caller is asked for a view on every bind of this position. The returned view
                // must not already have a parent, because ViewGroup.addView throws
                // IllegalStateException for a child that has one.
                val adView = onAdContainerReady.invoke(position)
                if (adView != null) {
                    // The padding is the card_margin_xs dimension truncated to whole pixels, so
                    // 6.75 becomes 6, applied on all four sides. With no ad view it is reset to 0,
                    // so an empty slot adds no padding.
                    val padding = container.resources.getDimension(R.dimen.card_margin_xs).toInt()
                    container.setPadding(padding, padding, padding, padding)
                    container.addView(adView)
                } else {
                    container.setPadding(0, 0, 0, 0)
                }
            }

            is ViewEntity.GridViewEntity -> (holder as? LeadersViewHolder)?.let {
                it.bind(item, config)
            }

            is ViewEntity.TimelineViewEntity -> (holder as? LastResultsViewHolder)?.let {
                // TimelineViewEntity and NewsViewEntity go to the last-results and results-list
                // holders, matching TYPE_LAST_RESULTS and TYPE_RESULTS_LIST.
                it.bind(item, config)
            }

            is ViewEntity.NewsViewEntity -> (holder as? ResultsListViewHolder)?.let {
                it.bind(item, config)
            }

            is ViewEntity.AdViewEntity -> (holder as? ScoreboardViewHolder)?.let {
                // AdViewEntity is a scoreboard card, matching TYPE_SCOREBOARD. It is separate from
                // AdContainer, which fills the ad slot above.
                it.bind(item, config)
            }

            else -> (holder as? DefaultViewHolder)?.let {
                DefaultViewHolder.VIEW_TYPE
            }
        }
    }

    /**
     * Maps each entity class to its Type number, and anything not listed falls back to
     * TYPE_DEFAULT. The names do not line up, so go by the table: RankingViewEntity gives
     * TYPE_QUOTE, ScoreboardViewEntity gives TYPE_IMAGE, and AdViewEntity gives TYPE_SCOREBOARD.
     * Adding an entity takes a line here, a branch in onCreateViewHolder for its number, and a
     * matching cast in onBindViewHolder.
     */
    private fun getViewType(entity: ViewEntity): Int = when (entity) {
        is ViewEntity.DefaultViewEntity -> Type.TYPE_DEFAULT
        is ViewEntity.GenericViewEntity -> Type.TYPE_GENERIC
        is ViewEntity.GenericJJOOViewEntity -> Type.TYPE_GENERIC_JJOO
        is ViewEntity.GenericNflViewEntity -> Type.TYPE_GENERIC_NFL
        is ViewEntity.GoalViewEntity -> Type.TYPE_GOAL
        is ViewEntity.RankingViewEntity -> Type.TYPE_QUOTE
        is ViewEntity.TextViewEntity -> Type.TYPE_TEXT
        is ViewEntity.PlayersViewEntity -> Type.TYPE_NEWS
        is ViewEntity.PostViewEntity -> Type.TYPE_POST
        is ViewEntity.LiveScoreViewEntity -> Type.TYPE_TWITTER
        is ViewEntity.EventViewEntity -> Type.TYPE_FACEBOOK
        is ViewEntity.LiveTextViewEntity -> Type.TYPE_TIKTOK
        is ViewEntity.ActionViewEntity -> Type.TYPE_YOUTUBE
        is ViewEntity.CarouselViewEntity -> Type.TYPE_IMAGES
        is ViewEntity.ScoreboardViewEntity -> Type.TYPE_IMAGE
        is ViewEntity.VideoViewEntity -> Type.TYPE_VIDEO
        is ViewEntity.HighlightViewEntity -> Type.TYPE_AUDIO
        is ViewEntity.StandingsViewEntity -> Type.TYPE_STATS
        is ViewEntity.TeamMatchViewEntity -> Type.TYPE_COMPARE
        is ViewEntity.EmptyViewEntity -> Type.TYPE_LOADER
        is ViewEntity.GalleryViewEntity -> Type.TYPE_RANKING
        is ViewEntity.LinkViewEntity -> Type.TYPE_LINEUP
        is ViewEntity.AdContainer -> Type.TYPE_AD
        is ViewEntity.GridViewEntity -> Type.TYPE_LEADERS
        is ViewEntity.TimelineViewEntity -> Type.TYPE_LAST_RESULTS
        is ViewEntity.NewsViewEntity -> Type.TYPE_RESULTS_LIST
        is ViewEntity.AdViewEntity -> Type.TYPE_SCOREBOARD
        else -> Type.TYPE_DEFAULT
    }

    // Looks up a child of an inflated layout, failing the same way generated view bindings do
    private fun <T : View> View.requireChild(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * View type numbers. They must stay distinct, because RecyclerView keys its holder pools by
     * them. Content types run from 0 to 24, and the ad and scoreboard types sit at 100 and 101, so
     * 25 to 99 are unused.
     */
    private companion object {
        private object Type {
            /**
             * getViewType also returns TYPE_DEFAULT for unlisted entities, and the else branch of
             * onCreateViewHolder builds the same default holder for any number not listed.
             */
            const val TYPE_DEFAULT = 0
            const val TYPE_GENERIC = 1
            const val TYPE_GENERIC_JJOO = 2
            const val TYPE_GENERIC_NFL = 3
            const val TYPE_GOAL = 4
            const val TYPE_QUOTE = 5
            const val TYPE_TEXT = 6
            const val TYPE_NEWS = 7
            const val TYPE_POST = 8
            const val TYPE_FACEBOOK = 9
            const val TYPE_TWITTER = 10
            const val TYPE_TIKTOK = 11
            const val TYPE_YOUTUBE = 12
            const val TYPE_IMAGE = 13
            const val TYPE_IMAGES = 14
            const val TYPE_VIDEO = 15
            const val TYPE_AUDIO = 16
            const val TYPE_STATS = 17
            const val TYPE_LOADER = 18
            const val TYPE_LINEUP = 19
            const val TYPE_RANKING = 20
            const val TYPE_LEADERS = 21
            const val TYPE_LAST_RESULTS = 22
            const val TYPE_COMPARE = 23
            const val TYPE_RESULTS_LIST = 24
            /**
             * TYPE_AD is produced for AdContainer entities and builds the LinearLayout ad slot;
             * TYPE_SCOREBOARD, just below, is produced for AdViewEntity.
             */
            const val TYPE_AD = 100
            const val TYPE_SCOREBOARD = 101
        }
    }
}
