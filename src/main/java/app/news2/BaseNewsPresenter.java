/*
 * Shared logic for news tab presenters: it handles event-bus navigation events, styles the edition
 * spinner, collects linked news items into pendingItems, and schedules timed tab reloads on a
 * main-looper Handler. Subclasses supply loadTab, and showTab, reloadTab, TabReloadTask and
 * trackTab's callback all lead into it. attachView must run before any load, because it creates
 * pendingItems, handler and tabView, and adapterFactory must already be set by then. onResume
 * registers with the event bus and onPause unregisters, so the @Subscribe handlers only fire
 * between those two calls.
 */
package app.news2;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.urbanairship.UAirship;

import es.braratra.analytics.detail.DetailAnalyticsData;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import es.braratra.sdosproject.data.dto.frontpage.DataVO;
import es.braratra.sdosproject.data.vo.news.CoverSectionVO;
import es.braratra.sdosproject.data.vo.news.TabVO;
import es.braratra.sdosproject.ui.gallery.activities.GalleryDetailActivity;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.alerts.ui.ListUtils;
import app.interop.CallbackContinuation;
import app.interop.ContinuationFactory;
import app.interop.DateFormatter;
import events.CalendarOrClasificationEvent;
import app.events.GoToGalleryEvent;
import events.GoToVideoEvent;
import events.LoadCompetitionInfoEvent;
import app.events.ProgramOpenEvent;
import app.frontpage.GetFrontPageTimeStamp;
import app.model.items.MatchItem;
import app.newsdetail.model.NewsVO;
import mvp.ActivityProvider;
import mvp.BasePresenter;
import app.navigation6.CoverTabListener;
import app.navigation6.CoverTabRouter;
import app.navigation6.NewsDetailNavigator;
import app.navigation6.NewsTabNavigation;
import newsfeed.CoverTabView;
import newsfeed.TabListView;
import app.playback.models.ContentModel;
import app.ui.spinner.EditionSpinnerAdapter;
import app.share.KeyValueStore;
import tasks.DispatchTask;
import app.async.MainThreadCallback;

public abstract class BaseNewsPresenter extends BasePresenter<TabListView> implements CoverTabView {
    /**
     * The reload runnable that scheduleRefresh last posted; it is cancelled before each
     * replacement, so that method leaves at most one pending.
     */
    public TabReloadTask refreshTask;
    /**
     * A main-looper handler created in attachView; it is null before then, which is why onPause
     * checks it.
     */
    public Handler handler;
    public NewsTabNavigation.Factory cacheFactory;
    public KeyValueStore sessionStore;
    public final ContentModel refresher;
    public NewsDetailNavigator.Factory adapterFactory;
    public final CoverTabListener navigator;
    public final EventBus eventBus;
    /**
     * Filled by filterItems. It is recreated in attachView and at the start of most subclass
     * loads, so it holds the links from the latest load.
     */
    public LinkedList pendingItems;
    /**
     * Built from adapterFactory in attachView; showCoverSection depends on it, so cover sections
     * can only open after attach.
     */
    public NewsDetailNavigator tabView;
    public final GetFrontPageTimeStamp newsLoader;

    public BaseNewsPresenter(GetFrontPageTimeStamp newsLoader,
                             EventBus eventBus,
                             ContentModel refresher,
                             CoverTabRouter navigator) {
        this.newsLoader = newsLoader;
        this.eventBus = eventBus;
        this.refresher = refresher;
        this.navigator = navigator;
    }

    @Subscribe
    public void GoToOnLiveEvent(ProgramOpenEvent event) {
        // Handled only while resumed and when the view reports the event's tab as loaded; other
        // tabs' presenters on the same bus ignore it.
        if (this.resumed && this.view.isTabLoaded(event.tab)) {
            ContinuationFactory.fromCallable(new DispatchTask(1, this, event));
            this.refresher.getDataSource();
        }
    }

