/*
 * Value holder for one configuration entry. The id stays a string and the mapper parses it, so an
 * unparsable id becomes 0 or null.
 */
package app.model5

import es.braratra.data.model.myzone.MyZoneConfigurationTypeBo

data class MyZoneConfigurationItemBo(
    val key: String,
    val name: String,
    val alias: String?,
    val normalizedName: String,
    val rss: String,
    val type: MyZoneConfigurationTypeBo,
    val id: String?,
    val sportId: String?,
    val image: String?,
    val alertsNews: List<ListUpdate.AlertGroup>,
    val alertsSports: List<ListUpdate.EventGroup>
)
