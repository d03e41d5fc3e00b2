package app.di3

import es.braratra.intermediate_team_pages.ui.dashboard.DashboardFragment

/**
 * Exposes the dashboard repositories and data source, and injects them into DashboardFragment.
 */
interface DashboardComponent {

    fun getPreferencesRepository(): PreferencesRepository
    fun getInfoEditionRepository(): UserInfoEditionRepository

    fun getMisaViaRepository(): MisaViaRepository
    fun getHomeRepository(): HomeRepository

    fun getDashboardDataSource(): DashboardDataSource

    fun inject(fragment: DashboardFragment)

}
