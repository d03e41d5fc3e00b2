package androidx.concurrent.futures;

import android.view.View;
import android.widget.TextView;

/** Stand-in for an R8-outlined view helper that the shipped build placed in this package. */
public final class d {
    private d() {
    }

    /** Shows the string resource text, read with the context of itemView, in label. */
    public static void h(View itemView, int text, TextView label) {
        label.setText(itemView.getContext().getString(text));
    }
}
