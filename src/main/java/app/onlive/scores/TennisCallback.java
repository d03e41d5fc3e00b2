/*
 * Receives the tennis live result for OnliveScoresPresenter. While the presenter is active and
 * info is present, handleResult shows it. When the start time and status exist, it schedules the
 * next reload from the time to start and the state mapped by stateFor. handleError shows an error
 * toast when an activity context exists.
 */
package app.onlive.scores;

import android.widget.Toast;

import app.async.MainThreadCallback;
import app.frontpage.OnLiveTennisUseCase;
import app.interop.DateFormatter;

import contract.OnliveView;

import es.braratra.comments.R;
import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoTennisDTO;

import mvp.BasePresenter;

public final class TennisCallback extends MainThreadCallback {
  public final OnliveScoresPresenter presenter;

  public final boolean refresh;

  public TennisCallback(OnliveScoresPresenter presenter, BasePresenter view, boolean refresh) {
    super(view);
    this.presenter = presenter;
    this.refresh = refresh;
  }

  @Override
  public final void handleError(String message) {
    if (((OnliveView) presenter.view).getActivityContext() == null) {
      return;
    }
    Toast.makeText(((OnliveView) presenter.view).getActivityContext(),
        ((OnliveView) presenter.view).getActivityContext().getString(R.string.error_toast), Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void handleResult(Object result) {
    OnLiveTennisUseCase.OnLiveTennisResult r = (OnLiveTennisUseCase.OnLiveTennisResult) result;
    if (presenter.active && r != null) {
      OnliveInfoTennisDTO info = r.info;
      if (info != null) {

        ((OnliveView) presenter.view).showTennisInfo(info, refresh);
        // Here the start time and status arrive as numbers, so no string parsing or fallback to 0
        // is involved.
        if (info.getStartTime() != null && info.getStatus() != null) {

          String state = OnliveScoresPresenter.stateFor(info.getStatus());

          // The start time is converted by DateFormatter.toMillis and the current time is
          // subtracted, so a positive value is the wait until play begins.
          presenter.scheduleRefresh(DateFormatter.toMillis(info.getStartTime().longValue()) - System.currentTimeMillis(), state, refresh);
        }

      }
    }
  }
}
