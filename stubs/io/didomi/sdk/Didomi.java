// Stand-in for the consent SDK's entry point (io.didomi.sdk.Didomi); the SDK is served by no registry.
// It answers as a consent tool does when the user has not been asked yet: it is ready, no purpose
// or vendor is enabled or disabled, the status is partial. Until the user has answered, setupUI
// shows a plain notice bar (agree / disagree); showPreferences shows the same two choices at any time,
// as agree and disagree to all. The answer is kept in the app's preferences and reported to the
// listeners as the click event of the notice or the preferences. No event fires by itself.
package io.didomi.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.events.NoticeClickAgreeEvent;
import io.didomi.sdk.events.NoticeClickDisagreeEvent;
import io.didomi.sdk.events.PreferencesClickAgreeToAllEvent;
import io.didomi.sdk.events.PreferencesClickDisagreeToAllEvent;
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
    private View notice;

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

    /** Shows the notice, a bar at the foot of the activity's content, while the user has not answered it. */
    public void setupUI(Activity activity) {
        if (!activity.getSharedPreferences("didomi", Activity.MODE_PRIVATE).contains("agreed")) show(activity, false);
    }

    /** The preferences: the notice's bar, whatever was answered before; a new answer replaces that one. */
    public void showPreferences(Activity activity) {
        show(activity, true);
    }

    private void show(Activity activity, boolean preferences) {
        SharedPreferences answers = activity.getSharedPreferences("didomi", Activity.MODE_PRIVATE);
        if (notice != null && notice.getContext() == activity) return;
        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.VERTICAL);
        bar.setBackgroundColor(Color.WHITE);
        TextView text = new TextView(activity);
        text.setTextColor(Color.BLACK);
        text.setText("Usamos cookies para medir la audiencia y mostrar publicidad.");
        bar.addView(text);
        for (boolean agreed : new boolean[] {true, false}) {
            Button button = new Button(activity);
            button.setText(agreed ? "Aceptar" : "Rechazar");
            button.setOnClickListener(v -> answer(answers, agreed, preferences));
            bar.addView(button);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        notice = bar;
    }

    private void answer(SharedPreferences answers, boolean agreed, boolean preferences) {
        answers.edit().putBoolean("agreed", agreed).apply();
        hideNotice();
        for (EventListener listener : new ArrayList<>(listeners)) {
            if (preferences && agreed) listener.preferencesClickAgreeToAll(new PreferencesClickAgreeToAllEvent());
            else if (preferences) listener.preferencesClickDisagreeToAll(new PreferencesClickDisagreeToAllEvent());
            else if (agreed) listener.noticeClickAgree(new NoticeClickAgreeEvent());
            else listener.noticeClickDisagree(new NoticeClickDisagreeEvent());
        }
    }

    /** Closes the consent notice. */
    public void hideNotice() {
        if (notice != null && notice.getParent() != null) ((ViewGroup) notice.getParent()).removeView(notice);
        notice = null;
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
