package providers

import android.content.Context
import app.setup.BaseApplication

/**
 * Hands the application context to the factories that read it through a provider.
 */
class ContextProvider : javax.inject.Provider<Context> {
    override fun get(): Context = BaseApplication.instance
}
