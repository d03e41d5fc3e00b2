/*
 * Binds a ConstraintLayout root and its single Button. inflate builds the row_header_button_web
 * layout and can also add it to the given parent.
 */
package app.binding;

import es.eltavia.prisacom.as.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button button;

    public ButtonBinding(@NonNull ConstraintLayout rootLayout,
                              @NonNull Button button) {
        this.rootLayout = rootLayout;
        this.button = button;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached first, so the same root can be added by hand below and
        // also wrapped in the binding.
        View root = inflater.inflate(R.layout.row_header_button_web, parent, false);
        if (attachToParent) {
            // The view is added after inflation, so the layout params taken from parent are
            // already set on root.
            parent.addView(root);
        }
        // The button is fetched with findViewById and passed straight to the constructor, with no
        // ViewBindings lookup or missing-ID message.
        return new ButtonBinding((ConstraintLayout) root, root.findViewById(R.id.button_button));
    }
}
