package app.matches

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.article.AbandonmentCaseType
import app.article.ContentBlock
import app.article.HeaderType
import app.binding.ActionButtonRowBinding
import app.binding.BodyPhotoQuoteBinding
import app.binding.ButtonPanelBinding
import app.binding.ButtonRowBinding
import app.binding.CompactPlayerBinding
import app.binding.CountryRowBinding
import app.binding.DetailRowBinding
import app.binding.DorsalTeamRowBinding
import app.binding.EmbedRowBinding
import app.binding.BradatoBasketRowBinding
import app.binding.BradatoDateTimeRowBinding
import app.binding.ExplodedRowBinding
import app.binding.FramePairBinding
import app.binding.GalleryRowBinding
import app.binding.HeaderTextBinding
import app.binding.HtmlRowBinding
import app.binding.ImageOnlyRowBinding
import app.binding.ImageQuoteBinding
import app.binding.ImageTextsBinding
import app.binding.ImageViewBinding
import app.binding.InfoRowBinding
import app.binding.ListCellBinding
import app.binding.ListHeaderRowBinding
import app.binding.ListItemRowBinding
import app.binding.MotorResultHeaderBinding
import app.binding.MultiFieldRowBinding
import app.binding.MultiTextBinding
import app.binding.NarrativePhotoRowBinding
import app.binding.ParagraphBinding
import app.binding.ParagraphCorteBinding
import app.binding.ParagraphLadilloBinding
import app.binding.ParagraphLineBinding
import app.binding.ProgressBarRowBinding
import app.binding.ReasonRowBinding
import app.binding.RelativeRowBinding
import app.binding.ShowroomButtonRowBinding
import app.binding.StatCellBinding
import app.binding.StatRowBinding
import app.binding.SubParagraphBinding
import app.binding.SummaryPhotoBinding
import app.binding.SummaryTableBinding
import app.binding.TemporalTweetRowBinding
import app.binding.TennisRowBinding
import app.binding.TextRowBinding
import app.binding.TitleRowBinding2
import app.binding.ViewsTextBinding
import app.image.ImageRequestOptions
import app.logging.Logger
import app.newsdetail.adapters.EmptyStringSupplier
import app.newsdetail.adapters.EmptyStringSupplierAlt
import app.newsdetail.adapters.NewsDetailAction
import app.ui.links.LinkClickMovementMethod
import app.ui.utils.hide
import app.ui.utils.setVisible
import app.ui.utils.show
import app.util.NumberUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.nordetor.videoplayers.views.YoutubePlayer
import es.braratra.comments.R
import es.eltavia.prisacom.`as`.R as AppR
import java.util.Locale

/**
 * Common base for every row holder in the sports detail list, so one adapter can hold all of them
 * under a single type. Stateless rows are bare subclasses, and rows that show data add a bind
 * method.
 */