    /**
     * Chooses spinner colors and font by classification. "videos" (any case) gets the dark style
     * and also paints the container and the spinner dark. Anything else gets the light style with
     * a spinner background of -1, which as an ARGB int is opaque white. Both branches end with
     * iconPadding 10, and a null classification throws NullPointerException at equalsIgnoreCase.
     */
    @Override
    public final EditionSpinnerAdapter.SpinnerStyle createCoverAnimation(ConstraintLayout consts, String clasification) {
        EditionSpinnerAdapter.SpinnerStyle spinnerStyle = new EditionSpinnerAdapter.SpinnerStyle();
        spinnerStyle.iconPadding = null;
        spinnerStyle.fontResource = null;
        if (clasification.equalsIgnoreCase("videos")) {
            spinnerStyle.backgroundColor = es.braratra.comments.R.color.almost_black;
            spinnerStyle.iconTint = es.braratra.comments.R.color.white_fff;
            spinnerStyle.firstItemBackgroundColor = es.braratra.comments.R.color.almost_black;
            spinnerStyle.textColor = es.braratra.comments.R.color.white_fff;
            spinnerStyle.dropDownTextColor = es.braratra.comments.R.color.almost_white;

            spinnerStyle.fontResource = es.braratra.comments.R.font.roboto_medium;
            // getColor resolves the resource id to an ARGB int for the views, while the style
            // fields keep the raw resource ids.
            int color = view.getActivity().getResources().getColor(es.braratra.comments.R.color.almost_black);
            consts.setBackgroundColor(color);
            view.getSpinner().setBackgroundColor(color);
        } else {
            spinnerStyle.backgroundColor = es.braratra.comments.R.color.white_fff;
            spinnerStyle.iconTint = es.braratra.comments.R.color.almost_black;
            spinnerStyle.firstItemBackgroundColor = es.braratra.comments.R.color.white_three;
            spinnerStyle.fontResource = es.braratra.comments.R.font.roboto_regular;
            view.getSpinner().setBackgroundColor(-1);
        }
        spinnerStyle.iconPadding = 10;
        return spinnerStyle;
    }

    public void setTabSelected(TabVO tab, boolean isSelected) {
    }

    /**
     * Loads with isReload false, so subclasses call setRefreshing(false); nothing happens while
     * paused or for a tab the view does not report as loaded.
     */
    @Override
    public final void showTab(TabVO tab) {
        if (resumed && this.view.isTabLoaded(tab)) {
            this.loadTab(tab, false);
        }
    }

    @Subscribe
    public void goToVideoEvent(GoToVideoEvent event) {
        if (resumed) {
            TabListView currentView = view;
            throw null;
        }
    }

    /**
     * Opens GalleryDetailActivity with the news item under the "NEWS_DETAIL" extra.
     * overridePendingTransition is called right after startActivity so the fade applies to that
     * launch.
     */
    @Subscribe
    public void goToGalleryEvent(GoToGalleryEvent event) {
        ActivityProvider provider;
        Activity activity;

        if (resumed && this.view.isTabLoaded(event.newsVO.getCurrentTab())) {
            provider = this.view;
            activity = provider.getActivity();
            Intent intent = new Intent(provider.getActivity(), GalleryDetailActivity.class);
            intent.putExtra("NEWS_DETAIL", event.newsVO);
            activity.startActivity(intent);
            activity.overridePendingTransition(es.eltavia.prisacom.as.R.anim.fade_transition_in,
                    es.eltavia.prisacom.as.R.anim.fade_transition_out);
        }
    }

    /**
     * Builds a TabVO for standings or calendar from the event and gives it the section of the
     * view's current tab; any other type forwards an empty TabVO. There is no resumed check here,
     * but bus unregistration in onPause still confines delivery to the resumed period.
     */
    @Subscribe
    public void goToCalendarOrClasificationEvent(CalendarOrClasificationEvent event) {
        if (this.view.isTabLoaded((TabVO) event.tab)) {
            TabVO tabVO = new TabVO();
            switch (event.type) {
                case "CLASIFICATION":
                    tabVO.title = "clasificacion";
                    tabVO.type = "standings";
                    tabVO.id = (String) event.id;
                    tabVO.section = view.getCurrentTab().section;
                    tabVO.detail = event.detail;
                    break;
                case "CALENDAR":
                    tabVO.title = "calendario";
                    tabVO.type = "calendar";
                    tabVO.id = (String) event.id;
                    tabVO.section = view.getCurrentTab().section;
                    tabVO.detail = event.detail;
                    break;
                default:
                    break;
            }
            navigator.onTabSelected(tabVO);
        }
    }

