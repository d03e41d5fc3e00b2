// Stand-in for the consent SDK's entry point (io.didomi.sdk.Didomi); the SDK is served by no registry.
// It answers as a consent tool does when the user has not been asked yet: it is ready, no purpose
// or vendor is enabled or disabled, the status is partial, and it shows no notice of its own.
// Listeners are kept, but no event fires by itself.
package io.didomi.sdk;

import android.app.Activity;
import android.app.Application;

import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.functionalinterfaces.DidomiCallable;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Didomi {
    private static final Didomi INSTANCE = new Didomi();

    private final UserStatus userStatus = new UserStatus();
    private final Set<Purpose> requiredPurposes = new LinkedHashSet<>();
    private final List<EventListener> listeners = new ArrayList<>();

    public static Didomi getInstance() {
        return INSTANCE;
    }

    /** The SDK's initialisation body: the stand-in has no configuration to load. */
    public static void a(DidomiInitializeParameters parameters, Didomi didomi, Application application) {
    }

    public boolean isReady() {
        return true;
    }

    /** Runs the callback at once, as the SDK does once it is ready. */
    public void onReady(DidomiCallable callable) throws Exception {
        callable.call();
    }

    public void setupUI(Activity activity) {
    }

    public void showPreferences(Activity activity) {
    }

    /** Closes the consent notice; the stand-in shows none. */
    public void hideNotice() {
    }

    public void addEventListener(EventListener listener) {
        listeners.add(listener);
    }

    public UserStatus getUserStatus() {
        return userStatus;
    }

    public Set<Purpose> getRequiredPurposes() {
        return requiredPurposes;
    }

    /** The user has not made the choices the notice asks for. */
    public boolean isUserStatusPartial() {
        return true;
    }

    public boolean isUserConsentStatusPartial() {
        return true;
    }

    /** No consent to hand to a web page: the script sets nothing. */
    public String getJavaScriptForWebView() {
        return "";
    }
}
