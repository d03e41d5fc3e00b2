/*
 * Dagger factory that takes a Retrofit from its provider on every get(). It creates SearchTagsApi
 * for index 0 and ScoreboardWS for any other index.
 */
package app.network4

import api.remote.ScoreboardWS
import api.remote.SearchTagsApi
import pw.Retrofit

class EditorialScoreboardServiceProvider (private val module: ApiConfig,
                                          private val provider: dagger.internal.Provider<*>,
                                          private val index: Int) : dagger.internal.Factory<Any> {

    override fun get(): Any {
        val retrofit: Retrofit = provider.get() as Retrofit
        return when (index) {
            0 -> retrofit.create(SearchTagsApi::class.java)
            else -> retrofit.create(ScoreboardWS::class.java)
        }
    }

}
