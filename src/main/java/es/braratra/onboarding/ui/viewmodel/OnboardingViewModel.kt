package es.braratra.onboarding.ui.viewmodel

import androidx.lifecycle.ViewModel
import app.share.KeyValueStore

/**
 * The onboarding's state: the session store, where going on without an account
 * (app.ui.listeners2.ViewClickListener kind 7) marks the onboarding as seen under onboardingKey.
 */
class OnboardingViewModel(val preferences: KeyValueStore) : ViewModel() {
    val onboardingKey = "ONBOARDING_SHOWN"
}
