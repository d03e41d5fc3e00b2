// Stand-in for the push SDK's JSON value under its renamed name (the SDK is not served): a parsed
// string, number, boolean, map (json.CmsRenderViewModel) or null, with the reads that
// ui.detail.DetailCallbacks makes of a contact response.
package json;

import com.urbanairship.json.JsonException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class JsonValue {
    public static final JsonValue NULL = new JsonValue(null);

    public final Object value;

    private JsonValue(Object value) {
        this.value = value;
    }

    /** Parses a JSON text; an empty or null text is NULL. */
    public static JsonValue parseString(String text) throws JsonException {
        if (text == null || text.isEmpty()) {
            return NULL;
        }
        try {
            return wrapParsed(new JSONTokener(text).nextValue());
        } catch (JSONException e) {
            throw new JsonException("Unable to parse string: " + e.getMessage());
        }
    }

    private static JsonValue wrapParsed(Object parsed) throws JSONException {
        if (parsed == null || parsed == JSONObject.NULL) {
            return NULL;
        }
        if (parsed instanceof JSONObject) {
            JSONObject object = (JSONObject) parsed;
            Map<String, JsonValue> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, wrapParsed(object.get(key)));
            }
            return new JsonValue(new CmsRenderViewModel(map));
        }
        return new JsonValue(parsed);
    }

    /** The map this value holds, or an empty map. */
    public CmsRenderViewModel optMap() {
        return value instanceof CmsRenderViewModel ? (CmsRenderViewModel) value : new CmsRenderViewModel(new HashMap<>());
    }

    /** The string this value holds; any other value is an error. */
    public String requireString() throws JsonException {
        if (!(value instanceof String)) {
            throw new JsonException("Expected string: " + value);
        }
        return (String) value;
    }
}