    /**
     * Turns the event's competition into a CoverSectionVO with an empty image and subtitle, with
     * its type parsed from the competition type, and hands it to the navigator.
     */
    @Subscribe
    public void loadCompetitionInfoEvent(LoadCompetitionInfoEvent event) {
        if (this.view.isTabLoaded(event.tab)) {
            CoverSectionVO coverSection = new CoverSectionVO();
            coverSection.id = event.competition.id.toString();
            coverSection.image = "";
            coverSection.title = event.competition.getName();
            coverSection.type = TabVO.parseType(event.competition.type);
            coverSection.subtitle = "";
            navigator.onCoverSectionOpened(coverSection);
        }
    }

    @Override
    public final void showCoverSection(CoverSectionVO coverSection) {
        tabView.openCoverSection(coverSection);
    }

    /**
     * Joins the session interests, push tags and tracked pages into comma-separated strings for
     * DetailAnalyticsData; a list of ["a","b"] becomes "a,b", and an absent list becomes "".
     */
    @Subscribe
    public DetailAnalyticsData getAnalytics(int newsId) {
        List lastInterests = (List) sessionStore.getObject(List.class, "SESSION_INTERESTS");
        List lastInterestsBackup = (List) sessionStore.getObject(List.class, "SESSION_INTERESTS");
        Set<String> tagsList = UAirship.f().g.l();
        String interestList = lastInterests != null ? StringUtils.join(lastInterests, ',') : "";
        String interestBackupList = lastInterestsBackup != null ? StringUtils.join(lastInterestsBackup, ',') : "";
        String tagsString = StringUtils.join(tagsList, ',');
        List pagesTracked = (List) sessionStore.getObject(List.class, "PAGES_TRACKED");
        // sectionsOpened is whatever ListUtils.get returns for index 1 of PAGES_TRACKED, cast to
        // String.
        String sectionsOpened = pagesTracked != null ? (String) ListUtils.get(pagesTracked, 1) : "";
        return new DetailAnalyticsData(newsId, null, sectionsOpened, interestBackupList, interestList, tagsString, "general", false, false);
    }

    /**
     * Appends matches to pendingItems and never clears it, so callers reset the list before each
     * load; it throws NullPointerException if an item's view type is null.
     */
    public final void filterItems(List<NewsVO> items) {
        // keep only items of the listed types that have a link
        for (NewsVO news : items) {
            if (!news.getViewType().equals(NewsViewTypeEnum.FIRST_LEVEL_IMAGE_NEWS)
                && !news.getViewType().equals(NewsViewTypeEnum.FIRST_LEVEL_OPINION_NEWS)
                && !news.getViewType().equals(NewsViewTypeEnum.FIRST_LEVEL_VIDEO_NEWS)
                && !news.getViewType().equals(NewsViewTypeEnum.SECOND_LEVEL_IMAGE_NEWS)
                && !news.getViewType().equals(NewsViewTypeEnum.SECOND_LEVEL_OPINION_NEWS)
                && !news.getViewType().equals(NewsViewTypeEnum.SECOND_LEVEL_VIDEO_NEWS)
                && !news.getViewType().equals(NewsViewTypeEnum.GALLERY)
                && !news.getViewType().equals(NewsViewTypeEnum.FEATURED_GALLERY)
                && !news.getViewType().equals(NewsViewTypeEnum.SCOREBOARD)
                && !news.getViewType().equals(NewsViewTypeEnum.SCOREBOARD_VIDEO)
                && !news.getViewType().equals(NewsViewTypeEnum.SECOND_LEVEL_OPINION_NEWS_FRONTPAGE)) {
                continue;
            } else if (!TextUtils.isEmpty(news.getUrlNews()) || !TextUtils.isEmpty(news.getExternalLink())) {
                pendingItems.add(news);
            }
        }
    }

