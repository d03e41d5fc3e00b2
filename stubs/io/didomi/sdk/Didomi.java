// Stand-in for the consent SDK's entry point (io.didomi.sdk.Didomi); the SDK is served by no registry.
// It answers as a consent tool does when the user has not been asked yet: it is ready, no purpose
// or vendor is enabled or disabled, the status is partial. Until the user has answered, setupUI
// shows a plain notice (agree / disagree); the answer is kept in the app's preferences and reported
// to the listeners as the notice's click event. No event fires by itself.
package io.didomi.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.SharedPreferences;

import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.events.NoticeClickAgreeEvent;
import io.didomi.sdk.events.NoticeClickDisagreeEvent;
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
    private AlertDialog notice;
    private Activity noticeActivity;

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

    /** Shows the notice while the user has not answered it. */
    public void setupUI(Activity activity) {
        SharedPreferences answers = activity.getSharedPreferences("didomi", Activity.MODE_PRIVATE);
        if (answers.contains("agreed") || (notice != null && notice.isShowing() && noticeActivity == activity)) return;
        noticeActivity = activity;
        notice = new AlertDialog.Builder(activity)
                .setMessage("Usamos cookies para medir la audiencia y mostrar publicidad.")
                .setCancelable(false)
                .setPositiveButton("Aceptar", (dialog, which) -> answer(answers, true))
                .setNegativeButton("Rechazar", (dialog, which) -> answer(answers, false))
                .show();
    }

    private void answer(SharedPreferences answers, boolean agreed) {
        answers.edit().putBoolean("agreed", agreed).apply();
        notice = null;
        noticeActivity = null;
        for (EventListener listener : new ArrayList<>(listeners)) {
            if (agreed) listener.noticeClickAgree(new NoticeClickAgreeEvent());
            else listener.noticeClickDisagree(new NoticeClickDisagreeEvent());
        }
    }

    public void showPreferences(Activity activity) {
    }

    /** Closes the consent notice. */
    public void hideNotice() {
        if (notice != null) notice.dismiss();
        notice = null;
        noticeActivity = null;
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
