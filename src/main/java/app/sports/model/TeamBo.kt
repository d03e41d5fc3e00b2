package app.sports.model

/** A team of a chronicle (NewsElement.BasketChronicle, ManualChronicle), as AppUtils2.toTeamBo builds it. */
data class TeamBo(val id: String, val name: String, val shortName: String, val image: String?)