    /**
     * Stops bus delivery and cancels any reload pending from scheduleRefresh, so no timed reload
     * runs while paused; the null checks cover a pause before attachView or before anything was
     * scheduled.
     */
    @Override
    public void onPause() {
        this.resumed = false;
        eventBus.unregister(this);
        if (this.handler != null && this.refreshTask != null) {
            this.handler.removeCallbacks(this.refreshTask);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registration comes after super.onResume, so the handlers only start receiving once the
        // base presenter has resumed.
        eventBus.register(this);
    }

    @Override
    public final void hideLoading() {
        view.getSpinner().setSelection(0);
    }

    /**
     * Returns the number of milliseconds to wait before the next refresh. The first visible live
     * item ends the scan with a fixed interval given in seconds; otherwise the earliest upcoming
     * start time is turned into a wait from now.
     */
    public final <T> long computeDelay(TabVO tab, List<T> items, Integer defaultRefreshWait) {
        long delay = 0;

        for (T category : items) {
            long category_time;
            boolean valid_expiration;
            String dataStringTime;

            // A DataVO needs both a status and a start time, or it falls to the last branch and is
            // ignored. Status 1–6 counts as live, 0 as upcoming and anything else as finished.
            if (category instanceof DataVO && ((DataVO) category).getStatus() != null && ((DataVO) category).getStartTime() != null) {
                switch (((DataVO) category).getStatus()) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        dataStringTime = "enjuego";
                        break;
                    case 0:
                        dataStringTime = "siguiente";
                        break;
                    default:
                        dataStringTime = "terminado";
                        break;
                }
                category_time = DateFormatter.toMillis(((DataVO) category).getStartTime().intValue());
                // A DataVO counts only when the view reports it visible; a MatchItem always
                // counts.
                valid_expiration = view.isItemVisible((DataVO) category);
            } else if (category instanceof MatchItem) {
                dataStringTime = ((MatchItem) category).status;
                category_time = DateFormatter.toMillis(((MatchItem) category).sortWeight.intValue());
                valid_expiration = true;
            } else {
                dataStringTime = "";
                category_time = 0;
                valid_expiration = false;
            }

            if (valid_expiration) {
                switch (dataStringTime) {
                    case "siguiente":
                        // delay == 0 means no upcoming time has been found yet, so the first one
                        // is taken and later ones replace it only when earlier.
                        if (category_time < delay || delay == 0) {
                            delay = category_time;
                        }
                        break;
                    case "enjuego":
                        if (category instanceof DataVO) {
                            // A tab refreshInterval of 30 returns 30 000. For a MatchItem,
                            // defaultRefreshWait is unboxed, so it must be non-null whenever
                            // MatchItems are passed.
                            return tab.refreshInterval * 1000L;
                        } else if (category instanceof MatchItem) {
                            return defaultRefreshWait.intValue() * 1000L;
                        }
                        break;
                }
            }
        }
        // A kickoff at now + 120 000 ms gives 120 000, and a kickoff already past gives a negative
        // value. With no upcoming item, delay stays 0 and the result is minus the current epoch
        // time.
        return delay - System.currentTimeMillis();
    }

    /**
     * Removes the previous TabReloadTask before posting a new one, so repeated calls leave a
     * single pending reload. The method is synchronized so swaps of refreshTask cannot interleave,
     * and handler must already exist, so attachView must have run.
     */
    public final synchronized void scheduleRefresh(TabVO tab, long timeMillis) {

        if (this.refreshTask != null) {
            this.handler.removeCallbacks(this.refreshTask);
        }

        this.refreshTask = new TabReloadTask(this, tab);
        this.handler.postDelayed(this.refreshTask, timeMillis);

    }

    /**
     * Each attach creates a fresh pendingItems, handler and tabView; adapterFactory must be set
     * beforehand or create throws NullPointerException.
     */
    @Override
    public void attachView(TabListView view) {
        super.attachView(view);
        this.pendingItems = new LinkedList();
        this.handler = new Handler(Looper.getMainLooper());
        this.tabView = this.adapterFactory.create(view.getActivity());

    }

    /**
     * Asks newsLoader whether the front page for this direction and type has changed. On a
     * main-thread result while attached, it reloads through showTab only when updated is true; an
     * error just stops the refresh indicator.
     */
    @Override
    public final void trackTab(TabVO tab, String direction, String type) {
        CallbackContinuation cb = ContinuationFactory.fromCallback(new MainThreadCallback<GetFrontPageTimeStamp.ResponseValue>(this) {
            @Override
            public final void handleError(String error) {
                BaseNewsPresenter.this.view.setRefreshing(false);
            }

            @Override
            public final void handleResult(GetFrontPageTimeStamp.ResponseValue result) {
                if (result.updated) {
                    BaseNewsPresenter.this.showTab(tab);
                }
            }
        });
        newsLoader.execute(direction, type, cb);
    }

    /**
     * allowValidate is ignored, and the tab is always loaded with isReload true, which turns the
     * refresh indicator on.
     */
    @Override
    public void reloadTab(TabVO tab, boolean allowValidate) {
        loadTab(tab, true);
    }

    /**
     * Subclasses start the fetch for the tab and pass isReload to setRefreshing.
     */
    public abstract void loadTab(TabVO tab, boolean isReload);
}
