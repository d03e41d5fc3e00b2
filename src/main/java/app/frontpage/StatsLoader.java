/*
 * Builds the stats area of a football or basketball live page as a series of batches delivered to
 * one callback. For football the order is items built from the info, related news, spades, then
 * football stats. For basketball it is related news, player table and team stats, then spades.
 * Each request blocks, so batches arrive in this order, and a failed request is logged without
 * stopping later steps. The fromResults flag on the info selects results endpoints and ids instead
 * of live ones.
 */
package app.frontpage;

import android.text.TextUtils;

import app.async.AsyncTask;
import api.ApiDataSource;
import api.WebServices;
import app.logging.Logger;
import app.network3.CallContinuation;
import app.network.response.ApiCall;
import app.newsdetail.model.NewsVO;
import app.onlive.items.BasketTeamStatsMapper;
import app.onlive.items.FootballStatsMapper;
import app.onlive.items.PlayerTableMapper;
import app.onlive.items.RelatedNewsMapper;
import app.onlive.items.SpadesItemsMapper;
import app.share.KeyValueStore;

import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoBasketDTO;
import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoFootballDTO;
import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoParentDTO;
import es.braratra.sdosproject.data.dto.onlive.spade.SpadesDTO;
import es.braratra.sdosproject.data.dto.onlive.stats.OnLiveStatsBasketDTO;
import es.braratra.sdosproject.data.dto.onlive.stats.OnLiveStatsDTO;
import es.braratra.sdosproject.data.dto.onlive.stats.OnLiveStatsFromResultsDTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class StatsLoader extends AsyncTask {

    public final WebServices api;

    public final ApiDataSource dataSource;

    public final KeyValueStore converter;

    /**
     * Runs every stats and spades request; football stats use executeCall, the others
     * executeCallChecked.
     */
    public final CallContinuation useCase;

    public final PlayerTableMapper statsMapper;

    public final BasketTeamStatsMapper basketStatsMapper;

    /**
     * Builds the spades items in loadSpades.
     */
    public final SpadesItemsMapper statsFormatter;

    /**
     * Builds football stats from both live and results responses.
     */
    public final FootballStatsMapper spadesFormatter;

    /**
     * Builds related news from dataSource, the info and converter.
     */
    public final RelatedNewsMapper resultMapper;

    public StatsLoader(WebServices api, ApiDataSource dataSource, KeyValueStore converter, CallContinuation useCase, PlayerTableMapper statsMapper, BasketTeamStatsMapper basketStatsMapper, SpadesItemsMapper statsFormatter, FootballStatsMapper spadesFormatter, RelatedNewsMapper resultMapper) {
        this.api = api;
        this.dataSource = dataSource;
        this.converter = converter;
        this.useCase = useCase;
        this.statsMapper = statsMapper;
        this.basketStatsMapper = basketStatsMapper;
        this.statsFormatter = statsFormatter;
        this.spadesFormatter = spadesFormatter;
        this.resultMapper = resultMapper;
    }

    public static void deliver(ArrayList<NewsVO> items, AsyncTask.TaskCallback callback) {
        Result result = new Result();
        result.items.addAll(items);
        callback.onSuccess(result);
    }

    @Override
    public final void load(AsyncTask.TaskParams params, AsyncTask.TaskCallback callback) {
        OnliveInfoParentDTO info = ((Request) params).info;
        if (info instanceof OnliveInfoFootballDTO) {
            // Add football stats
            ArrayList<NewsVO> statItems = com.cyratra.android.utils.c.I(info, false);
            deliver(statItems, callback);

            // Add related news
            ArrayList<NewsVO> relatedItems = resultMapper.buildRelatedNews(dataSource, info, false, converter);
            deliver(relatedItems, callback);

            // Add spades
            loadSpades(info, callback);

            // Load football stats
            OnliveInfoFootballDTO footballInfo = (OnliveInfoFootballDTO) info;
            // fromResults selects the live stats endpoint or the results stats endpoint.
            if (!footballInfo.fromResults){
                OnLiveStatsDTO statsDTO = null;
                try {
                    // A null getIds() or an empty stats id skips the request, and no stats batch
                    // is sent.
                    if(footballInfo.getIds() != null && !TextUtils.isEmpty(footballInfo.getIds().getStatsId())){
                        ApiCall<OnLiveStatsDTO> call = api.getFootballStats(footballInfo.getIds().getStatsId());
                        statsDTO = (OnLiveStatsDTO) useCase.executeCall(call, "ProcessPostOnLiveMathInfoUseCase").body;
                        if(statsDTO != null) {
                            ArrayList<NewsVO> footballItems = spadesFormatter.buildFootballStats((OnliveInfoFootballDTO) info, statsDTO);
                            // Delivered through the list-taking Result constructor, which keeps
                            // this list object instead of copying it the way deliver does.
                            callback.onSuccess(new Result(footballItems));
                        }
                    }
                } catch (IOException e) {
                    Logger.log.error(e, "Error calling estadisticas service", new Object[0]);
                }
            }else{
                OnLiveStatsFromResultsDTO statsFromResultsDTO = null;
                try {
                    // Here only a null results stats id skips the request; an empty one is still
                    // sent.
                    if(footballInfo.getResultsStatsId() != null) {
                        ApiCall<OnLiveStatsFromResultsDTO> call = api.getFootballResultsStats(footballInfo.getResultsStatsId());
                        statsFromResultsDTO = (OnLiveStatsFromResultsDTO) useCase.executeCall(call, "ProcessPostOnLiveMathInfoUseCase").body;
                        if (statsFromResultsDTO != null) {
                            ArrayList<NewsVO> footballItems = spadesFormatter.buildFootballResultsStats((OnliveInfoFootballDTO) info, statsFromResultsDTO);
                            callback.onSuccess(new Result(footballItems));
                        }
                    }
                } catch (IOException e) {
                    Logger.log.error(e, "Error calling estadisticas service", new Object[0]);
                }
            }
        } else if (info instanceof OnliveInfoBasketDTO) {
            // Add related news
            ArrayList<NewsVO> relatedItems = resultMapper.buildRelatedNews(dataSource, info, false, converter);
            // For basketball, related news comes first and spades come last, after the stats.
            deliver(relatedItems, callback);

            // Load basketball location stats
            if (!info.fromResults) {
                // Basketball stats
                OnLiveStatsBasketDTO statsBasketDTO = null;
                // call stays null when no usable id exists, and the try block then does nothing.
                ApiCall<OnLiveStatsBasketDTO> call = null;
                if (info.getIds() != null && !TextUtils.isEmpty(info.getIds().getStatsId())) {
                    call = api.getBasketStats(info.getIds().getStatsId());
                }
                try {
                    if(call != null) {
                        statsBasketDTO = (OnLiveStatsBasketDTO) useCase.executeCallChecked(call, "ProcessPostOnLiveMathInfoUseCase", false).body;
                        if(statsBasketDTO != null) {
                            // Player table and team stats arrive as two batches built from the
                            // same response.
                            deliver(statsMapper.buildPlayerTable((OnliveInfoBasketDTO) info, statsBasketDTO), callback);
                            deliver(basketStatsMapper.buildTeamStats((OnliveInfoBasketDTO) info, statsBasketDTO), callback);
                        }
                    }
                } catch (IOException e) {
                    // Logged only; spades still load afterwards.
                    Logger.log.error(e, "Error calling stats service", new Object[0]);
                }
            }else{
                // Basketball stats
                OnLiveStatsBasketDTO statsBasketDTO = null;
                ApiCall<OnLiveStatsBasketDTO> call = null;
                if (!TextUtils.isEmpty(info.getResultsStatsId())) {
                    call = api.getBasketResultsStats(info.getResultsStatsId());
                }
                try {
                    if(call != null) {
                        statsBasketDTO = (OnLiveStatsBasketDTO) useCase.executeCallChecked(call, "ProcessPostOnLiveMathInfoUseCase", false).body;
                        if(statsBasketDTO != null) {
                            deliver(statsMapper.buildPlayerTable((OnliveInfoBasketDTO) info, statsBasketDTO), callback);
                            deliver(basketStatsMapper.buildTeamStats((OnliveInfoBasketDTO) info, statsBasketDTO), callback);
                        }
                    }
                } catch (IOException e) {
                    Logger.log.error(e, "Error calling stats service", new Object[0]);
                }
            }
                // Add spades
            loadSpades(info, callback);
        }
    }

    /**
     * Picks a live or results spades request, runs it and delivers the built items as one batch;
     * with no usable id nothing is delivered.
     */
    public final void loadSpades(OnliveInfoParentDTO info, AsyncTask.TaskCallback<Result> callback) {
        //Load PICAS
        SpadesDTO spadesDTO = null;
        ApiCall<SpadesDTO> call = null;
        // A live page with a null getIds() falls into the else branch, whose own getIds() check
        // then leaves call null.
        if (!info.fromResults && info.getIds() != null) {
            if(!TextUtils.isEmpty(info.getIds().getSpadesId())){
                call = api.getSpades(info.getIds().getSpadesId());
            }
        } else {
            // A results request needs getIds() with a non-null spades id and a non-empty results
            // spades id, but only the results id is sent.
            if (info.getIds() != null &&  info.getIds().getSpadesId() != null && !TextUtils.isEmpty(info.getResultsSpadesId())) {
                call = api.getResultsSpades(info.getResultsSpadesId());
            }
        }
        try {
            if(call != null) {
                // A null body delivers nothing; an IOException is caught below and only logged.
                spadesDTO = (SpadesDTO) useCase.executeCallChecked(call, "ProcessPostOnLiveMathInfoUseCase", false).body;
                if(spadesDTO != null) {
                    ArrayList<NewsVO> fieldItems = statsFormatter.buildSpadesItems(info, spadesDTO);
                    deliver(fieldItems, callback);
                }
            }
        } catch (IOException e) {
            Logger.log.error(e, "Error calling picas service", new Object[0]);
        }
    }

    /**
     * Unlike the other loaders' Result, items is typed as List and may hold a caller's list
     * directly.
     */
    public static final class Result {
        public final List<NewsVO> items;

        public Result() {
            items = new ArrayList<>();
        }

        public Result(ArrayList<NewsVO> footballItems) {
            items = footballItems;
        }
    }

    /**
     * Only info is read by load; the field is set by the caller.
     */
    public static final class Request implements AsyncTask.TaskParams {
        public OnliveInfoParentDTO info;
    }
}
