package es.braratra.obvotor.ui.login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.obvotor.ObvoTorLoginPresenterFactory
import app.obvotor.di.ObvoTorComponentHolder
import app.share.KeyValueStore

/**
 * The printed edition's way to sign in, opened from the viewer's preview: it hands over to the
 * login screen through its navigator and closes.
 */
class ObvoTorLoginActivity : AppCompatActivity() {
    lateinit var presenterFactory: ObvoTorLoginPresenterFactory
    lateinit var keyValueStore: KeyValueStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as ObvoTorComponentHolder).subcomponent.injectLogin(this)
        presenterFactory.createPresenter(this).openObvoTorLogin(keyValueStore)
        finish()
    }
}
