package browser

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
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
    fun findCustomTabsPackage(context: Context): String? =
        CustomTabsClient.getPackageName(context, browserPackages(context))

    private fun browserPackages(context: Context): List<String> {
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PackageManager.MATCH_ALL else 0
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
        return context.packageManager.queryIntentActivities(intent, flags)
            .map { it.activityInfo.packageName }
            .distinct()
    }
}
