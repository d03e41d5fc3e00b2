/*
 * Fetches live football data, either from the results endpoint under baseUrl when isResults is
 * true or from the live endpoint for the request's eventId. Results data is flagged with
 * fromResults and given the pregame, spades, narration, stats and teams URLs derived from baseUrl.
 * A null body still reaches onSuccess in both modes, wrapped as a result whose info is null.
 * Exceptions go to onError with their message.
 */
package app.frontpage;

import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoFootballDTO;

import api.WebServices;
import app.async.AsyncTask;
import app.network3.CallContinuation;
import network.ApiCall;
import network.ApiResponse;

/**
 * Use case para descargar el marcador y estadísticos de fútbol
 */
public final class OnLiveFootballUseCase extends AsyncTask {

    public static final class OnLiveFootballRequest implements TaskParams {
        public String eventId;
    }
    public WebServices apiService;
    public String baseUrl;
    /**
     * Must be non-null when execute runs; unboxing a null value throws inside the try and is
     * reported through onError.
     */
    public Boolean isResults;
    public CallContinuation apiCaller;
    public static final class OnLiveFootballResult {

        public final OnliveInfoFootballDTO info;

        public OnLiveFootballResult(OnliveInfoFootballDTO info) {
            this.info = info;
        }
    }

    @Override
    public void execute(TaskParams params, TaskCallback callback) {
        OnLiveFootballRequest contextRequest = (OnLiveFootballRequest) params;
        try {
            //Get information
            if(isResults){
                // For example, a baseUrl of "b" requests "b/results"; the request's eventId is
                // ignored in this branch.
                ApiCall<OnliveInfoFootballDTO> call2 = apiService.getOnLiveFootballResults(baseUrl+"/results");

                ApiResponse apiResponse = this.apiCaller.executeCall(call2, "GetOnLiveInformation");
                OnliveInfoFootballDTO responseInfo2 = (OnliveInfoFootballDTO) apiResponse.data;

                // A null results body reports success with null info, as live mode does.
                if(responseInfo2 != null) {
                    responseInfo2.fromResults = true;
                    responseInfo2.setPregameUrl(baseUrl+"/pregame");
                    responseInfo2.setSpadesUrl(baseUrl + "/spades");
                    responseInfo2.setNarrationUrl(baseUrl + "/narration");
                    responseInfo2.setStatsUrl(baseUrl + "/stats");
                    responseInfo2.setTeamsUrl(baseUrl + "/teams");
                    callback.onSuccess(new OnLiveFootballResult(responseInfo2));
                } else {
                    // responseInfo2 is null here, so this is the same as passing null.
                    callback.onSuccess(new OnLiveFootballResult(responseInfo2));
                }
            }else{
                // baseUrl is not used in this branch.
                ApiCall<OnliveInfoFootballDTO> call = apiService.getOnLiveFootball(contextRequest.eventId);

                ApiResponse apiResponse = this.apiCaller.executeCall(call, "GetOnLiveInformation");
                OnliveInfoFootballDTO responseInfo = (OnliveInfoFootballDTO) apiResponse.data;

                callback.onSuccess(new OnLiveFootballResult(responseInfo));
            }
        } catch (Exception e) {
            callback.onError(e.getMessage());
        }
    }
}
