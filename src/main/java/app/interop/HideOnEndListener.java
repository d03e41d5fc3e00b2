/*
 * Hides the given view once an animation ends, using INVISIBLE so it keeps its layout space; start
 * and repeat events are ignored.
 */
package app.interop;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public final class HideOnEndListener implements Animation.AnimationListener {
    public final View view;

    public HideOnEndListener(ViewGroup view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
