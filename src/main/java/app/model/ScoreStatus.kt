package app.model

/** Where a section tab's content comes from: a CMS page or an RSS (tag) feed. */
enum class ScoreStatus {
    CMS,
    RSS,
}
