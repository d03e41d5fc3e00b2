/*
 * Builds the race section of a live motor event as several batches of list items, delivered one at
 * a time to the same callback. load finds the race entry in the motor info and first delivers
 * weather and track items. It then delivers the top-three pilot classification, the race
 * classification component and finally the reversed broadcast narration. Each step blocks on its
 * own API request before the next begins, and the pilot and race steps fetch the same
 * classification id separately. An exception in any step ends the sequence, leaves earlier batches
 * delivered and is only reported.
 */
package app.frontpage;

import app.analytics.ConversionUtilsKt;
import app.async.AsyncTask;
import api.ApiDataSource;
import api.WebServices;
import app.logging.Logger;
import app.model3.MotorClassificationItem;
import app.model3.PilotClassificationItem;
import app.network.response.ApiResponse;
import app.newsdetail.model.NewsVO;
import app.onlive.items.ClassificationResources;
import app.onlive.items.MotorInfoMapper;
import app.onlive.items.NarrationItemsMapper;
import app.onlive.items.RaceResources;
import app.share.KeyValueStore;

import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import es.braratra.sdosproject.data.dto.SuperList;
import es.braratra.sdosproject.data.dto.onlive.current.BroadcastBaseDTO;
import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoMotorDTO;
import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoMotorItemDTO;
import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoParentDTO;
import es.braratra.sdosproject.data.dto.onlive.current.OnliveMotorClasificationDTO;

import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;

public final class MotorRaceLoader extends AsyncTask {

    public final WebServices api;
    public final ApiDataSource dataSource;
    public final KeyValueStore converter;
    public final NarrationItemsMapper mapper;
    public final MotorInfoMapper itemMapper;
    public final ClassificationResources labels;
    /**
     * Supplies the race header string, while labels supplies the classification header.
     */
    public final RaceResources raceLabels;

    public MotorRaceLoader(WebServices api, ApiDataSource dataSource, KeyValueStore converter, NarrationItemsMapper mapper, MotorInfoMapper itemMapper, ClassificationResources labels, RaceResources raceLabels) {
        this.api = api;
        this.dataSource = dataSource;
        this.converter = converter;
        this.mapper = mapper;
        this.itemMapper = itemMapper;
        this.labels = labels;
        this.raceLabels = raceLabels;
    }

    /**
     * Copies items into a new Result and hands it to the callback; the callback is a raw
     * TaskCallback, so any callback type accepts it.
     */
    public static void deliver(AbstractList<NewsVO> items, AsyncTask.TaskCallback callback) {
        Result result = new Result();
        result.items.addAll(items);
        callback.onSuccess(result);
    }

    @Override
    public final void load(AsyncTask.TaskParams params, AsyncTask.TaskCallback callback) {
        // A params object of another type fails this cast outside the try block, so the exception
        // reaches the caller instead of the logger.
        Request request = (Request) params;
        if(request.info instanceof OnliveInfoMotorDTO) {
            OnliveInfoMotorDTO info = (OnliveInfoMotorDTO) request.info;
            OnliveInfoMotorItemDTO clasificationInfo = null;
            for (OnliveInfoMotorItemDTO item : info.getItems()) {
                // Only an item typed exactly "carrera" is used; the first match ends the search,
                // and without one the variable stays null.
                if (item.getInfo() != null && item.getInfo().getType() != null && "carrera".equals(item.getInfo().getType().getName())) {
                    clasificationInfo = item;
                    break;
                }
            }
            try {
                ArrayList<NewsVO> items = itemMapper.buildWeatherAndTrackItems(clasificationInfo);
                deliver(items, callback);

                // This order fixes the batch order: pilots, race component, then narration. If
                // loadPilotClassification throws, neither later step runs.
                loadPilotClassification(clasificationInfo, callback);
                loadRace(clasificationInfo, callback);
                loadRanking(clasificationInfo, callback);
            } catch (Exception e) {
                Logger.report(e);
            }
        }
    }

