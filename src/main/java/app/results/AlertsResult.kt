/*
 * Wraps mapped alert entries as either news priorities or sports events.
 */
package app.results

sealed class AlertsResult {
    class NewsAlertsResult(val items: List<PrioritiesVo>): AlertsResult()
    class SportsAlertsResult(val items: List<EventVo>): AlertsResult()
}
