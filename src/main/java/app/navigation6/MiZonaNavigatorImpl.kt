/*
 * Routes the Mi Zona screens: it opens the login activity in register or unregister mode, moves
 * the activity's NavController to the cover, team dashboard or detail destinations, and starts the
 * web-view or native video player activities. Moves inside the navigation graph go through the
 * lazily found controller, so those calls need the context to be an AppCompatActivity whose layout
 * holds nav_host_fragment. Activity launches use the context directly. Values read from
 * KeyValueStore feed the intent arguments and the analytics data, and the nested factory builds an
 * instance from a context.
 */
package app.navigation6

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.e_2
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import app.analytics.buildPlayerPath
import app.detail.analytics.DetailAnalyticsState
import app.share.KeyValueStore
import com.urbanairship.UAirship
import injection.ComponentRegistry
import es.eltavia.prisacom.`as`.R
import es.braratra.analytics.detail.DetailAnalyticsData
import es.braratra.newsdetail.ui.model.NewsPagerListVO
import es.braratra.sdosproject.NavDirectionsFactory
import es.braratra.sdosproject.login_register.ui.activity.LoginActivity
import es.braratra.sdosproject.videoplayer.ui.DailymotionVideoPlayerActivity
import es.braratra.sdosproject.videoplayer.ui.ExternalDailymotionWebViewVideoActivity
import es.braratra.sdosproject.videoplayer.ui.ExternalWebViewVideoActivity
import es.braratra.sdosproject.videoplayer.ui.VideoPlayerActivity

class MiZonaNavigatorImpl(private val context: Context) : ComponentRegistry {

    /**
     * Looked up on first use rather than at construction, so the navigator can exist before the
     * host's views do. A context that is not an AppCompatActivity fails with ClassCastException at
     * that first use.
     */
    private val navController: NavController by lazy {
        (context as AppCompatActivity).findNavController(R.id.nav_host_fragment)
    }

    class MiZonaNavigatorFactoryImpl : ComponentRegistry.ComponentRegistryFactory {
        override fun create(
            context: Context
        ): MiZonaNavigatorImpl =
            MiZonaNavigatorImpl(context)
    }

    /**
     * Writes two values into the session store, then reads PROD and ORIGIN back and opens login
     * with true. A missing value is passed as an empty string.
     */
    override fun register(sessionData: KeyValueStore){
        sessionData.putObject("REGMIZONA", "PROD")
        sessionData.putObject("MIZONA", "ORIGIN")
        val prod = sessionData.getString("PROD")
        val origin = sessionData.getString("ORIGIN")
        context.startActivity(
            LoginActivity.getCallingIntent(
                context,
                true,
                prod?:"",
                origin?:"",
                ""
                )

        )
    }

    /**
     * Does the same session writes and reads as register, but opens login with false and passes
     * origin before prod in the argument order.
     */
    override fun unregister(sessionData: KeyValueStore) {
        sessionData.putObject("REGMIZONA", "PROD")
        sessionData.putObject("MIZONA", "ORIGIN")
        val prod = sessionData.getString("PROD")
        val origin = sessionData.getString("ORIGIN")
        context.startActivity(
            LoginActivity.getCallingIntent(
                context,
                false,
                origin?:"",
                prod?:"",
                ""
            )
        )
    }

    /**
     * singleTop plus popUpTo(cover, inclusive) removes the existing cover and everything above it,
     * so repeated calls leave a single cover on the stack.
     */
    fun goToCover() {
        navController.navigate(
            R.id.cover,
            Bundle(),
            NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(R.id.cover, true).build()
        )
    }

    fun goToTeam(teamId: String) {
        navController.navigate(NavDirectionsFactory.GoToDashboardDirections(teamId))
    }

    fun goToMiZona(
        title: String,
        sessionData: KeyValueStore,
        newsPagerListVO: NewsPagerListVO
    ) {
        // Lists are flattened with joinToString's default separator, so ["a","b"] becomes "a, b".
        // A missing list yields an empty string.
        val session = sessionData.getObject(ArrayList::class.java, "SESSION_INTERESTS") as List<*>?
        val sessionString = session?.joinToString()
        val showedMiZonaList = e_2.a(sessionData, "SHOWED_MY_ZONE") as List<*>?
        val showedMiZona = showedMiZonaList?.joinToString() ?: ""
        val interestBySessionString = sessionString ?: ""
        // Channel tags come from the UAirship singleton and are joined with "," and no space, so
        // tags x and y give "x,y", unlike the session lists.
        val temporizeList = UAirship.shared().channel.tags
        val interestMiZonaString = temporizeList.joinToString(",")

        val detailAnalyticsData = DetailAnalyticsData(
            null,
            null,
            "",
            showedMiZona,
            interestBySessionString,
            interestMiZonaString,
            "mizona",
            false,
            false
        )

        navController.navigate(
            NavDirectionsFactory.GoToDetailDirections(
                detailAnalyticsData,
                title,
                "mi_zona",
                "",
                newsPagerListVO,
                true,
                null
            )
        )
    }

    fun openExternalVideo(
        sessionData: KeyValueStore,
        title: String?,
        newUri: String
    ) {
        var intent = Intent()
        // The match ignores case, so any URL containing dailymotion gets the Dailymotion web view
        // plus an ADUNIT extra. Inside this branch, buildPlayerPath always receives true.
        if (newUri.contains("DailyMotion", true)) {
            intent = Intent(context, ExternalDailymotionWebViewVideoActivity::class.java)
            intent.putExtra(
                "ADUNIT",
                sessionData.buildPlayerPath(newUri.contains("DailyMotion", true))
            )
        } else
            intent = Intent(context, ExternalWebViewVideoActivity::class.java)

        // These extras are set after the branch, so both activities get the URL and title. A null
        // title is stored as a null extra.
        intent.putExtra("WEB_URL", newUri)
        intent.putExtra("TITLE", title)

        context.startActivity(intent)
    }

    fun openVideoPlayer(
        pageName: String,
        methodName: String?,
        videoId: String?,
        duration: Int?,
        newsDate : String?,
        authorIds: String?,
        authorName: String?,
        newUri : String,
        dailyMotionTitle: String?,
        dailyMotionId : String?,
        dailyMotionVideoIsPrivate: String?,
        videoSource: String?,
        isPremium: Boolean?
    ) {
        val detailAnalyticsState = DetailAnalyticsState(
            "",
            "",
            methodName ?: "",
            "",
            "",
            authorName,
            "",
            authorIds,
            "",
            newUri,
            pageName,
            false,
            dailyMotionTitle,
            privateIdDailyMotion = dailyMotionId,
            nameProvider = videoSource
        )

        // The Dailymotion player is chosen only when videoSource equals DailyMotion, ignoring
        // case, and either the title or the id is non-empty. A null isPremium counts as false.
        if (videoSource.equals("DailyMotion", true) && (!dailyMotionTitle.isNullOrEmpty() || !dailyMotionId.isNullOrEmpty())) {
            context.startActivity(
                DailymotionVideoPlayerActivity.getCallingIntent(
                    context,
                    videoId,
                    duration,
                    newsDate,
                    detailAnalyticsState,
                    dailyMotionTitle,
                    dailyMotionId,
                    isPremium == true,
                    videoSource,
                    ""
                )
            )
        } else {
            context.startActivity(
                VideoPlayerActivity.getCallingIntent(
                    context,
                    videoId,
                    duration,
                    newsDate,
                    detailAnalyticsState,
                    dailyMotionVideoIsPrivate,
                    videoSource
                )
            )
        }
    }
}