    public final void loadRanking(OnliveInfoMotorItemDTO info, AsyncTask.TaskCallback<Result> callback) throws IOException {
        ApiResponse<SuperList<BroadcastBaseDTO>> rankings = api.getMotorBroadcasts(info.getIds().getBroadcastId()).execute();
        ArrayList<BroadcastBaseDTO> broadcasts = new ArrayList<>();
        if (rankings.body != null) broadcasts.addAll(rankings.body.getList());

        if (rankings.body != null) {
            // Keys are paired with broadcasts by position, so three keys set keys on the first
            // three broadcasts.
            for (int t = 0; t < rankings.body.getKeys().size(); t++) {
                broadcasts.get(t).setKey(rankings.body.getKeys().get(t));
            }
            // Reversed after the keys are assigned, so each key stays with its broadcast; a
            // received order A, B, C becomes C, B, A. A null body leaves the list empty and
            // nothing is reversed.
            Collections.reverse(broadcasts);
        }
        LinkedList<NewsVO> items;
        items = mapper.buildNarrationList(broadcasts);

        deliver(items, callback);
    }

    public final void loadPilotClassification(OnliveInfoMotorItemDTO info, AsyncTask.TaskCallback<Result> callback) throws IOException {
        String head = info.getIds().getClassificationId();
        ApiResponse<SuperList<OnliveMotorClasificationDTO>> apiResponse = api.getMotorClassification(head).execute();
        ArrayList<OnliveMotorClasificationDTO> result = new ArrayList<>();
        if (apiResponse.body != null) result.addAll(apiResponse.body.getList());

        ArrayList<NewsVO> items = new ArrayList<>();
        // The header is added even when fewer than three entries arrive; such a batch then holds
        // the header alone.
        items.add(ConversionUtilsKt.toHeaderItem(labels.resources.getString(es.braratra.comments.R.string.hatband_clasification)));

        // Only the first three pilots are shown
        if (result.size() >= 3) {
            for (int i = 0; i < 3; i++) {
                String pilot = result.get(i).getPilot();
                String team = result.get(i).getTeam();
                PilotClassificationItem item = new PilotClassificationItem(NewsViewTypeEnum.RESULT_MOTOR_PILOT_CLASIFICATION);
                // Positions are one-based: index 0 becomes position 1 and index 2 becomes position
                // 3.
                item.position = i + 1;
                item.pilot = pilot;
                item.team = team;
                items.add(item);
            }
        }

        deliver(items, callback);
    }

    public final void loadRace(OnliveInfoMotorItemDTO info, AsyncTask.TaskCallback<Result> callback) throws IOException {
        String head = info.getIds().getClassificationId();
        // Requests the same classification id as loadPilotClassification, as a second blocking
        // call.
        ApiResponse<SuperList<OnliveMotorClasificationDTO>> response = api.getMotorClassification(head).execute();
        ArrayList<OnliveMotorClasificationDTO> classification = new ArrayList<>();
        if (response.body != null) classification.addAll(response.body.getList());

        ArrayList<NewsVO> items = new ArrayList<>();
        items.add(ConversionUtilsKt.toHeaderItem(raceLabels.resources.getString(es.braratra.comments.R.string.live_motor_race)));
        // Unlike the component built by the classification loader, this one gets no key.
        MotorClassificationItem component = new MotorClassificationItem(NewsViewTypeEnum.MOTOR_RACE_COMPONENT);
        component.classification = classification;
        items.add(component);
        deliver(items, callback);
    }

    public static final class Result {
        public final ArrayList<NewsVO> items;

        public Result() {
            this.items = new ArrayList<>();
        }
    }

    /**
     * Only info is read by load; unlike MotorClassificationLoader.Request there is no key, and the
     * field is set by the caller.
     */
    public static final class Request implements AsyncTask.TaskParams {
        public OnliveInfoParentDTO info;
    }
}
