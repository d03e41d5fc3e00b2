/*
 * Fetches the live data for one motor event by the request's id and returns the DTO unchanged
 * inside OnLiveMotorResult.
 */
package app.frontpage;

import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoMotorDTO;

import api.WebServices;
import app.async.AsyncTask;
import app.network3.CallContinuation;
import network.ApiCall;
import network.ApiResponse;

/**
 * Use case para descargar el marcador y estadísticos de fórmula 1
 */
public final class OnLiveMotorUseCase extends AsyncTask {

    public static final class OnLiveMotorRequest implements TaskParams {
       /**
        * Passed as is to getOnLiveMotor and not checked for null here.
        */
       public String id;
    }
    public WebServices apiService;
    public CallContinuation apiCaller;

    public static final class OnLiveMotorResult {

        public final OnliveInfoMotorDTO info;

        public OnLiveMotorResult(OnliveInfoMotorDTO info) {
            this.info = info;
        }
    }

    @Override
    public void execute(TaskParams params, TaskCallback callback) {
        OnLiveMotorRequest contetxtRequest = (OnLiveMotorRequest) params;
        try {
            //Get information
            ApiCall<OnliveInfoMotorDTO> call = apiService.getOnLiveMotor(contetxtRequest.id);

            ApiResponse apiResponse = this.apiCaller.executeCall(call, "GetOnLiveMotor");
            // A null body is not treated as an error: onSuccess receives a result whose info is
            // null. Any exception, including a failed cast, goes to onError with its message,
            // which may itself be null.
            OnliveInfoMotorDTO responseInfo = (OnliveInfoMotorDTO) apiResponse.data;

            callback.onSuccess(new OnLiveMotorResult(responseInfo));
        } catch (Exception e) {
            callback.onError(e.getMessage());
        }
    }
}
