/*
 * Bundles already-found views of a list layout whose root is a LinearLayout, so callers reach them
 * as typed final fields instead of repeated lookups. The constructor only stores what it is given,
 * so finding the views is the caller's job, and getRoot returns the LinearLayout for attaching to
 * a parent.
 */
package app.binding.myzone;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActionListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button action;
    @NonNull
    public final View button;
    @NonNull
    public final View content;
    @NonNull
    public final TextView subtitle;
    /**
     * Typed as RecyclerView, so an adapter and a layout manager are set on this field.
     */
    @NonNull
    public final RecyclerView title;

    public ActionListBinding(@NonNull LinearLayout rootView, @NonNull Button action, @NonNull View button, @NonNull View content, @NonNull TextView subtitle, @NonNull RecyclerView title) {
        this.rootView = rootView;
        this.action = action;
        this.button = button;
        this.content = content;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
