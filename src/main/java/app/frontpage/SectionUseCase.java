/*
 * Downloads the item list for one section id and passes it on as a SectionResult when it is
 * non-empty.
 */
package app.frontpage;

import es.braratra.sdosproject.data.dto.edition.SectionItemDTO;

import java.util.ArrayList;
import java.util.List;

import api.WebServices;
import app.async.AsyncTask;
import app.network3.CallContinuation;
import network.ApiCall;
import network.ApiResponse;

/**
 * Use case para descargar una sección
 */
public final class SectionUseCase extends AsyncTask {

    public static final class SectionRequest implements TaskParams {
        public String sectionId;
    }

    public WebServices apiService;
    public CallContinuation apiCaller;

    public static final class SectionResult {

        public final List<SectionItemDTO> sections;

        public SectionResult(ArrayList<SectionItemDTO> sections) {
            this.sections = sections;
        }
    }

    @Override
    public void execute(TaskParams params, TaskCallback callback) {
        SectionRequest request = (SectionRequest) params;
        try {
            String section_id = request.sectionId;
            ApiCall<ArrayList<SectionItemDTO>> call3 = apiService.getSections(section_id);

            ApiResponse apiResponse = this.apiCaller.executeCall(call3, "GetSection");
            // Unchecked cast: the element type is not verified here, so a wrong element type shows
            // up only when the list is read later. A body that is not an ArrayList throws and
            // reaches the catch.
            ArrayList<SectionItemDTO> responseInfo = (ArrayList<SectionItemDTO>) apiResponse.data;

            // An empty list is reported with the same "response is null" message as a null body,
            // so callers cannot tell them apart by the message.
            if (null != responseInfo && responseInfo.size() > 0) {
                callback.onSuccess(new SectionResult(responseInfo));
            } else {
                callback.onError("response is null");
            }

        } catch (Exception e) {
            callback.onError(e.getMessage());
        }
    }
}
