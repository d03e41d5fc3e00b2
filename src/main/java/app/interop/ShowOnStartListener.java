/*
 * Makes the given view VISIBLE as soon as an animation starts, so a slide-in shows from its first
 * frame; end and repeat events do nothing.
 */
package app.interop;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public final class ShowOnStartListener implements Animation.AnimationListener {
    public final View view;

    public ShowOnStartListener(ViewGroup view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
