/*
 * Loads the commentary feed of a live tennis match and turns it into one list of view items,
 * delivered with a single onSuccess. Broadcast entries are fetched, given their keys, sorted and
 * mapped to rows. An entry that carries a set number is replaced by that set's statistics, fetched
 * from the stats service at that point. The list opens with a separator without a divider and ends
 * with a blank item.
 */
package app.frontpage;

import android.text.TextUtils;

import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import es.braratra.sdosproject.data.dto.SuperList;
import es.braratra.sdosproject.data.dto.onlive.current.BroadcastTennisDTO;
import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoParentDTO;
import es.braratra.sdosproject.data.dto.onlive.stats.OnliveTennisInfoStatsDTO;
import es.braratra.sdosproject.data.dto.onlive.stats.OnliveTennisSetDTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;

import async.UseCase;
import converter.ConverterModule;
import http.ApiCall;
import http.ApiResponse;
import items.BlankItem;
import logging.Logger;
import mappers.TennisSetStatsMapper;
import model.BroadcastTennisItem;
import model.SeparatorItem;
import api.WebServices;
import app.interop.StringResolver;

public final class TennisBroadcastUseCase extends UseCase {
  public final WebServices matchService;
  public final ConverterModule broadcastMapper;

  public TennisBroadcastUseCase(WebServices matchService, ConverterModule coordinator) {
    this.matchService = matchService;
    this.broadcastMapper = coordinator;
  }

  /**
   * Any failure while loading is logged and reported through onError.
   */
  @Override public final void execute(TaskParams request, TaskCallback callback) {
    // A null info returns without calling the callback at all.
    final OnliveInfoParentDTO info = ((Request) request).info;
    if (info != null) {
      final String eventId = info.getLiveIds().getBroadcastId();
      final String statsId = info.getLiveIds().getStatsId();
      try {
        loadBroadcasts(callback, eventId, statsId);
      } catch (Exception e) {
        Logger.logException(e);
        callback.onError(e.getMessage());
      }
    }
  }

  public final void loadBroadcasts(TaskCallback<Result> callback, String eventId, String statsId)
      throws IOException {
    // The body is cast to SuperList, whose list and keys are read by position.
    ApiCall call = matchService.getTennisBroadcasts(eventId);
    ApiResponse response = call.execute();
    ArrayList<BroadcastTennisDTO> broadcastList = new ArrayList<>();
    broadcastList.addAll(((SuperList) response.body).getList());
    // keys and broadcasts are paired by position
    for (int i = 0; i < ((SuperList) response.body).getKeys().size(); i++) {
      // The keys list must not be longer than the broadcast list, or get(i) throws and execute
      // reports it through onError.
      broadcastList.get(i).setKey((String) ((SuperList) response.body).getKeys().get(i));
    }
    // Sorting runs after the keys are set, so each key stays with its broadcast.
    Collections.sort(broadcastList);

    final LinkedList items = new LinkedList<>();
    final SeparatorItem topSeparator = new SeparatorItem(NewsViewTypeEnum.EMPTY_ITEM);
    topSeparator.showDivider = false;
    items.add(topSeparator);
    for (BroadcastTennisDTO broadcast : broadcastList) {
      BroadcastTennisItem item = new BroadcastTennisItem(NewsViewTypeEnum.BROADCAST_TENNIS);
      // Entries with neither text nor a set number are dropped.
      if (!TextUtils.isEmpty(broadcast.getText()) || broadcast.getSetNumber() != null) {
        if (broadcast.getText() != null) {
          item.text = broadcast.getText();
        }
        if (broadcast.getTitle() != null) {
          item.title = broadcast.getTitle();
        }
        if (broadcast.getTime() != null) {
          item.setTime(broadcast.getTime());
        }
        if (broadcast.getImage() != null) {
          item.image = broadcast.getImage();
        }
        if (broadcast.getIcon() != null) {
          item.icon = broadcast.getIcon();
        }
        if (broadcast.getComment() != null) {
          broadcast.getComment().getClass();
        }
        if (broadcast.getLocalScore() != null) {
          item.localScore = broadcast.getLocalScore().toString();
        }
        if (broadcast.getVisitorScore() != null) {
          item.visitorScore = broadcast.getVisitorScore().toString();
        }
        // a set entry is shown as that set's statistics instead of a broadcast row
        if (broadcast.getSetNumber() != null) {
          item.setNumber = broadcast.getSetNumber();
          try {
            // The stats are requested again for every set entry. setNumber counts from 1, so set 2
            // reads index 1 of the sets list. A failure here is only logged and the entry is
            // dropped, so the remaining broadcasts still load.
            ApiResponse statsResponse = matchService.getTennisStats(statsId).execute();
            if (ConverterModule.hasSetStats(item, statsResponse)) {
              TennisSetStatsMapper.addSetStats(
                  (OnliveTennisSetDTO) ((OnliveTennisInfoStatsDTO) statsResponse.body).getSetsInfo()
                      .getSets().get(item.setNumber - 1),
                  items, item.setNumber, (StringResolver) broadcastMapper.stringResolver);
            }
          } catch (Exception e) {
            Logger.instance.error(e, "error parseando estadisticas de set para tenis");
          }
          // Clearing item keeps the set entry's own row out of the list.
          item = null;
        }
      } else {
        item = null;
      }
      if (item != null) {
        items.add(item);
      }
    }
    items.add(new BlankItem(NewsViewTypeEnum.EMPTY_ITEM));
    Result result = new Result();
    result.items.addAll(items);
    callback.onSuccess(result);
  }

  public static final class Request implements TaskParams {
    public OnliveInfoParentDTO info;
  }

  public final static class Result {
    public final ArrayList items;

    public Result() {
      items = new ArrayList<>();
    }
  }
}
