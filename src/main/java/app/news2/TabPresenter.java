/*
 * Drives the cover tabs. It loads a tab's result list through the results use case, fetches
 * section tabs through the section use case, and plans automatic refreshes from the matches in
 * each result. Both requests report back through main-thread callbacks that hold this presenter,
 * write to its view and store lastResult. Reload events from the event bus are acted on only while
 * the presenter is active and the tab is loaded.
 */
package app.news2;

import android.os.Handler;
import android.os.Looper;

import com.urbanairship.UAirship;

import es.braratra.comments.R;
import es.braratra.sdosproject.data.vo.news.TabVO;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

import app.alerts.ui.ListUtils;
import app.analytics.ConversionUtilsKt;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.events.LoadResultsEvent;
import app.frontpage.GetFrontPageTimeStamp;
import app.frontpage.GetResultsUseCase;
import app.frontpage.SectionUseCase;
import app.interop.CallbackContinuation;
import app.interop.ContinuationFactory;
import app.model.items.ContentItem;
import app.model.items.MatchItem;
import app.model2.MatchInfo;
import app.navigation6.CoverTabListener;
import app.navigation6.CoverTabRouter;
import app.playback.models.ContentModel;
import app.share.KeyValueStore;

/**
 * Loads the results and sections of the cover tabs.
 */
public final class TabPresenter extends BaseNewsPresenter {

    public final GetResultsUseCase repository;
    public final SectionUseCase sectionRepository;
    public final CoverTabListener navigator2;
    public final MatchInfo config;
    /**
     * Set by TabResultCallback on each successful load; while it is null, selecting a tab does
     * nothing.
     */
    public GetResultsUseCase.ResponseValue lastResult;

    /**
     * The constructor does not assign this, so it must be set before checkSessionInterests reads
     * it.
     */
    public KeyValueStore storage;

    public TabPresenter(final GetFrontPageTimeStamp gft,
                        final EventBus eventBus,
                        final MatchInfo config,
                        final GetResultsUseCase repository,
                        final SectionUseCase sectionRepository,
                        final ContentModel contentModel, final CoverTabRouter navigator2) {
        super(gft, eventBus, contentModel, navigator2);
        this.repository = repository;
        this.sectionRepository = sectionRepository;
        this.config = config;
        this.navigator2 = navigator2;
    }

