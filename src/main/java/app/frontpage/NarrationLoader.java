/*
 * Builds the narration area of a football or basketball live page, delivering several batches of
 * list items to one callback. For football, load first delivers items built from the football info
 * and then the narration. For basketball, it may first fetch stats to deliver a player table and
 * team stats, then loads the narration. loadNarration uses the fromResults flag to pick the live
 * or results broadcast id and endpoint, fetches the broadcasts and turns each one into a list
 * item. Those items sit between a header with a hidden spacer and a trailing empty item, and info
 * of any other type gets no callback.
 */
package app.frontpage;

import android.text.TextUtils;

import app.analytics.ConversionUtilsKt;
import app.async.AsyncTask;
import api.WebServices;
import app.logging.Logger;
import app.model3.CountItem;
import app.model3.DetailedNewsItem;
import app.network3.CallContinuation;
import app.network.response.ApiCall;
import app.network.response.ApiResponse;
import app.newsdetail.model.NewsVO;
import app.onlive.items.BasketTeamStatsMapper;
import app.onlive.items.NarrationResources;
import app.onlive.items.PlayerTableMapper;

import es.braratra.sdosproject.constants.GoalsAndCardsEnum;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import es.braratra.sdosproject.data.dto.SuperList;
import es.braratra.sdosproject.data.dto.onlive.current.BroadcastBaseDTO;
import es.braratra.sdosproject.data.dto.onlive.current.BroadcastBasketDTO;
import es.braratra.sdosproject.data.dto.onlive.current.BroadcastFootballDTO;
import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoBasketDTO;
import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoFootballDTO;
import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoParentDTO;
import es.braratra.sdosproject.data.dto.onlive.stats.OnLiveStatsBasketDTO;

import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.LinkedList;

public final class NarrationLoader extends AsyncTask {

    public final WebServices api;
    public final PlayerTableMapper statsMapper;
    public final BasketTeamStatsMapper basketMapper;
    public final NarrationResources resourceMapper;
    /**
     * Runs the basketball stats calls through executeCallChecked.
     */
    public final CallContinuation useCase;

    public NarrationLoader(WebServices api, CallContinuation useCase, PlayerTableMapper statsMapper, BasketTeamStatsMapper basketMapper, NarrationResources resourceMapper) {
        this.api = api;
        this.useCase = useCase;
        this.statsMapper = statsMapper;
        this.basketMapper = basketMapper;
        this.resourceMapper = resourceMapper;
    }

    public static void deliver(AbstractList<NewsVO> items, AsyncTask.TaskCallback callback) {
        Result result = new Result();
        result.items.addAll(items);
        callback.onSuccess(result);
    }

    @Override
    public final void load(AsyncTask.TaskParams params, AsyncTask.TaskCallback callback) {
        OnliveInfoParentDTO info = ((Request) params).info;
        if (info instanceof OnliveInfoFootballDTO) {
            // Load football stats
            AbstractList<NewsVO> voList = com.cyratra.android.utils.c.I((OnliveInfoFootballDTO) info, true);
            deliver(voList, callback);
            // Load narration
            loadNarration(info, callback);
        } else if (info instanceof OnliveInfoBasketDTO) {
            // fromResults chooses between the results stats id on the info and the stats id inside
            // getIds().
            if (info.fromResults) {
                // Basketball stats
                OnLiveStatsBasketDTO statsBasketDTO = null;
                // A null or empty results stats id skips the stats request; the narration still
                // loads below.
                if(!TextUtils.isEmpty(info.getResultsStatsId())) {
                    ApiCall<OnLiveStatsBasketDTO> call = api.getBasketResultsStats(info.getResultsStatsId());

                    try{
                        // The body is cast to the expected stats type; a null body means no stats
                        // batches.
                        statsBasketDTO = (OnLiveStatsBasketDTO) useCase.executeCallChecked(call, "ProcessOnLiveMathInfoUseCase", false).body;
                        if(statsBasketDTO != null) {
                            // Player table and team stats are two separate batches, delivered in
                            // that order.
                            deliver(statsMapper.buildPlayerTable((OnliveInfoBasketDTO) info, statsBasketDTO), callback);
                            deliver(basketMapper.buildTeamStats((OnliveInfoBasketDTO) info, statsBasketDTO), callback);
                        }
                    }catch (IOException e){
                        // A failed stats call is only logged; load goes on to the narration.
                        Logger.log.error(e, "Error calling stats service", new Object[0]);
                    }
                }
            } else {
                // Basketball stats
                OnLiveStatsBasketDTO statsBasketDTO = null;
                // Both must be present: a null getIds() or an empty stats id skips the request.
                if(info.getIds() != null && !TextUtils.isEmpty(info.getIds().getStatsId())) {

                    ApiCall<OnLiveStatsBasketDTO> call = api.getBasketStats(info.getIds().getStatsId());
                    try{
                        statsBasketDTO = (OnLiveStatsBasketDTO) useCase.executeCallChecked(call, "ProcessOnLiveMathInfoUseCase", false).body;
                        if(statsBasketDTO != null) {
                            deliver(statsMapper.buildPlayerTable((OnliveInfoBasketDTO) info, statsBasketDTO), callback);
                            deliver(basketMapper.buildTeamStats((OnliveInfoBasketDTO) info, statsBasketDTO), callback);
                        }
                    }catch (IOException e){
                        Logger.log.error(e, "Error calling stats service", new Object[0]);
                    }
                }
            }
                // Load narration
            loadNarration(info, callback);
        }
    }

