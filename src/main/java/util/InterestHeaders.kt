package util

import app.results.MyZoneInterestItem
import es.braratra.myzone.ui.models.MyZoneConfigurationTypeVo

/**
 * The list with a heading row before the unchecked items (search results, or suggestions when
 * isSearch is false) and an "added" heading before the checked ones; an empty group gets none.
 */
fun List<MyZoneInterestItem>.addHeaderItems(isSearch: Boolean): ArrayList<MyZoneInterestItem> {
    val (added, others) = partition { it.isChecked }
    val result = ArrayList<MyZoneInterestItem>()
    if (others.isNotEmpty()) {
        result.add(header(if (isSearch) MyZoneConfigurationTypeVo.HEADER_SEARCH else MyZoneConfigurationTypeVo.HEADER_FEATURED))
        result.addAll(others)
    }
    if (added.isNotEmpty()) {
        result.add(header(MyZoneConfigurationTypeVo.HEADER_ADDED))
        result.addAll(added)
    }
    return result
}

private fun header(type: MyZoneConfigurationTypeVo) = MyZoneInterestItem(
    type.name, "", null, "", "", type, type.name, null, null, null, emptyList(), emptyList(), false
)
