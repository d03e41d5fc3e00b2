// Stand-in for the crash-reporting SDK's renamed SettingsJsonTransform: settings from the settings answer.
package e7;

import org.json.JSONException;
import org.json.JSONObject;

public interface e_2 {
    f7.f_2 b(t6.c1_2 currentTimeProvider, JSONObject json) throws JSONException;
}
