/*
 * Enumerates the kinds of elements and extensions inside a news body. Each constant carries a
 * @Json name for Moshi and a value property holding the same wire string, for code that works with
 * raw strings.
 */
package es.braratra.capi.remote.dto.capi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class NewsElementTypeDTO(val value: String) {
    @Json(name = "elementPhoto")ELEMENTPHOTO("elementPhoto"),
    @Json(name = "elementVideo")ELEMENTVIDEO("elementVideo"),
    @Json(name = "elementParagraph")ELEMENTPARAGRAPH("elementParagraph"),
    @Json(name = "socialExtension")SOCIALEXTENSION("socialExtension"),
    @Json(name = "photoExtension")PHOTOEXTENSION("photoExtension"),
    @Json(name = "insetExtension")INSETEXTENSION("insetExtension"),
    @Json(name = "htmlExtension")HTMLEXTENSION("htmlExtension"),
    /**
     * The constant name differs from its wire string. Code matching on name() and code matching on
     * value see different text for this entry.
     */
    @Json(name = "bradatoExtension")ESKUPEXTENSION("bradatoExtension"),
    @Json(name = "videoExtension")VIDEOEXTENSION("videoExtension"),
    @Json(name = "photoTextsExtension")PHOTOTEXTSEXTENSION("photoTextsExtension"),
    @Json(name = "elementGallery")ELEMENTGALLERY("elementGallery"),
    @Json(name = "listExtension") LISTEXTENSION("listExtension"),
    @Json(name = "tableExtension") TABLEEXTENSION("tableExtension"),
    @Json(name = "tabExtension") TABEXTENSION("tabExtension"),
    @Json(name = "matchExtension") MATCHEXTENSION("matchExtension"),
    @Json(name = "interviewExtension") INTERVIEWEXTENSION("interviewExtension"),
    UNKNOWN("unknown")
}
