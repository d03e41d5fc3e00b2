/*
 * Builds a new object on every get() call, choosing by caseId. With 0 it passes a Context and a
 * SuiUserInfo to GetMatchUseCase; with any other value it passes MatchApi and MatchInfo to
 * TeamNextGamesDataSource. Provider values of the wrong type throw ClassCastException.
 */
package provider

import android.content.Context
import match.api.MatchApi
import app.model2.MatchInfo
import app.teampages.TeamNextGamesDataSource
import javax.inject.Provider
import supplier.Supplier2

class ServiceFactory(
    @JvmField val firstProvider: javax.inject.Provider<*>,
    @JvmField val secondProvider: javax.inject.Provider<*>,
    // Selects which object get() builds from the two providers
    @JvmField val caseId: Int
) : Supplier2, Provider<Any> {
    override fun get(): Any? = when (caseId) {
        0 -> GetMatchUseCase(
            firstProvider.get() as Context, secondProvider.get() as SuiUserInfo
        )

        else -> TeamNextGamesDataSource(firstProvider.get() as MatchApi, secondProvider.get() as MatchInfo)
    }
}
