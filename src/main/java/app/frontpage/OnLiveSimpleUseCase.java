/*
 * Fetches live information for a simple event by id through the checked call variant and returns
 * the DTO as received.
 */
package app.frontpage;

import es.braratra.sdosproject.data.dto.onlive.current.OnliveSimpleInfoDTO;

import api.WebServices;
import app.async.AsyncTask;
import app.network3.CallContinuation;
import logging.Logger;
import network.ApiCall;
import network.ApiResponse;

/**
 * Use case para descargar la información en vivo de un evento simple
 */
public final class OnLiveSimpleUseCase extends AsyncTask {



    public static final class OnLiveSimpleRequest implements TaskParams {
        public String id;
    }

    public WebServices apiService;
    public CallContinuation apiCaller;

    public static final class OnLiveSimpleResult {

        public final OnliveSimpleInfoDTO info;

        public OnLiveSimpleResult(OnliveSimpleInfoDTO info) {
            this.info = info;
        }
    }

    @Override
    public void execute(TaskParams params, TaskCallback callback) {
        // A params object of another type throws ClassCastException here, outside the try.
        OnLiveSimpleRequest contextRequest = (OnLiveSimpleRequest) params;
        //Get information
        ApiCall<OnliveSimpleInfoDTO> call = apiService.getOnLiveSimple(contextRequest.id);
        try {
            // Uses executeCallChecked with true instead of executeCall; a null body still reaches
            // onSuccess as a null info.
            ApiResponse apiResponse = this.apiCaller.executeCallChecked(call, "GetOnLiveSleInformation", true);
            OnliveSimpleInfoDTO responseInfo = (OnliveSimpleInfoDTO) apiResponse.data;
            callback.onSuccess(new OnLiveSimpleResult(responseInfo));
        } catch (Exception e) {
            // onError runs before the error is logged, so if onError throws, the log call is
            // skipped.
            callback.onError(e.getMessage());
            Logger.instance.error(e, "executeUseCase");
        }
    }
}
