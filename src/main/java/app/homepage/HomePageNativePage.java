/*
 * Native page variant that holds home page units keyed by string, page titles keyed by integer,
 * and an optional HomePageCache. Its clear override drops the cache reference and releases each
 * unit's references after collecting items from that unit's cache. It then empties both maps, so
 * units must not be used after clear.
 */
package app.homepage;

import android.util.LruCache;

import com.cyratra.android.TBLPublisherInfo;
import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.homepage.TBLHomePageItem;
import com.cyratra.android.homepage.TBLHomePageUnit;
import com.cyratra.android.tblnative.TBLNativePage;
import com.cyratra.android.utils.d;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.config.ConfigManager;
import app.nativepage.NativeSettings;

public final class HomePageNativePage extends TBLNativePage {

    public HomePageCache cache;
    public final HashMap<Integer, String> pageTitles;
    public final HashMap<String, TBLHomePageUnit> units;


    public HomePageNativePage(TBLNetworkManager tblNetworkManager,
                       ConfigManager configManager,
                       NativeSettings nativeSettings,
                       final TBLAdvertisingIdInfo tblAdvertisingIdInfo,
                       TBLPublisherInfo tblPublisherInfo) {
        super(tblNetworkManager, configManager, nativeSettings, tblPublisherInfo, tblAdvertisingIdInfo);
        new ConcurrentHashMap<>();
        pageTitles = new HashMap<>();
        units = new HashMap<>();
    }


    @Override
    public void clear() {

        if (cache != null) {
            cache.observers.remove(null);
            cache = null;
        }

        // Each unit's own HomePageCache is read to collect matching items and is then detached
        // from the unit at the end of its pass.
        for (Map.Entry<String, TBLHomePageUnit> unit : units.entrySet()) {
            TBLHomePageUnit tblHomePageUnit = unit.getValue();
            if (tblHomePageUnit.b != null) {
                tblHomePageUnit.b.clear();
                tblHomePageUnit.b = null;
            }

            HomePageCache unitCache = tblHomePageUnit.a;
            ArrayList<TBLHomePageItem> copy = new ArrayList<>();
            LruCache<String, TBLHomePageItem> cachePages = unitCache.pageCache;
            if (cachePages != null) {
                // Iterates a snapshot copy of the LRU contents, ordered from least to most
                // recently used, so the live cache is not modified during the walk.
                for (Map.Entry<String, TBLHomePageItem> cacheEntry : cachePages.snapshot().entrySet()) {
                    if (cacheEntry.getKey().startsWith(null)) {
                        copy.add(cacheEntry.getValue());
                    }
                }
            } else {
                d.f("c", "Unable to retrieve HomePageItems cache is null");
            }
            Iterator<TBLHomePageItem> iterator = copy.iterator();
            if (iterator.hasNext()) {
                iterator.next();
                throw null;
            }

            // Detaching here leaves the unit without a cache; units.clear below then drops the
            // unit itself.
            tblHomePageUnit.a = null;
        }
        pageTitles.clear();
        units.clear();
    }
}
