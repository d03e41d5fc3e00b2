/*
 * Hands each touch event to CommentsDisqusFragment.handleTouch and returns its consumed flag to
 * the view.
 */
package es.braratra.comments.ui.commentdisqus;

import android.view.MotionEvent;
import android.view.View;

public final class CommentsDisqusTouchListener implements View.OnTouchListener {
  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    return CommentsDisqusFragment.handleTouch(view, motionEvent);
  }
}
