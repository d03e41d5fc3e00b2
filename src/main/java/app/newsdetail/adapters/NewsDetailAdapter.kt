/*
 * Turns a list of ContentBlock items (article text, photos and sports summary blocks) into
 * RecyclerView rows. A block's code, passed through a_2.b, is its view type. onCreateViewHolder
 * maps that type back through ContentTypes to a number and inflates the matching layout into one
 * of the SportsViewHolder classes or an AdViewHolder. onBindViewHolder then picks a branch by
 * holder class and casts the item to the block type that branch expects. Most taps become
 * NewsDetailAction values sent to the listener lambda, either directly or through click helpers
 * given that lambda. ItemDiffCallback matches rows by code and id, and embed rows share WebViews
 * through the static MapCaches.cache.
 */
package app.newsdetail.adapters

import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import app.article.ContentBlock
import app.binding.ActionButtonRowBinding
import binding.BasketPlayerRowBinding
import app.binding.BodyPhotoQuoteBinding
import app.binding.ButtonPanelBinding
import app.binding.ButtonRowBinding
import app.binding.ButtonSeparatorBinding
import app.binding.ImageTextsBinding
import app.binding.CompactPlayerBinding
import app.binding.ComplexRowBinding
import app.binding.DetailRowBinding
import app.binding.ReasonRowBinding
import app.binding.DorsalPlayerRowBinding
import app.binding.DorsalTeamRowBinding
import app.binding.EmbedRowBinding
import app.binding.BradatoBasketRowBinding
import app.binding.BradatoDateTimeRowBinding
import binding.BradatoRowBinding
import app.binding.ExplodedRowBinding
import binding.FootballChronicleHeaderBinding
import app.binding.GalleryRowBinding
import app.binding.ImageOnlyBinding
import app.binding.ImageViewBinding
import app.binding.InfoRowBinding
import app.binding.ListHeaderRowBinding
import app.binding.ListItemRowBinding
import app.binding.MultiTextBinding
import binding.MotorHeaderBinding
import app.binding.NarrativePhotoRowBinding
import app.binding.ParagraphBinding
import app.binding.ParagraphCorteBinding
import app.binding.ParagraphLadilloBinding
import app.binding.QuoteRowBinding
import app.binding.ShowroomButtonRowBinding
import app.binding.FramePairBinding
import app.binding.SubParagraphBinding
import app.binding.MultiFieldRowBinding
import app.binding.SummaryPhotoBinding
import app.binding.SummaryTableBinding
import app.binding.SummaryTableHeaderBinding
import binding.SummaryTennisBodyBinding
import binding.SummaryTennisHeaderBinding
import app.binding.TemporalTweetRowBinding
import app.binding.TextRowBinding
import android.content.Intent
import android.net.Uri
import app.binding.VideoSummaryRowBinding
import app.binding.ViewsTextBinding
import app.matches.SportsViewHolder
import app.matches.MapCaches
import app.matches.LinkClickListener
import app.matches.SecondaryLinkClickListener
import app.matches.TertiaryLinkClickListener
import app.matches.ExternalAppWebViewClient
import app.matches.TableBuilder
import app.ads.BannerAdLoader
import app.ads.AdLogger
import app.ui.holders.AdViewHolder
import actions.ItemClickListener
import app.article.toVo
import app.gallery.PhotoGalleryContainer
import app.gallery.PhotoType
import narrative.NarrativeClickListener
import app.adapters.ClickDispatcher
import app.share.KeyValueStore
import app.ui.utils.hide
import app.ui.utils.show
import textutils.LinkTextHelper
import logging.Logger
import imageoptions.ResizeOptions
import types.ContentTypes
import es.braratra.comments.R
import es.braratra.mediaplayer.ui.CompactPlayerView
import es.eltavia.prisacom.`as`.R as AppR
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Adapter for the news detail
 *
 * @param listener this listener is responsible to process the actions that we trigger onn the different items on our ui.
 * When there is an interaction, a valid [NewsDetailAction] is built taking into account the [ContentBlock] associated to the ui
 * and then it is dispatche through this lambda.
 */
class NewsDetailAdapter(val listener: (NewsDetailAction) -> Unit, adLogger: AdLogger, val tracker: KeyValueStore) : ListAdapter<ContentBlock, RecyclerView.ViewHolder>(ItemDiffCallback()) {
    /**
     * One BannerAdLoader is made per adapter and handed to every AdViewHolder bind, so all ad rows
     * in this list share it and it lives as long as the adapter does.
     */
    val adManager = BannerAdLoader()
    /**
     * Keywords passed to every ad row when it is bound. The value is read at bind time and nothing
     * here rebinds rows when it changes, so ad rows already on screen only see a new list when
     * they are bound again.
     */
    var adKeywords: List<String> = listOf()

    init {
        // With stable ids off, RecyclerView does not track rows by getItemId. Row identity across
        // list updates comes only from ItemDiffCallback, which compares the mapped code and the
        // id.
        setHasStableIds(false)
    }

    /**
     * The view type is the block's code run through a_2.b. onCreateViewHolder reverses the same
     * call and ItemDiffCallback compares the same values, so all three must stay in step. Two
     * blocks whose codes give the same result share a layout and count as the same kind when
     * diffing.
     */
    override fun getItemViewType(position: Int): Int {
        val code = (getItem(position) as ContentBlock).code
        return android.support.v4.media.a_2.b(code)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val context = recyclerView.context
    }

