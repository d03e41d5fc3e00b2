/*
 * Converts a list of remote news element DTOs into the app's NewsElement model, producing one
 * output entry per input element in input order. toBo creates the output list and hands it to
 * convertElements, which dispatches on each DTO's runtime type and appends the result. For nested
 * photo lists, convertElements recurses back through toBo. Any element whose required data is
 * missing, or whose type is not matched, becomes Placeholder.EMPTY instead of being dropped. The
 * pair flag only affects partner-iframe HTML, and the credit flag only changes how photo
 * extensions without a photo are mapped.
 */
package app.news.mapper

import com.squareup.moshi.Moshi
import config.FeatureFlags
import app.model4.EntityType
import enums.ListOrder
import es.braratra.capi.remote.dto.capi.NewsElementDTO
import es.braratra.capi.remote.dto.capi.NewsElementDTO.ElementAudioDTO
import es.braratra.capi.remote.dto.capi.NewsElementDTO.ElementGalleryDTO
import es.braratra.capi.remote.dto.capi.NewsElementDTO.ElementParagraphDTO
import es.braratra.capi.remote.dto.capi.NewsElementDTO.ElementPhotoDTO
import es.braratra.capi.remote.dto.capi.NewsElementDTO.ElementSummaryAudioDTO
import es.braratra.capi.remote.dto.capi.NewsElementDTO.ElementVideoDTO
import es.braratra.capi.remote.dto.capi.NewsElementDTO.BradatoExtension
import es.braratra.capi.remote.dto.capi.NewsElementDTO.HtmlExtension
import es.braratra.capi.remote.dto.capi.NewsElementDTO.InsetExtensionDTO
import es.braratra.capi.remote.dto.capi.NewsElementDTO.ListExtensionDTO
import es.braratra.capi.remote.dto.capi.NewsElementDTO.LiveExtension
import es.braratra.capi.remote.dto.capi.NewsElementDTO.MatchExtensionDTO
import es.braratra.capi.remote.dto.capi.NewsElementDTO.PhotoExtensionDTO
import es.braratra.capi.remote.dto.capi.NewsElementDTO.PhotoTextExtensionDTO
import es.braratra.capi.remote.dto.capi.NewsElementDTO.PromoExtensionDTO
import es.braratra.capi.remote.dto.capi.NewsElementDTO.SocialSummaryDTO
import es.braratra.capi.remote.dto.capi.NewsElementDTO.TabExtensionDTO
import es.braratra.capi.remote.dto.capi.NewsElementDTO.TableExtension
import es.braratra.capi.remote.dto.capi.NewsElementDTO.VideoExtension
import es.braratra.capi.remote.dto.capi.SummaryTableRowDTO
import es.braratra.capi.remote.dto.embbedvideos.EmbedVideosPatternRemoteConfig
import logging.Logger
import app.sports.model.ElementItem
import model.ElementKind
import app.sports.model.NewsElement
import app.sports.model.NewsElement.AudioElement
import app.sports.model.NewsElement.BasketChronicle
import app.sports.model.NewsElement.ChronicleElement
import app.sports.model.NewsElement.ContentBlock
import app.sports.model.NewsElement.ContentElement
import app.sports.model.NewsElement.CreditSummary
import app.sports.model.NewsElement.CreditSummaryList
import app.sports.model.NewsElement.ElementGroup
import app.sports.model.NewsElement.ElementList
import app.sports.model.NewsElement.ElementWrapper
import app.sports.model.NewsElement.ItemElement
import app.sports.model.NewsElement.ListElement
import app.sports.model.NewsElement.ListWithName
import app.sports.model.NewsElement.ManualChronicle
import app.sports.model.NewsElement.PairElement
import app.sports.model.NewsElement.PanelElement
import app.sports.model.NewsElement.PhotoElement
import app.sports.model.NewsElement.Placeholder
import app.sports.model.NewsElement.RatingElement
import app.sports.model.NewsElement.ReferenceElement
import app.sports.model.NewsElement.SimpleElement
import app.sports.model.NewsElement.TabElement
import app.sports.model.NewsElement.TeamElement
import app.sports.model.NewsElement.TextElement
import app.sports.model.NewsElement.TextOnlyElement
import app.sports.model.NewsElement.VideoElement
import app.sports.model.NewsElement.WrappedElement
import app.sports.model.PromoBO
import app.sports.model.StringGroupBo
import util.fromName
import util.toPhotoModel

/**
 * Returns a fresh list holding exactly one entry per input element. With the default flags, photo
 * extensions lacking a photo become placeholders. PhotoTextExtensionDTO calls this recursively
 * with credites set to true so that those entries turn into CreditSummary items instead.
 */
