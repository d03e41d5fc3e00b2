/*
 * Presents one tab of a live-event screen. loadTabData picks a loader by the ordinal of the view's
 * tab type and hands the result to a callback that fills the list view, either replacing or
 * appending items. attachView starts the first load and builds the detail navigator from the
 * view's context. Between onResume and onPause the presenter is registered on the event bus, so
 * goToDetailEvent receives taps only while resumed. It turns the tapped item into a one-page pager
 * and opens it in the detail screen or, when the item has an external or outside link, in a custom
 * tab. loadSimpleInfo fetches event data and pushes a rebuilt config to the view, and both it and
 * isConfigIncomplete read the parent fragment's config.
 */
package app.onlive.scores;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.urbanairship.UAirship;

import es.braratra.analytics.detail.DetailAnalyticsData;
import es.braratra.comments.R;
import es.braratra.newsdetail.ui.model.NewsPagerListVO;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoMotorDTO;
import es.braratra.sdosproject.data.vo.news.TabVO;
import es.braratra.sdosproject.data.vo.onlive.OnliveConfigVO;
import es.braratra.sdosproject.ui.onlive.activities.LiveFragment;

import app.alerts.ui.ListUtils;
import app.article.NewsPagerItem;
import app.async.MainThreadCallback;
import app.events.GoToDetailEvent;
import app.frontpage.MotorClassificationLoader;
import app.frontpage.MotorRaceLoader;
import app.frontpage.NarrationLoader;
import app.frontpage.OnLiveMotorCircuitUseCase;
import app.frontpage.OnLiveSimpleUseCase;
import app.frontpage.OnliveInfoUseCase;
import app.frontpage.StatsLoader;
import app.frontpage.TennisBroadcastUseCase;
import app.frontpage.TennisStatsUseCase;
import app.interop.LinkUtils;
import app.model3.NewsItem;
import app.navigation6.NewsDetailNavigator;
import app.newsdetail.model.NewsVO;
import app.setup.BaseApplication;
import app.share.KeyValueStore;
import app.util.AppUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import config.FeatureFlags;
import contract.ListView;
import app.onlive.scores.TennisCallback;
import mvp.ActivityProvider;
import mvp.BasePresenter;
import network.NetworkComponent;
import push.PushHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Each loader callback receives this presenter twice: once as LiveTabPresenter for access to the
 * view, and once as the BasePresenter its MainThreadCallback base is built with.
 */
public final class LiveTabPresenter extends BasePresenter<ListView> implements TennisCallback {

    /**
     * Used only by case 0 of loadTabData, with results going to RankingListCallback.
     */
    public MotorClassificationLoader primaryLoader;

    /**
     * Used only by case 1 of loadTabData, with TabResultCallback.
     */
    public MotorRaceLoader secondaryLoader;

    /**
     * Used only by case 2 of loadTabData, and only for motor onlive info.
     */
    public OnLiveMotorCircuitUseCase motorLoader;

    /**
     * Used only by case 4 of loadTabData, with ResultListCallback.
     */
    public TennisStatsUseCase rankingLoader;

    /**
     * Used only by case 3 of loadTabData, with ScheduleListCallback.
     */
    public TennisBroadcastUseCase scheduleLoader;

    /**
     * Used only by case 6 of loadTabData, with ProgramListCallback.
     */
    public NarrationLoader summaryLoader;

    /**
     * Used only by case 7 of loadTabData, with ListWithPreloadCallback.
     */
    public StatsLoader mediaLoader;

    /**
     * Used only by case 5 of loadTabData, with ItemListCallback.
     */
    public OnliveInfoUseCase galleryLoader;

    /**
     * Used only by loadSimpleInfo.
     */
    public OnLiveSimpleUseCase simpleInfoLoader;

    /**
     * Source of the SESSION_INTERESTS and PAGES_TRACKED lists that feed the detail analytics data.
     */
    public KeyValueStore preferences;

    /**
     * Registered in onResume and unregistered in onPause, which limits detail events to the
     * resumed period.
     */
    public EventBus eventBus;

