/*
 * Turns one configuration item into either an Interest or a ServiceDataBo.
 */
package app.model5

/**
 * The order comes from the caller. An id that is null or not numeric gives editorial 0. The item's
 * rss value goes into rssTag, and rss is left empty.
 */
internal fun MyZoneConfigurationItemBo.toServiceItem(order: Int): Interest {
    return Interest(
        key = key,
        name = name,
        alias = alias,
        active = true,
        editorial = id?.toIntOrNull() ?: 0,
        normalizedName = normalizedName,
        type = type,
        rss = "",
        rssTag = rss,
        order = order
    )
}

internal fun MyZoneConfigurationItemBo.toServiceData(): ServiceDataBo {
    return ServiceDataBo(
        key = key,
        name = name,
        normalizedName = normalizedName,
        channels = listOf("APP", "BROWSER"),
        alerts = FeedItem.SportsItem(
            idCompetition = id?.toIntOrNull(),
            competitionType = type.value,
            matchesAndTeams = mutableListOf()
        ) to FeedItem.AlertSettingsDetail().apply {
            // Every alert built here has importance IMPORTANT, sends on APP and BROWSER, and
            // starts with an empty matchesAndTeams list.
            importance = Importance.IMPORTANT
        }
    )
}
