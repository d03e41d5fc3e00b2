/*
 * Indexes session entries in a map keyed first by the "pr" attribute, then by "sn". Registering an
 * entry makes it current and active, and marks inactive the entry it replaces under the same pair.
 */
package app.session;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.tracking.SessionEntry;

public final class SessionRegistry {

    public SessionEntry current;
    public final HashMap entries = new HashMap();
    public String primaryKey;
    public String secondaryKey;

    public final void register(SessionEntry event) {
        event.active = true;
        this.current = event;

        HashMap<String, String> attrs = event.attributes;
        // A missing attribute yields a null key, which HashMap accepts, so such entries group
        // under null.
        primaryKey = attrs.get("pr");
        secondaryKey = attrs.get("sn");

        HashMap registry = this.entries;
        // Example: register A, then B with equal pr and sn. A.active becomes false and B takes A's
        // slot.
        if (registry.containsKey(primaryKey) && ((Map) registry.get(primaryKey)).containsKey(secondaryKey)) {
            SessionEntry oldEvent = (SessionEntry) ((Map) registry.get(primaryKey)).get(secondaryKey);
            Objects.requireNonNull(oldEvent);
            oldEvent.active = false;
        }

        Map groupEntries = registry.containsKey(primaryKey)
                ? (Map) registry.get(primaryKey)
                : new HashMap();
        groupEntries.put(secondaryKey, current);
        registry.put(primaryKey, groupEntries);
    }
}
