/*
 * Binds the blocks of a match article (team headers, lineups, scorers, motor and tennis results,
 * audio, video, embeds and link buttons) to RecyclerView rows, with one nested holder per row
 * layout. Holders with a bind method take one ContentBlock type and sometimes a listener that
 * receives NewsDetailAction values; the others only keep their view or binding. Remote images load
 * through Glide and formatted text through HtmlCompat. Two shared helpers sit on the base class:
 * showYoutubePlayer loads a video id into the native player, and handleLinkClick turns a tapped
 * link into either a tag action or a URL action.
 */
package app.matches

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.article.AbandonmentType as AbandonmentCaseType
import app.article.ContentBlock
import app.article.HeaderType
import app.binding.ActionButtonRowBinding
import app.binding.BodyPhotoQuoteBinding
import app.binding.ButtonPanelBinding
import app.binding.ButtonRowBinding
import app.binding.CompactPlayerBinding
import app.binding.DetailRowBinding
import app.binding.DorsalTeamRowBinding
import app.binding.EmbedRowBinding
import app.binding.BradatoBasketRowBinding
import app.binding.BradatoDateTimeRowBinding
import app.binding.ExplodedRowBinding
import app.binding.FramePairBinding
import app.binding.GalleryRowBinding
import app.binding.ImageQuoteBinding
import app.binding.ImageTextsBinding
import app.binding.ImageViewBinding
import app.binding.InfoRowBinding
import app.binding.ListHeaderRowBinding
import app.binding.ListItemRowBinding
import app.binding.MultiFieldRowBinding
import app.binding.MultiTextBinding
import app.binding.NarrativePhotoRowBinding
import app.binding.ParagraphBinding
import app.binding.ParagraphCorteBinding
import app.binding.ParagraphLadilloBinding
import app.binding.ParagraphLineBinding
import app.binding.ReasonRowBinding
import app.binding.ShowroomButtonRowBinding
import app.binding.SubParagraphBinding
import app.binding.SummaryPhotoBinding
import app.binding.SummaryTableBinding
import app.binding.TemporalTweetRowBinding
import app.binding.TextRowBinding
import app.binding.TitleRowBinding2
import app.binding.ViewsTextBinding
import app.binding.ComplexRowBinding
import app.binding.ImageOnlyBinding
import app.binding.SummaryTableHeaderBinding
import app.binding.ButtonSeparatorBinding
import app.binding.VideoSummaryRowBinding
import app.binding.QuoteRowBinding
import app.binding.DorsalPlayerRowBinding
import binding.BasketPlayerRowBinding
import binding.BradatoRowBinding
import binding.FootballChronicleHeaderBinding
import binding.MotorHeaderBinding
import binding.SummaryTennisBodyBinding
import binding.SummaryTennisHeaderBinding
import imageoptions.ResizeOptions as ImageRequestOptions
import app.logging.Logger
import app.newsdetail.adapters.EmptyStringSupplier
import app.newsdetail.adapters.EmptyStringSupplierAlt
import app.newsdetail.adapters.NewsDetailAction
import app.ui.links.UrlClickMovementMethod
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
 * Common parent for all rows here; it carries handleLinkClick, which subclasses such as
 * BodyTextViewHolder call as an inherited member, and a companion helper for the YouTube player.
 */
