/*
 * Binds home-feed items into RecyclerView rows: basketball and tennis scoreboards in not-started,
 * live and finished states, a cross-link banner, a match header, opinion rows, photo and video
 * cards, and vertical video tiles. Each nested holder wraps one view binding, and its bind(item,
 * listener) copies item fields into views, loads images through Glide and sets click handlers.
 * Those handlers report taps by calling the listener with ScreenAction.EventClicked or
 * ScreenAction.RelatedItemClicked for the bound item. A holder is reused for many items, so
 * several binds first restore state captured at construction (a text size, set backgrounds) or
 * clear handlers before applying the new item. Holders share no state with each other; only
 * MatchHeaderViewHolder reads an outside KeyValueStore, on every bind.
 */
package app.home.adapter

import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.action.ScreenAction
import app.binding.TitleRowBinding
import app.binding3.AuthorRowBinding
import app.binding3.CoverPlayerBinding
import app.binding3.DividerIconRowBinding
import app.binding3.FrameImageBinding
import app.binding3.IconTextRowBinding
import app.binding3.IconsTextRowBinding
import app.binding3.CircleLogoRowBinding
import app.binding3.LiveScoreboardBinding
import app.binding3.ListBinding
import app.binding3.PhotoVideoCoverBodyBinding
import app.binding3.ProportionalImageBinding
import app.binding3.ScoreItemBinding
import app.binding3.ScoreboardNotStartedRowBinding
import app.binding3.SeparatorBinding
import app.binding3.StoriesCarouselBinding
import app.binding3.TennisScoreboardRowBinding
import app.feed.items.FeedItem
import app.share.KeyValueStore
import app.sports.model.Video
import app.util.AppUtils
import es.braratra.commonresources.extensions.hide
import es.braratra.commonresources.extensions.show
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import es.eltavia.prisacom.`as`.R
import es.braratra.comments.R as CommentsR
import java.util.Locale
import t.ContentTypes

/**
 * Common supertype for every nested holder below. It adds no state or behaviour beyond
 * RecyclerView.ViewHolder, apart from the companion helper at the end.
 */
