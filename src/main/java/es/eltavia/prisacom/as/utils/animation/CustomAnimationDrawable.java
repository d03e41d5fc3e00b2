/*
 * Hooks frame selection so that reaching the last frame while running schedules one call to the
 * listener, timed for when that frame's own duration ends.
 */
package es.eltavia.prisacom.as.utils.animation;

import android.graphics.drawable.AnimationDrawable;

/**
 * A frame animation that tells its listener when its last frame has been shown.
 */
public class CustomAnimationDrawable extends AnimationDrawable {

	public interface IAnimationFinishListener {
		void onAnimationFinished();
	}

	private IAnimationFinishListener animationFinishListener;

	public void setAnimationFinishListener(IAnimationFinishListener animationFinishListener) {
		this.animationFinishListener = animationFinishListener;
	}

	@Override
	public boolean selectDrawable(int index) {
		boolean changed = super.selectDrawable(index);
		// isRunning keeps a manual jump to the last frame, while stopped, from firing.
		if (animationFinishListener != null && index == getNumberOfFrames() - 1 && isRunning()) {
			final IAnimationFinishListener listener = animationFinishListener;
			// The listener is captured now, so setting another one later does not change this
			// pending call.
			scheduleSelf(new Runnable() {
				@Override
				public void run() {
					listener.onAnimationFinished();
				}
			}, android.os.SystemClock.uptimeMillis() + getDuration(index));
		}
		return changed;
	}
}
