/*
 * Lists the element and extension kinds a news body can contain and binds each constant to the
 * JSON string Moshi reads and writes for it. Each value string matches its @Json name, so code can
 * compare raw strings against getValue without going through Moshi.
 */
package app.model4

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class NewsElementType(private val value: String) {
    @Json(name = "elementPhoto")
    ELEMENTPHOTO("elementPhoto"),

    @Json(name = "elementVideo")
    ELEMENTVIDEO("elementVideo"),

    @Json(name = "elementAudio")
    ELEMENTAUDIO("elementAudio"),

    @Json(name = "audioExtension")
    ELEMENTSUMMARYAUDIO("audioExtension"),

    @Json(name = "elementParagraph")
    ELEMENTPARAGRAPH("elementParagraph"),

    @Json(name = "socialExtension")
    SOCIALEXTENSION("socialExtension"),

    @Json(name = "photoExtension")
    PHOTOEXTENSION("photoExtension"),

    @Json(name = "insetExtension")
    INSETEXTENSION("insetExtension"),

    @Json(name = "htmlExtension")
    HTMLEXTENSION("htmlExtension"),

    /**
     * Here the constant name and its wire string differ, so lookups by string must use
     * bradatoExtension.
     */
    @Json(name = "bradatoExtension")
    ESKUPEXTENSION("bradatoExtension"),

    @Json(name = "liveExtension")
    LIVEEXTENSION("liveExtension"),

    @Json(name = "videoExtension")
    VIDEOEXTENSION("videoExtension"),

    @Json(name = "photoTextsExtension")
    PHOTOTEXTSEXTENSION("photoTextsExtension"),

    @Json(name = "elementGallery")
    ELEMENTGALLERY("elementGallery"),

    @Json(name = "listExtension")
    LISTEXTENSION("listExtension"),

    @Json(name = "tableExtension")
    TABLEEXTENSION("tableExtension"),

    @Json(name = "tabExtension")
    TABEXTENSION("tabExtension"),

    @Json(name = "matchExtension")
    MATCHEXTENSION("matchExtension"),

    @Json(name = "promoExtension")
    PROMOEXTENSION("promoExtension"),

    UNKNOWN("unknown");

    fun getValue(): String {
        return value
    }
}
