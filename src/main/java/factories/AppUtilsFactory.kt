package factories

import app.util.AppUtils

/**
 * Hands out the app's shared null checks and formatters (AppUtils) as a component binding.
 */
class AppUtilsFactory(private val appUtils: AppUtils) : dagger.internal.Factory<AppUtils> {
    override fun get(): AppUtils = appUtils
}
