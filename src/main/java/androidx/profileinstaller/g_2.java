/*
 * A Runnable that stores a type code and two objects and, when run, casts the two objects to the
 * types the chosen branch expects and forwards them. The constructor's argument order decides
 * which object is cast to which type.
 */
package androidx.profileinstaller;

import android.content.Context;

import com.facebook.imagepipeline.core.PriorityThreadFactory;

import d4.SectionRenderer;

public final class g_2 implements Runnable {
    public final int a;

    public final Object b;

    public final Object c;

    public g_2(int type, Object first, Object second) {
        this.a = type;
        this.b = first;
        this.c = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int state;
        int type = this.a;
        Object second = this.c;
        Object first = this.b;
        // The type selects which task this runnable performs.
        switch (type) {
            case 0:
                ProfileInstallerInitializer.a((ProfileInstallerInitializer) first, (Context) second);
                return;
            case 1:
                PriorityThreadFactory.a((PriorityThreadFactory) first, (Runnable) second);
                return;
            // Any type other than 0 or 1 takes this branch.
            default:
                SectionRenderer sectionRenderer = (SectionRenderer) first;
                SectionRenderer.Listener listener = (SectionRenderer.Listener) second;
                // Only the state read takes the renderer's lock.
                synchronized (sectionRenderer.lock) {
                    state = sectionRenderer.state;
                }
                // The listener is called after the lock is released and gets a copy of the state
                // taken while the lock was held.
                listener.onStateChanged(state);
                return;
        }
    }
}
