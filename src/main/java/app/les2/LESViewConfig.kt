/*
 * Caller-supplied settings that HeaderStyle reads: fonts, colors, callbacks and edition language,
 * plus hidden cards and ad placement; every field has a default.
 */
package app.les2

data class LESViewConfig(
    val fonts: FontViewConfig? = null,
    val colors: ColorScheme? = null,
    val newsAction: ((String) -> Unit)? = null,
    val videoAction: ((String,String) -> Unit)? = null,
    val audioAction: ((String, String) -> Unit)? = null,
    val youtubeAction: ((String) -> Unit)? = null,
    val hidenCards: List<String> = emptyList(),
    val editionLanguage:Language=Language.ES,
    val adsConfig: LESAdsConfig?=null
)
