/*
 * Builds the classification section of a live motor event as three batches of list items, all
 * handed to one callback. The batches are weather and track items, then a header with a
 * classification component, then narration items built from broadcasts. load picks the
 * classification entry from the motor info and then calls addHeader and loadRankings in that
 * order. Each of those blocks on its own API request, so batches reach the callback in that order.
 * Each batch is a new Result, so the callback gets partial lists, never one combined list, and any
 * exception ends the remaining steps.
 */
package app.frontpage;

import app.analytics.ConversionUtilsKt;
import app.async.AsyncTask;
import api.ApiDataSource;
import api.WebServices;
import app.logging.Logger;
import app.model3.MotorClassificationItem;
import app.network.response.ApiResponse;
import app.newsdetail.model.NewsVO;
import app.onlive.items.ClassificationResources;
import app.onlive.items.MotorInfoMapper;
import app.onlive.items.NarrationItemsMapper;
import app.share.KeyValueStore;

import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import es.braratra.sdosproject.data.dto.SuperList;
import es.braratra.sdosproject.data.dto.onlive.current.BroadcastBaseDTO;
import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoMotorDTO;
import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoMotorItemDTO;
import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoParentDTO;
import es.braratra.sdosproject.data.dto.onlive.current.OnliveMotorClasificationDTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Load classification block in motor live
 */
public final class MotorClassificationLoader extends AsyncTask {

    public final WebServices api;
    public final ApiDataSource dataSource;
    public final KeyValueStore converter;
    public final NarrationItemsMapper mapper;
    public final MotorInfoMapper itemMapper;
    public final ClassificationResources labels;

    public MotorClassificationLoader(WebServices api, ApiDataSource dataSource, KeyValueStore converter, NarrationItemsMapper mapper, MotorInfoMapper itemMapper, ClassificationResources labels) {
        this.api = api;
        this.dataSource = dataSource;
        this.converter = converter;
        this.mapper = mapper;
        this.itemMapper = itemMapper;
        this.labels = labels;
    }

    @Override
    public final void load(AsyncTask.TaskParams params, AsyncTask.TaskCallback callback) {
        // params must be a Request; any other TaskParams type fails this cast before the try
        // block, so that exception is not caught here.
        MotorClassificationLoader.Request request = (MotorClassificationLoader.Request) params;
        // Info that is not motor info produces no batch and no callback call at all.
        if (request.info instanceof OnliveInfoMotorDTO) {
            OnliveInfoMotorDTO info = (OnliveInfoMotorDTO) request.info;
            OnliveInfoMotorItemDTO clasificationInfo = null;
            // The first item whose type name is exactly "calificacion" wins; with no match,
            // clasificationInfo stays null and is still passed to the mapper.
            for (OnliveInfoMotorItemDTO item : info.getItems()) {
                if (item.getInfo() != null && item.getInfo().getType() != null && "calificacion".equals(item.getInfo().getType().getName())) {
                    clasificationInfo = item;
                    break;
                }
            }
            try {
                List<NewsVO> items = itemMapper.buildWeatherAndTrackItems(clasificationInfo);
                Result result = new Result();
                result.items.addAll(items);
                // Delivered before any network request, so this batch reaches the callback even
                // when a later step throws.
                callback.onSuccess(result);

                addHeader(callback, clasificationInfo, request.key);
                // Runs only if addHeader returned normally: an IOException from the classification
                // request leaves the first batch delivered and skips the rankings.
                loadRankings(clasificationInfo, callback);
            } catch (Exception e) {
                Logger.report(e);
            }
        }
    }

    public final void loadRankings(OnliveInfoMotorItemDTO info, AsyncTask.TaskCallback<Result> callback) throws IOException {
        // execute() blocks until the broadcast list for the item's broadcast id comes back.
        ApiResponse<SuperList<BroadcastBaseDTO>> response = api.getMotorBroadcasts(info.getIds().getBroadcastId()).execute();
        ArrayList<BroadcastBaseDTO> broadcasts = new ArrayList<>();
        if (response.body != null) broadcasts.addAll(response.body.getList());


        // Keys are matched to broadcasts by position, so keys "a","b" set key "a" on the first
        // broadcast and "b" on the second; a null body skips the loop and leaves the list empty.
        for (int t = 0; response.body != null && t < response.body.getKeys().size(); t++) {
            broadcasts.get(t).setKey(response.body.getKeys().get(t));
        }
        // Sorting comes after the keys are assigned, so each key stays with the broadcast it was
        // paired with by position.
        Collections.sort(broadcasts);

        List<NewsVO> items;
        items = mapper.buildNarrationList(broadcasts);
        Result result = new Result();
        result.items.addAll(items);
        callback.onSuccess(result);
    }

    public final void addHeader(AsyncTask.TaskCallback<Result> callback, OnliveInfoMotorItemDTO info, String head) throws IOException {
        ApiResponse<SuperList<OnliveMotorClasificationDTO>> response = api.getMotorClassification(info.getIds().getClassificationId()).execute();
        ArrayList<OnliveMotorClasificationDTO> classification = new ArrayList<>();
        if (response.body != null) classification.addAll(response.body.getList());

        List<NewsVO> items = new ArrayList<>();
        // The header text is read from the string resources held by labels.
        items.add(ConversionUtilsKt.toHeaderItem(labels.resources.getString(es.braratra.comments.R.string.hatband_clasification)));
        MotorClassificationItem component = new MotorClassificationItem(NewsViewTypeEnum.MOTOR_CLASIFICATION_COMPONENT);
        component.classification = classification;
        // head is the key from the Request, carried on the component unchanged.
        component.key = head;
        items.add(component);

        Result result = new Result();
        result.items.addAll(items);
        callback.onSuccess(result);
    }

    /**
     * One batch of list items; every delivery builds a new one.
     */
    public static final class Result {
        public final ArrayList<NewsVO> items;

        public Result() {
            this.items = new ArrayList<>();
        }
    }

    /**
     * Input for load: the live info to search and a key copied onto the classification component.
     */
    public static final class Request implements AsyncTask.TaskParams {
        public final OnliveInfoParentDTO info;
        public final String key;

        public Request(OnliveInfoParentDTO info, String key) {
            this.info = info;
            this.key = key;
        }

    }
}
