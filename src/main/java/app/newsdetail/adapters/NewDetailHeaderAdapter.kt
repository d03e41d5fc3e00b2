/*
 * Turns a list of article header items into RecyclerView rows: author line, lead photo or video,
 * vertical video, title, subtitle, opinion header, web and live buttons, football, basketball and
 * tennis scoreboards, related-news tabs and an audio player. Each item's viewType picks a
 * ContentTypes entry in onCreateViewHolder, and that entry decides the holder class.
 * onBindViewHolder then switches on the holder class and casts the item to the matching subtype,
 * so each viewType must always come with the same item subtype. User taps are never handled here;
 * they are sent as NewsDetailAction or CommentAction values to the two constructor callbacks. List
 * updates go through ListAdapter with HeaderDiffCallback.
 */
package app.newsdetail.adapters

import app.article.HeaderType2 as HeaderType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import cards.buildCardsSummary
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.binding.VideoPlayerBinding as RowAudioDetailBinding
import app.binding.RowBasketScoreboardBinding
import app.binding.ScoreBoardBinding as RowFootballScoreboardBinding
import app.binding.TextOnlyBinding as RowNewsButtonLiveBinding
import app.binding.ButtonBinding as RowNewsButtonWebBinding
import app.binding.ImageCardBinding as RowOpinionHeaderBinding
import app.binding.ImagePairRowBinding as RowPrimaryImageBinding
import app.binding.TabsBinding as RowRelatedMatchNewsBinding
import app.binding.TextPairBinding as RowSubtitleBinding
import app.binding.RowTennisScoreboardBinding
import app.binding.ProportionalImageRowBinding as RowVideoVerticalBinding
import app.binding.TitleRowBinding
import es.eltavia.prisacom.`as`.R as AppR
import es.braratra.comments.R
import es.braratra.commonresources.views.ScoreBoardView
import es.braratra.commonresources.views.ScoreBoardView.MatchPeriod
import es.braratra.commonresources.views.ScoreBoardView.MatchState
import app.article.HeaderItem as NewDetailHeaderVo
import logging.Logger
import app.scoreboard.BasketMatch
import app.scoreboard.FootballMatch
import app.scoreboard.TennisMatch
import app.scoreboard.TennisPlayerView as TennisPlayer
import app.scoreboard.TennisPeriodsView as TennisSet
import app.scoreboard.TennisScoreView as TieBreak
import app.matches.TabSelectionListener
import app.gallery.PhotoGalleryContainer
import app.gallery.PhotoType
import app.article.ContentBlock
import app.article.toVo
import app.matches.MatchViewHolder as ViewHolder
import app.matches.MatchViewHolder.CardViewHolder
import app.matches.MatchViewHolder.EmptyViewHolder
import app.matches.MatchViewHolder.ScoreBoardViewHolder as HeaderViewHolder
import app.matches.MatchViewHolder.TextOnlyViewHolder as LeagueViewHolder
import app.matches.MatchViewHolder.ButtonViewHolder as MatchInfoViewHolder
import app.matches.MatchViewHolder.ProportionalImageRowViewHolder as ProportionalVideoHolder
import app.matches.MatchViewHolder.SecondScoreBoardViewHolder as ScoreBoardViewHolder
import app.matches.MatchViewHolder.ScoreDetailViewHolder
import app.matches.MatchViewHolder.ImagePairRowViewHolder as ScoreRowViewHolder
import app.matches.MatchViewHolder.TitleRowViewHolder as StatusViewHolder
import app.matches.MatchViewHolder.TabViewHolder
import app.matches.MatchViewHolder.TaboolaViewHolder
import app.matches.MatchViewHolder.ThirdScoreBoardViewHolder as TeamViewHolder
import app.matches.MatchViewHolder.TextPairViewHolder as TextViewHolder
import es.braratra.commonresources.extensions.hide
import app.ui.utils.setVisible
import es.braratra.commonresources.extensions.show
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The two callbacks receive every click from every row, and each bind sets the click listeners
 * again, so a recycled holder always calls the adapter's current callbacks.
 */
