/*
 * Turns Didomi consent-notice and preference events into consent choices on the cover fragment.
 * Each agree or disagree-to-all event calls onConsentEvent, then applyConsentChoice with 0 or 1,
 * then the base handler. Toggling a single purpose only records that a custom choice was made, and
 * a later save reports code 2 if so. Saving always calls onConsentEvent.
 */
package app.section.callbacks

import es.braratra.newscover.ui.fragment.CoverFragment
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.NoticeClickAgreeEvent
import io.didomi.sdk.events.NoticeClickDisagreeEvent
import io.didomi.sdk.events.PreferencesClickAgreeToAllEvent
import io.didomi.sdk.events.PreferencesClickAgreeToAllPurposesEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllPurposesEvent
import io.didomi.sdk.events.PreferencesClickPurposeAgreeEvent
import io.didomi.sdk.events.PreferencesClickPurposeDisagreeEvent
import io.didomi.sdk.events.PreferencesClickSaveChoicesEvent
import logging.Logger

// Consent choice codes: 0 = agree, 1 = disagree, 2 = custom purpose choices
class DidomiConsentListener(private val fragment: CoverFragment) : EventListener() {
    override fun noticeClickAgree(event: NoticeClickAgreeEvent) {
        CoverFragment.onConsentEvent(fragment)
        CoverFragment.applyConsentChoice(fragment, 0)
        super.noticeClickAgree(event)
    }

    override fun noticeClickDisagree(event: NoticeClickDisagreeEvent) {
        CoverFragment.onConsentEvent(fragment)
        CoverFragment.applyConsentChoice(fragment, 1)
        super.noticeClickDisagree(event)
    }

    override fun preferencesClickAgreeToAll(event: PreferencesClickAgreeToAllEvent) {
        CoverFragment.onConsentEvent(fragment)
        CoverFragment.applyConsentChoice(fragment, 0)
        super.preferencesClickAgreeToAll(event)
    }

    /**
     * Agreeing to all purposes is handled the same as agreeing to all, with code 0.
     */
    override fun preferencesClickAgreeToAllPurposes(event: PreferencesClickAgreeToAllPurposesEvent) {
        CoverFragment.onConsentEvent(fragment)
        CoverFragment.applyConsentChoice(fragment, 0)
        super.preferencesClickAgreeToAllPurposes(event)
    }

    override fun preferencesClickDisagreeToAll(event: PreferencesClickDisagreeToAllEvent) {
        CoverFragment.onConsentEvent(fragment)
        CoverFragment.applyConsentChoice(fragment, 1)
        super.preferencesClickDisagreeToAll(event)
    }

    /**
     * Disagreeing to all purposes likewise maps to code 1.
     */
    override fun preferencesClickDisagreeToAllPurposes(event: PreferencesClickDisagreeToAllPurposesEvent) {
        CoverFragment.onConsentEvent(fragment)
        CoverFragment.applyConsentChoice(fragment, 1)
        super.preferencesClickDisagreeToAllPurposes(event)
    }

    // Set once a single purpose is toggled; saving then reports a custom choice
    private var customChoiceSelected: Boolean? = false

    /**
     * Purpose toggles call neither onConsentEvent nor the base handler. They only set the flag.
     */
    override fun preferencesClickPurposeAgree(event: PreferencesClickPurposeAgreeEvent) {
        customChoiceSelected = true
        Logger.debug("Custom Didomi %s", customChoiceSelected)
    }

    override fun preferencesClickPurposeDisagree(event: PreferencesClickPurposeDisagreeEvent) {
        customChoiceSelected = true
        Logger.debug("Custom Didomi %s", customChoiceSelected)
    }

    override fun preferencesClickSaveChoices(event: PreferencesClickSaveChoicesEvent) {
        CoverFragment.onConsentEvent(fragment)
        // Nothing in this class resets the flag. After one purpose toggle, every later save on
        // this listener reports 2.
        if (customChoiceSelected == true) {
            Logger.debug("Custom Didomi %s", customChoiceSelected)
            CoverFragment.applyConsentChoice(fragment, 2)
        }
        // With no purpose toggled, saving applies no choice code but still reaches onConsentEvent
        // and the base handler.
        super.preferencesClickSaveChoices(event)
    }
}
