package app.setup

import android.app.Application
import network.ServerRedirect

/**
 * The process's application (the manifest's android:name): the root the code reaches through
 * `BaseApplication.instance` or `applicationContext as BaseApplication` for its component.
 */
class BaseApplication : Application() {

    /**
     * The network component (network.NetworkComponent), read through a cast. appComponent is the
     * same component under the name the Java callers use.
     */
    lateinit var component: Any
    lateinit var appComponent: Any

    override fun onCreate() {
        super.onCreate()
        instance = this
        ServerRedirect.install()
    }

    companion object {
        lateinit var instance: BaseApplication
    }
}
