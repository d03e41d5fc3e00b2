/*
 * Keeps a CardView together with the Button inside it, as handed over by the caller; getRoot
 * exposes the card as the view to attach, and button is the view to wire up.
 */
package app.binding.myzone;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardButtonBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final Button button;

    public CardButtonBinding(@NonNull CardView rootView, @NonNull Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
