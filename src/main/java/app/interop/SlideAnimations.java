/*
 * Slides a view group vertically by boxWidth pixels over 200 ms.
 */
package app.interop;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public final class SlideAnimations {
    public static void slideAnimation(boolean isStart, int boxWidth, ViewGroup viewGroup) {
        if (isStart) {
            // Enters from boxWidth below its place; ShowOnStartListener makes it visible at the
            // first frame.
            Animation animation = new TranslateAnimation(0.0f, 0.0f, boxWidth, 0.0f);
            animation.setDuration(200);
            animation.setAnimationListener(new ShowOnStartListener(viewGroup));
            viewGroup.startAnimation(animation);
        } else {
            // Without fillAfter the view returns to its place when the animation ends, and
            // HideOnEndListener then makes it invisible.
            Animation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, boxWidth);
            animation.setDuration(200);
            animation.setAnimationListener(new HideOnEndListener(viewGroup));
            viewGroup.startAnimation(animation);
        }
    }
}
