/*
 * Builds the advanced configuration rows for an interest. Fixed news rows come first. When the
 * configuration item has sports events, a bell header and one checkbox per event follow, and a
 * remove row comes last if allowed. Checkbox states come from the first part of the service's
 * alerts, and the priority selection comes from the second part.
 */
package app.results

import es.braratra.myzone.ui.models.MyZoneConfigurationTypeVo
import es.braratra.comments.R
import es.braratra.data.model.myzone.MyZoneConfigurationTypeBo
import app.model5.AlertEventCode
import app.model5.EventTag
import app.model5.Interest
import app.model5.MyZoneConfigurationItem
import app.model5.ServiceData

fun buildSportsAlerts(itemService: ServiceData, sportsAlerts: List<EventTag>): ArrayList<InterestDetail> {
    val checkItems = arrayListOf<InterestDetail>(
        InterestDetail.IconDetail(R.string.myzone_interests_match_alerts, R.drawable.ic_bell)
    )
    sportsAlerts.forEach {
        // valueOf throws IllegalArgumentException when the code matches no AlertEventCode
        // constant.
        val eventCode = AlertEventCode.valueOf(it.code)
        // An event with no matching flag starts unchecked.
        val flag = itemService.alerts.first.eventFlags.find { codeFlag -> codeFlag.code == eventCode }?.flag ?: false
        val titleRes = when(eventCode) {
            AlertEventCode.START -> R.string.myzone_interests_start_of_match
            AlertEventCode.END -> R.string.myzone_interests_end_of_match
            AlertEventCode.GOAL -> R.string.myzone_interests_goals
        }
        checkItems.add(
            InterestDetail.Check(
                titleRes = titleRes,
                eventCode = eventCode,
                checked = flag
            )
        )
    }
    return checkItems
}

fun Interest.buildAdvancedConfig(
    itemService: ServiceData,
    removable: Boolean,
    configurationItem: MyZoneConfigurationItem?
): MyZoneAdvancedConfigVO {
    // A person or team shows its alias when it is non-null, so alias X with name Y shows X; every
    // other type always shows the name.
    val name = if (type == MyZoneConfigurationTypeBo.PERSON || type == MyZoneConfigurationTypeBo.TEAM) {
        alias ?: this.name
    } else {
        this.name
    }
    val detailList = arrayListOf<InterestDetail>(
        InterestDetail.IconDetail(R.string.news, R.drawable.ic_notices),
        InterestDetail.Swipe(R.string.myzone_interests_show_news, active),
        InterestDetail.IconDetail(R.string.myzone_interests_news_alerts, R.drawable.ic_bell),
        InterestDetail.Priority(R.string.myzone_interests_about_present, name, itemService.alerts.second.importance)
    )
    // Only the events of the first sports alert group are used; a null item, a null list or a
    // missing group yields no sports rows.
    val alertsSports = configurationItem?.alertsSports?.firstOrNull()?.events
    if (!alertsSports.isNullOrEmpty()) {
        detailList.addAll(buildSportsAlerts(itemService, alertsSports))
    }
    val key = key
    // The remove row, when added, is always the last row.
    if (removable) {
        detailList.add(InterestDetail.Remove(key))
    }
    return MyZoneAdvancedConfigVO(key, name, detailList, MyZoneConfigurationTypeVo.valueOf(type.name))
}
