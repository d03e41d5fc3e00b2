/*
 * Fetches live tennis data by the request's id and returns it in OnLiveTennisResult, passing a
 * null body through as success.
 */
package app.frontpage;

import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoTennisDTO;

import java.io.IOException;

import api.WebServices;
import app.async.AsyncTask;
import app.network3.CallContinuation;
import logging.Logger;
import network.ApiCall;
import network.ApiResponse;

/**
 * Use case para descargar el marcador y estadísticos de tenis
 */
public final class OnLiveTennisUseCase extends AsyncTask {


    public static final class OnLiveTennisRequest implements TaskParams {
        public String id;
    }

    public WebServices apiService;
    public CallContinuation apiCaller;

    public static final class OnLiveTennisResult {

        public final OnliveInfoTennisDTO info;

        public OnLiveTennisResult(OnliveInfoTennisDTO info) {
            this.info = info;
        }
    }

    @Override
    public void execute(TaskParams params, TaskCallback callback) {
        // The cast happens before the try, so params of the wrong type throw to the caller.
        OnLiveTennisRequest contetxtRequest = (OnLiveTennisRequest) params;
        try {
            //Get information
            ApiCall<OnliveInfoTennisDTO> call = apiService.getOnLiveTennis(contetxtRequest.id);

            ApiResponse apiResponse = this.apiCaller.executeCall(call, "GetOnLiveTennis");
            // The cast expects the requested DTO type; a body of another type throws and is
            // handled by the general catch.
            OnliveInfoTennisDTO responseInfo = (OnliveInfoTennisDTO) apiResponse.data;


            callback.onSuccess(new OnLiveTennisResult(responseInfo));
        }catch (IOException e){
            Logger.logException(e);
            callback.onError(e.getMessage());
        }catch (Exception e){
            Logger.logException(e);
            callback.onError(e.getMessage());
        }
    }
}
