/*
 * Wraps a LinearLayoutCompat and exposes it as the binding's root; only that root is kept.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class LinearContainerBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    // The two text views are accepted but not kept.
    public LinearContainerBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvLabel,
            @NonNull TextView tvValue) {
        // Only rootView is stored, so the binding gives no field access to tvLabel or tvValue.
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Typed as View, so LinearLayoutCompat calls go through the rootView field.
        return rootView;
    }

}
