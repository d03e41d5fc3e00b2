/*
 * Presenter for live front-page tabs. loadTab fetches the news through TabContentCallback, which
 * then fetches scores, and TabDataCallback hands those scores to scheduleDataRefresh. That method
 * runs a second timer (handler2, refreshTask2) for score fetches, separate from the base class's
 * tab reload timer. attachView creates handler2, and onPause cancels both timers.
 */
package app.news2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import app.interop.CallbackContinuation;
import app.interop.ContinuationFactory;
import es.braratra.sdosproject.data.dto.frontpage.DataVO;
import es.braratra.sdosproject.data.vo.news.TabVO;
import app.frontpage.FrontPageScoreUseCase;
import app.frontpage.GetFrontPage;
import app.frontpage.GetFrontPageTimeStamp;
import app.navigation6.CoverTabRouter;
import newsfeed.TabListView;
import app.playback.models.ContentModel;

public final class LiveNewsPresenter extends BaseNewsPresenter {

    public DataReloadTask refreshTask2;
    public Handler handler2;
    public final GetFrontPage newsLoader3;
    public final FrontPageScoreUseCase dataLoader;

    public LiveNewsPresenter(GetFrontPageTimeStamp newsTimeStamp, EventBus eventBus,
                             GetFrontPage newsLoader3, FrontPageScoreUseCase dataLoader,
                             ContentModel refresher, CoverTabRouter navigator) {
        super(newsTimeStamp, eventBus, refresher, navigator);
        this.newsLoader3 = newsLoader3;
        this.dataLoader = dataLoader;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The base onPause cancels only the tab reload, so the score timer is cancelled here; the
        // null checks cover a pause before attach or before any schedule.
        if (this.handler2 != null && this.refreshTask2 != null) {
            this.handler2.removeCallbacks(this.refreshTask2);
        }
    }

    @Override
    public final void attachView(TabListView view) {
        super.attachView(view);
        this.handler2 = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void loadTab(TabVO tab, boolean isReload) {
        view.setRefreshing(isReload);

        final String tabId = tab.id;
        CallbackContinuation news = ContinuationFactory.fromCallback(new TabContentCallback(this, this, tab, tabId));

        newsLoader3.execute(tabId, tab, news);
    }

    /**
     * Chooses the next step from computeDelay with no default wait, so it relies on DataVO items.
     * A positive delay under 300 000 ms posts a score fetch; for example, a live item with a
     * refreshInterval of 30 posts it in 30 000 ms. A positive delay of five minutes or more
     * schedules nothing. refreshTask2 is replaced even when nothing gets posted.
     */
    public final synchronized void scheduleDataRefresh(TabVO tab, List<DataVO> items) {

        if (this.refreshTask2 != null) {
            this.handler2.removeCallbacks(this.refreshTask2);
        }

        this.refreshTask2 = new DataReloadTask(this, tab);

        long delay = computeDelay(tab, items, null);

        if (delay > 0) {
            if (delay < 300000L) {
                this.handler2.postDelayed(this.refreshTask2, delay);
            }
        } else if (Math.abs(delay) < 10800000L)
        {
            scheduleRefresh(tab, tab.refreshInterval * 1000L);
        } else {
            // An older kickoff, or no upcoming item at all (about minus the current time), drops
            // the items at the earliest start time and retries. Recursion stops once filtering
            // removes nothing, so each call either shrinks the list or ends.
            ArrayList filtered_items = filterUpcoming(items);
            if (filtered_items.size() < items.size()) {
                scheduleDataRefresh(tab, filtered_items);
            }
        }

    }

    // drops the items that start at the earliest upcoming start time
    public static ArrayList filterUpcoming(List items) {
        // 0 means no upcoming start time has been found yet.
        long beguinning_time = 0;
        ArrayList filtered_items = new ArrayList();
        String dataStringTime;

        for (Object item : items) {
            // Every element is cast to DataVO, so any other type throws ClassCastException.
            if (((DataVO) item).getStartTime() != null && ((DataVO) item).getStatus() != null) {

                switch (((DataVO) item).getStatus()) {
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

                // Keeps the smallest start time among items with status 0.
                if ("siguiente".equals(dataStringTime) &&
                    (((DataVO) item).getStartTime() < beguinning_time || beguinning_time == 0)) {
                    beguinning_time = ((DataVO) item).getStartTime();
                }
            }
        }

        for (Object item : items) {
            // The boxed start time is unboxed and compared by value. With upcoming starts of 500
            // and 700 and a live item at 300, only items starting at 500 are dropped, whatever
            // their status. With no upcoming item, only items whose start time is 0 are dropped.
            if (((DataVO) item).getStartTime() == null || ((DataVO) item).getStartTime() != beguinning_time) {
                filtered_items.add(item);
            }
        }
        return filtered_items;
    }

}
