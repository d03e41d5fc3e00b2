package browser

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient

/**
 * Finds the browser that a Custom Tabs intent is pinned to.
 */
object BrowserPackageResolver {

    /**
     * The package of the user's default browser when it supports Custom Tabs, else of another
     * browser that does; null when none does.
     */
    @JvmStatic
    fun findCustomTabsPackage(context: Context): String? = CustomTabsClient.getPackageName(context, null)
}
