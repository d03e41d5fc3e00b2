package app.sports.model

/** The link of a promoted reference in a news body. */
data class PromoBO(val noFlow: Boolean, val target: String, val title: String, val href: String)
