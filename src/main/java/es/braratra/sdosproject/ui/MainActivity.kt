package es.braratra.sdosproject.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import es.braratra.mediaplayer.player.PodcastPlayerService
import es.eltavia.prisacom.`as`.R
import app.config2.AppConfig
import app.navigation.room.NavigationRepositoryImpl
import app.navigation6.DetailNavigator
import app.playback.media.MediaBrowserHolder
import app.playback.media.MediaConnectionCallback
import app.remoteconfig.AdsConfigProviderImpl
import app.remoteconfig.NavigationProviderImpl
import app.setup.BaseApplication
import app.tracking.TrackingSession
import injection2.ComponentProvider
import injection2.DependencyContainer
import injection2.MainActivityComponent

/**
 * The main screen: the nav host R.id.nav_host_fragment, whose graph holds the actions of
 * NavDirectionsFactory, and the bottom navigation between its tabs; its component serves the live and
 * detail screens it hosts. A link it is opened with (intent data, or an alert's URL from
 * MatchNavigator.openNotification) goes to MainViewModel.handleDeepLink. It connects to the podcast
 * service (MediaBrowserHolder) for the audio players of the screens it hosts.
 */
class MainActivity : AppCompatActivity(), ComponentProvider {

    override val component: DependencyContainer by lazy { MainActivityComponent(application as BaseApplication) }

    lateinit var viewModel: MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.setupWithNavController(navHost.navController)
        val sessionData = (application as BaseApplication).sessionStore
        viewModel = ViewModelProvider(this, MainViewModel.MainViewModelFactory(
            NavigationRepositoryImpl(AdsConfigProviderImpl, NavigationProviderImpl, sessionData), DetailNavigator(this),
            sessionData, component.footballApi, TrackingSession(sessionData, AppConfig())
        ))[MainViewModel::class.java]
        // The podcast service's browser: once connected, MediaConnectionCallback gives this activity the
        // session's controller, which the screens' audio players (AudioPlayerView) read.
        MediaBrowserHolder.mediaBrowser = MediaBrowserCompat(this, ComponentName(this, PodcastPlayerService::class.java),
            MediaConnectionCallback(this), null).apply { connect() }
    }

    // The link is opened once the nav host's view, and with it its NavController, exists.
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (savedInstanceState == null) openLink(intent)
    }

    override fun onDestroy() {
        MediaBrowserHolder.mediaBrowser?.disconnect()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openLink(intent)
    }

    private fun openLink(intent: Intent) {
        val alertUrl = intent.getStringExtra("NOTIFICATION_URL_INTENT_KEY")
        val uri = intent.data ?: alertUrl?.let { Uri.parse(it) } ?: return
        viewModel.handleDeepLink(uri, alertUrl)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, MainActivity::class.java)

        @JvmStatic
        fun getCallingIntent(context: Context): Intent = createIntent(context)
    }
}
