package es.eltavia.prisacom.as.dao.reader;

import android.app.Application;
import android.content.Context;

import com.adobe.mobile.StaticMethods;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the older generation's page views (states) and actions to the analytics SDK: the page name
 * with the section levels, detail levels and origin as context data, plus any extra data.
 */
public final class StatisticsDAO {

    private static StatisticsDAO instance;

    private StatisticsDAO() {
    }

    public static synchronized StatisticsDAO getInstance(Context context) {
        if (instance == null) {
            instance = new StatisticsDAO();
        }
        return instance;
    }

    /** The context data of a page or action; levels that are null are left out. */
    public static HashMap<String, String> contextData(String section, String subSection, String subSubSection,
                                                      String detail1, String detail2, HashMap<String, String> info) {
        HashMap<String, String> data = new HashMap<>();
        put(data, "section", section);
        put(data, "subsection", subSection);
        put(data, "subsubsection", subSubSection);
        put(data, "detaillevel1", detail1);
        put(data, "detaillevel2", detail2);
        if (info != null) data.putAll(info);
        return data;
    }

    private static void put(Map<String, String> data, String key, String value) {
        if (value != null) data.put(key, value);
    }

    public void sendStatisticsState(Application application, String section, String subSection, String subSubSection,
                                    String detail1, String detail2, String pageName, HashMap<String, String> info) {
        StaticMethods.g().execute(new b0.b_2(pageName, contextData(section, subSection, subSubSection, detail1, detail2, info)));
    }

    public void sendStatisticsAction(Application application, String section, String subSection, String subSubSection,
                                     String detail1, String detail2, String actionName, HashMap<String, String> info) {
        StaticMethods.g().execute(new b0.c(actionName, contextData(section, subSection, subSubSection, detail1, detail2, info)));
    }

    /** A push notification opened: where from (origin), its kind and URL, under the given event. */
    public void sendNotificationStatisticsAction(Application application, String origin, String alertType, String event, String url) {
        HashMap<String, String> data = new HashMap<>();
        data.put("origin", origin);
        data.put("alerttype", alertType);
        put(data, "url", url);
        data.put(event, "1");
        StaticMethods.g().execute(new b0.c("notification", data));
    }
}
