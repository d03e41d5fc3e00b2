/*
 * Resolves the resource ids, fonts, colors and callbacks a screen uses for one region and
 * language. Fields start at generic Spanish values. Init then copies the callbacks and fonts from
 * the optional config and picks a color scheme. After that it overrides the layout resources by
 * region and the text resources by language. The order of steps inside init decides which value
 * wins. A null config gives Spanish, the region's scheme, no fonts and no callbacks.
 */
package app.les2

import app.les.mapper.Region
import es.eltavia.prisacom.`as`.R

class HeaderStyle(
    config: LESViewConfig?,
    val header: Region
) {

    /**
     * Replaced in init by the config's edition language; stays ES when no config is passed.
     */
    var language = Language.ES

    //Card
    var titleTextSize = R.dimen.title_text_size
    /** The goal card's title takes the region's title size. */
    val goalTitleTextSize get() = titleTextSize
    /**
     * The values on this and the following card fields are kept only for regions with no branch in
     * the region switch below.
     */
    var headerTitleTextSize = R.dimen.generic_header_title_text_size
    var highlightBackground = R.drawable.hightlight_background_generic
    var borderDrawable = R.drawable.scoreboard_backround_border_as
    var rippleDrawable = R.drawable.as_ripple_effect
    var cornerRadius = R.dimen.generic_corner_radius
    var marginBottomTitle = R.dimen.card_margin_xs
    var cardMargin = R.dimen.card_margin_none
    var cardElevation = R.dimen.card_margin_none
    // Audio button
    var audioPlayerText = R.string.audio_player_text_es

    //Sections titles
    var statsHeaderTitle = R.string.generic_stats_header_title_es
    /**
     * compareHeaderTitle keeps this value unless the region is AS; the other section texts here
     * are always replaced by the language switch in init.
     */
    var compareHeaderTitle = R.string.as_compare_header_title_es
    var leadersHeaderTitle = R.string.generic_stats_header_title_es
    var lastResultsHeaderTitle = R.string.as_last_results_header_title_es
    var lastResultsWinner = R.string.as_last_results_winner_es
    var lastResultsLoser = R.string.as_last_results_loser_es
    var lastResultsTie = R.string.as_last_results_tie_es

    /**
     * Only the AS branch assigns this, and with the same value, so every region ends up with the
     * generic background.
     */
    var headerBackground = R.color.generic_header_background

    /**
     * This is the same object as the config's fonts, not a copy. The fallbacks in init write into
     * it, so the caller's FontViewConfig changes too.
     */
    val fonts : FontViewConfig?
    lateinit var colors : ColorScheme

    /**
     * Callbacks are taken as they are from the config and are null when no config or no callback
     * is given.
     */
    val newsAction: ((String) -> Unit)?
    val videoAction: ((String,String) -> Unit)?
    val audioAction: ((String,String) -> Unit)?
    val youtubeAction: ((String) -> Unit)?

    init {
        language = config?.editionLanguage ?: Language.ES

        fonts = config?.fonts
        // Explicit colors win; otherwise the region picks the scheme, the day scheme for the others.
        colors = config?.colors ?:when(header){
            Region.AS ->  ColorScheme.AS
            Region.CINCO_DIAS ->  ColorScheme.CINCO_DIAS
            Region.SPORT ->  ColorScheme.SPORT
            Region.SER ->  ColorScheme.SER
            else -> ColorScheme.DAY
        }

        newsAction=config?.newsAction
        videoAction=config?.videoAction
        audioAction = config?.audioAction
        youtubeAction = config?.youtubeAction

        // Order matters: text contents fall back to titles first, then others fall back to text
        // contents. So with only titles set, both end up as the titles typeface. The fonts != null
        // check skips both steps when no fonts were given.
        if (fonts?.textContents == null && fonts!= null) fonts?.textContents = config?.fonts?.titles
        if (fonts?.others == null && fonts!= null) fonts?.others = config?.fonts?.textContents

        // Each handled region replaces the layout resources; any other region keeps the generic
        // values declared above.
        when (header) {
            Region.AS -> {
                titleTextSize = R.dimen.as_title_text_size
                highlightBackground = R.drawable.hightlight_background_as
                borderDrawable = R.drawable.scoreboard_backround_border_as
                rippleDrawable = R.drawable.as_ripple_effect
                cornerRadius = R.dimen.as_corner_radius
                marginBottomTitle = R.dimen.as_margin_bottom_title
                cardMargin = R.dimen.as_card_elevation
                cardElevation = R.dimen.generic_card_elevation
                headerTitleTextSize = R.dimen.as_header_title_text_size
                headerBackground = R.color.generic_header_background
            }
            Region.SER -> {
                titleTextSize = R.dimen.title_text_size
                highlightBackground = R.drawable.hightlight_background_ser
                // 0 is never a valid Android resource id, so it marks that this region has no
                // ripple drawable.
                rippleDrawable = 0
                cornerRadius = R.dimen.ser_corner_radius
                marginBottomTitle = R.dimen.ser_margin_bottom_title
                cardMargin = R.dimen.card_margin_none
                cardElevation = R.dimen.ser_card_elevation
                headerTitleTextSize = R.dimen.generic_header_title_text_size
            }
            Region.SPORT -> {
                titleTextSize = R.dimen.title_text_size
                highlightBackground = R.drawable.hightlight_background_generic
                rippleDrawable = 0
                cornerRadius = R.dimen.generic_corner_radius
                marginBottomTitle = R.dimen.as_margin_bottom_title
                cardMargin = R.dimen.card_margin_none
                cardElevation = R.dimen.generic_card_elevation
                headerTitleTextSize = R.dimen.generic_header_title_text_size
            }
            Region.CINCO_DIAS -> {
                titleTextSize = R.dimen.title_text_size
                highlightBackground = R.drawable.hightlight_background_pais
                rippleDrawable = 0
                cornerRadius = R.dimen.pais_corner_radius
                marginBottomTitle = R.dimen.as_margin_bottom_title
                cardMargin = R.dimen.card_margin_none
                cardElevation = R.dimen.pais_card_elevation
                headerTitleTextSize = R.dimen.pais_header_title_text_size
            }
            else -> {}
        }

        // EN selects the English strings, and every other language falls to the Spanish set. The
        // AS region gets its own stats and compare titles, and the rest get the generic stats
        // title.
        when (language) {
            Language.EN -> {
                audioPlayerText = R.string.audio_player_text_en
                leadersHeaderTitle = R.string.as_leaders_header_title_en
                lastResultsHeaderTitle = R.string.as_last_results_header_title_en
                lastResultsWinner = R.string.as_last_results_winner_en
                lastResultsLoser = R.string.as_last_results_loser_en
                lastResultsTie = R.string.as_last_results_tie_en
                if (header== Region.AS) {
                    statsHeaderTitle = R.string.as_stats_header_title_en
                    compareHeaderTitle = R.string.as_compare_header_title_en
                } else {
                    statsHeaderTitle = R.string.generic_stats_header_title_en
                }
            }
            else -> {
                audioPlayerText = R.string.audio_player_text_es
                leadersHeaderTitle = R.string.as_leaders_header_title_es
                lastResultsHeaderTitle = R.string.as_last_results_header_title_es
                lastResultsWinner = R.string.as_last_results_winner_es
                lastResultsLoser = R.string.as_last_results_loser_es
                lastResultsTie = R.string.as_last_results_tie_es
                if (header == Region.AS) {
                    statsHeaderTitle = R.string.as_stats_header_title_es
                    compareHeaderTitle = R.string.as_compare_header_title_es
                } else {
                    statsHeaderTitle = R.string.generic_stats_header_title_es
                }
            }
        }
    }

}
