/*
 * Lists the settings as strings: the global level's description, then "under-migration:" plus the
 * migration description when set, then "@name:description" for each user-defined level in map
 * order.
 */
package app.nullability

import kotlin.jvm.internal.Lambda

internal class Jsr305SettingsSummary(val settings: Jsr305Settings) :
    Lambda<Array<String>>(0), () -> Array<String> {
    override fun invoke(): Array<String> = buildList {
        add(settings.globalLevel.description)
        val migration = settings.migrationLevel
        if (migration != null) {
            add("under-migration:" + migration.description)
        }
        for ((key, value) in settings.userDefinedLevels.entries) {
            add("@" + key + ":" + value.description)
        }
    }.toTypedArray()
}
