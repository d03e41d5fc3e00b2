package app.model5

import es.braratra.data.model.myzone.MyZoneConfigurationTypeBo

/**
 * One interest of the user's my zone, as kept in the edition of the business unit.
 */
data class Interest(
    val key: String,
    val name: String,
    val alias: String?,
    var active: Boolean,
    val editorial: Int?,
    val normalizedName: String,
    val type: MyZoneConfigurationTypeBo,
    val rss: String?,
    val rssTag: String?,
    var order: Int
) {
    companion object {
        fun copyOf(interest: Interest): Interest = interest.copy()
    }
}
