package app.sport.model

/** One team's side of SpadesBO: TeamSpadesBO. */
typealias TeamSpades = TeamSpadesBO
