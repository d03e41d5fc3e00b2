/*
 * Declares a contract whose single method returns an AlertsNewsController.
 */
package app.alerts

interface AlertsControllerProvider {
    fun getAlertsController(): AlertsNewsController
}
