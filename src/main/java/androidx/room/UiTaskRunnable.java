/*
 * Defers one of five actions chosen by kind: a query interceptor helper with a string, obtaining a
 * session through a DRM session manager for a stored reference, handing an intent to
 * ComparatorRegistry, delivering a result to a presenter callback, and applying a drawable to a
 * TextView through a Didomi helper.
 */
package androidx.room;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.TextView;

import callbacks.ComparatorRegistry;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;

import io.didomi.sdk.ah_2;

import playback.TrackFormat;

import util.flag.PresenterCallback;

// Runs one of several deferred tasks, selected by kind.
public final class UiTaskRunnable implements Runnable {
    public final Object argument;
    public final int kind;
    public final Object target;

    public UiTaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object target = this.target;
        Object argument = this.argument;
        switch (this.kind) {
            case 0:
                QueryInterceptorDatabase.m((QueryInterceptorDatabase) target, (String) argument);
                return;
            case 1:
                final DefaultDrmSessionManager.c reference = (DefaultDrmSessionManager.c) target;
                final TrackFormat format = (TrackFormat) argument;
                final DefaultDrmSessionManager outer = reference.this$0;
                // Work happens only while outer.p is nonzero and the reference's c flag is false;
                // for example p == 0 leaves reference.b unset and the reference out of outer.n.
                if (outer.p != 0 && !reference.c) {
                    final Looper looper = outer.t;
                    // getClass() throws if the looper field t is null, before e is called.
                    looper.getClass();
                    reference.b = outer.e(looper, reference.a, format, false);
                    // The reference joins outer.n only after b holds the result of e.
                    outer.n.add(reference);
                    return;
                }
                return;
            case 2:
                // This branch ignores the target and uses only the intent.
                final Intent intent = (Intent) argument;
                ComparatorRegistry.handleIntent(intent);
                return;
            case 3:
                final PresenterCallback callback = (PresenterCallback) target;
                // Results reach the callback only while its view is visible; otherwise the
                // argument is dropped, not queued.
                if (callback.view.visible) {
                    callback.deliver(argument);
                    return;
                }
                return;
            default:
                ah_2.b((TextView) target, (GradientDrawable) argument);
                return;
        }
    }
}