    /**
     * Acts only when the view has a context and the last result is non-empty with a content item
     * first; past those checks, both branches check session interests.
     */
    @Override
    public final void setTabSelected(final TabVO tab, final boolean checkBookmarkMessage) {

        if (tabView.getContext() != null) {
            if (lastResult != null) {
                if (!ConversionUtilsKt.isNullOrEmpty(lastResult.items) && lastResult.items.get(0) instanceof ContentItem) {
                    final ContentItem item = (ContentItem) lastResult.items.get(0);
                    if ((item.position != -1 && item.position == R.string.day_yesterday) || (item.position != -1 && item.position != R.string.day_today) || (item.position != -1 && item.position != R.string.day_tomorrow)) {
                        tabView.getContext().getString(item.position);
                        checkSessionInterests(tab);
                    } else {
                        checkSessionInterests(tab);
                    }
                }
            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void loadResultEvents(final LoadResultsEvent event) {
        final TabVO tab = (TabVO) event.tab;
        if (active && tabView.isTabLoaded(tab)) {
            // The request key joins the configured date and the event key with no separator. For
            // example, date "d" and key "k" give "dk". Both event fields are cast without checks.
            final String requestKey = config.getDate() + (String) event.key;

            final TabVO tab2 = (TabVO) event.tab;
            // This is passed as the callback's refresh flag, so setTabSelected runs again once the
            // results are shown.
            final boolean clearAdapterItems = true;
            final CallbackContinuation continuation = ContinuationFactory.fromCallback(
                    new TabResultCallback(this, this, clearAdapterItems, tab2, requestKey));
            repository.execute(requestKey, tab2, continuation);
        }
    }

    /**
     * The flag only drives the refresh indicator. The callback gets refresh false, and the tab id
     * alone is the request key.
     */
    @Override
    public final void loadTab(final TabVO tab, final boolean clearAdapterItems) {
        final String requestKey;
        final CallbackContinuation continuation;

        tabView.setRefreshing(clearAdapterItems);

        requestKey = tab.id;
        continuation = ContinuationFactory.fromCallback(
                new TabResultCallback(this, this, false, tab, requestKey));
        repository.execute(requestKey, tab, continuation);
    }

    /**
     * Section tabs fetch their section list, and the type match there is case-sensitive.
     * Live-score tabs reload with the indicator on. Any other tab posts a main-looper task and
     * notifies the router.
     */
    @Override
    public final void reloadTab(final TabVO tab, final boolean select) {

        if ("seccion".equals(tab.type) && "section".equalsIgnoreCase(tab.template)) {
            tabView.setRefreshing(true);

            pendingItems = new LinkedList<>();

            final String sectionId = tab.id;
            final SectionUseCase.SectionRequest request = new SectionUseCase.SectionRequest();
            request.sectionId = sectionId;

            final SectionCallback2 callback = new SectionCallback2(this, this, tab);
            sectionRepository.execute(request, callback);
        } else if ("en-juego".equalsIgnoreCase(tab.type) && "livescore".equalsIgnoreCase(tab.template)) {
            loadTab(tab, true);
        } else {
            // A posted task always runs later, after onTabSelected below has returned, even when
            // this is called on the main thread.
            new Handler(Looper.getMainLooper()).post(new androidx.constraintlayout.helper.widget.a_2(this, 5));
            navigator2.onTabSelected(tab);
        }

        if (select) {
            tabView.selectTab(tab);
        }
    }

    // Auto Refresh

    public final void scheduleRefresh(final TabVO tab, final ArrayList<MatchItem> matches) {
        final int updateTimeInSeconds = config.getDuration();
        final long millis = computeDelay(tab, matches, updateTimeInSeconds);
        // A positive delay is used as is. A zero or negative one within three hours (10,800,000
        // ms) falls back to the configured interval, e.g. 60 s gives 60,000 ms. A larger one drops
        // matches and retries.
        if (millis > 0) {
            postRefresh(tab, millis);
        } else if (Math.abs(millis) < 3 * 60 * 60 * 1000) {
            postRefresh(tab, updateTimeInSeconds * 1000L);
        } else {
            // drop the earliest upcoming match and check again
            final ArrayList<MatchItem> filtered = new ArrayList<>();
            long lowSortWeight = 0;
            for (final MatchItem match : matches) {
                // Zero means none found yet, so the minimum is the smallest nonzero sort weight
                // among matches with status "siguiente" in any case.
                if ("siguiente".equals(match.status.toLowerCase()) && (match.sortWeight < lowSortWeight || lowSortWeight == 0)) {
                    lowSortWeight = match.sortWeight;
                }
            }
            for (final MatchItem match : matches) {
                // Removes every match with that weight, whatever its status; for weights 5, 9 and
                // 5 with a minimum of 5, only the 9 remains.
                if (match.sortWeight != lowSortWeight) {
                    filtered.add(match);
                }
            }
            // The recursion ends when a pass removes nothing, and then no refresh is posted.
            if (filtered.size() < matches.size()) {
                scheduleRefresh(tab, filtered);
            }
        }
    }

    //SESSION CHECK INTERESTS

    public final void checkSessionInterests(TabVO tab) {
        String roundValue = tab.round;
        if (roundValue != null) {

            // For a round "a-b-c", the second part becomes the competition and the third the
            // stage.
            String[] arr = roundValue.split("-");
            String competition = null;
            String stage = null;
            if (arr.length > 0) {
                final String type = arr[0];
            }
            if (arr.length > 1) {
                competition = arr[1];
            }
            if (arr.length > 2) {
                stage = arr[2];
            }
            List<String> interestsList = storage.getObject(List.class, "SESSION_INTERESTS");
            final List<String> sessionInterestsList = storage.getObject(List.class, "SESSION_INTERESTS");
            final Set<String> ualInterestsList = UAirship.f().g.l();

            String interestsApp = null;
            if(interestsList!=null){
                interestsApp = StringUtils.join(interestsList, ',');
            }

            String interestssession = null;
            if(sessionInterestsList!=null){
                interestssession = StringUtils.join(sessionInterestsList, ',');
            }

            String interestsUal = null;
            if(ualInterestsList!=null){
                interestsUal = StringUtils.join(ualInterestsList, ',');
            }
            List<String> pagesTrackedInside = storage.getObject(List.class, "PAGES_TRACKED");
            final String page = pagesTrackedInside != null && !pagesTrackedInside.isEmpty() ? (String) ListUtils.getItem(pagesTrackedInside, 1) : null;

        }
    }
}