abstract class MatchViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Shows a basketball match that has not started on the scoreboard layout. The live score views
     * are hidden, and the hour slot holds either the start time or a status label chosen by state.
     * Team emblems become tappable only for teams with a usable id.
     */
    class FeaturedMatchViewHolder(private val binding: ScoreboardNotStartedRowBinding) : MatchViewHolder(binding.root) {

        /**
         * Text size in pixels, read once from the freshly inflated view. State "0" puts it back
         * because states "8" and "9" shrink the same view to 18sp, and a reused holder would
         * otherwise keep the small size.
         */
        private val defaultHourTextSize = binding.rowCoverMatchPrevHour.textSize

        fun bind(item: FeedItem.BasketMatchNewNotStarted, listener: (ScreenAction) -> Unit) {
            // Each live-only view is hidden and the hour view shown on every bind rather than
            // trusted from the layout. The row then looks the same whatever an earlier bind left
            // behind.
            binding.rowCoverMatchPrevHour.show()
            // The featured label is visible only for a manually kept scoreboard. Its text is still
            // assigned two lines below even when the label is hidden.
            binding.rowCoverMatchPrevFeatured.isVisible = item.isManualScoreBoard
            binding.onLiveLocalScore.hide()
            binding.onLiveVisitorScore.hide()
            binding.onLiveSeparator.hide()
            binding.onLiveTimer.hide()
            binding.onliveLocalPenaltiesScores.hide()
            binding.onLiveVisitorPenaltiesScore.hide()
            binding.rowCoverMatchVisitorName.text = item.teamVisitor
            binding.rowCoverMatchLocalName.text = item.teamLocal

            binding.rowCoverMatchPrevFeatured.text = item.featured

            val localLogo = item.localLogo
            val visitorLogo = item.visitorLogo

            // state is matched as a string here. Only "0", "8" and "9" write the hour view; any
            // other value leaves its text and size as a previous bind set them.
            when (item.state) {
                "0" -> {
                    // The unit must be COMPLEX_UNIT_PX because the stored default came from
                    // textSize, which reports pixels. The plain float setter would read the number
                    // as sp and scale it a second time.
                    binding.rowCoverMatchPrevHour.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultHourTextSize)
                    // The start time is formatted from item.date in one of two ways. If at least
                    // one team has a real logo, formatTimeFromMillis is used; if both are null or
                    // carry the marker, formatTimeGmt is used.
                    if ((localLogo != null && !localLogo.contains("sin_logo", true)) || (visitorLogo != null && !visitorLogo.contains("sin_logo", true))) {
                        binding.rowCoverMatchPrevHour.text = AppUtils.formatTimeFromMillis(item.date)
                    } else {
                        binding.rowCoverMatchPrevHour.text = AppUtils.formatTimeGmt(item.date)
                    }
                }

                "8" -> {
                    // Assigning textSize goes through the sp-based setter, so this is 18sp
                    // whatever pixel default was saved above.
                    binding.rowCoverMatchPrevHour.textSize = 18F
                    // Upper-casing with Locale.ROOT keeps the label from changing with the casing
                    // rules of the device language.
                    binding.rowCoverMatchPrevHour.text = itemView.context.getString(CommentsR.string.live_status_delayed)
                        .uppercase(Locale.ROOT)
                }

                "9" -> {
                    binding.rowCoverMatchPrevHour.textSize = 18F
                    binding.rowCoverMatchPrevHour.text = itemView.context.getString(CommentsR.string.live_status_canceled)
                        .uppercase(Locale.ROOT)
                }
            }

            // "sin_logo" marks a team without a logo
            if ((localLogo != null && !localLogo.contains("sin_logo", true)) || (visitorLogo != null && !visitorLogo.contains("sin_logo", true))) {
                Glide.with(itemView.context)
                // Logos are shown or hidden as a pair. One real logo is enough to load both URLs
                // and show both views, even when the other URL is null or marked.
                Glide.with(itemView).load(localLogo).into(binding.rowCoverMatchLocalLogo)
                Glide.with(itemView).load(visitorLogo).into(binding.rowCoverMatchVisitorLogo)
                binding.rowCoverMatchLocalLogo.visibility = View.VISIBLE
                binding.rowCoverMatchVisitorLogo.visibility = View.VISIBLE
            } else {
                binding.rowCoverMatchLocalLogo.visibility = View.GONE
                binding.rowCoverMatchVisitorLogo.visibility = View.GONE
            }
            // An emblem tap is wired only when the team id is non-empty and not "0". Otherwise the
            // handler is cleared, so a reused view does not keep the handler of an earlier match.
            // The same rule applies to the visitor emblem below.
            if (item.localId.isNotEmpty() && item.localId != "0") binding.localTeamEmblemBg.setOnClickListener {
                listener(ScreenAction.RelatedItemClicked(item))
            } else binding.localTeamEmblemBg.setOnClickListener(null)
            if (item.visitorId.isNotEmpty() && item.visitorId != "0") binding.visitorTeamEmblemBg.setOnClickListener {
                listener(ScreenAction.RelatedItemClicked(item))
            } else binding.visitorTeamEmblemBg.setOnClickListener(null)
            // A tap on the hour view sends EventClicked for the match, while the emblem taps above
            // send RelatedItemClicked.
            binding.rowCoverMatchPrevHour.setOnClickListener { listener(ScreenAction.EventClicked(item)) }
        }
    }

    /**
     * Shows a basketball match in progress on the same layout as the not-started holder. The hour,
     * featured and penalty views are hidden, and the two scores, separator and period label are
     * shown instead.
     */
    class LiveBasketViewHolder(private val binding: ScoreboardNotStartedRowBinding) : MatchViewHolder(binding.root) {

        fun bind(item: FeedItem.BasketMatchNewOnlive, listener: (ScreenAction) -> Unit) {
            binding.rowCoverMatchPrevHour.hide()
            binding.rowCoverMatchPrevFeatured.hide()
            binding.onliveLocalPenaltiesScores.hide()
            binding.onLiveVisitorPenaltiesScore.hide()
            binding.rowCoverManualMatchPrevHour.hide()

            binding.onLiveLocalScore.show()
            binding.onLiveVisitorScore.show()
            binding.onLiveSeparator.show()
            binding.onLiveTimer.show()
            binding.rowCoverMatchVisitorName.text = item.visitorName
            binding.rowCoverMatchLocalName.text = item.localName
            // Both emblem fields are read without null checks here. The logo pair is hidden only
            // when both contain the marker; if either is real, both are loaded and shown.
            if (item.localEmblem.contains("sin_logo", true) && item.visitorEmblem.contains("sin_logo", true)) {
                binding.rowCoverMatchLocalLogo.visibility = View.GONE
                binding.rowCoverMatchVisitorLogo.visibility = View.GONE
            } else {
                Glide.with(itemView).load(item.localEmblem).into(binding.rowCoverMatchLocalLogo)
                Glide.with(itemView).load(item.visitorEmblem).into(binding.rowCoverMatchVisitorLogo)
                binding.rowCoverMatchLocalLogo.visibility = View.VISIBLE
                binding.rowCoverMatchVisitorLogo.visibility = View.VISIBLE
            }
            // The goal strings are shown exactly as received. Their size is set to 28sp on every
            // bind.
            binding.onLiveLocalScore.text = item.localGoals
            binding.onLiveVisitorScore.text = item.visitorGoals
            binding.onLiveLocalScore.textSize = 28.0F
            binding.onLiveVisitorScore.textSize = 28.0F

            // When part is "0", the period label comes from state instead. For example, state "3"
            // gives the second-time label, and state "10" gives "1" followed by the extra label.
            // Any state not listed shows "-".
            if (item.part == "0") {
                val liveTime = when (item.state) {
                    "1" -> itemView.context.getString(CommentsR.string.basket_live_status_first_time)
                    "2" -> itemView.context.getString(CommentsR.string.basket_live_status_break_time)
                    "3" -> itemView.context.getString(CommentsR.string.basket_live_status_second_time)
                    "4" -> itemView.context.getString(CommentsR.string.basket_live_status_third_time)
                    "5" -> itemView.context.getString(CommentsR.string.basket_live_status_forth_time)
                    "10" -> "1${itemView.context.getString(CommentsR.string.basket_live_status_extra)}"
                    "11" -> "2${itemView.context.getString(CommentsR.string.basket_live_status_extra)}"
                    else -> "-"
                }
                binding.onLiveTimer.text = liveTime
            } else {
                // With a non-zero part, state "2" still wins and shows the break label. Otherwise
                // part alone decides the label.
                if (item.state == "2") {
                    binding.onLiveTimer.text = itemView.context.getString(CommentsR.string.basket_live_status_break_time)
                } else {
                    // part "1" to "4" map to their labels. Any other value must parse as an
                    // integer, because toInt throws on anything else. For example, part "6" gives
                    // 6 - 4 = 2, which shows "2" followed by the extra label.
                    val liveTime = when (item.part) {
                        "1" -> itemView.context.getString(CommentsR.string.basket_live_status_first_time)
                        "2" -> itemView.context.getString(CommentsR.string.basket_live_status_second_time)
                        "3" -> itemView.context.getString(CommentsR.string.basket_live_status_third_time)
                        "4" -> itemView.context.getString(CommentsR.string.basket_live_status_forth_time)
                        // parts after the fourth are extra times
                        else -> "${item.part.toInt() - 4}${itemView.context.getString(CommentsR.string.basket_live_status_extra)}"
                    }
                    binding.onLiveTimer.text = liveTime
                }
            }

            // Here both emblem taps send EventClicked, the same as the background tap below. Each
            // emblem handler is set only when that team's id is non-empty and not "0".
            if (item.localId.isNotEmpty() && item.localId != "0") binding.localTeamEmblemBg.setOnClickListener {
                listener(ScreenAction.EventClicked(item))
            }
            if (item.visitorId.isNotEmpty() && item.visitorId != "0") binding.visitorTeamEmblemBg.setOnClickListener {
                listener(ScreenAction.EventClicked(item))
            }

            binding.backgroundScoreOnLive.setOnClickListener { listener(ScreenAction.EventClicked(item)) }
        }
    }

    /**
     * Shows a finished basketball match on the live scoreboard layout. It sets final scores at
     * 28sp, hides both penalty views and loads the logo pair when either logo is real. Emblem taps
     * send RelatedItemClicked and a tap on the row sends EventClicked.
     */
    class TeamScoreViewHolder(private val binding: LiveScoreboardBinding) : MatchViewHolder(binding.root) {

        fun bind(item: FeedItem.BasketMatchNewFinished, listener: (ScreenAction) -> Unit) {
            binding.localNameText.text = item.teamLocal

            // Scores are passed through as strings without parsing, so any value the item carries
            // is shown as is.
            val scoreLocal = item.scoreLocal
            binding.localScoreText.text = scoreLocal
            val scoreVisitor = item.scoreVisitor
            binding.visitorScoreText.text = scoreVisitor
            binding.visitorNameText.text = item.teamVisitor
            binding.penaltiesLocalText.hide()
            binding.penaltiesVisitorText.hide()
            binding.localScoreText.textSize = 28.0F
            binding.visitorScoreText.textSize = 28.0F

            val localLogo = item.localLogo
            val visitorLogo = item.visitorLogo
            if ((localLogo != null && !localLogo.contains("sin_logo", true)) || (visitorLogo != null && !visitorLogo.contains(
                    "sin_logo", true
                ))
            ) {
                Glide.with(itemView).load(localLogo).into(binding.localLogoImage)
                Glide.with(itemView).load(visitorLogo).into(binding.visitorLogoImage)
                binding.localLogoImage.visibility = View.VISIBLE
                binding.visitorLogoImage.visibility = View.VISIBLE
            } else {
                binding.localLogoImage.visibility = View.GONE
                binding.visitorLogoImage.visibility = View.GONE
            }

            // Emblem handlers are set only for teams with a non-empty id other than "0", the same
            // rule as in the not-started holder.
            if (item.localId.isNotEmpty() && item.localId != "0") binding.localEmblemBackground.setOnClickListener {
                listener(
                    ScreenAction.RelatedItemClicked(item)
                )
            }
            if (item.visitorId.isNotEmpty() && item.visitorId != "0") binding.visitorEmblemBackground.setOnClickListener {
                listener(
                    ScreenAction.RelatedItemClicked(item)
                )
            }
            binding.rootView.setOnClickListener { listener(ScreenAction.EventClicked(item)) }
        }
    }

    /**
     * Shows a cross-link banner whose image depends on the current screen orientation.
     */
    class CrossLinkViewHolder(private val binding: FrameImageBinding) : MatchViewHolder(binding.root) {
        fun bind(item: FeedItem.CrossLinkBanner, listener: (ScreenAction) -> Unit) {
            // The orientation picks a string resource, and its text is used as the key into
            // item.images. Portrait uses one key and every other orientation uses the landscape
            // key.
            val tag = if (itemView.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                itemView.context.resources.getString(CommentsR.string.crossLinkTagPortrait)
            } else {
                itemView.context.resources.getString(CommentsR.string.crossLinkTagLandscape)
            }
            // A key missing from the map yields an empty string, and that string is still handed
            // to Glide.
            val crossLinkImg = item.images.getOrDefault(tag, "")
            Glide.with(itemView).load(crossLinkImg).into(binding.imageView)
            // The banner is tappable only when the item has a non-empty URL. The else branch
            // clears any handler left from an earlier binding.
            if (item.url.isNotEmpty()) binding.imageView.setOnClickListener { listener(ScreenAction.EventClicked(item)) }
            else binding.imageView.setOnClickListener(null)
        }
    }

    /**
     * These holders declare no bind method. They only keep their binding as a public property.
     */
    class PlaceholderViewHolder(val binding: StoriesCarouselBinding) : MatchViewHolder(binding.root)
    class StubViewHolder(val binding: SeparatorBinding) : MatchViewHolder(binding.root)
    class DividerViewHolder(val binding: ListBinding) : MatchViewHolder(binding.root)

    /**
     * Uses the same binding type as TeamScoreViewHolder but has no bind method of its own.
     */
    class TeamScoreRowViewHolder(val binding: LiveScoreboardBinding) : MatchViewHolder(binding.root)

    /**
     * Shows a match header in one of two arrangements. An open match shows a single title and an
     * optional TV channel; a finished match shows its section and title in separate views. The
     * KeyValueStore is read on every bind.
     */
    class MatchHeaderViewHolder(
        private val binding: TitleRowBinding,
        private val sessionData: KeyValueStore
    ) : MatchViewHolder(binding.root) {

        fun bind(item: FeedItem.NewMatchHeader, listener: (ScreenAction) -> Unit) {
            // Both branches set the visibility of every title view and the channel view. A holder
            // that moves between open and finished items therefore shows only the views for the
            // current one.
            if (!item.isFinished) {
                binding.newsTitle.visibility = View.VISIBLE
                binding.matchNewsTitle.visibility = View.GONE
                binding.newsSection.visibility = View.GONE
                binding.newsTitle.text = item.title
                // featured carries the channel text. An empty value hides the channel view
                // entirely.
                val tvChannel = item.featured
                if (tvChannel.isNotEmpty()) {
                    binding.televisionMatch.visibility = View.VISIBLE
                    binding.televisionMatch.text = tvChannel
                    // In dark mode the TV icon is tinted white
                    if (com.cyratra.android.utils.c.w(sessionData.getInt("DARK_MODE_ENABLED") ?: 0)) {
                        // If the store has no value, 0 is passed to the check above. The drawable
                        // is loaded fresh, tinted, then placed on the left with its intrinsic
                        // bounds. getDrawable may return null, hence the safe call on setTint.
                        val drawable = ContextCompat.getDrawable(itemView.context, R.drawable.icon_tv_scoreboard)
                        drawable?.setTint(ContextCompat.getColor(itemView.context, R.color.white))
                        binding.televisionMatch.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    }
                } else {
                    binding.televisionMatch.visibility = View.GONE
                }
            } else {
                binding.newsTitle.visibility = View.GONE
                binding.matchNewsTitle.visibility = View.VISIBLE
                binding.newsSection.visibility = View.VISIBLE
                binding.televisionMatch.visibility = View.GONE
                binding.newsSection.text = item.section
                binding.matchNewsTitle.text = item.title
            }
            // A tap anywhere on the header sends EventClicked, in both arrangements.
            binding.root.setOnClickListener { listener(ScreenAction.EventClicked(item)) }
        }
    }

    /**
     * Shows a tennis match that has not started. tvVisitorScore serves as the status slot, holding
     * either the start time or a status label, and tvLocalScore holds the featured text, visible
     * only for a manual scoreboard.
     */
    class LiveScoreViewHolder(private val binding: CircleLogoRowBinding) : MatchViewHolder(binding.root) {

        fun bind(item: FeedItem.TennisMatchNewNotStarted, listener: (ScreenAction) -> Unit) {
            binding.rowCoverMatchLocalName.text = item.nameLocal
            binding.rowCoverMatchVisitorName.text = item.nameVisitor

            binding.tvLocalScore.isVisible = item.isManualScoreBoard
            binding.tvLocalScore.text = item.featured

            val localLogo = item.localLogo
            val visitorLogo = item.visitorLogo

            // Unlike the basketball holder, state is an integer here. Only 0, 8, 9 and 100 write
            // the status slot; other values keep the text of a previous bind.
            when (item.state) {
                0 -> {
                    // The start time follows the same rule as basketball. At least one real logo
                    // selects formatTimeFromMillis; otherwise formatTimeGmt is used.
                    if ((localLogo != null && !localLogo.contains("sin_logo", true)) || (visitorLogo != null && !visitorLogo.contains("sin_logo", true))) {
                        binding.tvVisitorScore.text = AppUtils.formatTimeFromMillis(item.date)
                    } else {
                        binding.tvVisitorScore.text = AppUtils.formatTimeGmt(item.date)
                    }
                    // Only the start-time case sets a size, 28sp. The status labels keep whatever
                    // size the view already has.
                    binding.tvVisitorScore.textSize = 28.0F
                }
                8 ->
                    binding.tvVisitorScore.text = itemView.context.getString(CommentsR.string.live_status_canceled).uppercase(Locale.ROOT)
                9 ->
                    binding.tvVisitorScore.text = itemView.context.getString(CommentsR.string.live_status_delayed).uppercase(Locale.ROOT)
                100 ->
                    binding.tvVisitorScore.text = itemView.context.getString(CommentsR.string.live_status_canceled_end).uppercase(Locale.ROOT)
            }

            // The player images are shown or hidden as a pair. One real logo is enough to load
            // both URLs.
            if ((localLogo != null && !localLogo.contains("sin_logo", true)) || (visitorLogo != null && !visitorLogo.contains(
                    "sin_logo", true
                ))
            ) {
                Glide.with(itemView.context).load(localLogo).into(binding.ivLocalPlayer)
                Glide.with(itemView.context).load(visitorLogo).into(binding.ivVisitorPlayer)
                binding.ivLocalPlayer.visibility = View.VISIBLE
                binding.ivVisitorPlayer.visibility = View.VISIBLE
            } else {
                binding.ivLocalPlayer.visibility = View.GONE
                binding.ivVisitorPlayer.visibility = View.GONE
            }

            binding.playerLayout.setOnClickListener { listener(ScreenAction.EventClicked(item)) }
        }
    }

    /**
     * Shows a live tennis match in a grid of up to five sets. It writes sets in order up to the
     * first one that is not complete, and gives both cells of one set a highlight background.
     */
    class ProgressViewHolder(private val binding: TennisScoreboardRowBinding) : MatchViewHolder(binding.root) {

        /**
         * Maps each of the ten set cells to the background it had when inflated. bind puts these
         * back before highlighting, because each bind highlights only one set, and earlier
         * highlights would otherwise stay on a reused holder.
         */
        private val defaultSetBackgrounds = listOf(
            binding.tvSet1Local, binding.tvSet1Visitor, binding.tvSet2Local, binding.tvSet2Visitor, binding.tvSet3Local,
            binding.tvSet3Visitor, binding.tvSet4Local, binding.tvSet4Visitor, binding.tvSet5Local, binding.tvSet5Visitor
        ).associateWith { it.background }

        fun bind(item: FeedItem.TennisMatchNewOnlive, listener: (ScreenAction) -> Unit) {

            binding.livePlayerLocalTennis.text = item.nameLocal
            binding.livePlayerVisitorTennis.text = item.nameVisitor

            val logoContainerVisitor = binding.rowCoverMatchVisitorLogo
            val logoContainerLocal = binding.rowCoverMatchLocalLogo

            val localLogo = item.localLogo
            val visitorLogo = item.visitorLogo
            // The logo containers are hidden only when both logos are null or carry the marker;
            // otherwise both are made visible.
            if ((localLogo == null || localLogo.contains("sin_logo", true)) && (visitorLogo == null || visitorLogo.contains("sin_logo", true))) {
                logoContainerLocal.visibility = View.GONE
                logoContainerVisitor.visibility = View.GONE

            } else {
                logoContainerLocal.visibility = View.VISIBLE
                logoContainerVisitor.visibility = View.VISIBLE
            }

            val scoreSetFive = binding.tvSet5Visitor
            val scoreSetFiveLocal = binding.tvSet5Local
            val scoreSetFour = binding.tvSet4Visitor
            val scoreSetFourLocal = binding.tvSet4Local
            val scoreSetThree = binding.tvSet3Visitor
            val scoreSetThreeLocal = binding.tvSet3Local
            val scoreSetTwo = binding.tvSet2Visitor
            val scoreSetTwoLocal = binding.tvSet2Local
            val scoreSetOne = binding.tvSet1Visitor
            val scoreSetOneLocal = binding.tvSet1Local
            val container = binding.root

            // score, each set and each side may be null. Set one is always written, with "-" for a
            // missing side.
            val score = item.score
            val maxSets = item.maxSets
            // This restore has to run before the highlighting below; in the reverse order it would
            // wipe out the new highlight.
            defaultSetBackgrounds.forEach { (view, background) -> view.background = background }
            // The last completed set is highlighted
            if (maxSets != null && maxSets == 3) {
                // Best of three: sets four and five are hidden. A later set is written only when
                // both its sides are non-null, and the checks stop at the first set that fails.
                // For example, with set1 6-4, set2 3-2 and set3 null, set two is written and both
                // of its cells get the highlight colour.
                scoreSetFourLocal.visibility = View.GONE
                scoreSetFour.visibility = View.GONE
                scoreSetFiveLocal.visibility = View.GONE
                scoreSetFive.visibility = View.GONE
                scoreSetOneLocal.text = score?.set1?.local?.toString() ?: "-"
                scoreSetOne.text = score?.set1?.visitor?.toString() ?: "-"

                val set2 = score?.set2
                // Set two incomplete means set one is the last set written, so the else branch at
                // the end highlights set one.
                if ((set2 != null) && (set2.local != null) && (set2.visitor != null)) {
                    scoreSetTwoLocal.text = set2.local.toString()
                    scoreSetTwo.text = set2.visitor.toString()

                    val set3 = score.set3
                    if ((set3 != null) && (set3.local != null) && (set3.visitor != null)) {
                        // Once set three is complete, the deciding set is highlighted and nothing
                        // further is checked.
                        scoreSetThreeLocal.background = ContextCompat.getDrawable(
                            container.context,
                            CommentsR.color.summary__tennis_red_progress_local_points
                        )
                        scoreSetThree.background = ContextCompat.getDrawable(
                            container.context,
                            CommentsR.color.summary__tennis_red_progress_local_points
                        )
                        scoreSetThreeLocal.text = set3.local.toString()
                        scoreSetThree.text = set3.visitor.toString()

                    } else {
                        scoreSetTwoLocal.background = ContextCompat.getDrawable(
                            container.context,
                            CommentsR.color.summary__tennis_red_progress_local_points
                        )
                        scoreSetTwo.background = ContextCompat.getDrawable(
                            container.context,
                            CommentsR.color.summary__tennis_red_progress_local_points
                        )
                    }
                } else {
                    scoreSetOneLocal.background = ContextCompat.getDrawable(
                        container.context,
                        CommentsR.color.summary__tennis_red_progress_local_points
                    )
                    scoreSetOne.background =
                        ContextCompat.getDrawable(container.context, CommentsR.color.summary__tennis_red_progress_local_points)
                }

            } else {
                // Any maxSets other than 3, including null, uses the five-set grid and the same
                // rule extended to set five. For example, sets one to four complete and set5 null
                // write four sets and highlight set four.
                scoreSetFourLocal.visibility = View.VISIBLE
                scoreSetFour.visibility = View.VISIBLE
                scoreSetFiveLocal.visibility = View.VISIBLE
                scoreSetFive.visibility = View.VISIBLE
                scoreSetOneLocal.text = score?.set1?.local?.toString() ?: "-"
                scoreSetOne.text = score?.set1?.visitor?.toString() ?: "-"

                val set2 = score?.set2
                if ((set2 != null) && (set2.local != null) && (set2.visitor != null)) {
                    scoreSetTwoLocal.text = set2.local.toString()
                    scoreSetTwo.text = set2.visitor.toString()

                    val set3 = score.set3
                    if ((set3 != null) && (set3.local != null) && (set3.visitor != null)) {
                        scoreSetThreeLocal.text = set3.local.toString()
                        scoreSetThree.text = set3.visitor.toString()

                        val set4 = score.set4
                        if ((set4 != null) && (set4.local != null) && (set4.visitor != null)) {
                            scoreSetFourLocal.text = set4.local.toString()
                            scoreSetFour.text = set4.visitor.toString()

                            val set5 = score.set5
                            if ((set5 != null) && (set5.local != null) && (set5.visitor != null)) {
                                scoreSetFiveLocal.text = set5.local.toString()
                                scoreSetFive.text = set5.visitor.toString()

                                // All five sets complete highlights set five.
                                scoreSetFiveLocal.background = ContextCompat.getDrawable(
                                    container.context,
                                    CommentsR.color.summary__tennis_red_progress_local_points
                                )
                                scoreSetFive.background = ContextCompat.getDrawable(
                                    container.context,
                                    CommentsR.color.summary__tennis_red_progress_local_points
                                )
                            } else {
                                scoreSetFourLocal.background = ContextCompat.getDrawable(
                                    container.context,
                                    CommentsR.color.summary__tennis_red_progress_local_points
                                )
                                scoreSetFour.background = ContextCompat.getDrawable(
                                    container.context,
                                    CommentsR.color.summary__tennis_red_progress_local_points
                                )
                            }
                        } else {
                            scoreSetThreeLocal.background = ContextCompat.getDrawable(
                                container.context,
                                CommentsR.color.summary__tennis_red_progress_local_points
                            )
                            scoreSetThree.background = ContextCompat.getDrawable(
                                container.context,
                                CommentsR.color.summary__tennis_red_progress_local_points
                            )
                        }
                    } else {
                        scoreSetTwoLocal.background = ContextCompat.getDrawable(
                            container.context,
                            CommentsR.color.summary__tennis_red_progress_local_points
                        )
                        scoreSetTwo.background = ContextCompat.getDrawable(
                            container.context,
                            CommentsR.color.summary__tennis_red_progress_local_points
                        )
                    }
                } else {
                    scoreSetOneLocal.background = ContextCompat.getDrawable(
                        container.context,
                        CommentsR.color.summary__tennis_red_progress_local_points
                    )
                    scoreSetOne.background =
                        ContextCompat.getDrawable(container.context, CommentsR.color.summary__tennis_red_progress_local_points)
                }
            }

            // A tap on the row sends RelatedItemClicked rather than EventClicked.
            binding.layout.setOnClickListener { listener(ScreenAction.RelatedItemClicked(item)) }
        }
    }

    /**
     * Shows a finished tennis match in the same grid as the live holder. Every visible set is
     * written, with "-" for missing values, and no set gets a highlight background.
     */
    class StatsViewHolder(private val binding: TennisScoreboardRowBinding) : MatchViewHolder(binding.root) {

        fun bind(item: FeedItem.TennisMatchNewFinished, listener: (ScreenAction) -> Unit) {

            binding.livePlayerLocalTennis.text = item.nameLocal
            binding.livePlayerVisitorTennis.text = item.nameVisitor

            val scoreSetFive = binding.tvSet5Visitor
            val scoreSetFiveLocal = binding.tvSet5Local
            val scoreSetFour = binding.tvSet4Visitor
            val scoreSetFourLocal = binding.tvSet4Local
            val scoreSetThree = binding.tvSet3Visitor
            val scoreSetThreeLocal = binding.tvSet3Local
            val scoreSetTwo = binding.tvSet2Visitor
            val scoreSetTwoLocal = binding.tvSet2Local
            val scoreSetOne = binding.tvSet1Visitor
            val scoreSetOneLocal = binding.tvSet1Local

            val score = item.score
            val maxSets = item.maxSets

            // A null maxSets counts as five sets, so sets four and five are shown and written.
            // With exactly 3 they are hidden and their text is left unchanged.
            if (maxSets == null || maxSets != 3) {
                scoreSetFourLocal.visibility = View.VISIBLE
                scoreSetFour.visibility = View.VISIBLE
                scoreSetFiveLocal.visibility = View.VISIBLE
                scoreSetFive.visibility = View.VISIBLE
                scoreSetFourLocal.text = score?.set4?.local?.toString() ?: "-"
                scoreSetFour.text = score?.set4?.visitor?.toString() ?: "-"
                scoreSetFiveLocal.text = score?.set5?.local?.toString() ?: "-"
                scoreSetFive.text = score?.set5?.visitor?.toString() ?: "-"
            } else {
                scoreSetFourLocal.visibility = View.GONE
                scoreSetFour.visibility = View.GONE
                scoreSetFiveLocal.visibility = View.GONE
                scoreSetFive.visibility = View.GONE
            }
            // Sets one to three are written in both cases, each side falling back to "-" on its
            // own. For example, a set with local 6 and visitor null shows "6" and "-".
            scoreSetOneLocal.text = score?.set1?.local?.toString() ?: "-"
            scoreSetOne.text = score?.set1?.visitor?.toString() ?: "-"
            scoreSetTwoLocal.text = score?.set2?.local?.toString() ?: "-"
            scoreSetTwo.text = score?.set2?.visitor?.toString() ?: "-"
            scoreSetThreeLocal.text = score?.set3?.local?.toString() ?: "-"
            scoreSetThree.text = score?.set3?.visitor?.toString() ?: "-"

            val logoContainerVisitor = binding.rowCoverMatchVisitorLogo
            val logoContainerLocal = binding.rowCoverMatchLocalLogo

            val localLogo = item.localLogo
            val visitorLogo = item.visitorLogo
            // The logo pair is loaded and shown when at least one logo is real, and hidden when
            // both are null or marked.
            if ((localLogo != null && !localLogo.contains("sin_logo", true)) || (visitorLogo != null && !visitorLogo.contains("sin_logo", true))) {
                Glide.with(itemView.context).load(localLogo).into(logoContainerLocal)
                Glide.with(itemView.context).load(visitorLogo).into(logoContainerVisitor)
                logoContainerLocal.visibility = View.VISIBLE
                logoContainerVisitor.visibility = View.VISIBLE
            } else {
                logoContainerLocal.visibility = View.GONE
                logoContainerVisitor.visibility = View.GONE
            }

            // As in the live holder, a row tap sends RelatedItemClicked.
            binding.layout.setOnClickListener { listener(ScreenAction.RelatedItemClicked(item)) }
        }
    }

    /**
     * Shows a large opinion row: an optional publish date, the author name, the title and the
     * author photo with a placeholder. A tap on the row sends EventClicked.
     */
    class AuthorRowViewHolder(private val binding: AuthorRowBinding) : MatchViewHolder(binding.root) {

        fun bind(item: FeedItem.OpinionBigNew, listener: (ScreenAction) -> Unit) {

            with(binding) {
                // An empty date hides its view and a non-empty one shows it again. The view's
                // state therefore always matches the current item, even after reuse.
                if (item.publishDate.isNotEmpty()) {
                    publishDate.show()
                    publishDate.text = item.publishDate
                } else {
                    publishDate.hide()
                }

                authorName.text = item.authorName
                title.text = item.title

                (androidx.constraintlayout.core.state.c.f(
                    Glide.with(itemView).load(item.authorPhoto).placeholder(CommentsR.drawable.authorplaceholder)
                ) as RequestBuilder<Drawable>)
                    .into(authorAvatar)

                root.setOnClickListener { listener(ScreenAction.EventClicked(item)) }
            }
        }
    }

    /**
     * Shows a compact opinion row: the author photo in the icon, a formatted date, the author name
     * and the article title.
     */
    class AuthorCardViewHolder(private val binding: DividerIconRowBinding) : MatchViewHolder(binding.root) {

        fun bind(item: FeedItem.OpinionMiniCoverBody, listener: (ScreenAction) -> Unit) {

            with(binding) {
                // The request is sized to the icon's current width and height. A View reports 0
                // for both until it has been laid out.
                val request = Glide.with(itemView).load(item.authorPhoto)
                (androidx.constraintlayout.core.state.c.f(
                    request.apply(RequestOptions().override(icon.width, icon.height))
                ) as RequestBuilder<Drawable>)
                    .placeholder(
                        CommentsR.drawable.authorplaceholder
                    ).into(icon)

                // The timestamp is formatted only when it is non-empty. Otherwise subtitle is
                // cleared.
                subtitle.text = if (item.publishDate.isNotEmpty()) AppUtils.formatTimestampDate(item.publishDate) else ""
                // The author name goes into title and the article title into value.
                title.text = item.authorName
                value.text = item.title

                root.setOnClickListener { listener(ScreenAction.EventClicked(item)) }
            }
        }
    }

    /**
     * Video row on the photo and video cover layout. Both the image and the content background
     * send EventClicked.
     */
    class ImageItemViewHolder(private val binding: PhotoVideoCoverBodyBinding) : MatchViewHolder(binding.root) {

        /**
         * Video row: the video icon is shown and the gallery icon hidden. The poster is photo
         * with a horizontal placeholder.
         */
        fun bind(item: FeedItem.AsVideo, listener: (ScreenAction) -> Unit) {
            with(binding) {
                galleryIcon.hide()
                ivVideoRepIcon.show()
                title.text = item.caption
                caption.text = item.title

                val image = binding.ivVideoRepImage
                Glide.with(itemView).load(item.photo).placeholder(R.drawable.placeholder_hor)
                    .into(ivVideoRepImage)
                // The image and the background each get their own handler, and both report the
                // same action for the item.
                ivVideoRepImage.setOnClickListener { listener(ScreenAction.EventClicked(item)) }
                contentBackground.setOnClickListener { listener(ScreenAction.EventClicked(item)) }
            }
        }
    }

    /**
     * Gallery row on the same layout as the video row. It hides the video icon, loads the photo
     * with a horizontal placeholder and makes both the background and the image send EventClicked.
     */
    class CardViewHolder(private val binding: PhotoVideoCoverBodyBinding) : MatchViewHolder(binding.root) {

        fun bind(item: FeedItem.GalleryImage, listener: (ScreenAction) -> Unit) {
            with(binding) {
                ivVideoRepIcon.hide()
                (androidx.constraintlayout.core.state.c.f(
                    Glide.with(itemView).load(item.photo).placeholder(R.drawable.placeholder_hor)
                ) as RequestBuilder<Drawable>)
                    .into(ivVideoRepImage)
                title.text = item.title
                caption.text = item.caption
                contentBackground.setOnClickListener { listener(ScreenAction.EventClicked(item)) }
                binding.ivVideoRepImage.setOnClickListener { listener(ScreenAction.EventClicked(item)) }
            }
        }
    }

    /**
     * Has no bind method; it only keeps its binding as a public property.
     */
    class HeaderViewHolder(val binding: CoverPlayerBinding) : MatchViewHolder(binding.root)

    /**
     * Shows a photo match card. The cover image, the overlay icons and what a tap on
     * imageCoverBody sends all depend on the category that ContentTypes.categoryOf returns for
     * item.type.
     */
    class NewsItemViewHolder(private val binding: ProportionalImageBinding) : MatchViewHolder(binding.root) {

        /**
         * Row whose icons and tap targets depend on the content category of item.type.
         */
        fun bind(item: FeedItem.PhotoMatch, listener: (ScreenAction) -> Unit) {
            with(binding) {

                // showPlayButton is compared with true in each branch, so a null value hides the
                // centre play icon.
                val showPlayButton = item.showPlayButton

                val photoUrl = item.uriAlbum
                // The album photo wins. Otherwise only an internal video source supplies a cover,
                // and other sources leave the imageCoverBody untouched.
                if (photoUrl.isNotEmpty()) {
                    (androidx.constraintlayout.core.state.c.f(
                        Glide.with(itemView).load(photoUrl).placeholder(CommentsR.drawable.ic_laceholder_hor)
                    ) as RequestBuilder<Drawable>).into(imageCoverBody)
                } else {
                    val elementVideo = item.videoElement
                    if (elementVideo is Video.InternalVideoSource) {
                        val cover = elementVideo.image
                        (androidx.constraintlayout.core.state.c.f(
                            Glide.with(itemView).load(cover).placeholder(CommentsR.drawable.ic_laceholder_hor)
                        ) as RequestBuilder<Drawable>)
                            .into(imageCoverBody)
                    }
                }

                // A tap on the row opens the event. Some categories below give the imageCoverBody its own
                // handler, which may send RelatedItemClicked instead.
                itemView.setOnClickListener { listener(ScreenAction.EventClicked(item)) }
                // The cover's handler is cleared and the cover made non-clickable before the
                // category switch, so a reused view keeps no handler from an earlier item. A
                // non-clickable child lets the tap fall through to itemView. Branches that call
                // setOnClickListener make the cover clickable again, because that call sets it
                // clickable.
                imageCoverBody.setOnClickListener(null)
                imageCoverBody.isClickable = false

                val itemVideo = item.videoElement
                when (ContentTypes.categoryOf(item.type)) {
                    // Live news shows the small left icon and the content title. The cover keeps
                    // no handler, so a tap there opens the event through itemView.
                    ContentTypes.LIVE_NEWS -> {
                        icLeftSmall.show()
                        contentTitle.show()
                        videoGalleryIcon.hide()
                        if (showPlayButton == true) icImageCenter.show() else icImageCenter.hide()
                        photoGalleryIcon.hide()
                        com.cyratra.android.utils.c.f(icLeftSmall)
                    }

                    // Gallery image: a tap on the cover sends RelatedItemClicked, while the rest
                    // of the row still sends EventClicked.
                    ContentTypes.GALLERY_IMAGE -> {
                        photoGalleryIcon.show()
                        icImageCenter.hide()
                        videoGalleryIcon.hide()
                        icLeftSmall.hide()
                        contentTitle.hide()

                        if (itemVideo == null) photoGalleryIcon.show()
                        imageCoverBody.setOnClickListener { listener(ScreenAction.RelatedItemClicked(item)) }
                    }

                    // Cover items split on whether videoElement is present; the cover's tap action
                    // depends only on that.
                    ContentTypes.COVER -> {
                        // A cover with a video opens the event on imageCoverBody tap, and a cover without
                        // one opens the related item.
                        if (itemVideo != null) {
                            photoGalleryIcon.show()
                            videoGalleryIcon.hide()
                            icLeftSmall.hide()
                            contentTitle.hide()

                            imageCoverBody.setOnClickListener { listener(ScreenAction.EventClicked(item)) }

                        } else {
                            if (showPlayButton == true) icImageCenter.show() else icImageCenter.hide()
                            photoGalleryIcon.hide()
                            videoGalleryIcon.hide()
                            icLeftSmall.hide()
                            contentTitle.hide()

                            imageCoverBody.setOnClickListener { listener(ScreenAction.RelatedItemClicked(item)) }
                        }
                    }

                    // Video gallery: the video icon shows and the cover sends EventClicked, the
                    // same action as the row.
                    ContentTypes.GALLERY_VIDEO -> {
                        videoGalleryIcon.show()
                        if (showPlayButton == true) icImageCenter.show() else icImageCenter.hide()
                        photoGalleryIcon.hide()
                        icLeftSmall.hide()
                        contentTitle.hide()

                        imageCoverBody.setOnClickListener { listener(ScreenAction.EventClicked(item)) }
                    }

                    else -> {
                        // Any other category hides the overlay icons apart from an optional play
                        // button. The cover is left without a handler, so taps on it reach
                        // itemView.
                        videoGalleryIcon.hide()
                        if (showPlayButton == true) icImageCenter.show() else icImageCenter.hide()
                        photoGalleryIcon.hide()
                        icLeftSmall.hide()
                        contentTitle.hide()
                    }
                }
            }
        }
    }

    /**
     * Wraps a plain View with no binding and no bind method.
     */
    class EmptyViewHolder(view: View) : MatchViewHolder(view)

    /**
     * Shows a vertical video tile with a poster, a section label and a title. Both the container
     * and the icon send EventClicked.
     */
    class VideoViewHolder(private val binding: ScoreItemBinding) : MatchViewHolder(binding.root) {

        fun bind(item: FeedItem.VerticalVideo, listener: (ScreenAction) -> Unit) {
            with(binding) {
                // Falls back to the video's own cover when the item has no photo
                val posterUrl = item.photo.ifEmpty {
                    // ifEmpty runs only when photo is exactly "", so a photo made of spaces is
                    // used as is. Without a photo, an internal source gives its image or "" when
                    // that is null, and any other source gives "".
                    when (val source = item.video) {
                        is Video.InternalVideoSource -> source.image.orEmpty()
                        else -> ""
                    }
                }
                // The item title goes into subtitle and the section into title. The section view
                // is hidden when section is null or blank.
                subtitle.text = item.title
                title.text = item.section
                title.isVisible = !item.section.isNullOrBlank()

                // With clipToOutline, the image draws only inside its outline, which by default
                // comes from the view's background.
                image.clipToOutline = true

                val image = binding.image
                // The poster URL may be empty here; the horizontal placeholder is set for the load
                // either way.
                Glide.with(itemView.context).load(posterUrl).placeholder(R.drawable.placeholder_hor)
                    .into(image)

                container.setOnClickListener { listener(ScreenAction.EventClicked(item)) }
                icon.setOnClickListener { listener(ScreenAction.EventClicked(item)) }
            }
        }
    }

    /**
     * These three holders and the one before them declare no bind method; they only keep their
     * binding as a public property.
     */
    class RowViewHolder(val binding: ScoreboardNotStartedRowBinding) : MatchViewHolder(binding.root)

    class TextRowViewHolder(val binding: IconsTextRowBinding) : MatchViewHolder(binding.root)

    class FooterViewHolder(val binding: IconTextRowBinding) : MatchViewHolder(binding.root)

    class ScoreRowViewHolder(val binding: ScoreboardNotStartedRowBinding) : MatchViewHolder(binding.root)

    companion object {

        /**
         * Returns one of the two hour views of the scoreboard layout: the manual one when isManual
         * is true, otherwise the standard one. It changes neither view.
         */
        @JvmStatic
        fun selectPrevHourView(binding: ScoreboardNotStartedRowBinding, isManual: Boolean): TextView {
            return if (isManual) binding.rowCoverManualMatchPrevHour else binding.rowCoverMatchPrevHour
        }
    }
}
