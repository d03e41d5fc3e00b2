package androidx.appcompat.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for an R8-merged layout helper that the shipped build placed in this package. */
public final class c {
    private c() {
    }

    /** Inflates layout with the context of parent into root. */
    public static View f(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }
}
