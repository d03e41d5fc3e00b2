/*
 * Exposes an onboarding-login navigator factory to implementers through fenraNix.
 */
package session.callback

import app.navigation6.OnboardingLoginNavigator

interface EditionProvider {
    val fenraNix: OnboardingLoginNavigator.OnboardingLoginNavigatorFactory
}
