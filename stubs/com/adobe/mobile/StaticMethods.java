// Stand-in for the analytics SDK's internal helpers (com.adobe.mobile.StaticMethods): the served
// artifact has the class but not these obfuscated members. g is its analytics executor, one
// background thread that runs the tracking tasks in order; h is its page name for internal
// actions, which the stand-in has none of.
package com.adobe.mobile;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StaticMethods {
    private static final ExecutorService ANALYTICS_EXECUTOR = Executors.newSingleThreadExecutor();

    public static ExecutorService g() {
        return ANALYTICS_EXECUTOR;
    }

    public static String h() {
        return "";
    }
}
