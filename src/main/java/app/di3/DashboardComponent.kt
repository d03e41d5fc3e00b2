/*
 * Dependency graph entry point that hands out builders for five subcomponents and injects the
 * members of DashboardFragment.
 */
package app.di3

import es.braratra.intermediate_team_pages.ui.dashboard.DashboardFragment

interface DashboardComponent {

    /**
     * Despite the repository and data source names, each of these getters returns a subcomponent
     * builder.
     */
    fun getPreferencesRepository(): DashboardMainSubcomponentBuilder
    fun getInfoEditionRepository(): ResultsSubcomponentBuilder

    fun getMisaViaRepository(): TeamPlayerSubcomponentBuilder
    fun getHomeRepository(): DataSheetSubcomponentBuilder

    fun getDashboardDataSource(): DashboardEmptySubcomponentBuilder

    fun inject(fragment: DashboardFragment)

}