    /**
     * Each branch tests the holder's class, casts the item at position to the block type that
     * holder was built for, fills the views and returns, so at most one branch runs per call. The
     * cast holds only because onCreateViewHolder chose the holder from this same item's view type.
     * If a code's layout and block type drift apart, the Kotlin cast throws ClassCastException
     * here. Recycled holders keep whatever the last bind left, which is why many branches set both
     * the shown and the hidden state of optional views.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Codes with no layout of their own end up here as a bare View, so there is nothing to
        // fill.
        if (holder is SportsViewHolder.EmptyRowViewHolder) {
            return
        }
        if (holder is SportsViewHolder.TextViewHolder) {
            val viewVO = getItem(position) as ContentBlock.ParagraphVO
            val binding = holder.binding
            // Legacy mode puts a blank line between block elements such as paragraphs. The
            // bulleted list items further down use compact mode, which uses single line breaks
            // instead.
            binding.secondText.text =
                    HtmlCompat.fromHtml(viewVO.content, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // The movement method receives taps on link spans. LinkClickListener is given the
            // holder and the adapter's listener, so a link in a paragraph can reach the same
            // action lambda as the other taps in this list.
            binding.secondText.movementMethod = LinkClickListener(holder, listener)
            // LinkTextHelper is applied last, after this bind's text and movement method are in
            // place; keep it after both when reordering these lines.
            LinkTextHelper.apply(binding.secondText)
            return
        }
        if (holder is SportsViewHolder.StandingsViewHolder) {
            // Corte
            val viewVO = getItem(position) as ContentBlock.CorteVO
            val binding = holder.binding
            // The corte block's HTML goes into the title view. This branch sets no movement method
            // and no click listener.
            binding.title.text = HtmlCompat.fromHtml(viewVO.content,HtmlCompat.FROM_HTML_MODE_LEGACY)
            return
        }
        if (holder is SportsViewHolder.TextOnlyViewHolder) {
            // Ladillo
            val viewVO = getItem(position) as ContentBlock.LadilloVO
            val binding = holder.binding
            // Ladillo rows render their HTML in legacy mode into secondText and attach no link
            // handling in this branch.
            binding.secondText.text =
                    HtmlCompat.fromHtml(viewVO.content, HtmlCompat.FROM_HTML_MODE_LEGACY)
            return
        }
        if (holder is SportsViewHolder.LabelViewHolder) {
            // Sub-ladillo
            val viewVO = getItem(position) as ContentBlock.SubladilloVO
            val binding = holder.binding
            binding.secondText.text =
                    HtmlCompat.fromHtml(viewVO.content, HtmlCompat.FROM_HTML_MODE_LEGACY)
            return
        }
        if (holder is SportsViewHolder.TagViewHolder) {
            // Photo row built for code 3 from SummaryPhotoBinding: a caption line assembled from
            // up to four parts, a resized image and a tap that opens the photo.
            val viewVO = getItem(position) as ContentBlock.Photo
            val imageView = holder.binding.image
            // Title
            val tag = StringBuilder()
            // The caption, then the author, the agency after a space and the source in parentheses,
            // e.g. caption "Goal", author "Writer", agency "Agency" and source "Source" give
            // "Goal Writer Agency (Source)".
            tag.append(listOfNotNull(viewVO.caption, viewVO.author).filter { it.isNotEmpty() }.joinToString(" "))
            // The agency is added after a space even when the caption part is empty. So with
            // caption and author both empty and agency "Agency", the tag is " Agency", which is
            // non-empty, and the caption view is shown.
            if (viewVO.agency != null && viewVO.agency.isNotEmpty()) {
                tag.append(" " + viewVO.agency)
            }
            // titleImage is the part wrapped in parentheses; null and empty both skip it.
            if (viewVO.titleImage != null && viewVO.titleImage.isNotEmpty()) {
                tag.append(" (" + viewVO.titleImage + ")")
            }
            // The caption view is hidden only when caption, author, agency and titleImage are all
            // null or empty. The else branch shows it again for a recycled row whose earlier photo
            // had no caption.
            if (tag.isEmpty()) {
                hide(holder.binding.caption)
            } else {
                show(holder.binding.caption)
                // The assembled tag is parsed as HTML, so markup inside any of the four parts,
                // links included, becomes spans. Those links are then handled by
                // SecondaryLinkClickListener with the holder and listener.
                holder.binding.caption.text =
                        HtmlCompat.fromHtml(tag.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                holder.binding.caption.movementMethod = SecondaryLinkClickListener(holder, listener)
                // The link colour is set on every bind of a shown caption. The hidden path leaves
                // the earlier colour, which is not visible while the view is gone.
                holder.binding.caption.setLinkTextColor(
                        ContextCompat.getColor(
                                holder.binding.caption.context,
                                R.color.brownish_grey
                        )
                )
            }

            // Image
            (androidx.constraintlayout.core.state.c.f(
                    Glide.with(holder.itemView).load(viewVO.uri)
                            .apply(ResizeOptions().override(viewVO.width.toInt(), viewVO.height.toInt()))
            ) as RequestBuilder<*>).into(holder.binding.image)

            // Listener: ItemClickListener2's kind 5 (app.ui.actions, still out of the build): the
            // photo opens as a one-photo gallery.
            imageView.setOnClickListener {
                // setOnClickListener replaces the listener left by an earlier bind, and the lambda
                // captures this bind's viewVO, so a recycled row always opens its current photo.
                // The container holds just that photo, converted with PHOTO_NORMAL, and starts at
                // index 0.
                listener(NewsDetailAction.GalleryAction(PhotoGalleryContainer(listOf(viewVO.toVo(PhotoType.PHOTO_NORMAL)), 0)))
            }

            return
        }
        if (holder is SportsViewHolder.ProgressViewHolder) {
            // List
            val viewVO = getItem(position) as ContentBlock.SummaryPhotoGallery
            (androidx.constraintlayout.core.state.c.f(
                    Glide.with(holder.itemView).load(viewVO.uri)
                            .apply(ResizeOptions().override(viewVO.width.toInt(), viewVO.height.toInt()))
            ) as RequestBuilder<*>).into(holder.binding.newsImage)

            // Section
            val newsSection = viewVO.section
            // Both null and empty hide the section. The else branch must call show again because
            // this holder may come from an item whose section was hidden.
            if (newsSection.isNullOrEmpty()) {
                hide(holder.binding.newsSection)
            } else {
                show(holder.binding.newsSection)
                holder.binding.newsSection.text = newsSection
            }

            // Title
            val newsTitle = viewVO.title
            // Same rule as the section: null or empty hides the title, and anything else shows it
            // again and sets the text.
            if (newsTitle.isNullOrEmpty()) {
                hide(holder.binding.newsTitle)
            } else {
                show(holder.binding.newsTitle)
                holder.binding.newsTitle.text = newsTitle
            }

            // Listener
            // ClickListener's kind 6 (app.ui.actions, still out of the build): the gallery opens.
            holder.binding.root.setOnClickListener {
                // Every photo in the block's gallery is converted with PHOTO_RELATE, and the
                // viewer starts at index 0. An empty gallery still produces a container, with no
                // photos in it.
                listener(NewsDetailAction.GalleryAction(PhotoGalleryContainer(viewVO.gallery.map { it.toVo(PhotoType.PHOTO_RELATE) }, 0)))
            }
            return
        }
        if (holder is SportsViewHolder.FirstRowViewHolder) {
            // ListHeaderRowBinding
            // Text
            val viewVO = getItem(position) as ContentBlock.SummaryBulletedListHeader
            val text = viewVO.title
            // An empty title hides the bulleted-list header, so no blank text line is left above
            // the items.
            if (text.isNotEmpty()) {
                show(holder.binding.title)
                holder.binding.title.text = text
            } else {
                hide(holder.binding.title)
            }
            return
        }
        if (holder is SportsViewHolder.SecondRowViewHolder) {
            // ListItemRowBinding
            val viewVO = getItem(position) as ContentBlock.SummaryBulletedListItem
            // Compact mode separates block elements with single line breaks rather than blank
            // lines, which keeps bulleted items tight. The plain text is also written to Logger on
            // every bind.
            val text: Spanned =
                    HtmlCompat.fromHtml(viewVO.content, HtmlCompat.FROM_HTML_MODE_COMPACT)
            Logger.log(text.toString())
            // TertiaryLinkClickListener receives link taps in the item and is given the holder and
            // listener. The movement method and the scarlet link colour are set before the text,
            // and both are set on every bind.
            holder.binding.body.movementMethod = TertiaryLinkClickListener(holder, listener)
            holder.binding.body.setLinkTextColor(
                    ContextCompat.getColor(
                            holder.binding.body.context,
                            R.color.scarlet
                    )
            )
            holder.binding.body.text = text
            return
        }

        if(holder is SportsViewHolder.ShowroomViewHolder){
            //ShowRoomBtnVO
            val viewVO = getItem(position) as ContentBlock.ShowRoomBtnVO
            // The button text comes from the block's anchorText.
            holder.binding.button.text = viewVO.anchorText
            holder.binding.button.setOnClickListener {
                // This tap does not go through listener. The row's own context starts an
                // ACTION_VIEW intent for the block's uri, so the system picks the app that opens
                // it.
                holder.binding.root.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewVO.uri)))
            }
            return
        }

        if (holder is SportsViewHolder.ThirdRowViewHolder) {
            // ListHeaderRowBinding
            val viewVO = getItem(position) as ContentBlock.SummaryOrderedListHeader
            holder.binding.title.text = viewVO.title
            val title = viewVO.title
            // An empty title hides the ordered-list header and a non-empty one shows it again, for
            // the same recycling reason as the other optional views.
            if (title.isEmpty()) {
                hide(holder.binding.title)
            } else {
                show(holder.binding.title)
                holder.binding.title.text = title
            }
            return
        }
        if (holder is SportsViewHolder.FourthRowViewHolder) {
            // ListItemRowBinding
            val viewVO = getItem(position) as ContentBlock.SummaryOrderedListItem
            // Ordered items use legacy mode, unlike bulleted items, so a paragraph inside an item
            // is followed by a blank line.
            val content =
                    HtmlCompat.fromHtml(viewVO.content, HtmlCompat.FROM_HTML_MODE_LEGACY)
            holder.binding.body.text = content

            return
        }
        if (holder is SportsViewHolder.StatRowViewHolder) {
            // VideoSummaryRowBinding
            val viewVO = getItem(position) as ContentBlock.Video
            // The thumbnail is loaded without ResizeOptions, so Glide sizes it for the target
            // view.
            Glide.with(holder.itemView).load(viewVO.photoUri).into(holder.binding.image)
            // On the right-hand side, listener still means the adapter's lambda, because a Kotlin
            // local is not visible in its own initializer. The new local only shadows the property
            // from the next line on. The 5 is passed unchanged to ItemClickListener.
            val listener = ItemClickListener(5, listener, viewVO)
            holder.binding.image.setOnClickListener(listener)
            return
        }
        if (holder is SportsViewHolder.ImageOnlyViewHolder) {
            // ImageView
            val viewVO = getItem(position) as ContentBlock.Infography
            (androidx.constraintlayout.core.state.c.f(
                    Glide.with(holder.itemView).load(null as String?)
            ) as RequestBuilder<*>).into(holder.binding.imageView)
            // Its click, androidx.navigation.ui.c's kind 7, is ui.alerts.OptionClickListener's kind 6
            // (an InfographyImage's photos as a gallery); this block holds no photos.
            return
        }
        if (holder is SportsViewHolder.SimpleViewHolder) {
            // Narrative photo row from code 9: one photo out of a numbered series, with title,
            // author, caption, position and total.
            val viewVO = getItem(position) as ContentBlock.PhotoNarrative
            // Copies the adapter's listener into a local before it is handed to
            // NarrativeClickListener.
            val listener = listener
            val counter = holder.binding
            val title = StringBuilder()
            title.append(viewVO.caption)
            val name = viewVO.agency
            // The agency is appended in parentheses with no space, so caption "Storm" with agency
            // "Agency" gives "Storm(Agency)". A null or empty agency leaves the caption alone.
            // This text goes to countOne, not to the title label.
            if (!name.isNullOrEmpty()) title.append("(" + name + ")")
            (androidx.constraintlayout.core.state.c.f(
                    Glide.with(holder.itemView).load(viewVO.uri)
                            .apply(ResizeOptions().override(viewVO.width.toInt(), viewVO.height.toInt()))
            ) as RequestBuilder<*>).into(counter.mainImage)
            // The 5 is passed unchanged to NarrativeClickListener along with the block and the
            // listener. setOnClickListener replaces any listener from an earlier bind.
            val itemListener = NarrativeClickListener(5, viewVO, listener)
            counter.mainImage.setOnClickListener(itemListener)
            counter.titleLabel.text = viewVO.title
            counter.nameLabel.text = viewVO.author
            counter.countOne.text = title
            // The image's content description comes from photoAlt, so accessibility services read
            // that text for the photo.
            counter.mainImage.contentDescription = viewVO.photoAlt
            // position is zero-based and shown one-based: the first photo, position 0, displays
            // "1".
            counter.countTwo.text = (viewVO.position + 1).toString()
            // The total is formatted into the photo_narrative_count_total_pattern resource, so its
            // wording and placement come from resources, not from this code.
            val string = holder.itemView.context.getString(
                    R.string.photo_narrative_count_total_pattern,
                    viewVO.total
            )
            counter.bodyText.text = string
            return
        }
        if (holder is SportsViewHolder.SimpleImageViewHolder) {
            // Quotation row from code 12: quote text plus author.
            val viewVO = getItem(position) as ContentBlock.QuotationVO
            val title = viewVO.content
            // An empty quote hides the text view. The author is set either way, even when the
            // quote is hidden.
            if (title.isNotEmpty()) {
                holder.binding.text.text = title
                holder.binding.text.visibility = View.VISIBLE
            } else {
                holder.binding.text.visibility = View.GONE
            }
            holder.binding.author.text = viewVO.author
            return
        }
        if (holder is SportsViewHolder.TimelineViewHolder) {
            // Exploded row from code 13: a title plus HTML content whose list markup is flattened
            // into lines.
            val viewVO = getItem(position) as ContentBlock.ExplodedVO
            val card = holder.binding.root
            val header = holder.binding.topBar
            // The top bar colour is set on every bind from orange_yellow_adapted, whatever the
            // block holds.
            header.setBackgroundColor(
                    ContextCompat.getColor(
                            card.context,
                            R.color.orange_yellow_adapted
                    )
            )
            val title = viewVO.title
            holder.binding.title.text = title
            // The tags are stripped in this order: <p>, </p> and <li> are removed, and </li>
            // becomes <br>. So "<ul><li>A</li><li>B</li></ul>" becomes "<ul>A<br>B<br></ul>"
            // before parsing, and each item ends up on its own line. The replaces are exact and
            // case-sensitive, so "<P>" or a <p> tag with attributes passes through untouched.
            val annotation = viewVO.content
                .replace("<p>", "")
            val text2 = annotation.replace("</p>", "")
            val text3 = text2.replace("<li>", "")
            val span = HtmlCompat.fromHtml(
                    text3
                        .replace("</li>", "<br>"),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            holder.binding.content.text = span
            // LinkMovementMethod makes links in the content tappable. Those taps are handled by
            // the spans themselves, not by the adapter's listener.
            holder.binding.content.movementMethod = LinkMovementMethod.getInstance()
            return
        }
        if (holder is SportsViewHolder.RelativeEmptyViewHolder) {
            // BodyPhotoQuoteBinding
            val viewVO = getItem(position) as ContentBlock.QuoteImage
            // Same visible-or-gone rule as the quotation row. The photo here is centre-cropped and
            // not resized to the block's dimensions.
            val text = viewVO.content
            if (text.isNotEmpty()) {
                holder.binding.quoteText.text = text
                holder.binding.quoteText.visibility = View.VISIBLE
            } else {
                holder.binding.quoteText.visibility = View.GONE
            }
            holder.binding.author.text = viewVO.author
            (androidx.constraintlayout.core.state.c.f(
                    Glide.with(holder.itemView).load(viewVO.uri)
                            .apply(ResizeOptions().centerCrop())
            ) as RequestBuilder<*>).into(holder.binding.image)
            return
        }
        if (holder is SportsViewHolder.EmptyViewHolder) {
            // SummaryPhotoBinding
            val viewVO = getItem(position) as ContentBlock.PhotoSummaryVO
            (androidx.constraintlayout.core.state.c.f(
                    Glide.with(holder.itemView).load(viewVO.uri)
                            .apply(ResizeOptions().override(viewVO.width.toInt(), viewVO.width.toInt()))
            ) as RequestBuilder<*>).into(holder.binding.image)
            // The caption text is set even when empty. The caption and image views are hidden
            // independently: an empty caption hides only the caption, and a null or empty uri
            // hides only the image.
            holder.binding.caption.text = viewVO.caption
            holder.binding.caption.visibility =
                    if (viewVO.caption.isNotEmpty()) View.VISIBLE else View.GONE
            holder.binding.image.visibility =
                    if (!viewVO.uri.isNullOrEmpty()) View.VISIBLE else View.GONE
            return
        }
        // Social embeds are shown in WebViews kept in MapCaches.cache, keyed by the full embed
        // HTML string. The cache is reached statically, so it outlives this adapter, and a row
        // whose HTML matches a key gets that WebView instance unless it is attached to the window
        // in another row; then a new WebView is created. A View can have only one parent.
        if (holder is SportsViewHolder.SocialSummaryHolder) {
            // SocialBinding
            val viewVO = getItem(position) as ContentBlock.SocialSummaryVO
            val frame = holder.binding.primaryFrame
            // Clearing the frame first drops whichever WebView and spacer an earlier bind put in
            // this recycled row, so each bind starts from an empty frame.
            frame.removeAllViews()
            val html = viewVO.html
            val context = holder.binding.root.context
            // A cached WebView is reused only when all three conditions hold: its exact HTML is a
            // key, the HTML does not contain "TIKTOK" in any letter case, and the cached view is
            // not attached to a window. A TikTok embed therefore gets a new WebView on every bind.
            if (MapCaches.cache.containsKey(html) && !html.contains("TIKTOK", true) && (MapCaches.cache[html] as WebView?)?.isAttachedToWindow != true) {
                val msg = "get webView: ".plus(html)
                Logger.log(msg)
                val cached = MapCaches.cache[html] as WebView?
                cached?.let { holder.webView = it }
            } else {
                // initialize webview
                holder.webView = WebView(context)
                holder.webView.settings.javaScriptEnabled = true
                // A wide viewport plus overview mode lays the page out on a wide viewport and
                // zooms out so its content width fits the WebView.
                holder.webView.settings.apply {
                    loadWithOverviewMode = true
                    useWideViewPort = true
                }
                // load embed content
                when (android.support.v4.media.session.f_2.c(viewVO.type)) {
                    "https://www.tiktok.com/" -> {
                        // Only the TikTok branch sets a WebViewClient: ExternalAppWebViewClient,
                        // with the holder and the block. The other branches keep the WebView's
                        // default client.
                        holder.webView.webViewClient = ExternalAppWebViewClient(holder,viewVO)

                        // The script appended after the embed HTML inserts a viewport meta tag
                        // with width=device-width into the document head, so the page is laid out
                        // at the screen width. All four branches use the same suffix.
                        holder.webView.loadDataWithBaseURL(
                                android.support.v4.media.session.f_2.c(viewVO.type),
                                html + "\n                <script> var meta = document.createElement('meta'); \n                    meta.setAttribute('name', 'viewport'); \n                    meta.setAttribute('content', 'width=device-width'); \n                    document.getElementsByTagName('head')[0].appendChild(meta); \n                </script>\n                ",
                                "text/html",
                                "UTF-8",
                                ""
                        )
                    }
                    "https://facebook.com/" -> {
                        holder.webView.loadDataWithBaseURL(android.support.v4.media.session.f_2.c(viewVO.type), html + "\n                <script> var meta = document.createElement('meta'); \n                    meta.setAttribute('name', 'viewport'); \n                    meta.setAttribute('content', 'width=device-width'); \n                    document.getElementsByTagName('head')[0].appendChild(meta); \n                </script>\n                ", "text/html", "UTF-8", "")
                        holder.webView.measure(10,10)
                    }
                    "https://instagram.com/" -> {
                        holder.webView.loadDataWithBaseURL(android.support.v4.media.session.f_2.c(viewVO.type), html + "\n                <script> var meta = document.createElement('meta'); \n                    meta.setAttribute('name', 'viewport'); \n                    meta.setAttribute('content', 'width=device-width'); \n                    document.getElementsByTagName('head')[0].appendChild(meta); \n                </script>\n                ", "text/html", "UTF-8", "")
                    }
                    "https://twitter.com/" -> {
                        holder.webView.loadDataWithBaseURL(android.support.v4.media.session.f_2.c(viewVO.type), html + "\n                <script> var meta = document.createElement('meta'); \n                    meta.setAttribute('name', 'viewport'); \n                    meta.setAttribute('content', 'width=device-width'); \n                    document.getElementsByTagName('head')[0].appendChild(meta); \n                </script>\n                ", "text/html", "UTF-8", "")
                    }
                }
                val webViewCache = holder.webView
                // An empty cache is replaced by a new HashMap before the put.
                if (MapCaches.cache.isEmpty()) {
                    MapCaches.cache = HashMap()
                }
                // The first WebView stored for an HTML string stays. Later ones for the same
                // string, whether from TikTok embeds or made while the cached view was attached to
                // another row, are not stored and live only in their holder.
                if (!MapCaches.cache.containsKey(html)) {
                    MapCaches.cache.put(html, webViewCache)
                    Logger.log("addWebView: %s", html)
                }
            }

            if (frame.indexOfChild(holder.webView) == -1) {
                // addView throws IllegalStateException for a view that already has a parent. A
                // cached WebView can still sit in another row's frame that is detached from the
                // window, so it is removed from that parent first.
                holder.webView.parent?.let { it ->
                    (it as ViewGroup).removeView(holder.webView)
                }
                // The holder's layoutParams are applied before adding, so every WebView, new or
                // cached, gets the same sizing in the frame.
                holder.webView.layoutParams = holder.layoutParams
                frame.addView(holder.webView)
                // A plain View is added after the WebView, leaving the frame with two children.
                val spacer = View(context)
                spacer.parent?.let { it ->
                    (it as ViewGroup).removeView(spacer)
                }
                frame.addView(spacer)
            }
            return
        }
        if (holder is SportsViewHolder.RelativeHeaderViewHolder) {
            // SummaryTableHeaderBinding
            val viewVO = getItem(position) as ContentBlock.SummaryTableHeader
            // Table header row from code 48: the top separator takes the table_line_summary_table
            // colour on each bind, and an empty title hides the header text.
            val card = holder.binding.rootLayout
            val header = holder.binding.separatorTop
            val substr = ContextCompat.getColor(
                    card.context,
                    R.color.table_line_summary_table
            )
            header.setBackgroundColor(substr)
            val title = viewVO.title
            if (title.isNotEmpty()) {
                holder.binding.headerText.text = title
                show(holder.binding.headerText)
            } else {
                hide(holder.binding.headerText)
            }
            return
        }
        if (holder is SportsViewHolder.ScoreTableViewHolder) {
            // SummaryTableBinding
            val viewVO = getItem(position) as ContentBlock.SummaryTable
            val itemView = holder.itemView
            val binding = holder.binding
            // The TableBuilder is created and not kept, so this row relies on what its constructor
            // does with the binding, the item view, the block and the listener.
            TableBuilder(binding, itemView, viewVO, listener)
            return
        }
        if (holder is SportsViewHolder.ContentViewHolder) {
            // BradatoDateTimeRowBinding
            val viewVO = getItem(position) as ContentBlock.BradatoDateVO
            val card = holder.binding.dateLabel
            val context = holder.binding.root.context
            // The block's content is a time in Unix seconds. It is subtracted from the current
            // time in seconds here and later multiplied by 1000 to build a Date.
            val timeNow = System.currentTimeMillis() / 1000
            val timeBetween = timeNow - viewVO.content
            // Thresholds in seconds pick the text: under 5, under 60, under 3600, under 86400, or
            // else a full date. For example, 3 gives the few-seconds string, 45 gives the minute
            // pattern with 45, 90 gives 1 with no plural, 7200 gives 2 with "s", and 90000 gives a
            // date and time. A time in the future makes the difference negative, so it also shows
            // the few-seconds text.
            val dateFormatted =
                    if (timeBetween < 5) context.getString(R.string.message_time_few_seconds_ago)
                    else if (timeBetween < 60) {
                        val pattern = context.getString(R.string.message_time_less_than_minute)
                        String.format(
                                Locale.getDefault(),
                                pattern,
                                timeBetween
                        )
                    } else if (timeBetween < 60 * 60) {
                        // plural is "s" from two units up: 119 seconds shows 1 with "", and 120
                        // shows 2 with "s". Integer division drops the remainder, so 179 still
                        // shows 2.
                        var plural = if (timeBetween >= 60*2) "s" else ""
                        val pattern = context.getString(R.string.message_time_less_than_hour)
                        String.format(
                                Locale.getDefault(),
                                pattern,
                                timeBetween / 60,
                                plural
                        )
                    } else if (timeBetween < 60 * 60 * 24) {
                        // Same rule for hours: 7199 seconds shows 1 with "", and 7200 shows 2 with
                        // "s".
                        var plural = if (timeBetween >= 60*60*2) "s" else ""
                        val pattern = context.getString(R.string.message_time_less_than_day)
                        String.format(
                                Locale.getDefault(),
                                pattern,
                                timeBetween / (60 * 60),
                                plural
                        )
                    } else {
                        // From one day on, the date and the time are formatted in the device's
                        // default locale and time zone, with new formatters on each bind. They are
                        // passed as the two arguments of message_date_pattern_complete.
                        val dateForm = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                        val hourForm = SimpleDateFormat("HH:mm", Locale.getDefault())
                        // Converting to Long before multiplying keeps the product in Long range. A
                        // current Unix time in seconds times 1000 is far above the Int maximum.
                        val date = Date(viewVO.content.toLong() * 1000)
                        val pattern = context.getString(R.string.message_date_pattern_complete)
                        String.format(
                                Locale.getDefault(),
                                pattern,
                                dateForm.format(date),
                                hourForm.format(date)
                        )
                    }
            card.text = dateFormatted
            return
        }
        if (holder is SportsViewHolder.BradatoRowViewHolder) {
            return
        }
        if (holder is SportsViewHolder.ImageViewHolder) {
            // BradatoBasketRowBinding
            val viewVO = getItem(position) as ContentBlock.BradatoBasketVO
            // Basket play row from code 35: visitor and minute are set straight from the block,
            // and the play description is rendered as HTML.
            val binding = holder.binding
            binding.visitor.text = viewVO.visitor
            binding.minute.text = viewVO.minute
            // part is cleared on every bind.
            binding.part.text = ""
            binding.description.text =
                    HtmlCompat.fromHtml(viewVO.content, HtmlCompat.FROM_HTML_MODE_LEGACY)

            val locality = viewVO.part
            val cancelFirstSet = viewVO.local
            val binding2 = holder.binding
            val caption = binding2.local
            val cancelSecondSet = binding2.title
            // part goes to the title view and local goes to the local view. Both views are shown
            // only when both strings are non-empty; otherwise both are hidden.
            if (locality.isNotEmpty() && cancelFirstSet.isNotEmpty()) {
                cancelSecondSet.text = locality
                caption.text = cancelFirstSet
                show(cancelSecondSet)
                show(caption)
            } else {
                hide(cancelSecondSet)
                hide(caption)
            }


            // The icon has three outcomes, and exactly one of the three views is visible after
            // each bind. A value other than -1 from b_2.b is set as an image resource. Otherwise,
            // a value other than -1 from b_2.c is read as a string resource and shown as HTML.
            // Otherwise, the default icon shows.
            val item = viewVO.icon
            val iconId = androidx.concurrent.futures.b_2.b(item)
            val defaultImage = binding2.defaultIcon
            val image = binding.icon
            if (iconId != -1) {
                image.setImageResource(iconId)
                show(image)
                hide(defaultImage)
                hide(binding.iconText)
            } else {
                val iconText = androidx.concurrent.futures.b_2.c(item)
                if (iconText != -1) {
                    val text = holder.binding.root.context
                        .getString(androidx.concurrent.futures.b_2.c(item))
                    binding.iconText.text =
                            HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    show(binding.iconText)
                    hide(defaultImage)
                    hide(image)
                } else {
                    show(defaultImage)
                    hide(binding.iconText)
                    hide(image)
                }
            }
            return
        }
        if (holder is SportsViewHolder.ButtonRowViewHolder) {
            // DorsalPlayerRowBinding
            val viewVO = getItem(position) as ContentBlock.TabPlayer
            // Player row from code 16: the team image is loaded without resizing, and name and
            // country come straight from the block.
            Glide.with(holder.itemView).load(viewVO.img).into(holder.binding.teamImage)
            holder.binding.teamNameText.text = viewVO.name
            val demarcation = holder.binding.demarcationText
            show(demarcation)
            val context = holder.itemView.context
            // The demarcation line is always shown, filled from
            // news_detail__tab_extension_demarcation with the dorsal number and the team as its
            // two arguments.
            demarcation.text = context.getString(
                    R.string.news_detail__tab_extension_demarcation,
                    viewVO.dorsalNumber,
                    viewVO.team
            )

            holder.binding.countryText.text = viewVO.country

            val card = holder.binding.root
            val separator = holder.binding.separatorView
            separator.setBackgroundColor(
                    ContextCompat.getColor(
                            card.context,
                            R.color.orange_yellow_adapted
                    )
            )

            // The tag label shows only for a non-null, non-empty tag and is hidden again
            // otherwise.
            if (!viewVO.tag.isNullOrEmpty()) {
                show(holder.binding.labelText)
                holder.binding.labelText.text = viewVO.tag
            } else {
                hide(holder.binding.labelText)
            }

            // The news button shows only when the block has a uri. Its tap goes through
            // ClickDispatcher with 6, the listener and the block, while a tap anywhere else on the
            // row uses the root listener below.
            if (viewVO.uri.isNotEmpty()) {
                show(holder.binding.newsButton)
                holder.binding.newsButton.setOnClickListener(ClickDispatcher(6, listener, viewVO))
            } else {
                hide(holder.binding.newsButton)
            }
            // ActionClickListener's kind 7 (app.ui.actions, still out of the build): the player's page.
            holder.binding.root.setOnClickListener { listener(NewsDetailAction.DashboardPlayerAction(viewVO.playerId)) }
            return
        }
        // From here on, most branches hand the block to the holder's own bind and keep no logic in
        // this adapter. The listener is passed only where the holder's bind takes it.
        if (holder is SportsViewHolder.ScoreViewHolder) {
            // DorsalTeamRowBinding
            val viewVO = getItem(position) as ContentBlock.TabTeam
            holder.bind(viewVO, listener)
            return
        }
        if (holder is SportsViewHolder.ManualChronicleViewHolder) {
            // ManualChronicleBinding
            val viewVO = getItem(position) as ContentBlock.ManualChronicle
            holder.bind(viewVO)
            return
        }
        if (holder is SportsViewHolder.ManualChronicleParagraphViewHolder) {
            // ManualChronicleParagraphBinding
            val viewVO = getItem(position) as ContentBlock.ManualChronicleParagraph
            holder.bind(viewVO)
            return
        }
        if (holder is SportsViewHolder.ChronicleRowViewHolder) {
            return
        }
        if (holder is SportsViewHolder.FootballHeaderViewHolder) {
            // FootballChronicleHeaderBinding
            val viewVO = getItem(position) as ContentBlock.FootballMatchVO
            holder.bind(viewVO)
            return
        }
        if (holder is SportsViewHolder.HtmlTextViewHolder) {
            // ChronicleTextBinding
            val viewVO = getItem(position) as ContentBlock.FootballChronicleParagraph
            holder.bind(viewVO)
            return
        }
        // The flag passed to bind is true when the next row is also a FootballChroniclePlayerList,
        // and false otherwise, including for the last row. The position + 1 < itemCount test keeps
        // getItem inside the list. With player lists at positions 4, 5 and 6, rows 4 and 5 get
        // true and row 6 gets false.
        if (holder is SportsViewHolder.FootballPlayerViewHolder) {
            // ComplexRowBinding
            if (position + 1 < itemCount && getItem(position + 1) != null && getItem(position + 1) is ContentBlock.FootballChroniclePlayerList) {
                val viewVO = getItem(position) as ContentBlock.FootballChroniclePlayerList
                holder.bind(viewVO, true)
                return
            }

            val viewVO = getItem(position) as ContentBlock.FootballChroniclePlayerList
            holder.bind(viewVO, false)
            return
        }
        if (holder is SportsViewHolder.ChronicleViewHolder) {
            // TextRowBinding
            val viewVO = getItem(position) as ContentBlock.FootballChronicleHeaderTitle
            holder.bind(viewVO)
            return
        }
        if (holder is SportsViewHolder.LocalityViewHolder) {
            // ViewsTextBinding
            val viewVO = getItem(position) as ContentBlock.FootballHeaderTeamTitleVO
            holder.bind(viewVO)
            return
        }
        // The button rows for codes 30, 24, 39 and 42 read nothing from their item; their holders
        // only receive the listener.
        if (holder is SportsViewHolder.UrlCardViewHolder) {
            // ButtonSeparatorBinding
            holder.bind(listener)
            return
        }
        // The separator row from code 32 is a plain inflated view with nothing to fill.
        if (holder is SportsViewHolder.SpacerViewHolder) {
            return
        }
        if (holder is SportsViewHolder.TennisViewHolder) {
            // SummaryTennisHeaderBinding
            val viewVO = getItem(position) as ContentBlock.SummaryTennisHeader
            holder.bind(viewVO)
            return
        }
        if (holder is SportsViewHolder.ProgressBarViewHolder) {
            // SummaryTennisBodyBinding
            val viewVO = getItem(position) as ContentBlock.SummaryTennisBody
            holder.bind(viewVO)
            return
        }
        if (holder is SportsViewHolder.TennisFooterViewHolder) {
            // ButtonRowBinding
            holder.bind(listener)
            return
        }
        if (holder is SportsViewHolder.BasketHeaderViewHolder) {
            // SummaryBasketHeaderBinding
            val viewVO = getItem(position) as ContentBlock.BasketChronicleHeader
            holder.bind(viewVO)
            return
        }
        if (holder is SportsViewHolder.ScorerViewHolder) {
            // InfoRowBinding
            val viewVO = getItem(position) as ContentBlock.BasketChronicleInfo
            holder.bind(viewVO)
            return
        }
        if (holder is SportsViewHolder.EventInfoViewHolder) {
            // BasketPlayerRowBinding
            val viewVO = getItem(position) as ContentBlock.BasketChroniclePlayerBody
            holder.bind(viewVO)
            return
        }
        if (holder is SportsViewHolder.UrlButtonViewHolder) {
            // ActionButtonRowBinding
            holder.bind(listener)
            return
        }
        if (holder is SportsViewHolder.CountryViewHolder) {
            // MotorHeaderBinding
            val viewVO = currentList[position] as ContentBlock.MotorResultHeader
            holder.bind(viewVO)
            return
        }
        if (holder is SportsViewHolder.ReasonViewHolder) {
            // DetailRowBinding
            val viewVO = currentList[position] as ContentBlock.MotorResultBody
            holder.bind(viewVO)
            return
        }
        if (holder is SportsViewHolder.SimpleUrlViewHolder) {
            // ButtonPanelBinding
            holder.bind(listener)
            return
        }
        // Infographic image row from code 43: the holder gets both the block and the listener.
        if (holder is SportsViewHolder.GalleryViewHolder) {
            // ImageOnlyBinding
            val viewVO = getItem(position) as ContentBlock.InfographyImage
            holder.bind(viewVO, listener)
            return
        }
        when (holder) {
            is AdViewHolder -> {
                // The item is first cast as RobaAdd. Any Exception in that block, whether a
                // ClassCastException from the cast or anything thrown by bind, falls through to a
                // second attempt as BtnAdd. Both kinds bind with the same fields, true, the
                // adapter's keywords and its shared ad loader. An item that is neither makes the
                // second cast throw out of onBindViewHolder.
                try {
                    getItem(position).let { it as ContentBlock.RobaAdd }.run {
                        (holder as AdViewHolder).bind(contentUrl, itemSection, itemPosition,true,adKeywords,adManager)
                    }
                } catch (e:Exception){
                    (getItem(position) as ContentBlock.BtnAdd).run {
                        (holder as AdViewHolder).bind(contentUrl, itemSection, itemPosition,true,adKeywords,adManager)
                    }
                }
            }
            is SportsViewHolder.VideoOnlyViewHolder -> {
                // YouTube and embedded video rows, from codes 47 and 57, both use EmbedRowBinding,
                // each with its own block type.
                val videoDetails = getItem(position) as ContentBlock.YoutubeVO
                holder.bind(videoDetails) { "" }
            }
            is SportsViewHolder.VideoViewHolder -> {
                val videoDetails = getItem(position) as ContentBlock.EmbeddedVO
                holder.bind(videoDetails) { "" }
            }
            is SportsViewHolder.CompactPlayerViewHolder -> {
                // Audio row from code 58, which wraps a CompactPlayerView; the holder receives the
                // block.
                val viewVO = getItem(position) as ContentBlock.AudioSummaryVO
                holder.bind(viewVO)
            }
            is SportsViewHolder.BodyTextViewHolder -> {
                // Podcast credits row from code 59, bound with the block and the listener.
                val viewVO = getItem(position) as ContentBlock.PodcastCredits
                holder.bind(viewVO, listener)
            }
        }

    }

    /**
     * The view type is turned back into a layout number. The first entry of
     * ContentTypes.values(63) whose a_2.b result equals viewType is taken, or 63 when none does,
     * and ContentTypes.ordinal gives the number the when below switches on. The numbers in the
     * when must therefore stay in step with ContentTypes and with getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewKind = ContentTypes.values(63)
                .firstOrNull { viewType == android.support.v4.media.a_2.b(it) } ?: 63
        val code = ContentTypes.ordinal(viewKind)
        val av = LayoutInflater.from(parent.context)
        // Codes 0 to 48 and 56 to 62 each have a case. Codes 49 to 55 and any other value fall to
        // else and get the same empty View as code 62.
        return when (code) {
            // Several layouts are built by a single inflate helper on their binding. Many codes
            // from 18 on instead inflate by layout id and look each child up by hand.
            0 -> SportsViewHolder.TextViewHolder(
                    ParagraphBinding.inflate(
                            av,
                            parent
                    )
            )
            1 -> SportsViewHolder.StandingsViewHolder(
                ParagraphCorteBinding.inflate(av, parent)
            )
            2 -> SportsViewHolder.TextOnlyViewHolder(
                    ParagraphLadilloBinding.inflate(
                            av,
                            parent
                    )
            )
            3 -> SportsViewHolder.TagViewHolder(
                    SummaryPhotoBinding.inflate(
                            av,
                            parent
                    )
            )
            4 -> SportsViewHolder.ProgressViewHolder(
                    GalleryRowBinding.inflate(
                            av,
                            parent
                    )
            )
            5 -> SportsViewHolder.FirstRowViewHolder(
                    ListHeaderRowBinding.inflate(
                            av,
                            parent
                    )
            )
            6 -> SportsViewHolder.SecondRowViewHolder(
                    ListItemRowBinding.inflate(
                            av,
                            parent
                    )
            )
            7 -> SportsViewHolder.ThirdRowViewHolder(
                    ListHeaderRowBinding.inflate(
                            av,
                            parent
                    )
            )
            8 -> SportsViewHolder.FourthRowViewHolder(
                    ListItemRowBinding.inflate(
                            av,
                            parent
                    )
            )
            9 -> SportsViewHolder.SimpleViewHolder(
                    NarrativePhotoRowBinding.inflate(av, parent)
            )
            10 -> SportsViewHolder.StatRowViewHolder(
                    VideoSummaryRowBinding.inflate(av, parent)
            )
            11 -> SportsViewHolder.ImageOnlyViewHolder(
                    ImageViewBinding.inflate(av, parent)
            )
            12 -> SportsViewHolder.SimpleImageViewHolder(
                    QuoteRowBinding.inflate(av, parent)
            )
            13 -> SportsViewHolder.TimelineViewHolder(
                    ExplodedRowBinding.inflate(av, parent)
            )
            14 -> SportsViewHolder.RelativeEmptyViewHolder(
                    BodyPhotoQuoteBinding.inflate(av, parent)
            )
            15 -> SportsViewHolder.ScoreTableViewHolder(
                    SummaryTableBinding.inflate(av, parent)
            )
            16 -> SportsViewHolder.ButtonRowViewHolder(
                    DorsalPlayerRowBinding.inflate(av, parent)
            )
            17 -> SportsViewHolder.ScoreViewHolder(
                    DorsalTeamRowBinding.inflate(av, parent)
            )
            18 -> {
                // Code 18, social embed row: the root must be a FrameLayout or the cast throws
                // ClassCastException. The same root is passed for both binding arguments, so both
                // views the binding holds are the row's root.
                val rootView = av.inflate(AppR.layout.row_summary_social, parent, false)
                        ?: throw NullPointerException("rootView")

                val view = rootView as FrameLayout
                SportsViewHolder.SocialSummaryHolder(FramePairBinding(view, view))
            }
            19 -> {
                // Code 19 gives a ChronicleRowViewHolder from row_chronicle. Its branch in
                // onBindViewHolder binds nothing, so the layout shows as inflated.
                val rootView = av.inflate(AppR.layout.row_chronicle, parent, false)
                        ?: throw NullPointerException("rootView")

                val view = rootView as ConstraintLayout
                SportsViewHolder.ChronicleRowViewHolder(view)
            }
            20 -> {
                // Code 20, manual chronicle header. Each required child is looked up by id, and a
                // missing one throws NullPointerException naming the resource, so a layout edited
                // without that id fails when the row is created rather than when it is bound.
                val rootView =
                        av.inflate(AppR.layout.row_chronicle_manual_header, parent, false)
                val view = rootView as ConstraintLayout
                val localText = ViewBindings.findChildViewById<TextView>(rootView, AppR.id.chronicle_manual__local_text)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.chronicle_manual__local_text)
                        )
                val markerBackground = ViewBindings.findChildViewById<View>(rootView, AppR.id.chronicle_manual_marker_background)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.chronicle_manual_marker_background)
                        )
                val markerLocal = ViewBindings.findChildViewById<TextView>(rootView, AppR.id.chronicle_manual__marker_local)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.chronicle_manual__marker_local)
                        )
                val markerSeparator = ViewBindings.findChildViewById<View>(rootView, AppR.id.chronicle_manual__marker_separator)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.chronicle_manual__marker_separator)
                        )
                val markerVisitor = ViewBindings.findChildViewById<TextView>(rootView, AppR.id.chronicle_manual__marker_visit)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.chronicle_manual__marker_visit)
                        )
                val visitText = ViewBindings.findChildViewById<TextView>(rootView, AppR.id.chronicle_manual__visit_text)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.chronicle_manual__visit_text)
                        )

                SportsViewHolder.ManualChronicleViewHolder(
                        MultiTextBinding(
                                view,
                                localText,
                                markerBackground,
                                markerLocal,
                                markerSeparator,
                                markerVisitor,
                                visitText
                        )
                )
            }
            21 -> {
                val rootView =
                        av.inflate(AppR.layout.row_summary_chronicle_manual_text, parent, false)
                val chronicleManualSeparator = ViewBindings.findChildViewById<View>(rootView, AppR.id.chronicle_manual__separator)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.chronicle_manual__separator)
                        )
                val chronicleManualText = ViewBindings.findChildViewById<TextView>(rootView, AppR.id.chronicle_manual__text)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.chronicle_manual__text)
                        )
                val view = rootView as ConstraintLayout
                SportsViewHolder.ManualChronicleParagraphViewHolder(
                        DetailRowBinding(
                                view,
                                chronicleManualSeparator,
                                chronicleManualText
                        )
                )
            }
            22 -> {
                // Code 22, tennis header: each child is looked up and passed with the root to
                // SummaryTennisHeaderBinding.
                val rootView = av.inflate(AppR.layout.row_summary_tennis_header, parent, false)
                // Binding for row_summary_tennis_header.xml
                val border1 = ViewBindings.findChildViewById<View>(rootView, AppR.id.row__summary_tennis_header_border_img_local)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_tennis_header_border_img_local)
                        )
                val border2 = ViewBindings.findChildViewById<View>(rootView, AppR.id.row__summary_tennis_header_border_img_visiting)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_tennis_header_border_img_visiting)
                        )
                val bottomBackGround = ViewBindings.findChildViewById<View>(rootView, AppR.id.row__summary_tennis_header__bottom_back_ground)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_tennis_header__bottom_back_ground)
                        )
                val bottomLocalName = ViewBindings.findChildViewById<TextView>(rootView, AppR.id.row__summary_tennis_header__bottom_local_name)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_tennis_header__bottom_local_name)
                        )
                val bottomSeparator = ViewBindings.findChildViewById<View>(rootView, AppR.id.row__summary_tennis_header_bottom_separator)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_tennis_header_bottom_separator)
                        )
                val bottomVisitorName = ViewBindings.findChildViewById<TextView>(rootView, AppR.id.row__summary_tennis_header__bottom_visiting_name)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_tennis_header__bottom_visiting_name)
                        )
                val competitionName = ViewBindings.findChildViewById<TextView>(rootView, AppR.id.row__summary_tennis_header_competition_name_text)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_tennis_header_competition_name_text)
                        )
                val competitionRound = ViewBindings.findChildViewById<TextView>(rootView, AppR.id.row__summary_tennis_header_competition_round_text)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_tennis_header_competition_round_text)
                        )
                val imgLocal = ViewBindings.findChildViewById<ImageView>(rootView, AppR.id.row__summary_tennis_header_img_local)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_tennis_header_img_local)
                        )
                val imgVisiting = ViewBindings.findChildViewById<ImageView>(rootView, AppR.id.row__summary_tennis_header_img_visiting)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_tennis_header_img_visiting)
                        )
                val layoutLocalPoints = ViewBindings.findChildViewById<LinearLayout>(rootView, AppR.id.row__summary_tennis_header__layout_local_points)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_tennis_header__layout_local_points)
                        )
                val layoutVisitingPoints = ViewBindings.findChildViewById<LinearLayout>(rootView, AppR.id.row__summary_tennis_header__layout_visiting_points)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_tennis_header__layout_visiting_points)
                        )
                val nameLocal = ViewBindings.findChildViewById<TextView>(rootView, AppR.id.row__summary_tennis_header__name_local)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_tennis_header__name_local)
                        )
                val nameVisiting = ViewBindings.findChildViewById<TextView>(rootView, AppR.id.row__summary_tennis_header__name_visiting)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_tennis_header__name_visiting)
                        )
                val playerSeparator = ViewBindings.findChildViewById<View>(rootView, AppR.id.row__summary_tennis_header_player_separator)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_tennis_header_player_separator)
                        )
                val topBackGround = ViewBindings.findChildViewById<View>(rootView, AppR.id.row__summary_tennis_header_top_back_ground)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_tennis_header_top_back_ground)
                        )
                val topSeparator = ViewBindings.findChildViewById<View>(rootView, AppR.id.row__summary_tennis_header_top_separator)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_tennis_header_top_separator)
                        )
                val view = rootView as ConstraintLayout
                // The arguments are positional, and many share the View or TextView type. Swapping
                // two of them compiles and binds the wrong views without any error.
                val binding = SummaryTennisHeaderBinding(
                        view,
                        border1,
                        border2,
                        bottomBackGround,
                        bottomLocalName,
                        bottomSeparator,
                        bottomVisitorName,
                        competitionName,
                        competitionRound,
                        imgLocal,
                        imgVisiting,
                        layoutLocalPoints,
                        layoutVisitingPoints,
                        nameLocal,
                        nameVisiting,
                        playerSeparator,
                        topBackGround,
                        topSeparator
                )

                SportsViewHolder.TennisViewHolder(binding)
            }
            23 -> {
                val rootView = av.inflate(AppR.layout.row_summary_tennis_body, parent, false)
                // The center_anchor lookup keeps no result; it only makes creation fail with
                // NullPointerException if the layout lacks that view. The same holds for the other
                // lookups in this method whose results are not stored.
                ViewBindings.findChildViewById<Space>(rootView, AppR.id.center_anchor)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.center_anchor)
                        )
                val localStatNumber = ViewBindings.findChildViewById<TextView>(rootView, AppR.id.row__summary_tennis_body__local_stat_number)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_tennis_body__local_stat_number)
                        )
                val statName = ViewBindings.findChildViewById<TextView>(rootView, AppR.id.row__summary_tennis_body__stat_name)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_tennis_body__stat_name)
                        )
                val visitingStatNumber = ViewBindings.findChildViewById<TextView>(rootView, AppR.id.row__summary_tennis_body__visiting_stat_number)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_tennis_body__visiting_stat_number)
                        )
                val statsBarLocal = ViewBindings.findChildViewById<ProgressBar>(rootView, AppR.id.summary_tennis_body__local_stats_bar)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.summary_tennis_body__local_stats_bar)
                        )
                val statsBarVisitor = ViewBindings.findChildViewById<ProgressBar>(rootView, AppR.id.summary_tennis_body__visiting_stats_bar)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.summary_tennis_body__visiting_stats_bar)
                        )
                val view = rootView as ConstraintLayout
                SportsViewHolder.ProgressBarViewHolder(
                        SummaryTennisBodyBinding(
                                view,
                                localStatNumber,
                                statName,
                                visitingStatNumber,
                                statsBarLocal,
                                statsBarVisitor
                        )
                )
            }
            24 -> {
                // Code 24: the tennis footer is only a button, which the holder later binds with
                // the listener.
                val rootView = av.inflate(AppR.layout.row_summary_tennis_footer, parent, false)
                val button2 = ViewBindings.findChildViewById<Button>(rootView, AppR.id.summary_tennis_footer_button)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.summary_tennis_footer_button)
                        )
                val view = rootView as ConstraintLayout
                SportsViewHolder.TennisFooterViewHolder(ButtonRowBinding(view, button2))
            }
            25 -> {
                // Code 25, football match header: the two penalty lookups below are presence
                // checks only and are not passed to the binding.
                val align = av.inflate(
                        AppR.layout.row_chronicle_football_header,
                        parent,
                        false
                )
                val column = align as ConstraintLayout
                val emblemLocal = ViewBindings.findChildViewById<ImageView>(align, AppR.id.chronicle_football__emblem_local)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + align.resources.getResourceName(AppR.id.chronicle_football__emblem_local)
                        )
                val emblemVisitor = ViewBindings.findChildViewById<ImageView>(align, AppR.id.chronicle_football__emblem_visitor)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + align.resources.getResourceName(AppR.id.chronicle_football__emblem_visitor)
                        )
                val localName = ViewBindings.findChildViewById<TextView>(align, AppR.id.chronicle_football__local_text)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + align.resources.getResourceName(AppR.id.chronicle_football__local_text)
                        )
                val view = ViewBindings.findChildViewById<View>(align, AppR.id.chronicle_football_marker_background)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + align.resources.getResourceName(AppR.id.chronicle_football_marker_background)
                        )
                val localText = ViewBindings.findChildViewById<TextView>(align, AppR.id.chronicle_football__marker_local)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + align.resources.getResourceName(AppR.id.chronicle_football__marker_local)
                        )
                ViewBindings.findChildViewById<TextView>(align, AppR.id.chronicle_football__marker_local_penalti)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + align.resources.getResourceName(AppR.id.chronicle_football__marker_local_penalti)
                        )
                val markerSeparator = ViewBindings.findChildViewById<View>(align, AppR.id.chronicle_football__marker_separator)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + align.resources.getResourceName(AppR.id.chronicle_football__marker_separator)
                        )
                val markerVisit = ViewBindings.findChildViewById<TextView>(align, AppR.id.chronicle_football__marker_visit)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + align.resources.getResourceName(AppR.id.chronicle_football__marker_visit)
                        )
                ViewBindings.findChildViewById<TextView>(align, AppR.id.chronicle_football__marker_visitor_penalti)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + align.resources.getResourceName(AppR.id.chronicle_football__marker_visitor_penalti)
                        )
                val separator2 = ViewBindings.findChildViewById<View>(align, AppR.id.chronicle_football__separator)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + align.resources.getResourceName(AppR.id.chronicle_football__separator)
                        )
                val visitText = ViewBindings.findChildViewById<TextView>(align, AppR.id.chronicle_football__visit_text)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + align.resources.getResourceName(AppR.id.chronicle_football__visit_text)
                        )
                SportsViewHolder.FootballHeaderViewHolder(
                        FootballChronicleHeaderBinding(
                                column,
                                emblemLocal,
                                emblemVisitor,
                                localName,
                                view,
                                localText,
                                markerSeparator,
                                markerVisit,
                                separator2,
                                visitText
                        )
                )
            }
            26 -> {
                // Code 26, football chronicle text: an icon, a text, a title and the title's
                // background go to ImageTextsBinding.
                val rootChildren = av.inflate(
                        AppR.layout.row_chronicle_football_text,
                        parent,
                        false
                )
                val chevronImageView = ViewBindings.findChildViewById<AppCompatImageView>(rootChildren, AppR.id.chronicle_football_header_icon)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootChildren.resources.getResourceName(AppR.id.chronicle_football_header_icon)
                        )
                val root = ViewBindings.findChildViewById<TextView>(rootChildren, AppR.id.chronicle_football__text)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootChildren.resources.getResourceName(AppR.id.chronicle_football__text)
                        )
                val rootChildren2 = rootChildren as ConstraintLayout
                val scoreboard = ViewBindings.findChildViewById<TextView>(rootChildren, AppR.id.chronicle_football_title)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootChildren.resources.getResourceName(AppR.id.chronicle_football_title)
                        )
                val titleBackground = ViewBindings.findChildViewById<View>(rootChildren, AppR.id.chronicle_football_title_background)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootChildren.resources.getResourceName(AppR.id.chronicle_football_title_background)
                        )
                SportsViewHolder.HtmlTextViewHolder(
                        ImageTextsBinding(
                                rootChildren2,
                                chevronImageView,
                                root,
                                scoreboard,
                                titleBackground
                        )
                )
            }
            27 -> {
                // Code 27, player list row: the two LinearLayoutCompat lookups are presence
                // checks, and the remaining views go to ComplexRowBinding.
                val align2 = av.inflate(
                        AppR.layout.row_chronicle_football_list,
                        parent,
                        false
                )
                val changeInIcon = ViewBindings.findChildViewById<ImageView>(align2, AppR.id.chronicle_football__change_in_icon)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + align2.resources.getResourceName(AppR.id.chronicle_football__change_in_icon)
                        )
                val changeOutIcon = ViewBindings.findChildViewById<ImageView>(align2, AppR.id.chronicle_football__change_out_icon)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + align2.resources.getResourceName(AppR.id.chronicle_football__change_out_icon)
                        )
                val goalIcon = ViewBindings.findChildViewById<AppCompatImageView>(align2, AppR.id.chronicle_football___goal)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + align2.resources.getResourceName(AppR.id.chronicle_football___goal)
                        )
                val playersName = ViewBindings.findChildViewById<TextView>(align2, AppR.id.chronicle_football___players_name)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + align2.resources.getResourceName(AppR.id.chronicle_football___players_name)
                        )
                val playersRedCard = ViewBindings.findChildViewById<AppCompatImageView>(align2, AppR.id.chronicle_football___players__red_card)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + align2.resources.getResourceName(AppR.id.chronicle_football___players__red_card)
                        )
                val playersSpades = ViewBindings.findChildViewById<TextView>(align2, AppR.id.chronicle_football___players_spades_sc)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + align2.resources.getResourceName(AppR.id.chronicle_football___players_spades_sc)
                        )
                val yellowCard1 = ViewBindings.findChildViewById<AppCompatImageView>(align2, AppR.id.chronicle_football___players__yellow_card_1)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + align2.resources.getResourceName(AppR.id.chronicle_football___players__yellow_card_1)
                        )
                val yellowCard2 = ViewBindings.findChildViewById<AppCompatImageView>(align2, AppR.id.chronicle_football___players__yellow_card_2)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + align2.resources.getResourceName(AppR.id.chronicle_football___players__yellow_card_2)
                        )
                val separator = ViewBindings.findChildViewById<View>(align2, AppR.id.chronicle_football__separator)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + align2.resources.getResourceName(AppR.id.chronicle_football__separator)
                        )
                ViewBindings.findChildViewById<LinearLayoutCompat>(align2, AppR.id.extraLinearLayoutCompat)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + align2.resources.getResourceName(AppR.id.extraLinearLayoutCompat)
                        )
                ViewBindings.findChildViewById<LinearLayoutCompat>(align2, AppR.id.linearLayoutCompat)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + align2.resources.getResourceName(AppR.id.linearLayoutCompat)
                        )
                val column2 = align2 as ConstraintLayout
                SportsViewHolder.FootballPlayerViewHolder(
                        ComplexRowBinding(
                                column2,
                                changeInIcon,
                                changeOutIcon,
                                goalIcon,
                                playersName,
                                playersRedCard,
                                playersSpades,
                                yellowCard1,
                                yellowCard2,
                                separator
                        )
                )
            }
            28 -> {
                // Code 28 looks up the chronicle_football_title id, which code 26 also uses, in
                // its own header layout.
                val align3 = av.inflate(
                        AppR.layout.row_chronicle_football_header_view,
                        parent,
                        false
                )
                val textView = ViewBindings.findChildViewById<TextView>(align3, AppR.id.chronicle_football_title)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + align3.resources.getResourceName(AppR.id.chronicle_football_title)
                        )
                val column3 = align3 as ConstraintLayout
                SportsViewHolder.ChronicleViewHolder(
                        TextRowBinding(
                                column3,
                                textView
                        )
                )
            }
            29 -> {
                // Code 29, team title between two separators. ViewsTextBinding takes the root
                // last, unlike the other bindings built here.
                val align4 = av.inflate(
                        AppR.layout.row_chronicle_football_header_team,
                        parent,
                        false
                )
                val separator = ViewBindings.findChildViewById<View>(align4, AppR.id.chronicle_football__separator)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + align4.resources.getResourceName(AppR.id.chronicle_football__separator)
                        )
                val separatorTop = ViewBindings.findChildViewById<View>(align4, AppR.id.chronicle_football__separator_top)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + align4.resources.getResourceName(AppR.id.chronicle_football__separator_top)
                        )
                val textView2 = ViewBindings.findChildViewById<TextView>(align4, AppR.id.chronicle_football_team_title)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + align4.resources.getResourceName(AppR.id.chronicle_football_team_title)
                        )
                val column4 = align4 as ConstraintLayout
                SportsViewHolder.LocalityViewHolder(
                        ViewsTextBinding(
                                separator,
                                separatorTop,
                                textView2,
                                column4
                        )
                )
            }
            30 -> {
                // Code 30, football chronicle bottom: a button and its separator, bound later with
                // the listener only.
                val align5 = av.inflate(
                        AppR.layout.row_chronicle_football_bottom,
                        parent,
                        false
                )
                val button = ViewBindings.findChildViewById<Button>(align5, AppR.id.chronicle_football__button)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + align5.resources.getResourceName(AppR.id.chronicle_football__button)
                        )
                val buttonSeparator = ViewBindings.findChildViewById<View>(align5, AppR.id.chronicle_football_button__separator)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + align5.resources.getResourceName(AppR.id.chronicle_football_button__separator)
                        )
                val column6 = align5 as ConstraintLayout
                SportsViewHolder.UrlCardViewHolder(
                        ButtonSeparatorBinding(
                                column6,
                                button,
                                buttonSeparator
                        )
                )
            }
            // Code 31, date and time row, filled by the relative-time branch in onBindViewHolder.
            31 -> SportsViewHolder.ContentViewHolder(
                BradatoDateTimeRowBinding.inflate(av, parent)
            )
            32 -> {
                // Code 32: row_separator is used as inflated, with no binding.
                val rootView = av.inflate(AppR.layout.row_separator, parent, false)
                        ?: throw NullPointerException("rootView")

                SportsViewHolder.SpacerViewHolder(rootView)
            }
            // Codes 33 and 34 both create BradatoRowViewHolder, and its branch in onBindViewHolder
            // binds nothing.
            33 -> SportsViewHolder
                    .BradatoRowViewHolder(
                            BradatoRowBinding.inflate(av, parent)
                    )
            34 -> SportsViewHolder
                    .BradatoRowViewHolder(
                            BradatoRowBinding.inflate(av, parent)
                    )
            // Code 35, basket play row, filled by the branch with the three-way icon choice.
            35 -> SportsViewHolder
                    .ImageViewHolder(
                            BradatoBasketRowBinding.inflate(av, parent)
                    )
            36 -> {
                // Code 36, basket header: local and visiting image, text and points around a
                // separator.
                val rootContainer = av.inflate(AppR.layout.row_summary_basket_header, parent, false)
                val localImage = ViewBindings.findChildViewById<AppCompatImageView>(rootContainer, AppR.id.row_summary_basket_header_local__img)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootContainer.resources.getResourceName(AppR.id.row_summary_basket_header_local__img)
                        )
                val localPoints = ViewBindings.findChildViewById<TextView>(rootContainer, AppR.id.row_summary_basket_header__local_points)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootContainer.resources.getResourceName(AppR.id.row_summary_basket_header__local_points)
                        )
                val localText = ViewBindings.findChildViewById<TextView>(rootContainer, AppR.id.row_summary_basket_header__local__text)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootContainer.resources.getResourceName(AppR.id.row_summary_basket_header__local__text)
                        )
                val lineSeparator1 = ViewBindings.findChildViewById<View>(rootContainer, AppR.id.row_summary_basket_header__separator)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootContainer.resources.getResourceName(AppR.id.row_summary_basket_header__separator)
                        )
                val visitingImage = ViewBindings.findChildViewById<AppCompatImageView>(rootContainer, AppR.id.row_summary_basket_header_visiting__img)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootContainer.resources.getResourceName(AppR.id.row_summary_basket_header_visiting__img)
                        )
                val visitingText = ViewBindings.findChildViewById<TextView>(rootContainer, AppR.id.row_summary_basket_header__visiting__text)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootContainer.resources.getResourceName(AppR.id.row_summary_basket_header__visiting__text)
                        )
                val visitingPoints = ViewBindings.findChildViewById<TextView>(rootContainer, AppR.id.row_summary_basket_header__visitng_points)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootContainer.resources.getResourceName(AppR.id.row_summary_basket_header__visitng_points)
                        )
                val container = rootContainer as ConstraintLayout
                SportsViewHolder.BasketHeaderViewHolder(
                        MultiFieldRowBinding(
                                container,
                                localImage,
                                localPoints,
                                localText,
                                lineSeparator1,
                                visitingImage,
                                visitingText,
                                visitingPoints
                        )
                )
            }
            37 -> {
                // Code 37: the min, pts and val text lookups are presence checks only;
                // InfoRowBinding receives the background, team name and team points.
                val rootView = av.inflate(AppR.layout.row_summary_basket_team_body, parent, false)
                val infoBackground = ViewBindings.findChildViewById<View>(rootView, AppR.id.row__summary_basket_team_body__info_bg)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_basket_team_body__info_bg)
                        )
                ViewBindings.findChildViewById<TextView>(rootView, AppR.id.row__summary_basket_team_body__info_min_text)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_basket_team_body__info_min_text)
                        )
                ViewBindings.findChildViewById<TextView>(rootView, AppR.id.row__summary_basket_team_body__info_pts_text)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_basket_team_body__info_pts_text)
                        )
                ViewBindings.findChildViewById<TextView>(rootView, AppR.id.row__summary_basket_team_body__info_val_text)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_basket_team_body__info_val_text)
                        )
                val teamName = ViewBindings.findChildViewById<TextView>(rootView, AppR.id.row__summary_basket_team_body__team_name_text)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_basket_team_body__team_name_text)
                        )
                val teamPoints = ViewBindings.findChildViewById<TextView>(rootView, AppR.id.row__summary_basket_team_body__team_points_text)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_basket_team_body__team_points_text)
                        )
                val layout = rootView as ConstraintLayout
                SportsViewHolder.ScorerViewHolder(
                        InfoRowBinding(
                                layout,
                                infoBackground,
                                teamName,
                                teamPoints
                        )
                )
            }
            38 -> {
                // Code 38, basket player row: the spades LinearLayout lookup is a presence check
                // only.
                val rootView = av.inflate(
                        AppR.layout.row_summary_basket_player_body,
                        parent,
                        false
                )
                val firstElement = ViewBindings.findChildViewById<View>(rootView, AppR.id.chronicle_basket___players_separator)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.chronicle_basket___players_separator)
                        )
                val view = ViewBindings.findChildViewById<TextView>(rootView, AppR.id.chronicle_basket___players_spades_sc)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.chronicle_basket___players_spades_sc)
                        )
                val view2 = ViewBindings.findChildViewById<TextView>(rootView, AppR.id.row__summary_basket_player__body_name_text)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_basket_player__body_name_text)
                        )
                val tvPoints = ViewBindings.findChildViewById<TextView>(rootView, AppR.id.row__summary_basket_player__body_pts)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_basket_player__body_pts)
                        )
                ViewBindings.findChildViewById<LinearLayout>(rootView, AppR.id.row__summary_basket_player__body_spades)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_basket_player__body_spades)
                        )
                val tvTime = ViewBindings.findChildViewById<TextView>(rootView, AppR.id.row__summary_basket_player__body_time)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_basket_player__body_time)
                        )
                val tvValue = ViewBindings.findChildViewById<TextView>(rootView, AppR.id.row__summary_basket_player__body_val)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_basket_player__body_val)
                        )
                val declarationView = rootView as ConstraintLayout
                SportsViewHolder.EventInfoViewHolder(
                        BasketPlayerRowBinding(
                                declarationView,
                                firstElement,
                                view,
                                view2,
                                tvPoints,
                                tvTime,
                                tvValue
                        )
                )
            }
            39 -> {
                // Code 39, basket bottom: a single button, bound later with the listener only.
                val rootChildren3 = av.inflate(
                        AppR.layout.row_summary_basket_bottom,
                        parent,
                        false
                )
                val bottomButton = ViewBindings.findChildViewById<Button>(rootChildren3, AppR.id.row_summary_basket_bottom)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootChildren3.resources.getResourceName(AppR.id.row_summary_basket_bottom)
                        )
                val leafView = rootChildren3 as ConstraintLayout
                SportsViewHolder.UrlButtonViewHolder(
                        ActionButtonRowBinding(
                                leafView,
                                bottomButton
                        )
                )
            }
            40 -> {
                // Code 40, motor header: four lookups are presence checks only; the binding keeps
                // the image, separator, subtitle and title.
                val rootView = av.inflate(AppR.layout.row_summary_motor_header, parent, false)
                val image = ViewBindings.findChildViewById<ImageView>(rootView, AppR.id.row__summary_motor_header_country_image)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_motor_header_country_image)
                        )
                ViewBindings.findChildViewById<CardView>(rootView, AppR.id.row__summary_motor_header_country_image_container)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_motor_header_country_image_container)
                        )
                ViewBindings.findChildViewById<TextView>(rootView, AppR.id.row__summary_motor_header_escuderia_text)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_motor_header_escuderia_text)
                        )
                ViewBindings.findChildViewById<TextView>(rootView, AppR.id.row__summary_motor_header_pilot_text)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_motor_header_pilot_text)
                        )
                val separator = ViewBindings.findChildViewById<View>(rootView, AppR.id.row__summary_motor_header_separator)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_motor_header_separator)
                        )
                val subtitle = ViewBindings.findChildViewById<TextView>(rootView, AppR.id.row__summary_motor_header_subtitle)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_motor_header_subtitle)
                        )
                ViewBindings.findChildViewById<TextView>(rootView, AppR.id.row__summary_motor_header__text)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_motor_header__text)
                        )
                val title = ViewBindings.findChildViewById<TextView>(rootView, AppR.id.row__summary_motor_header_title)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_motor_header_title)
                        )
                val settingValues = rootView as ConstraintLayout
                SportsViewHolder.CountryViewHolder(
                        MotorHeaderBinding(
                                settingValues,
                                image,
                                separator,
                                subtitle,
                                title
                        )
                )
            }
            41 -> {
                // Code 41, motor result body: pilot, country, position, spacing views, team and
                // time go to ReasonRowBinding.
                val rootView = av.inflate(AppR.layout.row_summary_motor_body, parent, false)
                val pilot = ViewBindings.findChildViewById<TextView>(rootView, AppR.id.row__summary_motor_body_pilot)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_motor_body_pilot)
                        )
                val pilotCountry = ViewBindings.findChildViewById<TextView>(rootView, AppR.id.row__summary_motor_body_pilot_country)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_motor_body_pilot_country)
                        )
                val pos = ViewBindings.findChildViewById<TextView>(rootView, AppR.id.row__summary_motor_body_pos)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_motor_body_pos)
                        )
                val space = ViewBindings.findChildViewById<View>(rootView, AppR.id.row__summary_motor_body_space)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_motor_body_space)
                        )
                val speedLoop = ViewBindings.findChildViewById<View>(rootView, AppR.id.row__summary_motor_body_speed_loop)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_motor_body_speed_loop)
                        )
                val team = ViewBindings.findChildViewById<TextView>(rootView, AppR.id.row__summary_motor_body_team)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_motor_body_team)
                        )
                val time = ViewBindings.findChildViewById<TextView>(rootView, AppR.id.row__summary_motor_body_time)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_motor_body_time)
                        )
                val separator3 = ViewBindings.findChildViewById<View>(rootView, AppR.id.row__summary_motor_header_separator)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.row__summary_motor_header_separator)
                        )
                val layout = rootView as ConstraintLayout
                SportsViewHolder.ReasonViewHolder(
                        ReasonRowBinding(
                                layout,
                                pilot,
                                pilotCountry,
                                pos,
                                space,
                                speedLoop,
                                team,
                                time,
                                separator3
                        )
                )
            }
            42 -> {
                // Code 42, motor bottom: a single button, bound later with the listener only.
                val align6 = av.inflate(
                        AppR.layout.row_summary_motor_button,
                        parent,
                        false
                )
                val bottomButton = ViewBindings.findChildViewById<Button>(align6, AppR.id.row__summary_motor_button_bottom)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + align6.resources.getResourceName(AppR.id.row__summary_motor_button_bottom)
                        )
                val column7 = align6 as ConstraintLayout
                SportsViewHolder.SimpleUrlViewHolder(
                        ButtonPanelBinding(
                                column7,
                                bottomButton
                        )
                )
            }
            43 -> {
                // Code 43, infographic image: the root must be a ConstraintLayout holding the
                // infography_image view.
                val align7 = av.inflate(
                        AppR.layout.row_infografia_image,
                        parent,
                        false
                )
                val rowInfographyImage = ViewBindings.findChildViewById<AppCompatImageView>(align7, AppR.id.infography_image)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + align7.resources.getResourceName(AppR.id.infography_image)
                        )
                val column8 = align7 as ConstraintLayout
                SportsViewHolder.GalleryViewHolder(
                        ImageOnlyBinding(
                                column8,
                                rowInfographyImage
                        )
                )
            }
            // Code 44, sub-ladillo row, filled by the branch that reads SubladilloVO.
            44 -> SportsViewHolder.LabelViewHolder(
                    SubParagraphBinding.inflate(av, parent)
            )
            45 -> {
                // Codes 45 and 46 inflate the same ad layout into AdViewHolder. Which ad block the
                // row shows is decided at bind time by casting the item, not by the code.
                var view = LayoutInflater.from(parent.context).inflate(
                    AppR.layout.row_ads_robapaginas, parent, false
                )
                AdViewHolder(view)
            }
            46 -> {
                var view = LayoutInflater.from(parent.context).inflate(
                    AppR.layout.row_ads_robapaginas, parent, false
                )
                AdViewHolder(view)
            }
            // Code 47, YouTube row, inflated through EmbedRowBinding without a parent.
            47 -> SportsViewHolder.VideoOnlyViewHolder(
                    EmbedRowBinding.inflate(av)
            )
            48 -> SportsViewHolder.RelativeHeaderViewHolder(
                    SummaryTableHeaderBinding.inflate(av, parent)
            )
            56 -> SportsViewHolder.ListRowViewHolder(
                    TemporalTweetRowBinding.inflate(av, parent)
            )
            57 -> SportsViewHolder.VideoViewHolder(
                    EmbedRowBinding.inflate(av)
            )
            58 -> {
                val rootChildren4 = av.inflate(
                        AppR.layout.row_compact_audio_detail,
                        parent,
                        false
                )
                // Code 58: the root must be a FrameLayout holding a CompactPlayerView with the
                // compact_player_view id.
                val finished = ViewBindings.findChildViewById<CompactPlayerView>(rootChildren4, AppR.id.compact_player_view)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootChildren4.resources.getResourceName(AppR.id.compact_player_view)
                        )
                val column9 = rootChildren4 as FrameLayout
                SportsViewHolder.CompactPlayerViewHolder(
                        CompactPlayerBinding(
                                column9,
                                finished
                        )
                )
            }
            59 -> {
                // Inflating with a null parent means the root's layout_ attributes from the XML
                // are not applied. RecyclerView gives the row default layout params from its
                // LayoutManager when it is added.
                val rootView = av.inflate(
                        AppR.layout.row_detail_podcast_credits,
                        null,
                        false
                )
                val body = ViewBindings.findChildViewById<TextView>(rootView, AppR.id.podcast_credits_label_body)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.podcast_credits_label_body)
                        )
                ViewBindings.findChildViewById<TextView>(rootView, AppR.id.podcast_credits_label_title)
                        ?: throw NullPointerException(
                                "Missing required view with ID: "
                                        + rootView.resources.getResourceName(AppR.id.podcast_credits_label_title)
                        )
                val inflate = rootView as ConstraintLayout
                SportsViewHolder.BodyTextViewHolder(
                        TextRowBinding(
                                inflate,
                                body
                        )
                )
            }
            60 -> SportsViewHolder
                    .ShowroomViewHolder(
                            ShowroomButtonRowBinding.inflate(av, parent)
                    )
            // Code 61, photo summary, uses the same SummaryPhotoBinding layout as code 3 but is
            // inflated with no parent.
            61 -> SportsViewHolder.EmptyViewHolder(
                    SummaryPhotoBinding.inflate(av, null)
            )
            // Code 62 and the else case build the same empty holder around a new bare View.
            62 -> SportsViewHolder
                    .EmptyRowViewHolder(
                            View(parent.context)
                    )
            else -> SportsViewHolder
                    .EmptyRowViewHolder(
                            View(parent.context)
                    )
        }
    }



    /**
     * ListAdapter diffs the new list against the current one on a background thread and swaps it
     * in when done, so a list must not be mutated after it is passed. Passing the same list
     * instance again is ignored, and null clears all rows.
     */
    override fun submitList(list: MutableList<ContentBlock>?) {
        super.submitList(list)
    }


