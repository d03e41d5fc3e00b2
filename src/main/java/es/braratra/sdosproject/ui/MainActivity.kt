package es.braratra.sdosproject.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import es.eltavia.prisacom.`as`.R
import app.setup.BaseApplication
import injection2.ComponentProvider
import injection2.DependencyContainer
import injection2.MainActivityComponent

/**
 * The main screen: the nav host R.id.nav_host_fragment, whose graph holds the actions of
 * NavDirectionsFactory, and the bottom navigation between its tabs; its component serves the live and
 * detail screens it hosts.
 */
class MainActivity : AppCompatActivity(), ComponentProvider {

    override val component: DependencyContainer by lazy { MainActivityComponent(application as BaseApplication) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.setupWithNavController(navHost.navController)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, MainActivity::class.java)

        @JvmStatic
        fun getCallingIntent(context: Context): Intent = createIntent(context)
    }
}
