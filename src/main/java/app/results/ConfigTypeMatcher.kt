/*
 * Acts as a predicate that is true when a configuration item's type equals the type of the item
 * captured at construction.
 */
package app.results

import app.model5.MyZoneConfigurationItem

internal class ConfigTypeMatcher(private val item: MyZoneConfigurationItem)
    : (MyZoneConfigurationItem) -> Boolean {
    override fun invoke(it: MyZoneConfigurationItem): Boolean {
        return it.type == item.type
    }
}