    /**
     * Builds navigator in attachView from the view's context.
     */
    public NewsDetailNavigator.NewsDetailNavigatorFactory navigatorFactory;

    /**
     * Null until attachView runs; goToDetailEvent calls it for items without a link.
     */
    public NewsDetailNavigator navigator;

    /**
     * A non-empty value makes onPause and onDestroyView release PushHelper when the feature flag
     * is active.
     */
    public String streamUrl;

    @Override
    public boolean isConfigIncomplete() {
        // True when there is no parent fragment, its config is null, or any of sportId,
        // competitionId, eventId or id is null or empty. The checks short-circuit, so each later
        // cast runs only once the parent is known to be non-null. The parent must be a
        // LiveFragment, or the cast throws ClassCastException.
        return view.getParentFragment() == null || ((LiveFragment) view.getParentFragment()).onliveConfig == null
                || TextUtils.isEmpty(((LiveFragment) view.getParentFragment()).onliveConfig.sportId)
                || TextUtils.isEmpty(((LiveFragment) view.getParentFragment()).onliveConfig.competitionId)
                || TextUtils.isEmpty(((LiveFragment) view.getParentFragment()).onliveConfig.eventId)
                || TextUtils.isEmpty(((LiveFragment) view.getParentFragment()).onliveConfig.id);
    }

