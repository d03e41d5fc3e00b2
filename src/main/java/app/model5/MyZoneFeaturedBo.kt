/*
 * A key paired with its configuration type, compared by both values.
 */
package app.model5

import es.braratra.data.model.myzone.MyZoneConfigurationTypeBo

data class MyZoneFeaturedBo(
    val key: String,
    val type: MyZoneConfigurationTypeBo
)