    /**
     * areItemsTheSame decides whether two blocks are the same row, and areContentsTheSame decides
     * whether that row needs rebinding. Both first compare the a_2.b results of the codes, so
     * blocks of different kinds never match even with equal ids.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<ContentBlock>() {
        /**
         * DiffUtil only asks this after areItemsTheSame returned true, so the code check here
         * repeats that one, and equality then rests on ContentBlock's equals. A paragraph with the
         * same id but new content is the same item with changed contents, and it is rebound in
         * place.
         */
        override fun areContentsTheSame(oldItem: ContentBlock, newItem: ContentBlock): Boolean {
            return if (android.support.v4.media.a_2.b(oldItem.code) == android.support.v4.media.a_2.b(newItem.code)) {
                oldItem == newItem

            } else {
                false
            }
        }

        /**
         * Same kind and same id make the same row. A block whose code changed no longer matches
         * and is removed and inserted again rather than updated.
         */
        override fun areItemsTheSame(oldItem: ContentBlock, newItem: ContentBlock): Boolean {
            val oldCode: Int = android.support.v4.media.a_2.b(oldItem.code)
            val newCode: Int = android.support.v4.media.a_2.b(newItem.code)
            return if (newCode == oldCode) {
                if (oldItem.id == newItem.id) {
                    return true
                }
                false
            } else false
        }
    }
}
