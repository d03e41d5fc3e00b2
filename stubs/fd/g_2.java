// Stand-in for the push SDK's renamed JSON value (not served): a string, a list, a map or null, with
// the renamed reads app.push.tags.TagUpdateHandler makes (k = isNull, i = getString, f = getList,
// h = getMap, l = optList, m = optMap).
package fd;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class g_2 {
    private final Object value;

    public g_2(Object value) {
        this.value = value;
    }

    public boolean k() {
        return value == null;
    }

    public String i() {
        return value instanceof String ? (String) value : null;
    }

    @SuppressWarnings("unchecked")
    public JsonList f() {
        return value instanceof List ? new JsonList((List<g_2>) value) : null;
    }

    @SuppressWarnings("unchecked")
    public JsonMap h() {
        return value instanceof Map ? new JsonMap((Map<String, g_2>) value) : null;
    }

    public JsonList l() {
        JsonList list = f();
        return list != null ? list : new JsonList(Collections.emptyList());
    }

    public JsonMap m() {
        JsonMap map = h();
        return map != null ? map : new JsonMap(Collections.emptyMap());
    }

    /** The renamed JSON list: a = its values, c() = getList(). */
    public static final class JsonList {
        public final List<g_2> a;

        JsonList(List<g_2> values) {
            a = values;
        }

        public List<g_2> c() {
            return a;
        }
    }

    /** The renamed JSON map: f(key) = opt(key), a null value when absent; d() = getMap(). */
    public static final class JsonMap {
        private final Map<String, g_2> map;

        JsonMap(Map<String, g_2> map) {
            this.map = map;
        }

        public g_2 f(String key) {
            g_2 found = map.get(key);
            return found != null ? found : new g_2(null);
        }

        public Map<String, g_2> d() {
            return map;
        }
    }
}
