/*
 * Groups seven remote-config providers as read-only properties of one interface, so a caller can
 * reach all of them through a single object.
 */
package app.datasource

import app.remoteconfig.AdsConfigProvider
import app.remoteconfig.EditionsProvider
import app.remoteconfig.FeaturedProvider
import app.remoteconfig.GeneralConfigProvider
import app.remoteconfig.NavigationProvider
import app.remoteconfig.NotificationProvider
import app.remoteconfig.SurveyProvider

/**
 * Each property's name is kept as is and does not match its provider type.
 */
interface LiveRepository {
    val settings: EditionsProvider
    val summary: AdsConfigProvider
    val  highlights: GeneralConfigProvider
    val roster: SurveyProvider
    val stats: FeaturedProvider
    val timeline: NavigationProvider
    val lineup: NotificationProvider
}
