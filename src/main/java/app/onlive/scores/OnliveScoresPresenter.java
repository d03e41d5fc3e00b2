/*
 * Drives the live score panel. loadEvents picks the use case for the configured sport and runs it
 * with the matching callback, and each callback feeds the match state and time to start back into
 * scheduleRefresh. Scheduling posts a RefreshRunnable on a main-thread Handler, which calls
 * loadEvents again. Reloads therefore repeat until a state posts nothing, such as terminado, or
 * the presenter pauses. attachView must run first because it creates the handler; onPause clears
 * the active flag the four score callbacks check and removes any pending reload.
 */
package app.onlive.scores;

import android.os.Handler;
import android.os.Looper;

import app.frontpage.OnLiveBasketUseCase;
import app.frontpage.OnLiveFootballUseCase;
import app.frontpage.OnLiveMotorUseCase;
import app.frontpage.OnLiveTennisUseCase;
import app.interop.DateFormatter;
import app.model2.MatchInfo;

import contract.OnliveView;
import contract.OnliveViewListener;

import es.braratra.sdosproject.data.vo.onlive.OnliveConfigVO;

import mvp.ActivityProvider;
import mvp.BasePresenter;

public final class OnliveScoresPresenter extends BasePresenter implements OnliveViewListener {
  /**
   * Created in attachView on the main looper; null before that.
   */
  public Handler handler;
  /**
   * Created by the first schedule and reused afterwards, so its refresh flag stays the one from
   * that first call.
   */
  public RefreshRunnable refreshTask;

  public final MatchInfo sessionStore;

  public final OnLiveFootballUseCase footballApi;

  public final OnLiveTennisUseCase tennisApi;

  public final OnLiveMotorUseCase motorApi;

  public final OnLiveBasketUseCase basketballApi;

  public OnliveScoresPresenter(MatchInfo sessionStore, OnLiveFootballUseCase footballApi, OnLiveBasketUseCase basketballApi, OnLiveTennisUseCase tennisApi, OnLiveMotorUseCase motorApi) {
    this.sessionStore = sessionStore;
    this.footballApi = footballApi;
    this.basketballApi = basketballApi;
    this.tennisApi = tennisApi;
    this.motorApi = motorApi;
  }

  // Maps a numeric match status to its state key
  public static String stateFor(int status) {
    // Status 0 gives siguiente, 1 to 6 and any negative value give enjuego, and 7 and above give
    // terminado; these three strings are the keys scheduleRefreshWithState switches on.
    if (status == 0) {
      return "siguiente";
    }
    if (status < 7) {
      return "enjuego";
    }
    return "terminado";
  }

  @Override
  public final void loadEvents(boolean refresh) {
    OnliveConfigVO config = ((OnliveView) view).getOnliveConfig();
    // With no config or no sport, nothing is requested and no reload is scheduled.
    if (config == null || config.sport == null) {
      return;
    }

    // The sport is lowercased and matched against Spanish names, football with or without the
    // accent; an unknown sport does nothing.
    switch (config.sport.toLowerCase()) {
      case "futbol":
      case "fútbol":
        // isResults and baseUrl are written onto the shared use case before each run, so they
        // reflect the view at the moment of the request.
        footballApi.isResults = ((OnliveView) view).isResults();
        footballApi.baseUrl = ((OnliveView) view).getBaseUrl();
        OnLiveFootballUseCase.RequestValues footballRequest = new OnLiveFootballUseCase.RequestValues();
        footballRequest.eventId = ((OnliveView) view).getOnliveConfig().eventId;
        // The presenter is passed both as the callback's presenter and as its BasePresenter view.
        footballApi.execute(footballRequest, new FootballCallback(this, this, refresh));
        break;
      case "tenis":
        OnLiveTennisUseCase.RequestValues tennisRequest = new OnLiveTennisUseCase.RequestValues();
        tennisRequest.eventId = ((OnliveView) view).getOnliveConfig().eventId;
        tennisApi.execute(tennisRequest, new TennisCallback(this, this, refresh));
        break;
      case "motociclismo":
      case "motor":
        OnLiveMotorUseCase.RequestValues motorRequest = new OnLiveMotorUseCase.RequestValues();
        motorRequest.eventId = ((OnliveView) view).getOnliveConfig().eventId;
        motorApi.execute(motorRequest, new MotorCallback(this, this, refresh));
        break;
      case "baloncesto":
        basketballApi.isResults = ((OnliveView) view).isResults();
        basketballApi.baseUrl = ((OnliveView) view).getBaseUrl();
        OnLiveBasketUseCase.RequestValues basketRequest = new OnLiveBasketUseCase.RequestValues();
        basketRequest.eventId = ((OnliveView) view).getOnliveConfig().eventId;
        basketballApi.execute(basketRequest, new BasketballCallback(this, this, refresh));
        break;
    }
  }

  @Override
  public final void attachView(ActivityProvider view) {
    // The view must be an OnliveView, or the cast throws.
    super.attachView((OnliveView) view);
    handler = new Handler(Looper.getMainLooper());
    // The first load passes refresh false.
    loadEvents(false);
  }

  @Override
  public final void onPause() {
    active = false;
    // Both checks cover a pause that comes before attachView or before any reload was scheduled.
    if (handler != null && refreshTask != null) {
      handler.removeCallbacks(refreshTask);
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
  }

  /**
   * Schedules the next reload of the ONLIVE match info
   *
   * @param beforeEventTime milliseconds until the event starts
   * @param matchStatus current match status
   * @param refresh true if the list is going to be refreshed, false if not
   */
  public final synchronized void scheduleRefresh(long beforeEventTime, String matchStatus, boolean refresh) {
    // The duration argument is taken from sessionStore.getHomeScore() and converted by
    // DateFormatter.toMillis into the reload interval for running or recently started matches.
    scheduleRefreshWithState(matchStatus, beforeEventTime, refresh, this.sessionStore.getHomeScore());
  }

  public final synchronized void scheduleRefreshWithState(String matchStatus, long beforeEventTime, boolean refresh, int duration) {
    if (refreshTask == null) {
      refreshTask = new RefreshRunnable(this, refresh);
    }

    // Removing first keeps at most one pending reload, since the same task object is posted each
    // time.
    handler.removeCallbacks(refreshTask);
    // Keys other than the three cases post nothing; the four score callbacks pass stateFor output
    // or enjuego.
    switch (matchStatus) {
      case "siguiente":
        // A start 30 minutes ahead posts the reload after 1,800,000 ms. A start 1 hour past
        // (-3,600,000) is under the 3 h limit of 10,800,000 ms and posts after the duration
        // interval. A start 5 hours past, or minus the current time after a failed parse, posts
        // nothing.
        if (beforeEventTime > 0) {
          handler.postDelayed(refreshTask, beforeEventTime);
        } else if (Math.abs(beforeEventTime) < 3 * 60 * 60 * 1000) { // 3h
          handler.postDelayed(refreshTask, DateFormatter.toMillis(duration));
        }
        break;

      case "enjuego":
        // A match in play reloads after the duration interval regardless of the start time.
        handler.postDelayed(refreshTask, DateFormatter.toMillis(duration));
        break;

      case "terminado":
        // no more updates required
        break;
    }
  }
}
