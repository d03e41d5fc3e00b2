/*
 * Defers one of five actions chosen by kind, each working on a target and one argument: forwarding
 * a string array to a multi-instance client callback, passing an AdsMediaSource.c to method D of
 * the source's field l, swapping a SurfaceOwner's texture, completing a TaskCompletionSource from
 * FirebaseMessaging, or handing a set of items to an alerts listener.
 */
package androidx.room;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Set;

import alerts.AlertsViewModel;

import video.SurfaceOwner;

// Runs one of several deferred tasks, selected by kind.
public final class MultiTaskRunnable implements Runnable {
    public final Object argument;
    public final int kind;
    public final Object target;

    /**
     * Kind comes first here, unlike the runnables whose constructors take it third.
     */
    public MultiTaskRunnable(int kind, Object target, Object argument) {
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
                MultiInstanceInvalidationClient$callback$1.g0((MultiInstanceInvalidationClient) target, (String[]) argument);
                return;
            case 1:
                ((AdsMediaSource) target).l.D((AdsMediaSource) target, (AdsMediaSource.c) argument);
                return;
            case 2:
                // Fields are updated before listeners run, so a listener reading owner.surface
                // sees the new surface; on the first swap the old texture and surface are null and
                // nothing is released.
                SurfaceOwner owner = (SurfaceOwner) target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) argument;
                SurfaceTexture oldTexture = owner.surfaceTexture;
                Surface oldSurface = owner.surface;
                Surface surface = new Surface(surfaceTexture);
                owner.surfaceTexture = surfaceTexture;
                owner.surface = surface;
                for (SurfaceOwner.Listener listener : owner.listeners) {
                    listener.onSurfaceCreated(surface);
                }
                // The previous texture and surface are released only after the listeners got the new one.
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                    return;
                }
                return;
            case 3:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) argument;
                // The value of firebaseMessaging.a() becomes the task result; an Exception it
                // throws is set as the task's failure instead of escaping run.
                try {
                    taskCompletionSource.setResult(firebaseMessaging.a());
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
            // Kind 4 or any other value: the set is passed as is to the view model's listener.
            default:
                ((AlertsViewModel) target).listener.onItems((Set) argument);
                return;
        }
    }
}
