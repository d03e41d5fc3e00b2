/*
 * Takes a classic page's calls but drops their arguments: page URL, placement, mode, extra
 * properties and target type change nothing, while the SDK sends them with its requests.
 */
package com.cyratra.android;

import android.content.Context;
import android.widget.FrameLayout;

import com.cyratra.android.listeners.TBLClassicListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the recommendations SDK (not served): a classic page builds an empty unit that
 * fetches nothing, so no recommendation is shown; the kill switch is off.
 */
public final class Taboola {
    private static final Map<String, String> globalExtraProperties = new HashMap<>();
    private static final TaboolaImpl impl = new TaboolaImpl();

    private Taboola() {
    }

    public static void setGlobalExtraProperties(Map<String, String> properties) {
        globalExtraProperties.putAll(properties);
    }

    public static ClassicPage getClassicPage(String pageUrl, String pageType) {
        return new ClassicPage();
    }

    public static TaboolaImpl getTaboolaImpl() {
        return impl;
    }

    public static final class TaboolaImpl {
        public boolean isKillSwitchEnabled(String unit) {
            return false;
        }
    }

    public static final class ClassicPage {
        public ClassicUnit build(Context context, String placement, String mode, int placementType,
                TBLClassicListener listener) {
            return new ClassicUnit(context);
        }
    }

    /** The unit's view: it stays empty. */
    public static final class ClassicUnit extends FrameLayout {
        private final Map<String, String> unitExtraProperties = new HashMap<>();

        public ClassicUnit(Context context) {
            super(context);
        }

        public void setUnitExtraProperties(Map<String, String> properties) {
            unitExtraProperties.putAll(properties);
        }

        public void setTargetType(String targetType) {
        }

        public void fetchContent() {
        }
    }
}
