package app.model

/** The view a section tab is shown in: its front page, an opinion list, videos, or a sports table. */
enum class SubSectionType {
    FRONTPAGE,
    OPINION,
    VIDEOS,
    CALENDAR,
    CLASSIFICATION,
}
