package com.cyratra.android.utils

import app.sports.model.TeamBo
import es.braratra.capi.remote.dto.capi.TeamDTO

/** The served news models' conversions that the content mapper calls under this name. */
object d {
    /** A match extension's team (AppUtils2.toTeamBo). */
    @JvmStatic
    fun s(dto: TeamDTO): TeamBo = TeamBo(dto.id ?: "", dto.name ?: "", dto.shortName ?: "", dto.image)
}