abstract class SportsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    class CompactPlayerViewHolder(val binding: CompactPlayerBinding) :
        SportsViewHolder(binding.root) {
        fun bind(item: ContentBlock.AudioSummaryVO) {
            val playerView = binding.compactPlayerView
            val currentTrack = item.audioDetails
            // With no audio track, the whole compact player is hidden.
            playerView.visibility = if (currentTrack != null) View.VISIBLE else View.GONE
            val view = binding.compactPlayerView
            view.setAudio(currentTrack)
            view.tvTitle?.text = currentTrack?.title
            view.tvSubTitle?.text = currentTrack?.subtitle
            val imageUrl = currentTrack?.imageUrl
            // The title image loads only for a non-empty URL. This path assumes the layout
            // provides imgTitle.
            if (!imageUrl.isNullOrEmpty()) {
                (androidx.constraintlayout.core.state.c.f(
                    Glide.with(itemView).load(currentTrack?.imageUrl)
                ) as RequestBuilder<*>).into(view.imgTitle!!)
            } else {
                view.imgTitle?.visibility = View.GONE
            }
        }
    }

    class PlayerComparisonViewHolder(val binding: MultiFieldRowBinding) :
        SportsViewHolder(binding.root) {
        fun bind(header: ContentBlock.BasketChronicleHeader) {
            val imageList = listOf(binding.imageOne, binding.imageTwo)
            // The list order is not the field order. Index 0 is textOne (local score), 1 is
            // textTwo (local name), 2 is textFour (visitor name), and 3 is textThree (visitor
            // score).
            val textList =
                listOf(binding.textOne, binding.textTwo, binding.textFour, binding.textThree)
            val local = header.localTeam
            Glide.with(itemView).load("https://sports.example/" + local.emblem).into(imageList[0])
            val visit = header.visitingTeam
            Glide.with(itemView).load("https://sports.example/" + visit.emblem).into(imageList[1])
            textList[1].text = local.name
            textList[0].text = local.totalScore
            textList[2].text = visit.name
            textList[3].text = visit.totalScore
        }
    }

    class UrlButtonViewHolder(val binding: ActionButtonRowBinding) :
        SportsViewHolder(binding.root) {
        fun bind(urlListener: (NewsDetailAction) -> Unit) {
            binding.button.setOnClickListener {
                urlListener(NewsDetailAction.UrlAction(""))
            }
        }
    }

    class BasketRowViewHolder(val binding: BradatoDateTimeRowBinding) :
        SportsViewHolder(binding.root) {
        fun bind(info: ContentBlock.BasketChronicleInfo) {
            binding.title.text = info.name
            binding.description.text = info.emblem
            binding.local.text = info.score
            binding.visitor.text = info.time
            val points = info.points
            Logger.d(info.name, points.toString())
            // The points value is displayed through the minute formatter.
            binding.minute.text = NumberUtils.formatMinute(points, itemView.context)
        }
    }

    class EventInfoViewHolder(val binding: MotorResultHeaderBinding) :
        SportsViewHolder(binding.root) {
        fun bind(header: ContentBlock.MotorResultHeader) {
            binding.minute.text = header.name
            binding.part.text = header.city
        }
    }

    class EmptyViewHolder(view: View) : SportsViewHolder(view)

    class FirstRowViewHolder(val binding: DetailRowBinding) :
        SportsViewHolder(binding.root)

    class DorsalTeamViewHolder(val binding: EmbedRowBinding) :
        SportsViewHolder(binding.root) {
        fun bind(video: ContentBlock.YoutubeVO, vastProvider: EmptyStringSupplierAlt) {
            val url = video.youtubeCode
            // A YouTube link plays in the native player. Anything else is treated as embed markup
            // for the WebView.
            if (url.contains("youtube", ignoreCase = true) && url.isNotEmpty()) {
                binding.embedView.visibility = View.GONE
                // The video id is everything after "watch?v=". For example, ".../watch?v=abc"
                // gives "abc", and any trailing query text stays attached. Without that marker the
                // id is null and the player is left untouched.
                showYoutubePlayer(binding.youtubePlayer, url.split("watch?v=").getOrNull(1), "")
            } else {
                // A recycled holder may still show the YouTube player from an earlier bind. Seeing
                // the embed view hidden means the visibilities must be swapped back.
                if (binding.embedView.visibility == View.GONE) {
                    binding.youtubePlayer.visibility = View.GONE
                    binding.embedView.visibility = View.VISIBLE
                }
                with(binding.embedView) {
                    webChromeClient = WebChromeClient()
                    settings.loadsImagesAutomatically = true
                    settings.javaScriptEnabled = true
                    settings.allowFileAccess = true
                    setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
                    settings.javaScriptCanOpenWindowsAutomatically = true
                    settings.mediaPlaybackRequiresUserGesture = false
                    settings.domStorageEnabled = true
                    settings.cacheMode = WebSettings.LOAD_NO_CACHE
                    requestFocus(View.FOCUS_DOWN)
                    // loadData treats the string as the page content itself, not as an address to
                    // fetch.
                    loadData(url, "text/html; charset=utf-8", "UTF-8")
                }
            }
        }
    }

    class SpacerViewHolder(view: View) : SportsViewHolder(view)

    class PlainViewHolder(val binding: InfoRowBinding) :
        SportsViewHolder(binding.root)

    class RelativeRowViewHolder(val binding: RelativeRowBinding) :
        SportsViewHolder(binding.root)

    class RelativeEmptyViewHolder(binding: TemporalTweetRowBinding) : SportsViewHolder(binding.root)

    class CountryViewHolder(val binding: BradatoBasketRowBinding) : SportsViewHolder(binding.root)

    class ButtonRowViewHolder(val binding: ButtonPanelBinding) :
        SportsViewHolder(binding.root) {
        fun bind(urlListener: (NewsDetailAction) -> Unit) {
            binding.button.setOnClickListener {
                urlListener(NewsDetailAction.UrlAction(""))
            }
        }
    }

    class TeamSummaryViewHolder(val binding: MultiTextBinding) :
        SportsViewHolder(binding.root) {
        fun bind(match: ContentBlock.FootballMatchVO) {
            // The list order is labelOne, labelThree, labelFour, labelTwo. So labelOne holds the
            // local name, labelThree the local goals, labelFour the visitor name and labelTwo the
            // visitor goals.
            val textList =
                listOf(binding.labelOne, binding.labelThree, binding.labelFour, binding.labelTwo)
            val imageList = listOf(binding.separatorOne, binding.separatorTwo)
            textList[0].text = match.localTeam.name
            textList[1].text = match.localTeam.goals
            textList[2].text = match.visitingTeam.name
            textList[3].text = match.visitingTeam.goals
            // separatorOne receives the visiting emblem and separatorTwo the local emblem, the
            // reverse of the text order.
            Glide.with(itemView).load("https://sports.example/" + match.visitingTeam.emblem)
                .into(imageList[0])
            Glide.with(itemView).load("https://sports.example/" + match.localTeam.emblem)
                .into(imageList[1])
        }
    }

    class LocalityViewHolder(val binding: ImageTextsBinding) :
        SportsViewHolder(binding.root) {
        fun bind(team: ContentBlock.FootballHeaderTeamTitleVO) {
            // This is a substring match, so any type containing "local" hides the separator.
            if (team.type.contains("local"))
                binding.separator.setVisibility(View.GONE)
            binding.subtitle.text = team.name
        }
    }

    class ChronicleViewHolder(val binding: ParagraphCorteBinding) :
        SportsViewHolder(binding.root) {
        fun bind(header: ContentBlock.FootballChronicleHeaderTitle) {
            binding.title.text = when (header.type) {
                HeaderType.BENCH -> itemView.resources.getString(R.string.bench)
                else -> header.title
            }
        }
    }

    class FootballPlayerViewHolder(val binding: ExplodedRowBinding) :
        SportsViewHolder(binding.root) {
        fun bind(row: ContentBlock.FootballChroniclePlayerList, showDivider: Boolean) {
            val player = row.player
            binding.chronicleFootballPlayersName.text = player.name
            val minute = player.changeMinute.toIntOrNull()
            // Only a numeric changeMinute is formatted into the minute field.
            if (minute != null) {
                binding.chronicleFootballPlayersMinute.text =
                    NumberUtils.formatMinute(minute, itemView.context)
            }

            binding.chronicleFootballPlayersRedCard.setVisible(player.redCards == true)

            val yellowCard1 = binding.chronicleFootballPlayersYellowCard1
            val yellowCard2 = binding.chronicleFootballPlayersYellowCard2
            // Any count other than 1 or 2, including null and 0, hides both yellow cards.
            when (player.yellowCards) {
                1 -> {
                    yellowCard1.setVisible(true)
                    yellowCard2.setVisible(false)
                }
                2 -> {
                    yellowCard1.setVisible(true)
                    yellowCard2.setVisible(true)
                }
                else -> {
                    yellowCard1.setVisible(false)
                    yellowCard2.setVisible(false)
                }
            }

            // A null goal count counts as zero. One or more goals show a single goal icon,
            // whatever the number.
            val goals = player.goals ?: 0
            binding.chronicleFootballGoal.setVisible(goals >= 1)

            val changeOutIcon = binding.chronicleFootballPlayersChangeOut
            val changeInIcon = binding.chronicleFootballPlayersChangeIn
            if (player.changeIn) {
                changeInIcon.show()
                changeOutIcon.hide()
            } else {
                changeInIcon.hide()
            }

            // This check runs after the changeIn one. When both flags are true, only the
            // change-out icon stays visible.
            if (player.changeOut) {
                changeInIcon.hide()
                changeOutIcon.show()
            } else {
                changeOutIcon.hide()
            }
            if (showDivider) {
                binding.chronicleFootballDivider.show()
            } else {
                binding.chronicleFootballDivider.hide()
            }
        }
    }

    class HtmlTextViewHolder(val binding: TextRowBinding) :
        SportsViewHolder(binding.root) {
        fun bind(paragraph: ContentBlock.FootballChronicleParagraph) {
            // A null icon passes resource 0, which clears any image left from a previous bind.
            binding.icon.setImageResource(paragraph.icon ?: 0)
            binding.title.text = HtmlCompat.fromHtml(paragraph.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.text.text = HtmlCompat.fromHtml(paragraph.content, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    class SimpleImageViewHolder(val binding: ImageViewBinding) :
        SportsViewHolder(binding.root)

    class GalleryViewHolder(val binding: GalleryRowBinding) :
        SportsViewHolder(binding.root) {
        fun bind(image: ContentBlock.InfographyImage, listener: (NewsDetailAction) -> Unit) {
            // Every URI loads into the same ImageView. Glide cancels the earlier request on that
            // target, so the last URI in the list is what shows.
            image.uris.forEach { option ->
                (androidx.constraintlayout.core.state.c.f(
                    Glide.with(itemView).load(option.uri).G_2(ImageRequestOptions().forGallery())
                ) as RequestBuilder<*>).into(binding.newsImage)
            }
            binding.newsImage.setOnClickListener {
                listener(NewsDetailAction.UrlAction(image.id))
            }
        }
    }

    class TextViewHolder(val binding: ParagraphBinding) :
        SportsViewHolder(binding.root)

    class LinearEmptyViewHolder(binding: ParagraphLineBinding) : SportsViewHolder(binding.root)

    class ScoreTableViewHolder(val binding: SummaryTableBinding) :
        SportsViewHolder(binding.root) {
        fun bind(chronicle: ContentBlock.ManualChronicle) {
            binding.localName.text = chronicle.localTeam.name
            binding.localGoals.text = chronicle.localTeam.goals
            binding.visitingName.text = chronicle.visitingTeam.name
            binding.visitingGoals.text = chronicle.visitingTeam.goals
        }
    }

    class HtmlParagraphViewHolder(val binding: HtmlRowBinding) :
        SportsViewHolder(binding.root) {
        fun bind(paragraph: ContentBlock.ChronicleTextVO) {
            if (paragraph.hideMarker) {
                binding.marker.hide()
            } else {
                binding.marker.show()
            }
            binding.text.text = HtmlCompat.fromHtml(
                paragraph.content.replace("<p>", "").replace("</p>", ""),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
    }

    class ReasonViewHolder(val binding: ReasonRowBinding) :
        SportsViewHolder(binding.root) {
        fun bind(row: ContentBlock.ManualChronicleParagraph) {
            binding.description.text = row.position.toString()
            binding.title.text = row.name
            binding.subtitle.text = row.team
            binding.icon.text = row.time
            binding.text.apply {
                val result = row.result
                // A result takes precedence. Only without one is the abandonment reason shown,
                // with its detail in parentheses.
                if (result != null) {
                    text = result
                } else {
                    val abandonment = row.abandonment
                    // A null abandonment, or a type not listed, falls through to the
                    // unknown-reason text.
                    val textRes = when (abandonment?.type) {
                        AbandonmentCaseType.Disqualified -> itemView.context.getString(R.string.reason_disqualified) + " (${abandonment?.detail})"
                        AbandonmentCaseType.Abandon -> itemView.context.getString(R.string.reason_abandoment) + " (${abandonment?.detail})"
                        AbandonmentCaseType.Failure -> itemView.context.getString(R.string.reason_failure) + " (${abandonment?.detail})"
                        AbandonmentCaseType.Accident -> itemView.context.getString(R.string.reason_accident) + " (${abandonment?.detail})"
                        AbandonmentCaseType.LandingStripExit -> itemView.context.getString(R.string.reason_runway_exit) + " (${abandonment?.detail})"
                        AbandonmentCaseType.NotLeft -> itemView.context.getString(R.string.reason_has_no_left) + " (${abandonment?.detail})"
                        AbandonmentCaseType.Unknown -> itemView.context.getString(R.string.reason_unknown) + " (${abandonment?.detail})"
                        else -> itemView.context.getString(R.string.reason_unknown) + " (${abandonment?.detail})"
                    }
                    text = textRes
                }
            }
        }
    }

    class SimpleUrlViewHolder(val binding: ButtonRowBinding) :
        SportsViewHolder(binding.root) {
        fun bind(listener: (NewsDetailAction) -> Unit) {
            binding.button.setOnClickListener {
                listener(NewsDetailAction.UrlAction(""))
            }
        }
    }

    class MotorHeaderViewHolder(val binding: CountryRowBinding) :
        SportsViewHolder(binding.root) {
        fun bind(header: ContentBlock.MotorSummaryHeader) {
            val countryCode = header.countryCode
            // The country code replaces "%s". For example, "es" gives ".../paises/svg/es.svg".
            val flagUrl = "https://cdn.example/img/comunes/fotos/fichas/paises/svg/%s.svg".replace("%s", countryCode)
            Logger.d(flagUrl)
            Glide.with(itemView)
                .load("https://cdn.example/img/comunes/fotos/fichas/paises/svg/%s.svg".replace("%s", countryCode))
                .G_2(ImageRequestOptions().forFlag())
                .into(binding.flag)
            binding.title.text = header.title
            // The title is rebuilt from a formatted string resource that takes the header title as
            // its argument.
            binding.title.text =
                itemView.context.getString(R.string.summary_motor__header_text, header.title)
            binding.subtitle.text = header.subtitle
        }
    }

    class LabelViewHolder(val binding: SubParagraphBinding) :
        SportsViewHolder(binding.root)

    class ListHeaderViewHolder(val binding: ListHeaderRowBinding) :
        SportsViewHolder(binding.root)

    class SimpleViewHolder(val binding: ImageOnlyRowBinding) :
        SportsViewHolder(binding.root)

    class HeaderRowViewHolder(val binding: ListHeaderRowBinding) : SportsViewHolder(binding.root)

    class BodyTextViewHolder(val binding: ParagraphLadilloBinding) :
        SportsViewHolder(binding.root) {
        fun bind(embedded: ContentBlock.EmbeddedVO, listener: (NewsDetailAction) -> Unit) {
            // Each entry becomes one bold-titled line. For example, title "Venue" and content
            // "Madrid" give "<b>Venue:</b> Madrid<br>".
            val embeddedText = embedded.content.joinToString("") {
                "<b>${it.title}:</b> ${it.content}<br>"
            }

            binding.secondText.text = HtmlCompat.fromHtml(embeddedText, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // Link taps go through handleLinkClick, so tag links become tag actions instead of
            // opening a browser.
            binding.secondText.movementMethod = object : LinkClickMovementMethod() {
                override fun onLinkClick(url: String) {
                    handleLinkClick(url, listener)
                }
            }
        }
    }

    class ListCellViewHolder(val binding: ListCellBinding) : SportsViewHolder(binding.root)

    class ListRowViewHolder(val binding: ListItemRowBinding) : SportsViewHolder(binding.root)

    class BlankViewHolder(view: View) : SportsViewHolder(view)

    class DorsalTeamRowViewHolder(val binding: DorsalTeamRowBinding) :
        SportsViewHolder(binding.root)

    class WebViewHolder(val binding: FramePairBinding) : SportsViewHolder(binding.root) {
        /**
         * The WebView is created in code, not inflated from the layout. These params make it fill
         * the width and wrap its content height.
         */
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        var webView: WebView = WebView(binding.root.context)
    }

    class RelativeHeaderViewHolder(val binding: HeaderTextBinding) :
        SportsViewHolder(binding.root)

    class ImageViewHolder(val binding: ViewsTextBinding) :
        SportsViewHolder(binding.root)

    class TimelineViewHolder(val binding: TitleRowBinding2) :
        SportsViewHolder(binding.root)

    class TextOnlyViewHolder(val binding: ViewsTextBinding) :
        SportsViewHolder(binding.root)

    class RelativeLabelViewHolder(val binding: TitleRowBinding2) :
        SportsViewHolder(binding.root)

    class BodyPhotoQuoteViewHolder(val binding: BodyPhotoQuoteBinding) :
        SportsViewHolder(binding.root)

    class ProgressBarViewHolder(val binding: ProgressBarRowBinding) :
        SportsViewHolder(binding.root) {
        fun bind(body: ContentBlock.SummaryTennisBody) {
            val textList = listOf(binding.title, binding.description, binding.part)
            textList[0].text = body.type
            textList[1].text = body.localPoints.toString()
            textList[2].text = body.visitingPoints.toString()
            // Both bars share the combined total as their max, so their lengths are comparable.
            // With 6 and 4 points, both maxes are 10, and the bars fill to 6/10 and 4/10.
            val points = body.localPoints + body.visitingPoints
            binding.local.max = points
            binding.local.progress = body.localPoints
            binding.visiting.progress = body.visitingPoints
            binding.visiting.max = points
        }
    }

    class ShowroomButtonViewHolder(val binding: ShowroomButtonRowBinding) :
        SportsViewHolder(binding.root) {
        fun bind(listener: (NewsDetailAction) -> Unit) {
            binding.button.setOnClickListener {
                listener(NewsDetailAction.UrlAction(""))
            }
        }
    }

    class TennisViewHolder(val binding: TennisRowBinding) :
        SportsViewHolder(binding.root) {
        fun bind(header: ContentBlock.SummaryTennisHeader) {
            binding.rowSummaryTennisHeaderCompetition.text = header.nameCompetition
            binding.rowSummaryTennisHeaderRound.text = header.round
            Glide.with(itemView).load("https://sports.example/" + header.localPlayerCountryFlag)
                .into(binding.rowSummaryTennisHeaderImgLocal)
            Glide.with(itemView).load("https://sports.example/" + header.visitingPlayerCountryFlag)
                .into(binding.rowSummaryTennisHeaderImgVisiting)

            binding.rowSummaryTennisHeaderLocalName.text = header.localPlayerName
            binding.rowSummaryTennisHeaderVisitingName.text = header.visitingPlayerName
            binding.rowSummaryTennisLocalName.text = header.localPlayerName
            binding.rowSummaryTennisVisitingName.text = header.visitingPlayerName

            val localLayout = binding.rowSummaryTennisLocalPoints
            val visitingLayout = binding.rowSummaryTennisVisitingPoints
            var size = 0
            // Each entry in points adds exactly one cell to each side, in the order the map yields
            // its values. Integer.parseInt throws NumberFormatException on text that is not a
            // whole number, such as an empty score.
            for (payer in header.points.values) {
                val local = Integer.parseInt(payer.local)
                val visiting = Integer.parseInt(payer.visiting)
                val localView: TextView
                val visitingView: TextView
                // Only a strictly higher score gets the win style. On a tie the visiting side is
                // styled as the winner: "6"/"4" marks local, "6"/"6" marks visiting.
                if (local > visiting) {
                    localView = LayoutInflater.from(itemView.context)
                        .inflate(AppR.layout.row_summary_tennis_points_win, null) as TextView
                    localView.text = payer.local
                    visitingView = LayoutInflater.from(itemView.context)
                        .inflate(AppR.layout.row_summary_tennis_points_lose, null) as TextView
                    visitingView.text = payer.visiting
                } else {
                    visitingView = LayoutInflater.from(itemView.context)
                        .inflate(AppR.layout.row_summary_tennis_points_win, null) as TextView
                    visitingView.text = payer.visiting
                    localView = LayoutInflater.from(itemView.context)
                        .inflate(AppR.layout.row_summary_tennis_points_lose, null) as TextView
                    localView.text = payer.local
                }
                // Cells are appended to whatever the two layouts already contain.
                localLayout.addView(localView)
                visitingLayout.addView(visitingView)
                size++
            }
            // Fill the remaining sets up to five with placeholders
            if (size != 5) {
                while (true) {
                    val localView = LayoutInflater.from(itemView.context)
                        .inflate(AppR.layout.row_summary_tennis_points_lose, null) as TextView
                    localView.text = "-"
                    val visitingView = LayoutInflater.from(itemView.context)
                        .inflate(AppR.layout.row_summary_tennis_points_lose, null) as TextView
                    visitingView.text = "-"
                    localLayout.addView(localView)
                    visitingLayout.addView(visitingView)
                    size++
                    if (size == 5) break
                }
            }
        }
    }

    class StatRowViewHolder(val binding: StatRowBinding) :
        SportsViewHolder(binding.root)

    class StatCellViewHolder(val binding: StatCellBinding) :
        SportsViewHolder(binding.root)

    class ContentViewHolder(val binding: ImageQuoteBinding) :
        SportsViewHolder(binding.root) {
        fun bind(team: ContentBlock.TabTeam, tagListener: (NewsDetailAction) -> Unit) {
            Glide.with(itemView).load(team.img).into(binding.image)
            binding.title.text = team.name
            binding.body.text = team.country
            val root = binding.root
            binding.separator.setBackgroundColor(
                ContextCompat.getColor(
                    root.context, R.color.orange_yellow_adapted
                )
            )
            // The tag button only appears for a non-empty tag. The button and the whole row send
            // the same team id.
            if (team.tag.isNotEmpty()) {
                binding.tagButton.show()
                binding.tagButton.setOnClickListener {
                    tagListener(NewsDetailAction.UrlAction(team.id))
                }
            }
            root.setOnClickListener {
                tagListener.invoke(NewsDetailAction.UrlAction(team.id))
            }
        }
    }

    class SummaryPhotoViewHolder(val binding: SummaryPhotoBinding) :
        SportsViewHolder(binding.root)

    class NarrativePhotoViewholder(val binding: NarrativePhotoRowBinding) :
        SportsViewHolder(binding.root)

    class VideoOnlyViewHolder(val binding: EmbedRowBinding) :
        SportsViewHolder(binding.root) {
        fun bind(video: ContentBlock.VideoVO, vastProvider: EmptyStringSupplier) {
            // Hides any embed view left over from an earlier bind of this recycled holder, so only
            // the player shows.
            if (binding.embedView.visibility == View.VISIBLE) {
                binding.embedView.visibility = View.GONE
            }
            showYoutubePlayer(binding.youtubePlayer, video.videoId, "")
        }
    }

    companion object {
        fun showYoutubePlayer(player: YoutubePlayer, videoId: String?, vastUrl: String) {
            // A null id skips everything here, so the player keeps whatever visibility it already
            // had.
            videoId?.let {
                player.visibility = View.VISIBLE
                player.setPlayButton(
                    ResourcesCompat.getDrawable(
                        player.resources,
                        R.drawable.ic_playbutton,
                        null
                    )
                )
                player.n(it, vastUrl)
            }
        }

        /**
         * Turns a tapped link into a tag action when it looks like a tag page, and into a plain
         * URL action otherwise. Any URL containing "amazon" always goes out as a plain URL action.
         */
        fun handleLinkClick(url: String, listener: (NewsDetailAction) -> Unit) {
            // The "tag" test matches that text anywhere in the URL, not just as a path segment.
            if (url.contains("tag") && !url.contains("amazon")) {
                val tagId = url.split("/").getOrNull(4)
                    ?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
                    ?.replace("_", " ", ignoreCase = false) ?: ""
                val splitList = url.split("/")
                // Joins segments 4 and 5 with an underscore, giving "real_madrid_a" for the
                // example above.
                val tagUrl = "${splitList.getOrNull(4)}_${splitList.getOrNull(5)}"
                // With segment 4 absent or empty, tagId is empty and the link is sent as a plain
                // URL action.
                if (tagId.isEmpty() || tagUrl.isEmpty()) {
                    listener(NewsDetailAction.UrlAction(url))
                } else {
                    listener(NewsDetailAction.TagAction(tagUrl, tagId))
                }
            } else {
                listener(NewsDetailAction.UrlAction(url))
            }
        }
    }
}
