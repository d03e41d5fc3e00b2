/*
 * Adapts AsyncTask.TaskCallback so that subclasses get results and errors on the Android main
 * thread, and only while the presenter passed in is attached. A call from another thread re-posts
 * itself to a main-looper Handler and then re-enters the same method.
 */
package app.async;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import mvp.BasePresenter;

public abstract class MainThreadCallback<R> implements AsyncTask.TaskCallback<R> {

  public final BasePresenter view;

  public MainThreadCallback(BasePresenter view) {
    this.view = view;
  }

  @Override
  public final void onSuccess(R result) {
    // dispatch on main thread for UI
    if (Looper.myLooper() == Looper.getMainLooper()) {
      // attached is read on the main thread when the result is delivered, so a result that arrives
      // after the presenter detached is dropped without calling handleResult.
      if (view.attached) {
        handleResult(result);
      }
    } else {
      // The posted lambda calls onSuccess again; on the main looper it takes the first branch, so
      // the attached check always runs on the main thread.
      new Handler(Looper.getMainLooper()).post(() -> onSuccess(result));
    }
  }

  @Override
  public final void postError(@Nullable String error) {
    // dispatch on main thread for UI
    if (Looper.myLooper() == Looper.getMainLooper()) {
      if (view.attached) {
        handleError(error);
      }
    } else {
      // Same re-posting as onSuccess; the error string may be null and is passed through
      // unchanged.
      new Handler(Looper.getMainLooper()).post(() -> postError(error));
    }
  }

  public abstract void handleResult(R result);

  public abstract void handleError(String s);
}
