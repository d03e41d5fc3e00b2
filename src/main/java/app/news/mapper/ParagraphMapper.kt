/*
 * Turns a paragraph DTO into one ElementType3 item. The kind is chosen by its tag, the text comes
 * from its HTML and the placement from its style. A missing or unknown tag gives the shared
 * DEFAULT item.
 */
package app.news.mapper

import app.sports.model.ElementType3
import app.util2.fromName
import es.braratra.capi.remote.dto.capi.NewsElementDTO
import util.text

/**
 * Tags match case-sensitively: "h2" gives ItemKindB with code 8, while "H2" and a null tag both
 * give DEFAULT.
 */
fun NewsElementDTO.ElementParagraphDTO.toParagraph(): ElementType3 =
    tag?.run {
        when {
            // Each kind carries a fixed code: p 1, headings 8, subheadings 9, corte 10, line 11; the
            // style names its placement.
            this == "p" -> ElementType3.ItemKindA(
                html.orEmpty().text,
                fromName(style),
                1
            )
            this == "ladillo" || this == "h1" || this == "h2" || this == "h3" -> ElementType3.ItemKindB(
                html.orEmpty().text,
                fromName(style),
                8
            )
            this == "subladillo" || this == "h4" || this == "h5" || this == "h6" -> ElementType3.ItemKindC(
                html.orEmpty().text,
                fromName(style),
                9
            )
            this == "corte" -> ElementType3.ItemKindD(
                html.orEmpty().text,
                fromName(style),
                10
            )
            this == "line" -> ElementType3.ItemKindE(html.orEmpty().text, fromName(style), 11)
            else -> ElementType3.ItemKindF.DEFAULT
        }
    } ?: run { ElementType3.ItemKindF.DEFAULT }
