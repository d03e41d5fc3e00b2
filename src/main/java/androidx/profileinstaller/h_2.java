/*
 * A Runnable that holds one target and a type code; run casts the target to the type its branch
 * expects and calls one action on it. A target of the wrong type fails with ClassCastException.
 */
package androidx.profileinstaller;

import android.content.Context;
import android.widget.Button;

import io.didomi.sdk.ff_2;
import io.didomi.sdk.tc_2;
import io.didomi.sdk.view.ctv.DidomiTVSwitch;

public final class h_2 implements Runnable {
    public final int a;

    public final Object b;

    public h_2(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.a;
        Object target = this.b;
        // The type selects which task this runnable performs.
        switch (type) {
            case 0:
                ProfileInstallerInitializer.c((Context) target);
                return;
            case 1:
                ((com.google.android.exoplayer2.ui.d) target).c();
                return;
            case 2:
                ff_2.b((DidomiTVSwitch) target);
                return;
            // Any type besides 0, 1 and 2 falls to this Button branch.
            default:
                tc_2.N((Button) target);
                return;
        }
    }
}
