/*
 * Contract exposing an optional match alert section component and a navigation component.
 */
package alerts.di

interface NavigationHost {
    fun getSection(): FragmentMatchAlertComponent?
    val navigation: AlertsActivityComponent
}
