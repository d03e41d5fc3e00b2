/*
 * Maps the LES views' colour roles to colour resource ids, not resolved colours, so callers still
 * resolve them against a context. Most roles are read through several aliases that give the same
 * id for every constant. Only the accent group varies, because each constant passes its own accent
 * resource. Changing one aliased resource therefore changes every card that reads any of its
 * names.
 */
package app.les2

import es.eltavia.prisacom.`as`.R

/**
 * The colour set of the LES views: a config's explicit scheme, else the one its region or mode picks.
 * Each colour is a colour resource id; the cards read it under their own names, and the schemes
 * differ in their accent (links, highlights, actions, the local side's bars).
 */
enum class ColorScheme(val accent: Int) {
    /**
     * Each constant's argument is its accent resource, which feeds every getter from accentColor
     * down.
     */
    AS(R.color.les_accent_as),
    CINCO_DIAS(R.color.les_accent_cinco_dias),
    SPORT(R.color.les_accent_sport),
    SER(R.color.les_accent_ser),
    DAY(R.color.les_accent_day),
    // The display modes of the live text's empty state (EmptyStateObserver).
    NIGHT(R.color.les_accent_night),
    TRUE_BLACK(R.color.les_accent_true_black),
    TRUE_WHITE(R.color.les_accent_true_white);

    /**
     * These four background names all give les_card_background, whichever scheme is chosen.
     */
    val cardBackground get() = R.color.les_card_background
    val cardBackgroundColor get() = R.color.les_card_background
    val background get() = R.color.les_card_background
    val resultsCardBackground get() = R.color.les_card_background
    /**
     * Every name down to playedColor gives les_text_primary for every scheme, including stat and
     * header titles.
     */
    val primaryText get() = R.color.les_text_primary
    val primaryTextColor get() = R.color.les_text_primary
    val primary get() = R.color.les_text_primary
    val titleColor get() = R.color.les_text_primary
    val titleTextColor get() = R.color.les_text_primary
    val baseColor get() = R.color.les_text_primary
    val textColor get() = R.color.les_text_primary
    val defaultTextColor get() = R.color.les_text_primary
    val defaultColor get() = R.color.les_text_primary
    val resultsTitleTextColor get() = R.color.les_text_primary
    val resultsHeaderTitleTextColor get() = R.color.les_text_primary
    val groupTitleColor get() = R.color.les_text_primary
    val statNameColor get() = R.color.les_text_primary
    val statValueColor get() = R.color.les_text_primary
    val statTextColor get() = R.color.les_text_primary
    val statsTextColor get() = R.color.les_text_primary
    val headerTitleColor get() = R.color.les_text_primary
    val statsHeaderTitleColor get() = R.color.les_text_primary
    val statsHeaderTextColor get() = R.color.les_text_primary
    val statsHeaderText get() = R.color.les_text_primary
    val N get() = R.color.les_text_primary
    val playedColor get() = R.color.les_text_primary
    /**
     * The secondary-text group gives les_text_secondary for every scheme, subtitles and
     * descriptions included.
     */
    val secondaryText get() = R.color.les_text_secondary
    val secondaryTextColor get() = R.color.les_text_secondary
    val secondary get() = R.color.les_text_secondary
    val subtitle get() = R.color.les_text_secondary
    val subtitleColor get() = R.color.les_text_secondary
    val subtitleTextColor get() = R.color.les_text_secondary
    val descriptionColor get() = R.color.les_text_secondary
    val descriptionTextColor get() = R.color.les_text_secondary
    val groupDescriptionColor get() = R.color.les_text_secondary
    val resultsDescriptionTextColor get() = R.color.les_text_secondary
    val statsSubtitleColor get() = R.color.les_text_secondary
    val a get() = R.color.les_text_secondary
    /**
     * The away side's progress and bar colours are tertiary text, so away bars never take the
     * accent.
     */
    val tertiaryText get() = R.color.les_text_tertiary
    val tertiary get() = R.color.les_text_tertiary
    val awayProgressColor get() = R.color.les_text_tertiary
    val awayBarColor get() = R.color.les_text_tertiary
    val G get() = R.color.les_text_tertiary
    /**
     * cellsBackground shares the divider resource, so a table's cell fill matches its separator
     * lines.
     */
    val dividerColor get() = R.color.les_divider
    val separator get() = R.color.les_divider
    val separatorColor get() = R.color.les_divider
    val cellsBackground get() = R.color.les_divider
    /**
     * Header backgrounds use generic_header_background whatever the scheme.
     */
    val statsHeaderBackground get() = R.color.generic_header_background
    val resultsHeaderBackground get() = R.color.generic_header_background
    val headerBackgroundRes get() = R.color.generic_header_background
    /**
     * Text laid over an accent fill uses les_on_accent for every scheme.
     */
    val audioTextColor get() = R.color.les_on_accent
    /**
     * From here to the end each name returns the constant's accent; for example SPORT.linkColor,
     * SPORT.localBarColor and SPORT.goalColor all give R.color.les_accent_sport.
     */
    val accentColor get() = accent
    val accentText get() = accent
    val linkColor get() = accent
    val link get() = accent
    val linkTextColor get() = accent
    val highlightColor get() = accent
    val actionColor get() = accent
    val primaryColor get() = accent
    /**
     * The local side takes the accent while the away side uses tertiary text, which sets the two
     * bars apart.
     */
    val localProgressColor get() = accent
    val localBarColor get() = accent
    val goalColor get() = accent
    val goalMinuteColor get() = accent
    val goalIconBackgroundColor get() = accent
    val finishedScoreColor get() = accent
    val paisTextColor get() = accent
    val F get() = accent
}
