/*
 * Reacts to Didomi consent UI events for a cover fragment. Agree-to-all actions close the notice
 * and apply choice 0, disagree-to-all actions close it and apply choice 1, and toggling a single
 * purpose only sets the consented flag. Saving closes the notice and applies choice 2 only when
 * that flag was set earlier, so a save with no per-purpose change applies nothing. Each handler
 * that closes the notice passes the event to the superclass last.
 */
package app.consent;

import es.braratra.newscover.ui.fragment.CoverFragment;

import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.events.NoticeClickAgreeEvent;
import io.didomi.sdk.events.PreferencesClickAgreeToAllEvent;
import io.didomi.sdk.events.PreferencesClickAgreeToAllPurposesEvent;
import io.didomi.sdk.events.PreferencesClickDisagreeToAllEvent;
import io.didomi.sdk.events.PreferencesClickDisagreeToAllPurposesEvent;
import io.didomi.sdk.events.PreferencesClickPurposeAgreeEvent;
import io.didomi.sdk.events.PreferencesClickPurposeDisagreeEvent;
import io.didomi.sdk.events.PreferencesClickSaveChoicesEvent;

import logging.Logger;

public final class CoverConsentListener extends EventListener {
    // Set once the user changed a single purpose, so saving reports a custom choice.
    public Boolean consented = Boolean.FALSE;
    /**
     * Fragment whose static helpers perform every notice dismissal and choice in this listener.
     */
    public final CoverFragment fragment;

    public CoverConsentListener(CoverFragment coverFragment) {
        this.fragment = coverFragment;
    }

    @Override
    public final void noticeClickAgree(NoticeClickAgreeEvent noticeClickAgreeEvent) {
        CoverFragment coverFragment = this.fragment;
        // The notice is dismissed before the choice is applied, in every handler that does both.
        CoverFragment.dismissConsentNotice(coverFragment);
        CoverFragment.applyConsentChoice(coverFragment, 0);
        // super runs after the fragment is updated, so the fragment has already reacted when the
        // base listener sees the event.
        super.noticeClickAgree(noticeClickAgreeEvent);
    }

    @Override
    public final void preferencesClickAgreeToAll(PreferencesClickAgreeToAllEvent preferencesClickAgreeToAllEvent) {
        CoverFragment coverFragment = this.fragment;
        CoverFragment.dismissConsentNotice(coverFragment);
        CoverFragment.applyConsentChoice(coverFragment, 0);
        super.preferencesClickAgreeToAll(preferencesClickAgreeToAllEvent);
    }

    @Override
    public final void preferencesClickAgreeToAllPurposes(PreferencesClickAgreeToAllPurposesEvent preferencesClickAgreeToAllPurposesEvent) {
        CoverFragment coverFragment = this.fragment;
        CoverFragment.dismissConsentNotice(coverFragment);
        CoverFragment.applyConsentChoice(coverFragment, 0);
        super.preferencesClickAgreeToAllPurposes(preferencesClickAgreeToAllPurposesEvent);
    }

    @Override
    public final void preferencesClickDisagreeToAll(PreferencesClickDisagreeToAllEvent preferencesClickDisagreeToAllEvent) {
        CoverFragment coverFragment = this.fragment;
        CoverFragment.dismissConsentNotice(coverFragment);
        // Choice 1 is shared by both disagree-to-all paths.
        CoverFragment.applyConsentChoice(coverFragment, 1);
        super.preferencesClickDisagreeToAll(preferencesClickDisagreeToAllEvent);
    }

    @Override
    public final void preferencesClickDisagreeToAllPurposes(PreferencesClickDisagreeToAllPurposesEvent preferencesClickDisagreeToAllPurposesEvent) {
        CoverFragment coverFragment = this.fragment;
        CoverFragment.dismissConsentNotice(coverFragment);
        CoverFragment.applyConsentChoice(coverFragment, 1);
        super.preferencesClickDisagreeToAllPurposes(preferencesClickDisagreeToAllPurposesEvent);
    }

    @Override
    public final void preferencesClickPurposeAgree(PreferencesClickPurposeAgreeEvent preferencesClickPurposeAgreeEvent) {
        // Agreeing or disagreeing to one purpose both set the flag to TRUE; neither touches the
        // fragment nor calls super.
        Boolean value = Boolean.TRUE;
        this.consented = value;
        // Logs the flag, which is always true at this point.
        Logger.instance.debug("Custom Didomi %s", value);
    }

    @Override
    public final void preferencesClickPurposeDisagree(PreferencesClickPurposeDisagreeEvent preferencesClickPurposeDisagreeEvent) {
        Boolean value = Boolean.TRUE;
        this.consented = value;
        Logger.instance.debug("Custom Didomi %s", value);
    }

    @Override
    public final void preferencesClickSaveChoices(PreferencesClickSaveChoicesEvent preferencesClickSaveChoicesEvent) {
        CoverFragment coverFragment = this.fragment;
        CoverFragment.dismissConsentNotice(coverFragment);
        // booleanValue() needs consented to be non-null; it starts as FALSE and the handlers here
        // only ever assign TRUE.
        if (this.consented.booleanValue()) {
            Logger.instance.debug("Custom Didomi %s", this.consented);
            // A save without an earlier purpose change still dismisses the notice but applies no
            // choice.
            CoverFragment.applyConsentChoice(coverFragment, 2);
        }
        super.preferencesClickSaveChoices(preferencesClickSaveChoicesEvent);
    }
}
