/*
 * Launch screen. onCreate builds the SplashViewModel from the version code, the session store, the
 * component's FenraNix, a SplashNavigator and myZoneRepository. It hands the view model the launch
 * intent's extras, then runs the startup steps in order in lifecycleScope.
 */
package es.braratra.splash.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.fenranix.di.ComponentProvider
import app.navigation6.SplashNavigator
import app.setup.BaseApplication
import es.braratra.splash.remote.ws.ConfigReader
import es.eltavia.prisacom.`as`.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import splash.viewmodel.SplashViewModel

/**
 * The launcher: reads the app's config into the remote config, then SplashViewModel decides, through
 * SplashNavigator, between the main screen (an edition is saved) and the edition picker.
 */
class SplashActivity : AppCompatActivity() {

    lateinit var viewModel: SplashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val application = BaseApplication.instance
        val sessionData = application.sessionStore
        val fenraNix = (application as ComponentProvider).getFenraNixComponent().getFenraNixRepository().getFenraNix()
        // longVersionCode requires API 28; the value is narrowed to Int for the view model.
        val versionCode = packageManager.getPackageInfo(packageName, 0).longVersionCode.toInt()
        viewModel = ViewModelProvider(this, SplashViewModel.SplashViewModelFactory(
            versionCode, sessionData, fenraNix, SplashNavigator(this),
            application.myZoneRepository, Dispatchers.IO
        ))[SplashViewModel::class.java]
        // An intent without extras gets an empty Bundle, so the view model never receives null.
        viewModel.intentExtras = intent.extras ?: Bundle()
        lifecycleScope.launch {
            // The config is read before getData, so the view model decides with the values just
            // fetched. The coroutine is cancelled if the activity is destroyed.
            ConfigReader.read()
            viewModel.initUrbanAirshipTags()
            viewModel.obtainGAId(applicationContext)
            viewModel.getData()
        }
    }
}
