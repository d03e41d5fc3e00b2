/*
 * Receives the motor live result for OnliveScoresPresenter. While the presenter is active,
 * handleResult may swap the first item's name for its English one, copies that item's detail onto
 * the info and shows it. It then derives a race state from the item statuses and the earliest
 * pilot start time, and asks the presenter to schedule the next reload. handleError shows an error
 * toast when an activity context exists.
 */
package app.onlive.scores;

import android.widget.Toast;

import app.async.MainThreadCallback;
import app.frontpage.OnLiveMotorUseCase;

import contract.OnliveView;

import es.braratra.comments.R;
import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoMotorDTO;
import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoMotorItemDTO;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import locale.LocaleProvider;
import logging.Logger;
import mvp.BasePresenter;

public final class MotorCallback extends MainThreadCallback {
  public final OnliveScoresPresenter presenter;

  public final boolean refresh;

  public MotorCallback(OnliveScoresPresenter presenter, BasePresenter view, boolean refresh) {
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
    OnLiveMotorUseCase.OnLiveMotorResult r = (OnLiveMotorUseCase.OnLiveMotorResult) result;
    if (presenter.active && r != null) {
      OnliveInfoMotorDTO info = r.info;
      if (info != null) {
        // The locale comes from this field when it is set, and from
        // LocaleProvider.getDefaultLocale() otherwise.
        Locale current = com.google.gson.internal.h_2.a;
        boolean hasItems = info.getItems() != null && !info.getItems().isEmpty();
        // The tag must equal "en" exactly, so a tag such as en-GB keeps the original name.
        if (hasItems && (current == null ? LocaleProvider.getDefaultLocale() : current).toLanguageTag().equals("en")
            && info.getItems().get(0).getDetail().getEnglishName() != null) {
          info.getItems().get(0).getDetail().setName(info.getItems().get(0).getDetail().getEnglishName());
        }
        if (hasItems) {
          // The info's own detail is replaced by the first item's detail, including any English
          // name set just above.
          info.setDetail(info.getItems().get(0).getDetail());
        }
        ((OnliveView) presenter.view).showMotorInfo(info, refresh);

        List<OnliveInfoMotorItemDTO> items = info.getItems();
        if (items != null && !items.isEmpty()) {
          int state = 0;

          // A single item's status is used as is; with more items, only the first two are read.
          if (items.size() == 1) {
            state = items.get(0).getStatus();
          } else {
            try {
              int firstPilotOnliveProcess = items.get(0).getStatus();
              int secondPilotOnliveProcess = items.get(1).getStatus();
              // If either of the first two is in 1 to 6, the state is running (1); otherwise, if
              // either is 0, it is not started (0); otherwise it is 7, finished. For example, 0
              // and 3 give 1, 0 and 8 give 0, and 7 and 9 give 7.
              if ((firstPilotOnliveProcess > 0 && firstPilotOnliveProcess < 7)
                  || (secondPilotOnliveProcess > 0 && secondPilotOnliveProcess < 7)) {
                state = 1;
              } else if (firstPilotOnliveProcess == 0 || secondPilotOnliveProcess == 0) {
                state = 0;
              } else {
                state = 7;
              }
            } catch (Exception e) {
              // Any failure reading the statuses, such as a null item, falls back to 0, which maps
              // to siguiente.
              state = 0;
            }
          }

          String matchStatus = OnliveScoresPresenter.stateFor(state);

          // Earliest start time among the pilots
          long beforeEventTime = 0;
          // Zero means no time found yet, so the first parsed time is taken and later ones replace
          // it only if earlier; pilot times of 500 and 300 ms give 300. A failed parse stores 0,
          // which discards any time found so far, so only pilots after it count.
          for (OnliveInfoMotorItemDTO pilot : items) {
            // A pilot whose start time is null throws inside this block and is skipped by the
            // outer catch.
            try {
              String timeText =
                  String.format(
                      Locale.getDefault(), "%s %s", pilot.getStartTime().getDate(), pilot.getStartTime().getHour());
              // Date and hour are joined with a space and read as dd-MM-yyyy HH:mm in the default
              // locale and time zone.
              DateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
              long timestamp;
              try {
                timestamp = format.parse(timeText).getTime();
              } catch (ParseException e) {
                Logger.log.e(e, "getTimestampFromDate: error parsing motor timestamp");
                timestamp = 0;
              }

              if (timestamp < beforeEventTime || beforeEventTime == 0) {
                beforeEventTime = timestamp;
              }
            } catch (Exception ignored) {
            }
          }

          // If no time was found, this passes about minus the current time, so a siguiente state
          // is not scheduled while enjuego still is.
          presenter.scheduleRefresh(beforeEventTime - System.currentTimeMillis(), matchStatus, refresh);
        }
      }
    }
  }
}
