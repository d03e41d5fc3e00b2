/*
 * Downloads the sections of a feed tab and turns them into display items, reporting through the
 * task callback. execute casts the params to FeedRequest, requests the sections for tab.sectionId,
 * and appends them to the shared sections list. It then appends a header item carrying the tab
 * title, followed by the items d.j builds from tabVo and those sections. Both lists are public
 * fields that the caller supplies before execute runs; they are appended to and never cleared
 * here.
 */
package app.frontpage;

import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import es.braratra.sdosproject.data.dto.edition.SectionItemDTO;
import es.braratra.sdosproject.data.vo.news.TabVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import api.WebServices;
import app.async.AsyncTask;
import app.network3.CallContinuation;
import app.newsdetail.model.FeedTab;
import app.newsdetail.model.NewsVO;
import network.ApiCall;
import network.ApiResponse;

/**
 * Use case para descargar la información de un feed
 */
public final class FeedInformationUseCase extends AsyncTask {

    public WebServices apiService;
    public CallContinuation apiCaller;
    /**
     * Must be non-null before execute; it receives every fetched section and is passed whole to
     * d.j, so sections left by earlier calls stay in it.
     */
    public ArrayList<SectionItemDTO> sections;
    /**
     * FeedResult wraps this same list object, so the caller receives this field's contents with
     * the header first.
     */
    public ArrayList<NewsVO> items;

    public static final class FeedRequest implements TaskParams {

         public final FeedTab tab;
         public final TabVO tabVo;
        public FeedRequest(FeedTab tab , TabVO tabVo) {
            this.tab = tab;
            this.tabVo = tabVo;
        }
    }

    public static final class FeedResult {

        public final List<NewsVO> items;

        public FeedResult(ArrayList<NewsVO> items) {
            this.items = items;
        }
    }

    @Override
    public void execute(TaskParams params, TaskCallback callback) {
        FeedRequest aux = (FeedRequest) params;
        try {
            FeedTab tab = aux.tab;
            ApiCall<ArrayList<SectionItemDTO>> call5 = apiService.getSections(tab.sectionId);

            ApiResponse apiResponse = this.apiCaller.executeCall(call5, "GetFeedInformation");

            // A null body and an empty list both end in onError with "response is null"; a body
            // that is not an ArrayList throws ClassCastException and reaches the outer catch.
            if (!(apiResponse.data == null || ((ArrayList) apiResponse.data).isEmpty())) {
                try {
                    sections.addAll((Collection<? extends SectionItemDTO>) apiResponse.data);
                    // Cabecera con el título de la pestaña antes de los elementos del feed
                    NewsVO headerNewsVO = new NewsVO(NewsViewTypeEnum.INFO_PREVIOUS_HATBAND_WHITE);
                    headerNewsVO.setTitleFront(tab.title);
                    items.add(headerNewsVO);
                    items.addAll(com.google.gson.internal.d.j(aux.tabVo , sections));
                    callback.onSuccess(new FeedResult(items));
                } catch (Exception e) {
                    callback.onError(e.getMessage());
                }
            } else {
                callback.onError("response is null");
            }


        } catch (Exception e) {
            callback.onError(e.getMessage());
        }
    }
}
