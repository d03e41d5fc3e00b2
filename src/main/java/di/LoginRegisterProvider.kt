package di

import dagger.internal.Factory
import dagger.internal.Provider
import app.network.api.FormService
import login.LoginRegisterWebServices
import pw.Retrofit
import competition.search.SearchDataSourceImpl

class LoginRegisterProvider(provider: Provider<*>, val type: Int) : Factory<Any> {
    val provider: javax.inject.Provider<*> = provider

    override fun get(): Any {
        // Type 0 needs a FormService and any other type needs a (renamed) Retrofit. A mismatched provider
        // throws ClassCastException in get().
        return when (type) {
            0 -> SearchDataSourceImpl(provider.get() as FormService)
            else -> (provider.get() as Retrofit).create(LoginRegisterWebServices::class.java)
        }
    }
}
