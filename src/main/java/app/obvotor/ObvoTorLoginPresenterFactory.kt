package app.obvotor

import es.braratra.obvotor.ui.login.ObvoTorLoginActivity
import app.navigation6.ObvoTorNavigator

interface ObvoTorLoginPresenterFactory {
    /**
     * Despite the name, this returns a ObvoTorNavigator for the given login activity.
     */
    fun createPresenter(activity: ObvoTorLoginActivity): ObvoTorNavigator
}
