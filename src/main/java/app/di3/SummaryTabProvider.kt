/*
 * Dagger factory for TeamDashboardDataSource that pulls a LiveInfoApi, a UserInfoEditionDao and
 * SessionData from their providers on each get() call.
 */
package app.di3

import app.infoedition.UserInfoEditionDao
import app.live.remote.LiveInfoApi
import app.session.SessionData
import app.teampages.TeamDashboardDataSource

class SummaryTabProvider(
		val summaryTabWsProvider: javax.inject.Provider<LiveInfoApi>,
		val infoEditionDaoProvider: javax.inject.Provider<UserInfoEditionDao>,
		val sessionDataProvider: javax.inject.Provider<SessionData>
) : dagger.internal.Factory<TeamDashboardDataSource> {
	override fun get(): TeamDashboardDataSource {
		// Lookups run on every call, so whether instances are shared depends on each provider's
		// own scoping.
		val summaryTabWs = summaryTabWsProvider.get()
		val infoEditionDao = infoEditionDaoProvider.get()
		val sessionData = sessionDataProvider.get()
		return TeamDashboardDataSource(summaryTabWs, infoEditionDao, sessionData)
	}
}