suspend fun List<NewsElementDTO>.toBo(pair: Boolean = false, credites: Boolean = false): List<NewsElement> {
    Logger.b("NewsElementDTO.toBo() init $this")
    val bos = arrayListOf<NewsElement>()
    convertElements(this, bos, pair, credites)
    return bos
}

/**
 * Appends to bos in place and never clears it, so entries already in the caller's list are kept.
 * The pair flag is read only by the HtmlExtension branch and creditos only by the
 * PhotoExtensionDTO branch. Neither flag is passed on by the recursive toBo calls made below.
 */
suspend fun convertElements(elements: List<NewsElementDTO>, bos: ArrayList<NewsElement>, pair: Boolean, creditos: Boolean) {
    for (element in elements) {
        // Every branch yields a value, including Placeholder.EMPTY, so the loop adds exactly one
        // entry per DTO.
        val pairBlock = when (element) {
            is ElementParagraphDTO -> {
                // The comparison is exact, so only a lone "\n" or exactly "<br/>" is skipped;
                // "<br>" or " \n" still become paragraphs.
                if (element.html != "\n" && element.html != "<br/>") {
                    ItemElement(element.toParagraph())
                } else {

                    Placeholder.EMPTY
                }
            }
            is ElementPhotoDTO -> {
                if (element.photo != null) {
                    WrappedElement(element.photo.toPhotoModel())
                } else {
                    Placeholder.EMPTY
                }
            }
            is ElementSummaryAudioDTO -> {
                if (element.audio != null) {
                    PhotoElement(com.google.gson.internal.b_2.H(element.audio))
                } else {
                    Placeholder.EMPTY
                }
            }
            is ElementAudioDTO -> {
                if (element.audio != null) {
                    PhotoElement(com.google.gson.internal.b_2.H(element.audio))
                } else {
                    Placeholder.EMPTY
                }
            }
            is ElementVideoDTO -> {
                if (element.video != null) {
                    AudioElement(element.video.toVideo())
                } else {
                    Placeholder.EMPTY
                }
            }
            is PhotoExtensionDTO -> {
                // A present photo wins over the credit mode. With creditos false, a photo-less
                // extension becomes a placeholder.
                if (element.photo != null) {
                    ElementWrapper(element.photo.toPhotoModel())
                } else if (creditos) {
                    CreditSummary(element.title, element.htmlContent)
                } else {
                    Placeholder.EMPTY
                }
            }
            is ElementGalleryDTO -> {
                // A null photo list gives an empty gallery, and entries whose photo is null are
                // skipped. For example, three entries with one null photo yield two models.
                // highlighted defaults to false.
                ElementList(element.photos?.mapNotNull { it.photo?.toPhotoModel() } ?: emptyList(), element.highlighted ?: false)
            }
            is PhotoTextExtensionDTO -> {
                val photos = element.photos
                // The name check is case-sensitive and false when name is null, so "Creditos" or a
                // missing name takes the plain photo path. In credit mode only CreditSummary
                // results survive the filter, so photo entries are discarded.
                if (photos != null && element.additionalProperties?.name.equals("creditos", false)) {
                    CreditSummaryList(photos.toBo(false, true)
                        .filterIsInstance(CreditSummary::class.java))
                } else {
                    if (photos != null) {
                        // Only ElementWrapper results are kept and unwrapped, so placeholders and
                        // any credit or non-photo entries from the nested list are discarded.
                        ElementGroup(photos.toBo().filterIsInstance(ElementWrapper::class.java).map { it.element })
                    } else {
                        Placeholder.EMPTY
                    }
                }
            }
            is ListExtensionDTO -> {
                val content = element.content

                // The title falls back from the element, to the content's additional title, to an
                // empty string. Items with null text get empty names, and a null item list gives
                // an empty list. Any order other than the two handled values becomes a
                // placeholder.
                val listItem = when (content.order) {
                    ListOrder.UNORDERED -> { ListElement (
                        element.title ?: content.additionalProperties?.title ?: "",
                        content.items?.map { i -> ElementItem().apply { this.name = i.text ?: "" } }.orEmpty()
                    ) }
                    ListOrder.ORDERED -> { ContentBlock (
                        element.title ?: content.additionalProperties?.title ?: "",
                        content.items?.map { i -> ElementItem().apply { this.name = i.text ?: "" } }.orEmpty()
                    ) }
                    else -> Placeholder.EMPTY
                }
                listItem
            }
            is VideoExtension -> {
                if (element.video != null) {
                    VideoElement(element.video.toVideo())
                } else {
                    Placeholder.EMPTY
                }
            }
            is InsetExtensionDTO -> {
                Logger.b("Inset extension")
                val title = element.title

                // When content is present, only the title and content are used. Otherwise a
                // TeamElement is built from subtitle, source and media even if they are null;
                // media then gives a null photo.
                val info = if (element.content != null) ContentElement (
                    title ?: "",
                    element.content
                ) else TeamElement (
                    title ?: "",
                    element.subtitle ?: "",
                    fromName(element.source),
                    element.media?.toPhotoModel()
                )

                info
            }


            is TableExtension -> {
                // Keeps only rows that have at least one cell with non-null text. The contains
                // check adds such a row once even when several of its cells have text, e.g. a
                // three-cell row with two texts is added once. Within kept rows, null cell texts
                // become empty strings, and a null table list gives an empty ListWithName.
                val list = element.tables?.map {
                    val drillRows = ArrayList<SummaryTableRowDTO>()
                    it.rows.forEach { row ->
                        row.cells.forEach { cell ->
                            if (cell.text != null) {
                                if (!drillRows.contains(row)) {
                                    drillRows.add(row)
                                }
                            }
                        }
                    }
                    StringGroupBo(
                        label = it.name ?: "",
                        groups = drillRows.map {
                            it.cells.map { cell ->
                                cell.text ?: ""
                            }
                        }
                    )
                }
                ListWithName(list.orEmpty(), element.additionalProperties?.title ?: "")
            }
            is TabExtensionDTO -> {
                val content = element.text
                val date = element.createDate
                val href = element.uri
                val name = element.name
                val code = element.code


                // Only TEAM and PLAYER produce a tab; any other type becomes a placeholder. Inside
                // apply, the unqualified name and code refer to the locals above rather than to
                // the receiver's own properties, which is why those locals are needed. Null fields
                // default to "" and createDate to 0L.
                val dto = when (element.type) {
                    EntityType.TEAM -> {

                        TabElement.TabTeam().apply {
                            this.text = content ?: ""
                            this.createDate = date ?: 0L
                            this.uri = href ?: ""
                            this.type = ElementKind.TEAM
                            this.name = name ?: ""
                            this.code = code ?: ""
                            this.nameCompetition = element.nameCompetition ?: ""
                        }
                    }
                    EntityType.PLAYER -> {
                        TabElement.TabPlayer().apply {
                            this.text = content ?: ""
                            this.createDate = date ?: 0L
                            this.uri = href ?: ""
                            this.type = ElementKind.PLAYER
                            this.name = name ?: ""
                            this.code = code ?: ""
                            this.dorsal = element.dorsal ?: ""
                        }
                    }
                    else -> {
                        Placeholder.EMPTY
                    }
                }
                dto
            }
            is SocialSummaryDTO -> {
                val text = element.text ?: ""
                // The kind match is exact and lowercase. Any other kind, including null, gives a
                // PairElement whose kind is "" when null.
                if (element.kind == "youtube") {
                    TextOnlyElement(text)
                } else {
                    PairElement(text, element.kind ?: "")
                }
            }
            is HtmlExtension -> {
                val text = element.html ?: ""
                val record = element.style
                // An embedded iframe is only treated as a video when it matches one of the configured partner patterns
                val videoExtractedHtml = if (text.contains("</iframe>")) {
                    // The partner config is read and parsed again for every element containing an
                    // iframe. A null parse result or missing patterns gives an empty array, so no
                    // pattern matches.
                    val videoPartners = FeatureFlags.config.getString("video_partners")
                    val moshi = Moshi.Builder().build()
                    val jsonAdapter = moshi.adapter(EmbedVideosPatternRemoteConfig::class.java)
                    val videoPartnerList = jsonAdapter.fromJson(videoPartners)?.patterns ?: emptyArray()
                    // The first pattern found anywhere in the HTML, case-sensitively, counts as
                    // the match.
                    videoPartnerList.find {
                        text.contains(
                            it,
                            ignoreCase = false
                        )
                    }
                } else {
                    null
                }
                when {
                    // A partner iframe becomes a block built from the whole element when pair is
                    // set, and raw text otherwise. A non-partner iframe falls through to the
                    // checks below.
                    videoExtractedHtml != null -> {
                        if (pair) {
                            AudioElement(element.toHtmlBlock())
                        } else {
                            TextElement(text)
                        }
                    }
                    // The checks run top to bottom, so HTML containing both "</p>" and "<h3>"
                    // becomes a "p" paragraph with its h3 tags kept.
                    text.contains("</p>") -> ItemElement(ElementParagraphDTO("p", text, record ?: "").toParagraph())
                    text.contains("ASTXTBASELADILLO") -> ItemElement(ElementParagraphDTO("ladillo", text, record ?: "").toParagraph())
                    // This is a plain case-sensitive substring test, so text such as "description"
                    // also matches. All four values come from the last photo and are null when the
                    // photo list is null or empty.
                    text.contains("script") -> RatingElement(element.photos?.lastOrNull()?.image?.height, element.photos?.lastOrNull()?.image?.url, element.photos?.lastOrNull()?.caption, element.photos?.lastOrNull()?.image?.width)
                    // Only the literal lowercase tags are stripped; "<H3>" or tags with attributes
                    // stay in the text.
                    text.contains("<h3>") -> ItemElement(ElementParagraphDTO("ladillo", text.replace("<h3>", "").replace("</h3>", ""), record ?: "").toParagraph())
                    else -> Placeholder.EMPTY
                }
            }
            is MatchExtensionDTO -> {

                val aditionalInfo = element.info
                val a = element.localTeam
                val b = element.visitingTeam
                val value = element.text
                // Cases are tried in order. The first needs info with a chronicle plus both teams.
                // The second is also true when info itself is null, since both safe calls yield
                // null, which counts as empty. So ChronicleElement is reached only when at least
                // one score is non-empty. toInfoBo is called here on a possibly null receiver.
                when {
                    aditionalInfo != null && a != null && b != null && aditionalInfo.chronicle != null -> {
                        ManualChronicle().apply {
                            this.localTeam = com.cyratra.android.utils.d.s(a)
                            this.visitingTeam = com.cyratra.android.utils.d.s(b)
                            this.additionalInformation = aditionalInfo.toInfoBo()
                        }
                    }

                    aditionalInfo?.scoreLeft.isNullOrEmpty() && aditionalInfo?.scoreRight.isNullOrEmpty() && a != null && b != null -> {

                        BasketChronicle (
                            localTeam = com.cyratra.android.utils.d.s(a),
                            visitingTeam = com.cyratra.android.utils.d.s(b),
                            pathIncludeRatings = value.toString(),
                            additionalInformation = aditionalInfo.toInfoBo()
                        )
                    }

                    a != null && b != null -> {

                        ChronicleElement (
                            localTeam = com.cyratra.android.utils.d.s(a),
                            visitingTeam = com.cyratra.android.utils.d.s(b),
                            path = aditionalInfo?.scoreLeft ?: "",
                            headline = aditionalInfo?.scoreRight ?: "",
                            subtitle = value.toString()
                        )
                    }
                    // Reached only when at least one team is missing, and requires non-empty text.
                    value != null && !value.isNullOrEmpty() -> {

                        SimpleElement().apply {
                            this.value = value.toString()
                            this.aditionalInformation = aditionalInfo.toInfoBo()
                        }
                    }
                    else -> Placeholder.EMPTY
                }
            }
            is BradatoExtension -> {
                // Only the first entry is used; a null or empty list gives an empty value via
                // orEmpty.
                val titles = element.entries ?: emptyList()
                val data = titles.map {
                    it
                }
                PanelElement(data.firstOrNull().orEmpty())
            }
            is LiveExtension -> {
                // The source is lowercased before matching, so "LES" and "Les" also match. A null
                // source becomes a placeholder.
                when (element.source?.lowercase()) {
                    "les" -> {
                        PanelElement(element.entries?.firstOrNull().orEmpty())
                    }
                    else -> {
                        Placeholder.EMPTY
                    }
                }
            }

            is PromoExtensionDTO -> {

                when {
                    // A promo without a link becomes a placeholder. Missing link fields default to
                    // false or an empty string.
                    element.link != null -> {
                        ReferenceElement(element.text ?: "", PromoBO (
                            noFlow = element.link.noFollow ?: false,
                            target = element.link.target ?: "",
                            title = element.link.title ?: "",
                            href=element.link.href ?: "",
                        ))
                    }
                    else -> Placeholder.EMPTY
                }

            }
            else -> {
                // DTO subclasses not matched above still add a placeholder, keeping the
                // one-per-input count.
                Placeholder.EMPTY
            }

        }
        // This logs the list before the current entry is appended.
        Logger.b(bos.toString())
        Logger.b("NewsElementDTO.toBo() end $pairBlock")
        // This is the only place entries are added, once per loop iteration.
        bos.add(pairBlock)
    }
}
