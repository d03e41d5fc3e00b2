package providers

import android.content.Context
import app.setup.BaseApplication

/**
 * Hands the application context to the factories that read it through a provider.
 */
class ContextProvider : js.a_2<Context> {
    override fun get(): Context = BaseApplication.instance
}
