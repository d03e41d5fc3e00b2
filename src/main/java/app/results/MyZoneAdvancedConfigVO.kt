/*
 * Carries an interest's key, display name, ordered detail rows and optional type.
 */
package app.results

import es.braratra.myzone.ui.models.MyZoneConfigurationTypeVo

data class MyZoneAdvancedConfigVO(
    val key: String,
    val name: String,
    val detailList: List<InterestDetail>,
    val type: MyZoneConfigurationTypeVo?
)
