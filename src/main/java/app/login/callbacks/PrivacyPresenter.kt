/*
 * Presenter for the privacy screen: trackPrivacyScreen sends a page view built from the fixed
 * privacidad name and the privacyType given at construction, and loadPrivacyPreferences copies the
 * stored label into the view.
 */
package app.login.callbacks

import android.content.Context
import app.analytics3.RegisterTracker
import app.login.contract.PrivacyContract
import app.login.contract.PrivacyView
import app.model2.MatchInfo
import es.braratra.sdosproject.login_register.ui.fragment.PrivacyPreferencesFragment
import util.flag.Toggle

class PrivacyPresenter(
    val privacyTracker: RegisterTracker,
    val preferencesStore: MatchInfo,
    val privacyType: String
) : Toggle(), PrivacyContract {

    override fun trackPrivacyScreen(context: Context?) {
        val params = privacyTracker.buildRegisterParams(
            "privacidad",
            privacyType
        )
        privacyTracker.tracker.trackPage(params, false, context)
    }

    override fun loadPrivacyPreferences(view: PrivacyView?) {
        preferencesStore.referee
        preferencesStore.city

        // The view must be a PrivacyPreferencesFragment; a null or other view makes this cast
        // throw.
        val privacy = view as PrivacyPreferencesFragment
        privacy.label = preferencesStore.label
    }
}
