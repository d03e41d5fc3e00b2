// Stand-in for the consent SDK's TV switch view (see io/didomi/sdk/Didomi.java); the code only casts to it.
package io.didomi.sdk.view.ctv;

import android.content.Context;
import android.widget.FrameLayout;

public class DidomiTVSwitch extends FrameLayout {
    public DidomiTVSwitch(Context context) {
        super(context);
    }
}
