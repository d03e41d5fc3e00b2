/*
 * Receives the football live-score result for OnliveScoresPresenter. While the presenter is
 * active, handleResult passes the info to the view. When the status code and start timestamp are
 * present, it schedules the next reload from the time left until kickoff and the state mapped from
 * the code. handleError shows an error toast if an activity context exists.
 */
package app.onlive.scores;

import android.content.Context;
import android.widget.Toast;

import app.async.MainThreadCallback;
import app.frontpage.OnLiveFootballUseCase;
import app.interop.DateFormatter;

import contract.OnliveView;

import es.braratra.comments.R;
import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoFootballDTO;

import mvp.BasePresenter;

public final class FootballCallback extends MainThreadCallback {
  public final OnliveScoresPresenter presenter;

  public final boolean refresh;

  public FootballCallback(OnliveScoresPresenter presenter, BasePresenter view, boolean refresh) {
    super(view);
    this.presenter = presenter;
    this.refresh = refresh;
  }

  @Override
  public final void handleError(String message) {
    Context context = ((OnliveView) presenter.view).getActivityContext();
    if (context != null) {
      Toast.makeText(context, context.getString(R.string.error_toast), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public final void handleResult(Object result) {
    OnLiveFootballUseCase.OnLiveFootballResult r = (OnLiveFootballUseCase.OnLiveFootballResult) result;
    if (presenter.active) {
      ((OnliveView) presenter.view).showFootballInfo(r.info, refresh);
      OnliveInfoFootballDTO info = r.info;
      if (info != null && info.getMatchStatus() != null && info.getMatchStatus().getCode() != null
          && info.getStartDate() != null && info.getStartDate().getTimestamp() != null) {
        String timestamp = info.getStartDate().getTimestamp();
        // A non-numeric timestamp leaves this at 0, so the delay becomes minus the current time.
        long beforeEventTime = 0;
        try {
          beforeEventTime = DateFormatter.toMillis(Integer.parseInt(timestamp));
        } catch (NumberFormatException ignored) {
        }
        // Unlike the basketball path, the code goes straight to stateFor, so any code of 7 or more
        // means terminado and no further reload is posted.
        String state = OnliveScoresPresenter.stateFor(Integer.valueOf(info.getMatchStatus().getCode()));
        presenter.scheduleRefresh(beforeEventTime - System.currentTimeMillis(), state, refresh);
      }
    }
  }
}