class NewDetailHeaderAdapter(
  val mediaListener: (NewsDetailAction) -> Unit,
  val authorListener: (CommentAction) -> Unit
) : ListAdapter<NewDetailHeaderVo, ViewHolder>(HeaderDiffCallback()) {

  init {
    // getItemId is not overridden, so ids are not stable. Row identity for animations comes only
    // from HeaderDiffCallback.
    setHasStableIds(false)
  }

  override fun getItemViewType(position: Int): Int {
    // The viewType stored on the item is passed unchanged to onCreateViewHolder, where it is
    // matched against ContentTypes.type.
    val headerItem = getItem(position)
    return headerItem.viewType
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // The holder class stands for the row kind. Every branch casts getItem(position) to one
    // subtype, so a viewType paired with the wrong item class throws ClassCastException here.
    when (holder) {
      is EmptyViewHolder -> Unit
      is TaboolaViewHolder -> {
        val item = getItem(position) as NewDetailHeaderVo.HeaderAuthor
        holder.apply {
          // There are three layouts. With a date and no hour, only the formatted date is shown.
          // With an hour, with or without a date, the hour and the upper-cased author name are
          // shown, and the date only if present. With neither, only the name is set.
          if (!item.date.isNullOrEmpty() && item.hour.isNullOrEmpty()) {
            dateView.setText(
              itemView.context.getString(R.string.date_format_dot, item.date)
            )
            nameView.hide()
            dateView.show()
            hourView.hide()
          } else if (item.date.isNullOrEmpty() && !item.hour.isNullOrEmpty() ||
            !item.date.isNullOrEmpty() && !item.hour.isNullOrEmpty()) {
            hourView.show()
            dateView.isVisible = !item.date.isNullOrEmpty()
            dateView.setText(
              itemView.context.getString(R.string.date_format_dot, item.date)
            )
            hourView.text = item.hour
            nameView.text = item.authorName?.uppercase()
          } else {
            dateView.hide()
            hourView.hide()
            nameView.text = item.authorName?.uppercase()
          }
          // The comments counter needs all three conditions. For example, commentsActive true with
          // numMessages null keeps it hidden, and then the label is set to an empty string.
          groupView.isVisible = item.commentsActive &&
            item.numMessages != null && item.commentsDisplay
          commentsLabelView.text = item.numMessages?.toString() ?: ""

          groupView.setOnClickListener {
            authorListener(CommentAction.ToCommentsList)
          }
        }
      }
      is ScoreRowViewHolder -> {
        val item = getItem(position) as NewDetailHeaderVo.HeaderPhotoOrVideo
        holder.apply {
          // An empty uri loads the placeholder drawable instead, so the image view never keeps a
          // previous row's picture.
          if (item.uri.isNotEmpty()) {
            Glide.with(itemView).load(item.uri).centerCrop().into(binding.imageOne)
          } else {
            Glide.with(itemView).load(R.drawable.ic_laceholder_hor).into(binding.imageOne)
          }
          // Both listeners are cleared before the type-specific ones are set. Otherwise a recycled
          // holder that last showed a video would still start that video when a photo row is
          // tapped.
          binding.imageOne.setOnClickListener(null)
          binding.imageTwo.setOnClickListener(null)
          when (item.headerType) {
            HeaderType.PHOTO -> {
              binding.imageTwo.hide()
              binding.imageTwo.hide()
              binding.imageOne.setOnClickListener {
                // A single photo opens in the gallery as a one-item container that starts at index
                // 0, built from the header's own id, size, uri and author.
                mediaListener(NewsDetailAction.GalleryAction(PhotoGalleryContainer(listOf(ContentBlock.Photo(item.id, item.height, item.width, item.uri, item.authorName, null, null, null).toVo(PhotoType.PHOTO_NORMAL)), 0)))
              }
            }
            HeaderType.VIDEO -> {
              // Video rows put a play icon over the image. Only that overlay icon takes the tap,
              // not the image underneath.
              binding.imageTwo.show()
              binding.imageTwo.setImageResource(R.drawable.ic_play)
              binding.imageTwo.setOnClickListener {
                mediaListener(NewsDetailAction.VideoAction(item.videoId, item.repositoryAccount))
              }
            }
            HeaderType.GALLERY -> {
              Logger.log(item.gallery.toString())
              binding.imageTwo.show()
              binding.imageTwo.setImageResource(R.drawable.ic_photobutton)
              binding.imageOne.setOnClickListener {
                // A null gallery becomes an empty list, so the gallery opens with no photos rather
                // than failing. Index 0 is the first photo.
                mediaListener(NewsDetailAction.GalleryAction(PhotoGalleryContainer(item.gallery.orEmpty().map { it.toVo(PhotoType.PHOTO_NORMAL) }, 0)))
              }
            }
            HeaderType.EXTERNAL_VIDEO -> {
              binding.imageTwo.show()
              binding.imageTwo.setImageResource(R.drawable.ic_play)
              binding.imageTwo.setOnClickListener {
                // A null externalVideo is sent as an empty string.
                mediaListener(NewsDetailAction.VideoExternalAction(item.externalVideo.orEmpty()))
              }
            }
          }
        }
      }
      is ProportionalVideoHolder -> {
        val item = getItem(position) as NewDetailHeaderVo.HeaderVideoVertical
        holder.apply {
          // Clipping to the outline makes the image follow the shape of the view's outline, for
          // example rounded corners from its background.
          binding.proportionalImage.clipToOutline = true
          Glide.with(itemView.context).load(item.photo).into(binding.proportionalImage)
          // The tap is taken by binding.image, not by the view that shows the loaded photo.
          binding.image.setOnClickListener {
            mediaListener(NewsDetailAction.VideoAction(item.videoId, item.repositoryAccount))
          }
        }
      }
      is StatusViewHolder -> {
        val item = getItem(position) as NewDetailHeaderVo.Title
        holder.binding.apply {
          newsSection.text = item.section
          newsTitle.text = item.title
          // The television line is always hidden in this header, whatever the item holds.
          televisionMatch.visibility = View.GONE
        }
      }
      is TextViewHolder -> {
        val item = getItem(position) as NewDetailHeaderVo.SubtitleNotice
        // When content is null, nothing is bound, so the view keeps whatever text it already had.
        item.content?.let {
          // The resolved color is an int, and it is concatenated into the span's style before the
          // content. The string is then parsed as HTML in legacy mode.
          val title = "<span style='color: " + ContextCompat.getColor(holder.itemView.context, R.color.black_three) + "'>" + it
          holder.binding.textTwo.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
      }
      is ScoreDetailViewHolder -> {
        val item = getItem(position) as NewDetailHeaderVo.HeaderOpinion
        Logger.log("Header Opinion")
        holder.apply {
          // The requested image size is the image view's width and height at bind time, and the
          // result is centre-cropped into it.
          Glide.with(itemView).load(item.authorPhoto).apply(
            RequestOptions().override(
              binding.image.width,
              binding.image.height
            )
          ).centerCrop().into(binding.image)
          binding.footer.text = item.authorName
          binding.subtitle.text = item.title
        }
      }
      is MatchInfoViewHolder -> {
        val item = getItem(position) as NewDetailHeaderVo.NoAppVersionContent
        holder.apply {
          // Both substrings must be present for the first button label. Any other URL gets the
          // external-web label. Either way, the tap sends the URL to a WebViewAction.
          if (item.url.contains(".as.com") && item.url.contains("/as.com")) {
            binding.button.text =
              itemView.context.getString(R.string.summary_button_web_title_advertising_button)
          } else {
            binding.button.text =
              itemView.context.getString(R.string.summary_button_external_web_title_advertising_button)
          }
          binding.button.setOnClickListener {
            mediaListener(NewsDetailAction.WebViewAction(item.url))
          }
        }
      }
      is LeagueViewHolder -> {
        val item = getItem(position) as NewDetailHeaderVo.LiveContent
        // The whole row is the button. Its tap sends all of the item's live-related fields in one
        // LiveAction.
        holder.binding.getRoot().setOnClickListener {
          mediaListener(NewsDetailAction.LiveAction(item.hasLive, item.inAppLive, item.hasScoreboard, item.liveId, item.sport, item.matchId, item.section, item.context))
        }
      }
      is HeaderViewHolder -> {
        val item = getItem(position) as NewDetailHeaderVo.FootballLiveScoreboard
        holder.binding.scoreBoard.let { scoreBoard ->

          val matchState = when (item.state.uppercase(Locale.ROOT)) {
            "PRE_MATCH" -> MatchState.PRE_MATCH
            "1\u00ba TIEMPO" -> MatchState.FIRST_TIME
            "2\u00ba TIEMPO" -> MatchState.SECOND_TIME
            "BREAK TIME" -> MatchState.BREAK_TIME
            "1\u00ba EXTENSION" -> MatchState.FIRST_EXTENSION
            "2\u00ba EXTENSION" -> MatchState.SECOND_EXTENSION
            "SUSPENDED" -> MatchState.SUSPENDED
            "ABANDONED" -> MatchState.ABANDONED
            "POSTPONED" -> MatchState.POSTPONED
            "FINISHED" -> {
              // A negative penalty count on either side means there was no shootout. For example,
              // -1 and -1 gives FINISHED_NORMAL, while 4 and 3 gives FINISHED_PENALTIES.
              if (item.localPenalties < 0 || item.visitorPenalties < 0) {
                MatchState.FINISHED_NORMAL
              } else {
                MatchState.FINISHED_PENALTIES
              }
            }
            "LIVE" -> {
              // A LIVE match whose period is PRE_SHOOTOUT or SHOOTOUT is shown as playing
              // penalties.
              if (item.period == "PRE_SHOOTOUT" || item.period == "SHOOTOUT") {
                ScoreBoardView.MatchState.PLAYING_PENALTIES
              } else {
                ScoreBoardView.MatchState.PLAYING_NORMAL
              }
            }
            else -> MatchState.FINISHED_NORMAL
          }

          // The period must equal an enum constant's name exactly, with case counting. Anything
          // else, including an empty string, becomes MatchPeriod.NONE.
          val period = ScoreBoardView.MatchPeriod.values()
            .firstOrNull { it.name == item.period } ?: MatchPeriod.NONE

          // Scores and penalty counts are passed as strings through toString, so a negative
          // penalty count reaches the scoreboard as text such as "-1".
          val footballMatch =
            FootballMatch(matchState,
              period,
              item.hour, item.timeZone,
              item.date, item.tv,
              item.championship,
              item.matchTime,
              item.localTeamId,
              item.visitorTeamId,
              item.localResult.toString(),
              item.visitorResult.toString(),
              item.localPenalties.toString(),
              item.visitorPenalties.toString(),
              item.localTeamName,
              item.visitorTeamName,
              item.localTeamEmblem,
              item.visitorTeamEmblem)
          scoreBoard.setData(footballMatch)

          holder.binding.titleText.apply {
            // Each team's event summary is shown only when that team has events, so an empty list
            // hides its line.
            isVisible = item.localEvents.isNotEmpty()
            text = buildCardsSummary(holder.itemView.context, item.localEvents)
          }

          holder.binding.subtitleText.apply {
            isVisible = item.visitorEvents.isNotEmpty()
            text = buildCardsSummary(holder.itemView.context, item.visitorEvents)
          }

          // The scoreboard's binding is nullable. If it is null, no team tap is wired and nothing
          // is opened.
          scoreBoard.binding?.localTeamView?.setOnClickListener {
            mediaListener(NewsDetailAction.DashboardTeamAction(item.localTeamId))
          }
          scoreBoard.binding?.visitorTeamView?.setOnClickListener {
            mediaListener(NewsDetailAction.DashboardTeamAction(item.visitorTeamId))
          }
        }
      }
      is ScoreBoardViewHolder -> {
        val item = getItem(position) as NewDetailHeaderVo.BasketLiveScoreboard
        holder.binding.scoreBoard.let { scoreBoard ->
          val matchState: MatchState
          // Only manual scoreboards map the state string here, and unknown strings map to UNKNOWN.
          // Otherwise the state comes from HeaderViewHolder.matchState.
          if (item.hasManualScoreboard) {
            matchState = when (item.state.uppercase(Locale.ROOT)) {
              "PRE_MATCH" -> MatchState.PRE_MATCH
              "1\u00ba TIEMPO" -> MatchState.FIRST_TIME
              "2\u00ba TIEMPO" -> MatchState.SECOND_TIME
              "BREAK TIME" -> MatchState.BREAK_TIME
              "1\u00ba EXTENSION" -> MatchState.FIRST_EXTENSION
              "2\u00ba EXTENSION" -> MatchState.SECOND_EXTENSION
              "SUSPENDED" -> MatchState.SUSPENDED
              "POSTPONED" -> MatchState.POSTPONED
              "FINISHED" -> MatchState.FINISHED_NORMAL
              "1\u00ba CUARTO" -> MatchState.FIRST_QUARTER
              "2\u00ba CUARTO" -> MatchState.SECOND_QUARTER
              "3\u00ba CUARTO" -> MatchState.THIRD_QUARTER
              "4\u00ba CUARTO" -> MatchState.FOURTH_QUARTER
              else -> MatchState.UNKNOWN
            }
          } else {
            matchState = HeaderViewHolder.matchState(item)
          }

          val period = ScoreBoardView.MatchPeriod.values()
            .firstOrNull { it.name == item.period } ?: MatchPeriod.NONE

          // Without a manual scoreboard the match time comes in seconds and is shown as mm:ss
          val matchTime =
            if (item.hasManualScoreboard) {
              item.matchTime
            } else {
              // Appending "000" turns seconds into milliseconds, which are then formatted as
              // minutes and seconds. For example, "95" becomes 95000 and shows as "01:35". A
              // non-numeric matchTime makes toInt throw.
              SimpleDateFormat("mm:ss",
                Locale.getDefault()).format(item.matchTime.plus("000").toInt())
            }

          val basketMatch =
            BasketMatch(matchState,
              period,
              item.hour,
              item.timeZone,
              item.date,
              item.tv,
              item.championship,
              matchTime,
              item.localTeamId,
              item.visitorTeamId,
              item.localResult.toString(),
              item.visitorResult.toString(),
              item.localTeamEmblem,
              item.visitorTeamEmblem,
              item.localTeamName,
              item.visitorTeamName,
              item.localTeamShortName,
              item.visitorTeamShortName,
              item.localEvents,
              item.visitorEvents)
          // The manual flag is passed along with the match data, so the view can tell the two time
          // formats apart.
          scoreBoard.setBasketData(basketMatch,
            item.hasManualScoreboard)

          // This state is always computed with HeaderViewHolder.matchState, even for manual
          // scoreboards, and it alone decides whether the row is hidden below.
          val state = HeaderViewHolder.matchState(item)

          val scoreboard = holder.binding.scoreBoard
          // The first bind stores the layout's bottom padding in the view tag. Later binds read it
          // back, so zeroing it for one item is never taken as the original value.
          val bottomPadding = scoreboard.tag as? Int ?: scoreboard.paddingBottom.also { scoreboard.tag = it }
          // Visibility and padding are reset on every bind before the checks below, because a
          // recycled holder may still be hidden or have zero padding from an earlier item.
          setVisible(scoreboard, true)
          setVisible(holder.binding.getRoot(), true)
          scoreboard.setPadding(scoreboard.getPaddingLeft(), scoreboard.getPaddingTop(),
            scoreboard.getPaddingRight(), bottomPadding)
          // A manual scoreboard with an UNKNOWN state hides both the scoreboard and the row. A
          // manual scoreboard in a known state stays visible but loses its bottom padding.
          if (state == MatchState.UNKNOWN && item.hasManualScoreboard) {
            setVisible(scoreboard, false)
            setVisible(holder.binding.getRoot(), false)
          } else if (item.hasManualScoreboard) {
            scoreboard.setPadding(scoreboard.getPaddingLeft(), scoreboard.getPaddingTop(),
              scoreboard.getPaddingRight(), 0)
          }
        }
      }
      is TeamViewHolder -> {
        val item = getItem(position) as NewDetailHeaderVo.TennisLiveScoreboard
        holder.binding.scoreBoard.let { scoreBoard ->
          val boardState = when (item.state.uppercase(Locale.ROOT)) {
            "PRE_MATCH" -> MatchState.PRE_MATCH
            "SUSPENDED" -> MatchState.ABANDONED
            "CANCELLED" -> MatchState.CANCELLED
            "ABANDONED" -> MatchState.ABANDONED
            "POSTPONED" -> MatchState.POSTPONED
            "FINISHED" -> MatchState.FINISHED_NORMAL
            "BREAK TIME" -> MatchState.BREAK_TIME
            "LIVE" -> MatchState.PLAYING_NORMAL
            else -> MatchState.UNKNOWN
          }
          // Each player's periods become one entry per set, built from the set's period, won flag
          // and the games of its score. Local and visitor players are mapped the same way.
          val boardData = TennisMatch(
            boardState,
            item.date,
            item.hour,
            item.timeZone,
            "",
            item.championship,
            item.matchTime,
            item.maxSets,
            item.tv,
            item.localPlayers.map { player ->
              TennisPlayer(player.id, player.name, player.nationFlag, player.isWinner,
                player.periods.map { set -> TennisSet(set.period, set.won, TieBreak(set.score.games)) })
            },
            item.visitorPlayers.map { player ->
              TennisPlayer(player.id, player.name, player.nationFlag, player.isWinner,
                player.periods.map { set -> TennisSet(set.period, set.won, TieBreak(set.score.games)) })
            })

          scoreBoard.setData(boardData)
        }
      }
      is TabViewHolder -> {
        val item = getItem(position) as NewDetailHeaderVo.MatchRelatedNews
        holder.binding.tabs.apply {
          setTabTextColors(ContextCompat.getColor(holder.itemView.context,
            R.color.greyish_brown),
            ContextCompat.getColor(holder.itemView.context, R.color.red_adapted))
          // The tabs are rebuilt from scratch. The old listener is removed first, so adding and
          // selecting tabs while rebuilding does not send actions through the previous item's
          // listener.
          removeAllTabs()
          holder.tabSelectionListener?.let { tabSelectedListener ->
            holder.binding.tabs.removeOnTabSelectedListener(tabSelectedListener)
          }
          // Only keys 1, 2 and 3 get a tab, labelled with the three live string resources in that
          // order. Any other key is skipped, and a duplicate key adds a second tab.
          item.relatedNews.forEach { (key, _) ->
            val description: Int? = when (key) {
              1 -> R.string.live_pre
              2 -> R.string.live_live
              3 -> R.string.live_post
              else -> null
            }
            description?.let { textRes ->
              val tab = newTab().setText(textRes).setId(key)
              addTab(tab)
              // The stored selected index wins. Without one, auto-select picks the item's current
              // key. For example, with nothing stored, auto-select on and current = 2, the tab for
              // key 2 is selected.
              if (ViewHolder.selectedTabIndex == key ||
                ViewHolder.isAutoSelect && key == item.current) selectTab(tab)
            }
          }

          // The new listener is attached only after the tabs are built and selected, so the
          // selection made during binding does not fire it.
          holder.tabSelectionListener =
            TabSelectionListener(item,
              mediaListener)
          addOnTabSelectedListener(holder.tabSelectionListener!!)
        }
      }
      is CardViewHolder -> {
        val item = getItem(position) as NewDetailHeaderVo.HeaderAudio
        holder.binding.playerView.apply {
          // The player is hidden when there are no audio details, but load is still called with
          // the null value.
          visibility = if (item.audioDetails != null) {
            View.VISIBLE
          } else {
            View.GONE
          }
          load(item.audioDetails)
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    // An unknown viewType falls back to EMPTY_TABOOLA, which shows a bare empty View instead of
    // throwing.
    val type = ContentTypes.values()
      .firstOrNull { it.type == viewType } ?: ContentTypes.EMPTY_TABOOLA
    return when (type) {
      ContentTypes.TITTLE -> {
        // This is the only inflation here that uses the two-argument overload, without
        // attachToParent = false.
        val binding = TitleRowBinding.inflate(LayoutInflater.from(parent.context), parent)
        StatusViewHolder(binding)
      }
      ContentTypes.IMAGE -> {
        val binding = RowPrimaryImageBinding.inflate(LayoutInflater.from(parent.context),
          parent, false)
        ScoreRowViewHolder(binding)
      }
      ContentTypes.VIDEO -> {
        val binding = RowVideoVerticalBinding.inflate(LayoutInflater.from(parent.context),
          parent, false)
        ProportionalVideoHolder(binding)
      }
      ContentTypes.AUTHOR -> {
        // The author row is inflated from a layout resource without a binding class, and its
        // holder takes the plain view.
        val view = LayoutInflater.from(parent.context).inflate(AppR.layout.row_author_d, parent, false)
        TaboolaViewHolder(view)
      }
      ContentTypes.HEADER_SUBTITLE -> {
        val binding = RowSubtitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        TextViewHolder(binding)
      }
      ContentTypes.HEADER_OPINION -> {
        val binding = RowOpinionHeaderBinding.inflate(LayoutInflater.from(parent.context),
          parent, false)
        ScoreDetailViewHolder(binding)
      }
      ContentTypes.VIEW -> {
        val binding = RowNewsButtonWebBinding.inflate(LayoutInflater.from(parent.context),
          parent, false)
        MatchInfoViewHolder(binding)
      }
      ContentTypes.POSITION -> {
        val binding = RowNewsButtonLiveBinding.inflate(LayoutInflater.from(parent.context),
          parent, false)
        LeagueViewHolder(binding)
      }
      ContentTypes.SOCCER_SCOREBOARD -> {
        val binding = RowFootballScoreboardBinding.inflate(LayoutInflater.from(parent.context),
          parent, false)
        HeaderViewHolder(binding)
      }
      ContentTypes.TAB -> {
        val binding = RowRelatedMatchNewsBinding.inflate(LayoutInflater.from(parent.context),
          parent, false)
        TabViewHolder(binding)
      }
      ContentTypes.AUDIO -> {
        val binding = RowAudioDetailBinding.inflate(LayoutInflater.from(parent.context),
          parent, false)
        CardViewHolder(binding)
      }
      ContentTypes.BASKET -> {
        val binding = RowBasketScoreboardBinding.inflate(LayoutInflater.from(parent.context),
          parent, false)
        ScoreBoardViewHolder(binding)
      }
      ContentTypes.TENNIS_SCOREBOARD -> {
        val binding = RowTennisScoreboardBinding.inflate(LayoutInflater.from(parent.context),
          parent, false)
        TeamViewHolder(binding)
      }
      ContentTypes.EMPTY_TABOOLA -> {
        EmptyViewHolder(View(parent.context))
      }
    }
  }

  /**
   * The audio player is released when its row is recycled. A later bind of a reused holder calls
   * load on it again.
   */
  override fun onViewRecycled(holder: ViewHolder) {
    when (holder) {
      is CardViewHolder -> holder.binding.playerView.release()
      else -> Unit
    }
  }

  class HeaderDiffCallback : DiffUtil.ItemCallback<NewDetailHeaderVo>() {
    override fun areItemsTheSame(oldItem: NewDetailHeaderVo, newItem: NewDetailHeaderVo): Boolean {
      // Two items are the same row only when both viewType and id match. Items of different kinds
      // with equal ids therefore never count as the same row.
      return oldItem.viewType == newItem.viewType && oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: NewDetailHeaderVo, newItem: NewDetailHeaderVo): Boolean {
      // Content equality relies on the item classes' equals. When equals is true, DiffUtil skips
      // rebinding that row.
      return oldItem.viewType == newItem.viewType && oldItem == newItem
    }
  }
}
