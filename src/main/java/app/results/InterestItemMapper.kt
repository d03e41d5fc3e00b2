/*
 * Builds the list item for one configuration item. It turns a null id into an empty string,
 * resolves the picture URL, maps both alert lists and converts the type by constant name.
 */
package app.results

import es.braratra.myzone.ui.models.MyZoneConfigurationTypeVo
import app.model5.MyZoneConfigurationItem

internal fun MyZoneConfigurationItem.toInterestItem(sportName: String?, isChecked: Boolean): MyZoneInterestItemVo {
    val id = id ?: ""
    // Without an image path a generic silhouette picture is used
    val imageUrl = if (image != null) "https://news.example$image" else "https://img.news.example/img/comunes/fotos/fichas/deportistas/silueta-generica-large.png"
    // Each entry's result follows its own subtype, not the list it came from, so an event group
    // found here becomes a sports result.
    val newsAlerts = alertsNews.map { it.toAlerts() }
    val sportsAlerts = alertsSports.map { it.toAlerts() }
    return MyZoneInterestItemVo(
        key = key,
        name = name,
        alias = alias,
        normalizedName = normalizedName,
        rss = rss,
        type = MyZoneConfigurationTypeVo.valueOf(type.name),
        id = id,
        sportId = sportId,
        sportName = sportName,
        image = imageUrl,
        alertsNews = newsAlerts,
        alertsSports = sportsAlerts,
        isChecked = isChecked
    )
}
