/*
 * Allocates the home page item cache once its HomePageConfig finishes loading. The constructor
 * registers a listener that, on finish, resolves the status and creates the LRU cache unless the
 * kill switch is on or the status is zero or below. If the config has already loaded, the finish
 * or error is replayed at once.
 */
package app.homepage;

import android.util.LruCache;

import androidx.annotation.Nullable;

import com.google.gson.internal.g_2;
import com.cyratra.android.Taboola;
import com.cyratra.android.homepage.TBLHomePageItem;
import com.cyratra.android.utils.d;

import java.lang.ref.WeakReference;
import java.util.HashSet;

public final class HomePageCache {

    /*
     * Holds the {@link TBLHomePageItem} instances of the home page. The cache is only allocated
     * once the home page config allows the home page to work.
     */
    public final static int UNSET = 0;
    public final HomePageConfig config;
    public final HashSet<WeakReference<Object>> observers;
    @Nullable
    public LruCache<String, TBLHomePageItem> pageCache;

    public HomePageCache(final HomePageConfig config) {
        this.observers = new HashSet<>();
        this.config = config;
        final HomePageListener listener = new HomePageListener() {
            @Override
            public void onFinished() {
                d.f("c", "Config manager is ready, we can retrieve config from cache.");
                // Removing itself while notifyListeners iterates is tolerated because the
                // listeners queue is a ConcurrentLinkedQueue.
                config.listeners.remove(this);
                final int status = HomePageCache.this.config.resolveStatus();
                if (Taboola.getTaboolaImpl().isKillSwitchEnabled(null) || status <= UNSET) {
                    d.f("c", "HomePage isn't allowed to work, no cache allocation is performed");
                    return;
                }
                // The cache size is derived from a 5% allocation share.
                g_2.a = 0.05F;

                int cacheSize = g_2.c();

                // With LruCache's default sizing, cacheSize caps the entry count. A size of zero
                // or less makes LruCache throw IllegalArgumentException.
                HomePageCache.this.pageCache = new LruCache<String, TBLHomePageItem>(cacheSize);
            }

            @Override
            public void onStatusChanged(int status) {
            }

            @Override
            public void onError(String string) {
                config.listeners.remove(this);
            }
        };

        if (this.config.listeners.contains(listener)) {
            return;
        }
        this.config.listeners.add(listener);
        if (this.config.configLoaded) {
            this.config.notifyListeners();
        }

        // Pushes a known status to every registered listener, not only this one.
        if (this.config.status != -1) {
            for (HomePageListener homePageListener : this.config.listeners) {
                homePageListener.onStatusChanged(this.config.status);
            }
        }
    }
}
