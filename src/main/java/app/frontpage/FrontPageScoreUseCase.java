/*
 * Downloads the scoreboards for one front page and converts each entry into a DataVO with b_2.z.
 * Any exception from the call is logged and treated like an empty body, so both end in onError
 * with "response is null".
 */
package app.frontpage;

import es.braratra.sdosproject.data.dto.frontpage.DataDTO;
import es.braratra.sdosproject.data.dto.frontpage.DataVO;
import es.braratra.sdosproject.data.dto.frontpage.ScoreboardsSuperListDTO;

import java.util.ArrayList;
import java.util.List;

import api.WebServices;
import app.async.AsyncTask;
import app.network3.CallContinuation;
import logging.Logger;
import network.ApiCall;
import network.ApiResponse;

/**
 * Use case para descargar el marcador de un frontpage
 */
public final class FrontPageScoreUseCase extends AsyncTask {
    public WebServices apiService;
    public CallContinuation apiCaller;
    public static final class FrontPageScoreRequest implements TaskParams {
        public String pageId;
    }

    public static final class FrontPageScoreResult {
        public final List<DataVO> items;

        public FrontPageScoreResult(ArrayList<DataVO> items) {
            this.items = items;
        }
    }

    @Override
    public void execute(TaskParams params, TaskCallback callback) {
        FrontPageScoreRequest aux = (FrontPageScoreRequest) params;
        // Built before the try, so an exception while creating the call is not caught or reported
        // through the callback.
        ApiCall<ScoreboardsSuperListDTO> call3 = apiService.getFrontPageScore(aux.pageId);
        ScoreboardsSuperListDTO responseInfo = null;
        try {
            ApiResponse apiResponse = this.apiCaller.executeCall(call3, "GetFrontPageScore");
            // A body of another type throws ClassCastException here and is handled the same way as
            // a network failure.
            responseInfo = (ScoreboardsSuperListDTO) apiResponse.data;
        } catch (Exception e) {
            Logger.logException(e);
            responseInfo = null;
        }
        if(responseInfo != null){
            List<DataDTO> listDataDTO = responseInfo.getScoreboardDTOs();

            // Stays null when the DTO list is null or empty, so FrontPageScoreResult.items can be
            // null rather than an empty list and callers must check it.
            ArrayList<DataVO> listDataVO = null;

            if (null != listDataDTO && listDataDTO.size() > 0) {
                listDataVO = new ArrayList<>();
                for (DataDTO dataDTO : listDataDTO) {
                    listDataVO.add(com.cyratra.android.utils.b_2.z(dataDTO));
                }
            }
            callback.onSuccess(new FrontPageScoreResult(listDataVO));
        } else {
            callback.onError("response is null");
        }
    }
}