    /**
     * Runs for every GoToDetailEvent posted while the presenter is registered; the tab-type check
     * makes the presenter ignore items that belong to other tab types.
     */
    @Subscribe
    public void goToDetailEvent(GoToDetailEvent event) {

        // event.newsVO must be a NewsItem, or this cast throws ClassCastException.
        NewsItem item = (NewsItem) event.newsVO;

        if (view.getTabType() == item.tabType) {
            LinkedList<NewsVO> newsList = new LinkedList<>();

            // Copies only the image, link, title, subtitle, tab and section fields into a new
            // NewsVO with no view type; this single copy is the whole pager list.
            NewsVO newsVO = new NewsVO((NewsViewTypeEnum) null);
            newsVO.setImageUrl(event.newsVO.getImageUrl());
            newsVO.setImageCaption(event.newsVO.getImageCaption());
            newsVO.setImageAuthor(event.newsVO.getImageAuthor());
            newsVO.setImageAgency(event.newsVO.getImageAgency());
            newsVO.setUrlNews(event.newsVO.getUrlNews());
            newsVO.setTitle(event.newsVO.getTitle());
            newsVO.setTitleFront(event.newsVO.getTitleFront());
            newsVO.setSubtitleDetail(event.newsVO.getSubtitleDetail());
            newsVO.setCurrentTab(event.newsVO.getCurrentTab());
            newsVO.setSection(event.newsVO.getSection());

            newsList.add(newsVO);

            List<String> idsShown = (List<String>) preferences.getObject(List.class, "SESSION_INTERESTS");
            List<String> idsMarked = (List<String>) preferences.getObject(List.class, "SESSION_INTERESTS");
            Set<String> segmentsIds = UAirship.f().g.l();

            // Each collection becomes a comma-joined string: for example, [a, b] gives "a,b". A
            // null collection gives an empty string.
            String idsShownJoin = idsShown != null ? StringUtils.join(idsShown, ',') : "";
            String idsMarkedJoin = idsMarked != null ? StringUtils.join(idsMarked, ',') : "";
            String segmentsIdsJoin = segmentsIds != null ? StringUtils.join(segmentsIds, ',') : "";

            List<String> pagesTracked = (List<String>) preferences.getObject(List.class, "PAGES_TRACKED");
            // The second entry of the tracked pages list is passed to the analytics data as the
            // current tab.
            String currentTab = (String) ListUtils.getElement(pagesTracked, 1);

            DetailAnalyticsData data = new DetailAnalyticsData(event.videoCarouselPosition, null, currentTab, idsMarkedJoin, idsShownJoin, segmentsIdsJoin, "", false, false);

            List<NewsVO> list = newsList;

            // If either link is non-null, the tap goes to a custom tab instead of the detail
            // navigator.
            boolean hasUrl = event.newsVO.getExternalLink() != null || event.newsVO.getOutsideLink() != null;

            // getCurrentTab() must be non-null, or the .id access throws NullPointerException.
            // This item is built from the same fields and arguments as each pager item below.
            NewsPagerItem currentItem = new NewsPagerItem(newsVO.getUrlNews(), newsVO.getCurrentTab().id, newsVO.getSection(),
                    "", false, newsVO.getCurrentTab().id, "", "", "",
                    "", "", "", true, Collections.emptyList());

            ArrayList<NewsPagerItem> listNMT = new ArrayList<>();

            for (NewsVO news : list) {
                NewsPagerItem nmt = new NewsPagerItem(news.getUrlNews(), news.getCurrentTab().id, news.getSection(),
                        "", false, news.getCurrentTab().id, "", "", "",
                        "", "", "", true, Collections.emptyList());
                listNMT.add(nmt);
            }

            // The start index comes from indexOf, which uses equals. With one element it is 0 when
            // NewsPagerItem equality matches items built from equal fields, and -1 otherwise.
            NewsPagerListVO pagerVO = new NewsPagerListVO(listNMT, listNMT.indexOf(currentItem));

            if (!hasUrl) {
                navigator.openNewsDetail(data, pagerVO);
            } else {
                Context context =
                        view.getViewContext().getApplicationContext();
                // This store comes from the application component's network module, not from the
                // preferences field.
                KeyValueStore keyValueStore =
                        ((NetworkComponent) BaseApplication.instance.appComponent).networkModule.getKeyValueStore();
                AppUtils.requireNonNullReturn(keyValueStore);
                // The URL opened is currentItem.urlNews, which is the copied getUrlNews value; a
                // null URL shows the error_url_link toast instead.
                String urlNews = currentItem.urlNews;
                if (urlNews != null) {
                    LinkUtils.openCustomTab(context, urlNews, keyValueStore);
                } else {
                    Toast.makeText(context, R.string.error_url_link, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void loadTabData(boolean replace) {
        // The loader is chosen by enum ordinal, so reordering the tab type constants changes which
        // loader a tab uses. Each case builds a request from the view's onlive info and passes
        // replace on to its callback.
        switch (view.getTabType().ordinal()) {
            case 0:
                // Case 0 is the only request that also carries the view's request parameter.
                primaryLoader.execute3(new MotorClassificationLoader.Request2(view.getOnliveInfo(), view.getRequestParam()), new RankingListCallback(this, this, replace));
                break;
            case 1:
                {
                    MotorRaceLoader.Request2 request = new MotorRaceLoader.Request2();
                    request.info = view.getOnliveInfo();
                    secondaryLoader.execute3(request, new TabResultCallback(this, this, replace));
                    break;
                }
            case 2:
                // Runs only for motor onlive info; for any other info type, or null, nothing loads
                // and no callback runs.
                if (view.getOnliveInfo() != null && view.getOnliveInfo() instanceof OnliveInfoMotorDTO) {
                    final String circuitId = ((OnliveInfoMotorDTO) view.getOnliveInfo()).getCircuitId();
                    final String serie = view.getOnliveInfo().getSport() != null ? view.getOnliveInfo().getSport().getName() : "";
                    // Case-insensitive match on the sport name. "MOTOCICLISMO" gives true, while a
                    // null sport gives "" and so false.
                    final boolean isMotorcycle = "Motociclismo".equalsIgnoreCase(serie);
                    OnLiveMotorCircuitUseCase.OnLiveMotorCircuitRequest request = new OnLiveMotorCircuitUseCase.OnLiveMotorCircuitRequest();
                    request.circuitId = circuitId;
                    request.isMotorcycle = isMotorcycle;
                    motorLoader.execute3(request, new ListResponseCallback(this, this, replace));
                }
                break;
            case 3:
                {
                    TennisBroadcastUseCase.Request2 request = new TennisBroadcastUseCase.Request2();
                    request.info = view.getOnliveInfo();
                    scheduleLoader.execute3(request, new ScheduleListCallback(this, this, replace));
                    break;
                }
            case 4:
                {
                    TennisStatsUseCase.Request2 request = new TennisStatsUseCase.Request2();
                    request.info = view.getOnliveInfo();
                    rankingLoader.execute3(request, new ResultListCallback(this, this, replace));
                    break;
                }
            case 5:
                {
                    OnliveInfoUseCase.Request2 request = new OnliveInfoUseCase.Request2();
                    request.info = view.getOnliveInfo();
                    galleryLoader.execute3(request, new ItemListCallback(this, this, replace));
                    break;
                }
            case 6:
                {
                    NarrationLoader.Request2 request = new NarrationLoader.Request2();
                    request.info = view.getOnliveInfo();
                    summaryLoader.execute3(request, new ProgramListCallback(this, this, replace));
                    break;
                }
            case 7:
                {
                    StatsLoader.Request2 request = new StatsLoader.Request2();
                    request.info = view.getOnliveInfo();
                    mediaLoader.execute3(request, new ListWithPreloadCallback(this, this, replace));
                    break;
                }
            default:
                // Any ordinal outside 0 to 7 ends here and throws.
                throw new IllegalArgumentException("Illegal tab type");
        }
    }

    @Override
    public void loadSimpleInfo(String id) {
        OnLiveSimpleUseCase.OnLiveSimpleRequest request = new OnLiveSimpleUseCase.OnLiveSimpleRequest();
        request.id = id;
        simpleInfoLoader.execute3(request, new MainThreadCallback<OnLiveSimpleUseCase.OnLiveSimpleResult>(this) {
            @Override
            public void handleResult(OnLiveSimpleUseCase.OnLiveSimpleResult event) {
                // The result is dropped unless the result, its info, and the info's event, sport
                // and category are all present. The competition alone may be missing, and it then
                // becomes an empty name.
                if (event!=null && event.info!=null && event.info.getEvent()!=null && event.info.getSport() != null && event.info.getCategory() != null) {
                    // The result is also dropped when there is no parent fragment. The new config
                    // reuses the parent's current title, so the parent must be a LiveFragment with
                    // a non-null onliveConfig.
                    if(view.getParentFragment() != null){
                        OnliveConfigVO onliveConfigVO = new OnliveConfigVO(event.info.getEvent().getId(),
                                ((LiveFragment) view.getParentFragment()).onliveConfig.title, event.info.getSport().getName(), "", "",
                                event.info.getCompetition() != null ? event.info.getCompetition().getName() : "", event.info.getCategory().getName(), new TabVO("", "", ""),
                                event.info.getSport().getId());
                        view.setOnliveConfig(onliveConfigVO);
                    }
                }
            }

            // Errors are ignored, so the view keeps its current config.
            @Override
            public void handleError(String error) {
            }
        });
    }

    @Override
    public void attachView(ActivityProvider activityProvider) {
        // The provider must also be a ListView, or this cast throws.
        ListView listView = (ListView) activityProvider;
        super.attachView(listView);
        // The first load passes replace as false, so its results go to showItems rather than
        // replaceItems.
        loadTabData(false);
        // navigator is set only after the load starts; goToDetailEvent depends on it being set.
        navigator = navigatorFactory.create(listView.getViewContext());
    }

    @Override
    public void onDestroyView() {
        // Only marks the view as detached; onPause handles the event bus.
        viewAttached = false;
        // Release happens only for a non-empty streamUrl with the Galrerel flag active; onPause
        // runs the same check.
        if (!TextUtils.isEmpty(streamUrl)) {
            if (FeatureFlags.isGalrerelActive()) {
                PushHelper.release(view.getViewContext().getApplicationContext());
            }
        }
    }

    @Override
    public void onPause() {
        resumed = false;
        // Pairs with the register call in onResume. Greenrobot EventBus throws when an
        // already-registered subscriber registers again, so the two calls must stay balanced.
        eventBus.unregister(this);
        if (!TextUtils.isEmpty(streamUrl)) {
            if (FeatureFlags.isGalrerelActive()) {
                PushHelper.release(view.getViewContext().getApplicationContext());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration needs at least one @Subscribe method, which goToDetailEvent provides.
        eventBus.register(this);
    }
}