    public final void loadNarration(OnliveInfoParentDTO info, AsyncTask.TaskCallback<Result> callback) {
        // Starts empty so that every exit below still delivers a batch, possibly an empty one.
        LinkedList<NewsVO> items = new LinkedList<>();

        String headId = null;
        // Live pages read the broadcast id from getIds(); results pages read a separate results
        // broadcast id.
        if(!info.fromResults) {
            headId = info.getIds() != null ? info.getIds().getBroadcastId() : null;
        }else {
            headId = info.getResultsBroadcastId();
        }

        // A null or empty id skips all requests and delivers the empty list.
        if(!TextUtils.isEmpty(headId)){

            // Load broadcast
            ArrayList<BroadcastBaseDTO> broadcasts = new ArrayList<>();

            try {
                if (info instanceof OnliveInfoFootballDTO) {
                    ApiCall<SuperList<BroadcastFootballDTO>> call;
                    if(!info.fromResults) {
                        call = api.getFootballBroadcast(headId);
                    }else{
                        call = api.getFootballResultsBroadcast(headId);
                    }
                    // execute() blocks until the response arrives; a null body leaves broadcasts
                    // empty.
                    ApiResponse<SuperList<BroadcastFootballDTO>> response = call.execute();
                    if (response.body != null) {
                        broadcasts.addAll(response.body.getList());
                    }
                } else if (info instanceof OnliveInfoBasketDTO) {
                    ApiCall<SuperList<BroadcastBasketDTO>> call;
                    if(!info.fromResults) {
                        call = api.getBasketBroadcast(headId);
                    }else{
                        call = api.getBasketResultsBroadcast(headId);
                    }
                    ApiResponse<SuperList<BroadcastBasketDTO>> response = call.execute();
                    if(response.body != null) {
                        broadcasts.addAll(response.body.getList());
                        // Only basketball broadcasts get processContent(), and it runs before any
                        // text is read from them.
                        for (BroadcastBaseDTO broadcast : broadcasts) {
                            broadcast.processContent();
                        }
                    }
                }
            } catch (IOException e) {
                Logger.log.error(e, "Error retransmision", new Object[0]);
                // On a failed request an empty batch is still delivered before returning, so no
                // header or spacer appears.
                deliver(items, callback);
                return;
            }

            items.add(ConversionUtilsKt.toHeaderItem(resourceMapper.resources.getString(es.braratra.comments.R.string.hatband_narracion)));
            CountItem spacer = new CountItem(NewsViewTypeEnum.EMPTY_ITEM);
            // The spacer is placed in the list but marked invisible.
            spacer.visible = false;
            items.add(spacer);

            for (BroadcastBaseDTO broadcast : broadcasts) {
                DetailedNewsItem item = null;
                // A football broadcast becomes an item only when the info is also football;
                // otherwise item stays null and the entry is dropped.
                if (broadcast instanceof BroadcastFootballDTO && info instanceof OnliveInfoFootballDTO) {
                    OnliveInfoFootballDTO footballInfo = (OnliveInfoFootballDTO) info;
                    BroadcastFootballDTO footballBroadcast = (BroadcastFootballDTO) broadcast;
                    item = new DetailedNewsItem(NewsViewTypeEnum.BROADCAST);
                    String time = null;
                    // Minute 23 gives "23'"; a null or zero minute leaves time null.
                    if (footballBroadcast.getMinute() != null && footballBroadcast.getMinute().intValue() > 0) {
                        time = footballBroadcast.getMinute().toString() + "'";
                    }
                    item.time = time;
                    // Score, team names and shields are filled only for events of type "gol",
                    // matched ignoring case.
                    if ("gol".equalsIgnoreCase(footballBroadcast.getType())) {
                        item.localScore = footballBroadcast.getLocalScore();
                        item.visitorScore = footballBroadcast.getVisitorScore();
                        item.localName = footballInfo.getLocalTeam().getName();
                        item.visitorName = footballInfo.getVisitorTeam().getName();
                        item.localShield = footballInfo.getLocalShield();
                        item.visitorShield = footballInfo.getVisitorShield();
                        boolean isLocal = "local".equalsIgnoreCase(footballBroadcast.getTeam());
                        // An own goal counts for the opposite side
                        if ("1".equalsIgnoreCase(footballBroadcast.getOwnGoal())) {
                            // XOR with true flips the flag: a goal by team "local" with ownGoal
                            // "1" ends up with isLocal false.
                            isLocal ^= true;
                        }
                        item.isLocal = isLocal;
                    }
                } else if (broadcast instanceof BroadcastBasketDTO) {
                    BroadcastBasketDTO basketBroadcast = (BroadcastBasketDTO) broadcast;
                    item = new DetailedNewsItem(NewsViewTypeEnum.SUMMARY_BROADCAST_BASKET);
                    item.period = basketBroadcast.getPeriod();
                    item.localScore = basketBroadcast.getLocalScore();
                    item.visitorScore = basketBroadcast.getVisitorScore();
                    // Time is set only when both parts exist: minute 5 with second "07" gives
                    // "5:07".
                    if (basketBroadcast.getMinute() != null && !TextUtils.isEmpty(basketBroadcast.getSecond())) {
                        item.time = basketBroadcast.getMinute().toString() + ":" + basketBroadcast.getSecond();
                    }
                }

                if (item != null) {
                    item.text = broadcast.getText();
                    // Text, type and icons are copied the same way for both sports once an item
                    // exists.
                    item.setType(broadcast.getType());
                    if (!TextUtils.isEmpty(broadcast.getStyle())) {
                        // Style matching ignores case; any style other than these two sets no card
                        // icon.
                        if ("cmt-yellow".equalsIgnoreCase(broadcast.getStyle())) {
                            item.cardIcon = es.eltavia.prisacom.as.R.drawable.circle_yellow;
                        } else if ("cmt-red".equalsIgnoreCase(broadcast.getStyle())) {
                            item.cardIcon = es.eltavia.prisacom.as.R.drawable.circle_red;
                        }
                    }
                    if (!TextUtils.isEmpty(broadcast.getIcon())) {
                        // The icon string is mapped through GoalsAndCardsEnum only when it is
                        // non-empty.
                        item.eventIcon = GoalsAndCardsEnum.getIconFromString(broadcast.getIcon());
                    }
                    items.add(item);
                }
            }
            // A plain empty item closes the list after the last broadcast.
            items.add(new NewsVO(NewsViewTypeEnum.EMPTY_ITEM));
        }
        deliver(items, callback);
    }

    public static final class Result {
        public final ArrayList<NewsVO> items;

        public Result() {
            this.items = new ArrayList<>();
        }
    }

    public static final class Request implements AsyncTask.TaskParams {
        public OnliveInfoParentDTO info;
    }
}
