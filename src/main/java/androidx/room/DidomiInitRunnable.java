/*
 * Packs a deferred call into a Runnable: the constructor stores three operands and a kind, and run
 * casts the operands to the types its selected branch needs and forwards them to one static
 * helper.
 */
package androidx.room;

import android.app.Application;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.DidomiInitializeParameters;

import java.util.List;

// Runs one of several deferred tasks, selected by kind.
public final class DidomiInitRunnable implements Runnable {
    public final Object argument;
    public final Object extra;
    public final int kind;
    public final Object target;

    /**
     * Kind is the third parameter, between argument and extra, so callers must pass it in that
     * position.
     */
    public DidomiInitRunnable(Object target, Object argument, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        final Object target = this.target;
        final Object argument = this.argument;
        final Object extra = this.extra;
        // Kind 0 goes to the query interceptor helper; every other value falls to the Didomi
        // branch, and operands of the wrong type fail with ClassCastException.
        switch (this.kind) {
            case 0:
                QueryInterceptorDatabase.j((QueryInterceptorDatabase) target, (String) argument, (List) extra);
                return;
            default:
                Didomi.a((DidomiInitializeParameters) target, (Didomi) argument, (Application) extra);
                return;
        }
    }
}
