package com.google.gson.internal

import es.braratra.data.model.myzone.MyZoneConfigurationTypeBo

/**
 * Stand-in for a helper the shipped build merged into Gson's package: the my-zone type of a
 * stored type string, as c.findConfigurationType finds it (the first type whose name or code the
 * string holds, ignoring case; else UNKNOWN).
 */
object InternalHelpers {
    @JvmStatic
    fun findConfigurationType(configurationString: String): MyZoneConfigurationTypeBo =
        MyZoneConfigurationTypeBo.values().firstOrNull {
            configurationString.contains(it.name, true) || configurationString.contains(it.code, true)
        } ?: MyZoneConfigurationTypeBo.UNKNOWN
}
