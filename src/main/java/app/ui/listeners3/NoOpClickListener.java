/*
 * Click listener whose onClick ignores the view and has no effect.
 */
package app.ui.listeners3;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
