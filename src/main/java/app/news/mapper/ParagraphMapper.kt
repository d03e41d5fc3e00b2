package app.news.mapper

import app.sports.model.ArticleType
import es.braratra.capi.remote.dto.capi.NewsElementDTO
import util.text

/**
 * Tags match case-sensitively; a null or unlisted tag gives Unsupported.
 */
fun NewsElementDTO.ElementParagraphDTO.toParagraph(): ArticleType =
    tag?.run {
        when {
            // Each kind carries a fixed code: p 1, headings 8, subheadings 9, corte 10, line 11.
            this == "p" -> ArticleType.Paragraph(
                id.orEmpty(),
                html.orEmpty().text,
                1
            )
            this == "ladillo" || this == "h1" || this == "h2" || this == "h3" -> ArticleType.Heading(
                id.orEmpty(),
                html.orEmpty().text,
                8
            )
            this == "subladillo" || this == "h4" || this == "h5" || this == "h6" -> ArticleType.Subheading(
                id.orEmpty(),
                html.orEmpty().text,
                9
            )
            this == "corte" -> ArticleType.Cut(
                id.orEmpty(),
                html.orEmpty().text,
                10
            )
            // Lines always get an empty id, whatever the element's id is.
            this == "line" -> ArticleType.Line("", html.orEmpty().text, 11)
            else -> ArticleType.Unsupported
        }
    } ?: run { ArticleType.Unsupported }
