// Stand-in for the push SDK's JSON map under its renamed name (the SDK is not served; see
// json/JsonValue.java): a parsed object's values by key.
package json;

import java.util.Map;

public final class CmsRenderViewModel {
    public final Map<String, JsonValue> map;

    public CmsRenderViewModel(Map<String, JsonValue> map) {
        this.map = map;
    }

    /** The value under key, NULL when absent. */
    public JsonValue get(String key) {
        JsonValue found = map.get(key);
        return found != null ? found : JsonValue.NULL;
    }
}
