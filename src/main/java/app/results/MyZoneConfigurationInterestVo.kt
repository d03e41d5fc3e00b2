/*
 * Holds a titled group of interest strings under one configuration type.
 */
package app.results

import es.braratra.myzone.ui.models.MyZoneConfigurationTypeVo

data class MyZoneConfigurationInterestVo(
    val title: String,
    val type: MyZoneConfigurationTypeVo,
    val interests: List<String>
)
