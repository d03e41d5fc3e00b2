// Stand-in for the push SDK's renamed subscription-list mutation: subscribe to or unsubscribe from one
// list, read from its JSON ({"action", "list_id", "timestamp"}); c throws when a field is missing.
package yc;

import com.urbanairship.json.JsonException;
import fd.g_2;

public final class x_2 {
    public final String a;
    public final String b;
    public final String c;

    x_2(String action, String listId, String timestamp) {
        a = action;
        b = listId;
        c = timestamp;
    }

    public static x_2 c(g_2 json) throws JsonException {
        g_2.JsonMap map = json.m();
        String action = map.f("action").i();
        String listId = map.f("list_id").i();
        if (action == null || listId == null) {
            throw new JsonException();
        }
        return new x_2(action, listId, map.f("timestamp").i());
    }
}
