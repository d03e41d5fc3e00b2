/*
 * Receives the result of the basketball live-score request for OnliveScoresPresenter. While the
 * presenter is active, handleResult shows the match info. When the status code and start timestamp
 * are both present, it also works out the time until the start and a state key, and asks the
 * presenter to schedule the next reload. handleError shows an error toast when an activity context
 * is available.
 */
package app.onlive.scores;

import android.widget.Toast;

import app.async.MainThreadCallback;
import app.frontpage.OnLiveBasketUseCase;
import app.interop.DateFormatter;

import contract.OnliveView;

import es.braratra.comments.R;
import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoBasketDTO;

import mvp.BasePresenter;

public final class BasketballCallback extends MainThreadCallback {
  public final OnliveScoresPresenter presenter;

  public final boolean refresh;

  public BasketballCallback(OnliveScoresPresenter presenter, BasePresenter view, boolean refresh) {
    super(view);
    this.presenter = presenter;
    this.refresh = refresh;
  }

  @Override
  public final void handleError(String message) {
    // With no activity context no toast can be built, so the error is dropped.
    if (((OnliveView) presenter.view).getActivityContext() == null) {
      return;
    }
    Toast.makeText(((OnliveView) presenter.view).getActivityContext(),
        ((OnliveView) presenter.view).getActivityContext().getString(R.string.error_toast), Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void handleResult(Object result) {
    OnLiveBasketUseCase.OnLiveBasketResult r = (OnLiveBasketUseCase.OnLiveBasketResult) result;
    if (presenter.active && r != null) {
      OnliveInfoBasketDTO info = r.info;
      if (info != null) {
        ((OnliveView) presenter.view).showBasketInfo(info, refresh);
        if (info.getMatchStatus() != null && info.getMatchStatus().getCode() != null && info.getStartDate() != null
            && info.getStartDate().getTimestamp() != null) {
          String timestamp = info.getStartDate().getTimestamp();
          // If the timestamp is not an integer, this stays 0 and the delay passed below becomes
          // minus the current time, which the presenter's siguiente branch treats as too far past
          // to schedule.
          long beforeEventTime = 0;
          try {
            beforeEventTime = DateFormatter.toMillis(Integer.parseInt(timestamp));
          } catch (NumberFormatException ignored) {
          }
          int period = Integer.valueOf(info.getMatchStatus().getCode());
          // Codes 10 and above are treated as in play; below 10 the shared mapping applies, so
          // code 0 gives siguiente, 3 gives enjuego and 8 gives terminado.
          String state = period < 10 ? OnliveScoresPresenter.stateFor(period) : "enjuego";
          presenter.scheduleRefresh(beforeEventTime - System.currentTimeMillis(), state, refresh);
        }
      }
    }
  }
}
