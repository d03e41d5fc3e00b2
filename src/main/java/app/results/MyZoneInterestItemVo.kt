/*
 * Holds one interest list item with its mapped news and sports alerts and a selection flag.
 */
package app.results

import es.braratra.myzone.ui.models.MyZoneConfigurationTypeVo

data class MyZoneInterestItemVo(
    val key: String,
    val name: String,
    val alias: String?,
    val normalizedName: String,
    val rss: String,
    val type: MyZoneConfigurationTypeVo,
    val id: String,
    val sportId: String?,
    val sportName: String?,
    val image: String?,
    val alertsNews: List<AlertsResult>,
    val alertsSports: List<AlertsResult>,
    val isChecked: Boolean
) {
    /**
     * Because checked is declared in the body, it starts from isChecked but stays mutable and is
     * left out of equals, hashCode and copy, so every copy resets it to that copy's isChecked.
     */
    var checked: Boolean = isChecked
        set(value) {
            field = value
        }

    companion object {
        /** A copy of item with isChecked set; its checked starts equal to it. */
        fun withChecked(item: MyZoneInterestItemVo, isChecked: Boolean) = item.copy(isChecked = isChecked)
    }
}
