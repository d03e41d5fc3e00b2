package app.article

/** A team of a match chronicle header: its name, stats line, crest and page. */
data class Team2(
    val name: String,
    val stats: String,
    val picture: String,
    val url: String
)