abstract class SportsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Shows an audio player row for an AudioSummaryVO, filling title, author and cover image from
     * its audioDetails.
     */
    class CompactPlayerViewHolder(val binding: CompactPlayerBinding) :
        SportsViewHolder(binding.root) {
        fun bind(item: ContentBlock.AudioSummaryVO) {
            val playerView = binding.playerView
            val currentTrack = item.audioDetails
            // Without track details the whole player is hidden, yet setAudio and the text
            // assignments below still run, passing null through the safe calls.
            playerView.visibility = if (currentTrack != null) View.VISIBLE else View.GONE
            val view = binding.playerView
            view.setAudio(currentTrack)
            view.tvTitle?.text = currentTrack?.title
            view.tvSubTitle?.text = currentTrack?.author
            val imageUrl = currentTrack?.image
            // The cover view is shown only for a non-empty image address and hidden otherwise, so
            // a recycled row does not keep the visibility left by an earlier track.
            if (!imageUrl.isNullOrEmpty()) {
                view.imgTitle?.visibility = View.VISIBLE
                (androidx.constraintlayout.core.state.c.f(
                    Glide.with(itemView).load(currentTrack?.image)
                ) as RequestBuilder<*>).into(view.imgTitle!!)
            } else {
                view.imgTitle?.visibility = View.GONE
            }
        }
    }

    class BasketHeaderViewHolder(val binding: MultiFieldRowBinding) :
        SportsViewHolder(binding.root) {
        fun bind(header: ContentBlock.BasketChronicleHeader) {
            val imageList = listOf(binding.imageOne, binding.imageTwo)
            // The list order is textOne, textTwo, textFour, textThree, so index 1 (textTwo) gets
            // the local name, index 0 (textOne) the local score, index 2 (textFour) the visiting
            // name and index 3 (textThree) the visiting score.
            val textList =
                listOf(binding.textOne, binding.textTwo, binding.textFour, binding.textThree)
            val local = header.localTeam
            // Emblems are relative paths appended to a fixed base address; imageOne shows the
            // local team and imageTwo the visiting team.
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
        /**
         * A tap reports a URL action carrying an empty string, so this row passes no address of
         * its own to the listener.
         */
        fun bind(urlListener: (NewsDetailAction) -> Unit) {
            binding.button.setOnClickListener {
                urlListener(NewsDetailAction.UrlAction(""))
            }
        }
    }

    class ScorerViewHolder(val binding: InfoRowBinding) :
        SportsViewHolder(binding.root) {
        /**
         * Fills the two texts with a scorer's name and score and passes the same pair to Logger.d.
         */
        fun bind(info: ContentBlock.BasketChronicleInfo) {
            binding.titleText.text = info.name
            binding.subtitleText.text = info.score
            Logger.d(info.name, info.score)
        }
    }

    class EventInfoViewHolder(val binding: BasketPlayerRowBinding) :
        SportsViewHolder(binding.root) {
        /**
         * One basket player line; spades goes through toString before display, unlike the other
         * fields, which are assigned directly.
         */
        fun bind(body: ContentBlock.BasketChroniclePlayerBody) {
            binding.name.text = body.name
            binding.time.text = body.time
            binding.points.text = body.points
            binding.value.text = body.value
            binding.spades.text = body.spades.toString()
        }
    }

    /**
     * Holds only its view and has no bind step of its own.
     */
    class ChronicleRowViewHolder(view: View) : SportsViewHolder(view)

    class FirstRowViewHolder(val binding: ListHeaderRowBinding) :
        SportsViewHolder(binding.root)

    class VideoViewHolder(val binding: EmbedRowBinding) :
        SportsViewHolder(binding.root) {
        /**
         * Picks between the native YouTube player and the WebView for one embedded block; the
         * player receives an empty string as its VAST URL.
         */
        fun bind(video: ContentBlock.EmbeddedVO, vastProvider: () -> String) {
            val url = video.content
            // A YouTube watch link plays in the native player. Anything else is treated as embed
            // markup for the WebView.
            if (url.contains("youtube", ignoreCase = true) && url.contains("watch?v=")) {
                binding.embedView.visibility = View.GONE
                // The video id is everything after "watch?v=". For example, ".../watch?v=abc"
                // gives "abc", and any trailing query text stays attached. Content without that
                // marker goes to the WebView instead.
                showYoutubePlayer(binding.youtubePlayer, url.split("watch?v=").getOrNull(1), "")
            } else {
                if (binding.embedView.visibility == View.GONE) {
                    binding.youtubePlayer.visibility = View.GONE
                    binding.embedView.visibility = View.VISIBLE
                }
                with(binding.embedView) {
                    // JavaScript, DOM storage and automatic window opening are enabled so embed
                    // scripts can run, media may start without a tap, and LOAD_NO_CACHE makes each
                    // load go to the network instead of the cache.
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
                    // An address is loaded as a page; anything else is the page content itself.
                    if (URLUtil.isNetworkUrl(url)) loadUrl(url) else loadData(url, "text/html; charset=utf-8", "UTF-8")
                }
            }
        }
    }

    class SpacerViewHolder(view: View) : SportsViewHolder(view)

    class EmptyViewHolder(val binding: SummaryPhotoBinding) :
        SportsViewHolder(binding.root)

    class BradatoRowViewHolder(val binding: BradatoRowBinding) :
        SportsViewHolder(binding.root)

    class ListRowViewHolder(val binding: TemporalTweetRowBinding) : SportsViewHolder(binding.root)

    class ImageViewHolder(val binding: BradatoBasketRowBinding) : SportsViewHolder(binding.root)

    class SimpleUrlViewHolder(val binding: ButtonPanelBinding) :
        SportsViewHolder(binding.root) {
        fun bind(urlListener: (NewsDetailAction) -> Unit) {
            binding.button.setOnClickListener {
                urlListener(NewsDetailAction.UrlAction(""))
            }
        }
    }

    class FootballHeaderViewHolder(val binding: FootballChronicleHeaderBinding) :
        SportsViewHolder(binding.root) {
        fun bind(match: ContentBlock.FootballMatchVO) {
            // The list order is labelOne, labelThree, labelFour, labelTwo, so labelOne shows the
            // local name, labelThree the local stats, labelFour the visiting name and labelTwo the
            // visiting stats.
            val textList =
                listOf(binding.labelOne, binding.labelThree, binding.labelFour, binding.labelTwo)
            val imageList = listOf(binding.separatorOne, binding.separatorTwo)
            textList[0].text = match.localTeam.name
            textList[1].text = match.localTeam.stats
            textList[2].text = match.visitingTeam.name
            textList[3].text = match.visitingTeam.stats
            // separatorOne receives the visiting team's picture and separatorTwo the local team's,
            // each path appended to a fixed base address.
            Glide.with(itemView).load("https://sports.example/" + match.visitingTeam.picture)
                .into(imageList[0])
            Glide.with(itemView).load("https://sports.example/" + match.localTeam.picture)
                .into(imageList[1])
        }
    }

    class LocalityViewHolder(val binding: ViewsTextBinding) :
        SportsViewHolder(binding.root) {
        fun bind(team: ContentBlock.FootballHeaderTeamTitleVO) {
            // Any id containing the substring "local" hides the top separator and any other id
            // shows it; both branches set the state so a recycled row never keeps the previous
            // one.
            if (team.id.contains("local"))
                binding.topSeparator.setVisibility(View.GONE)
            else
                binding.topSeparator.setVisibility(View.VISIBLE)
            binding.text.text = team.name
        }
    }

    class ChronicleViewHolder(val binding: TextRowBinding) :
        SportsViewHolder(binding.root) {
        fun bind(header: ContentBlock.FootballChronicleHeaderTitle) {
            // For the BENCH header type the text comes from a localized resource instead of
            // header.title; all other types show the title as delivered.
            binding.text.text = when (header.type) {
                HeaderType.BENCH -> itemView.resources.getString(R.string.bench)
                else -> header.title
            }
        }
    }

    class FootballPlayerViewHolder(val binding: ComplexRowBinding) :
        SportsViewHolder(binding.root) {
        /**
         * Binds one lineup player row; showDivider is decided by the caller and only toggles the
         * bottom divider.
         */
        fun bind(row: ContentBlock.FootballChroniclePlayerList, showDivider: Boolean) {
            val player = row.player
            binding.label.text = player.name
            // numPicas is text: "45" parses to 45 and is formatted by NumberUtils.formatMinute,
            // while null or non-numeric text such as "45+2" leaves the minute blank.
            val minute = player.numPicas?.toIntOrNull()
            if (minute != null) {
                binding.label2.text =
                    NumberUtils.formatMinute(minute, itemView.context)
            } else {
                binding.label2.text = ""
            }

            // A null redCards counts as no red card, since only an explicit true shows the icon.
            binding.icon2.setVisible(player.redCards == true)

            val yellowCard1 = binding.icon3
            val yellowCard2 = binding.icon4
            // Exactly 1 yellow shows the first icon, exactly 2 show both, and any other value,
            // including 0, null or 3, shows none.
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

            // A null goal count is treated as 0, so the goal icon appears only from one goal up.
            val goals = player.goals ?: 0
            binding.avatar.setVisible(goals >= 1)

            val changeOutIcon = binding.rightIcon
            val changeInIcon = binding.leftIcon
            // The changeOut block below runs afterwards and wins: with both flags set the in icon
            // ends hidden and the out icon shown; with only changeIn the in icon stays visible;
            // with neither, both icons end hidden.
            if (player.changeIn) {
                changeInIcon.show()
                changeOutIcon.hide()
            } else {
                changeInIcon.hide()
            }

            if (player.changeOut) {
                changeInIcon.hide()
                changeOutIcon.show()
            } else {
                changeOutIcon.hide()
            }
            if (showDivider) {
                binding.divider.show()
            } else {
                binding.divider.hide()
            }
        }
    }

    class HtmlTextViewHolder(val binding: ImageTextsBinding) :
        SportsViewHolder(binding.root) {
        fun bind(paragraph: ContentBlock.FootballChronicleParagraph) {
            // A null icon passes resource id 0, which leaves the image view without a drawable.
            binding.image.setImageResource(paragraph.icon ?: 0)
            // The paragraph's title goes to the subtitle view and its HTML content to the title
            // view; a null title becomes empty text.
            binding.subtitle.text = HtmlCompat.fromHtml(paragraph.title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.title.text = HtmlCompat.fromHtml(paragraph.content, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    class ImageOnlyViewHolder(val binding: ImageViewBinding) :
        SportsViewHolder(binding.root)

    class GalleryViewHolder(val binding: ImageOnlyBinding) :
        SportsViewHolder(binding.root) {
        /**
         * Each URI starts a Glide request into the same ImageView, and a new request on a target
         * replaces the earlier one, so the last URI in the list is the image that stays; a tap
         * reports the image id as a URL action.
         */
        fun bind(image: ContentBlock.InfographyImage, listener: (NewsDetailAction) -> Unit) {
            image.uris.forEach { option ->
                (androidx.constraintlayout.core.state.c.f(
                    Glide.with(itemView).load(option.uri).apply(ImageRequestOptions().forGallery())
                ) as RequestBuilder<*>).into(binding.image)
            }
            binding.image.setOnClickListener {
                listener(NewsDetailAction.UrlAction(image.id))
            }
        }
    }

    class TextViewHolder(val binding: ParagraphBinding) :
        SportsViewHolder(binding.root)

    class LinearEmptyViewHolder(binding: ParagraphLineBinding) : SportsViewHolder(binding.root)

    class ScoreTableViewHolder(val binding: SummaryTableBinding) : SportsViewHolder(binding.root)

    class ManualChronicleViewHolder(val binding: MultiTextBinding) :
        SportsViewHolder(binding.root) {
        fun bind(chronicle: ContentBlock.ManualChronicle) {
            // labelOne and labelTwo hold the local name and stats, while labelFour holds the
            // visiting name and labelThree the visiting stats.
            binding.labelOne.text = chronicle.localTeam.name
            binding.labelTwo.text = chronicle.localTeam.stats
            binding.labelFour.text = chronicle.visitingTeam.name
            binding.labelThree.text = chronicle.visitingTeam.stats
        }
    }

    class ManualChronicleParagraphViewHolder(val binding: DetailRowBinding) :
        SportsViewHolder(binding.root) {
        fun bind(paragraph: ContentBlock.ManualChronicleParagraph) {
            // The first paragraph hides the separator above it and every later one shows it.
            if (paragraph.isFirstRoba) {
                binding.separatorView.hide()
            } else {
                binding.separatorView.show()
            }
            // Paragraph tags are stripped before parsing because legacy mode follows each p block
            // with blank lines, which would pad every row with empty space.
            binding.labelText.text = HtmlCompat.fromHtml(
                paragraph.content.replace("<p>", "").replace("</p>", ""),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
    }

    class ReasonViewHolder(val binding: ReasonRowBinding) :
        SportsViewHolder(binding.root) {
        /**
         * Binds one motor result row: position, pilot name, team and country go into fixed views,
         * then the text view shows either a time or an abandonment reason.
         */
        fun bind(row: ContentBlock.MotorResultBody) {
            binding.description.text = row.pos.toString()
            binding.title.text = row.pilotName
            binding.subtitle.text = row.pilotTeam
            binding.icon.text = row.pilotCountry
            binding.text.apply {
                val result = row.time
                // A finishing time is shown as is; without one the row shows a localized reason
                // followed by the lap in parentheses, so a disqualification on loop 12 shows the
                // disqualified text then " (12)".
                if (result != null) {
                    text = result
                } else {
                    val abandonment = row.abandomentCasses
                    val textRes = when (abandonment?.case) {
                        AbandonmentCaseType.TYPE_ABANDONMENT_DISQUALIFIED -> itemView.context.getString(R.string.reason_disqualified) + " (${abandonment?.loop})"
                        AbandonmentCaseType.TYPE_ABANDONMENT_ABANDONMENT -> itemView.context.getString(R.string.reason_abandoment) + " (${abandonment?.loop})"
                        AbandonmentCaseType.TYPE_ABANDONMENT_FAULT -> itemView.context.getString(R.string.reason_failure) + " (${abandonment?.loop})"
                        AbandonmentCaseType.TYPE_ABANDONMENT_ACCIDENT -> itemView.context.getString(R.string.reason_accident) + " (${abandonment?.loop})"
                        AbandonmentCaseType.TYPE_ABANDONMENT_TRACK_DEPARTURE -> itemView.context.getString(R.string.reason_runway_exit) + " (${abandonment?.loop})"
                        AbandonmentCaseType.TYPE_ABANDONMENT_NOT_OUT -> itemView.context.getString(R.string.reason_has_no_left) + " (${abandonment?.loop})"
                        // TYPE_UNKNOWN, any other case and missing abandonment data all fall back
                        // to the unknown reason string.
                        AbandonmentCaseType.TYPE_UNKNOWN -> itemView.context.getString(R.string.reason_unknown) + " (${abandonment?.loop})"
                        else -> itemView.context.getString(R.string.reason_unknown) + " (${abandonment?.loop})"
                    }
                    text = textRes
                }
            }
        }
    }

    class TennisFooterViewHolder(val binding: ButtonRowBinding) :
        SportsViewHolder(binding.root) {
        fun bind(listener: (NewsDetailAction) -> Unit) {
            binding.button.setOnClickListener {
                listener(NewsDetailAction.UrlAction(""))
            }
        }
    }

    class CountryViewHolder(val binding: MotorHeaderBinding) :
        SportsViewHolder(binding.root) {
        fun bind(header: ContentBlock.MotorResultHeader) {
            val countryCode = header.gpCountryFlag
            // The country code replaces the %s marker by plain text substitution rather than
            // String.format, and the same address is built again for the Glide request below.
            val flagUrl = "https://cdn.example/img/comunes/fotos/fichas/paises/svg/%s.svg".replace("%s", countryCode)
            Logger.d(flagUrl)
            Glide.with(itemView)
                .load("https://cdn.example/img/comunes/fotos/fichas/paises/svg/%s.svg".replace("%s", countryCode))
                .apply(ImageRequestOptions().forFlag())
                .into(binding.flag)
            binding.title.text = header.gpName
            // This formatted header text replaces the plain name set on the line above and is what
            // remains on screen.
            binding.title.text =
                itemView.context.getString(R.string.summary_motor__header_text, header.gpName)
            binding.subtitle.text = header.gpCity
        }
    }

    class LabelViewHolder(val binding: SubParagraphBinding) :
        SportsViewHolder(binding.root)

    class ThirdRowViewHolder(val binding: ListHeaderRowBinding) :
        SportsViewHolder(binding.root)

    class SimpleViewHolder(val binding: NarrativePhotoRowBinding) :
        SportsViewHolder(binding.root)

    class SimpleImageViewHolder(val binding: QuoteRowBinding) : SportsViewHolder(binding.root)

    class BodyTextViewHolder(val binding: TextRowBinding) :
        SportsViewHolder(binding.root) {
        fun bind(embedded: ContentBlock.PodcastCredits, listener: (NewsDetailAction) -> Unit) {
            // Each credit becomes a bold "title:" followed by its HTML content and a line break,
            // so two credits give two lines in a single HTML string.
            val embeddedText = embedded.creditList.joinToString("") {
                "<b>${it.title}:</b> ${it.htmlContent}<br>"
            }

            binding.text.text = HtmlCompat.fromHtml(embeddedText, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // Taps on links inside the text go to handleLinkClick, which decides between a tag
            // action and a URL action.
            binding.text.movementMethod = object : UrlClickMovementMethod() {
                override fun onUrlClicked(url: String) {
                    handleLinkClick(url, listener)
                }
            }
        }
    }

    class FourthRowViewHolder(val binding: ListItemRowBinding) : SportsViewHolder(binding.root)

    class SecondRowViewHolder(val binding: ListItemRowBinding) : SportsViewHolder(binding.root)

    class EmptyRowViewHolder(view: View) : SportsViewHolder(view)

    class ButtonRowViewHolder(val binding: DorsalPlayerRowBinding) :
        SportsViewHolder(binding.root)

    /**
     * Holds a WebView built with the root's context when the holder is created, plus full-width,
     * wrap-height layout parameters; both are public and the WebView field can be replaced.
     */
    class SocialSummaryHolder(val binding: FramePairBinding) : SportsViewHolder(binding.root) {
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        var webView: WebView = WebView(binding.root.context)
    }

    class RelativeHeaderViewHolder(val binding: SummaryTableHeaderBinding) :
        SportsViewHolder(binding.root)

    class ContentViewHolder(val binding: BradatoDateTimeRowBinding) :
        SportsViewHolder(binding.root)

    class TimelineViewHolder(val binding: ExplodedRowBinding) :
        SportsViewHolder(binding.root)

    class TextOnlyViewHolder(val binding: ParagraphLadilloBinding) :
        SportsViewHolder(binding.root)

    class StandingsViewHolder(val binding: ParagraphCorteBinding) :
        SportsViewHolder(binding.root)

    class RelativeEmptyViewHolder(val binding: BodyPhotoQuoteBinding) :
        SportsViewHolder(binding.root)

    class ProgressBarViewHolder(val binding: SummaryTennisBodyBinding) :
        SportsViewHolder(binding.root) {
        fun bind(body: ContentBlock.SummaryTennisBody) {
            val textList = listOf(binding.title, binding.description, binding.part)
            textList[0].text = body.type
            textList[1].text = body.localPoints.toString()
            textList[2].text = body.visitingPoints.toString()
            // Both bars use the sum of points as max, so local 6 and visiting 4 give max 10 with
            // progress 6 and 4; zero and zero give max 0.
            val points = body.localPoints + body.visitingPoints
            binding.local.max = points
            binding.local.progress = body.localPoints
            binding.visiting.progress = body.visitingPoints
            binding.visiting.max = points
        }
    }

    class UrlCardViewHolder(val binding: ButtonSeparatorBinding) :
        SportsViewHolder(binding.root) {
        fun bind(listener: (NewsDetailAction) -> Unit) {
            binding.button.setOnClickListener {
                listener(NewsDetailAction.UrlAction(""))
            }
        }
    }

    class TennisViewHolder(val binding: SummaryTennisHeaderBinding) :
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
            // Both point layouts are emptied first so that rebinding a recycled row does not
            // append a second set of cells.
            localLayout.removeAllViews()
            visitingLayout.removeAllViews()
            var size = 0
            // Each entry in points is one set; scores are parsed with Integer.parseInt, which
            // throws NumberFormatException on non-numeric text.
            for (payer in header.points.values) {
                val local = Integer.parseInt(payer.local)
                val visiting = Integer.parseInt(payer.visiting)
                val localView: TextView
                val visitingView: TextView
                // The higher score gets the win layout and the other the lose layout; a tie falls
                // to the else branch, so the visiting score is styled as the win.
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
                // Cells are appended to the two layouts, which were emptied above.
                localLayout.addView(localView)
                visitingLayout.addView(visitingView)
                size++
            }
            // Fill the remaining sets up to five with placeholders
            if (size != 5) {
                // With 3 sets played the loop adds two "-" pairs in the lose layout, bringing each
                // side to five cells.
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

    class StatRowViewHolder(val binding: VideoSummaryRowBinding) :
        SportsViewHolder(binding.root)

    class ProgressViewHolder(val binding: GalleryRowBinding) :
        SportsViewHolder(binding.root)

    class ScoreViewHolder(val binding: DorsalTeamRowBinding) :
        SportsViewHolder(binding.root) {
        fun bind(team: ContentBlock.TabTeam, tagListener: (NewsDetailAction) -> Unit) {
            // The team image loads from team.img as given, with no base address in front.
            Glide.with(itemView).load(team.img).into(binding.teamImage)
            binding.teamName.text = team.name
            binding.teamCountryText.text = team.country
            val root = binding.root
            // The separator color is set again on each bind, so a recycled row cannot carry
            // another color into this one.
            binding.separatorView.setBackgroundColor(
                ContextCompat.getColor(
                    root.context, R.color.orange_yellow_adapted
                )
            )
            // The file-news button appears only with a non-empty tag; otherwise its listener is
            // cleared too, so a recycled row keeps no click from an earlier team. Both the button
            // and the whole row report team.id as a URL action.
            if (team.tag.isNotEmpty()) {
                binding.fileNewsButton.show()
                binding.fileNewsButton.setOnClickListener {
                    tagListener(NewsDetailAction.UrlAction(team.id))
                }
            } else {
                binding.fileNewsButton.hide()
                binding.fileNewsButton.setOnClickListener(null)
            }
            root.setOnClickListener {
                tagListener.invoke(NewsDetailAction.UrlAction(team.id))
            }
        }
    }

    class TagViewHolder(val binding: SummaryPhotoBinding) :
        SportsViewHolder(binding.root)

    class ShowroomViewHolder(val binding: ShowroomButtonRowBinding) :
        SportsViewHolder(binding.root)

    class VideoOnlyViewHolder(val binding: EmbedRowBinding) :
        SportsViewHolder(binding.root) {
        fun bind(video: ContentBlock.YoutubeVO, vastProvider: () -> String) {
            // A visible WebView is hidden first; a null youtubeCode then leaves the player's
            // visibility as it was, because showYoutubePlayer does nothing for null.
            if (binding.embedView.visibility == View.VISIBLE) {
                binding.embedView.visibility = View.GONE
            }
            showYoutubePlayer(binding.youtubePlayer, video.youtubeCode, "")
        }
    }

    companion object {
        /**
         * Shows the player, sets its play button drawable and loads the id with the given VAST
         * URL; a null id returns without touching the player at all.
         */
        fun showYoutubePlayer(player: YoutubePlayer, videoId: String?, vastUrl: String) {
            videoId?.let {
                player.visibility = View.VISIBLE
                player.setPlayButton(
                    ResourcesCompat.getDrawable(
                        player.resources,
                        R.drawable.ic_playbutton,
                        null
                    )
                )
                player.loadVideo(it, vastUrl)
            }
        }
    }

        /**
         * Turns a tapped link into an action; a link counts as a tag link when it contains "tag"
         * anywhere and does not contain the excluded word tested next.
         */
        fun handleLinkClick(url: String, listener: (NewsDetailAction) -> Unit) {
            if (url.contains("tag") && !url.contains("amazon")) {
                val tagId = url.split("/").getOrNull(4)
                    ?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
                    ?.replace("_", " ", ignoreCase = false) ?: ""
                val splitList = url.split("/")
                val tagUrl = if (splitList.size > 5) "${splitList[4]}_${splitList[5]}" else ""
                // With segment 4 absent or empty, tagId is empty, and with segment 5 absent,
                // tagUrl is empty; either way the link is sent as a plain URL action.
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
