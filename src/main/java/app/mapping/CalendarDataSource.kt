/*
 * Bundles a CalendarApi with a NetworkResultMapper base built from the given tracker.
 */
package app.mapping

import encoding.EncoderRouter
import network.api2.CalendarApi
import network.result.NetworkResultMapper

class CalendarDataSource(
        val api: CalendarApi,
        tracker: EncoderRouter
) : NetworkResultMapper(tracker)
