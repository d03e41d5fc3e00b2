/*
 * Defers one of four calls chosen by kind: passing a list to a split listener wrapper, starting
 * the Ogury SDK and then signalling success, calling b0 on a DRM object with two fields of a
 * config, and delivering a result to a main-thread callback when its view is attached.
 */
package androidx.window.embedding;

import com.ogury.sdk.Ogury;
import com.ogury.sdk.OguryConfiguration;

import java.util.List;

import ads.view.SuccessCallback;

import app.async.MainThreadCallback;

// Runs one of several deferred tasks, selected by kind.
public final class SplitEmbeddingRunnable implements Runnable {
    public final Object argument;
    public final int kind;
    public final Object target;

    public SplitEmbeddingRunnable(int kind, Object target, Object argument) {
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
                ExtensionEmbeddingBackend.SplitListenerWrapper.a((ExtensionEmbeddingBackend.SplitListenerWrapper) target, (List) argument);
                return;
            case 1:
                Ogury.start((OguryConfiguration) target);
                ((SuccessCallback) argument).onSuccess();
                return;
            case 2:
                com.google.android.exoplayer2.drm.c.a_2 config = (com.google.android.exoplayer2.drm.c.a_2) target;
                ((com.google.android.exoplayer2.drm.c) argument).b0(config.a, config.b);
                return;
            default:
                MainThreadCallback mainThreadCallback = (MainThreadCallback) target;
                // Results for a detached view are dropped rather than kept for later.
                if (mainThreadCallback.view.attached) {
                    mainThreadCallback.handleResult(argument);
                    return;
                }
                return;
        }
    }
}
