// Stand-in for the push SDK's channel under its obfuscated name (yc.c; see
// com/urbanairship/UAirship.java): tags kept in memory, no channel id since nothing registers it.
// l() is the obfuscated name of getTags(). The app edits tags from the main thread and from
// background ones, so each access holds the channel's lock.
package yc;

import java.util.LinkedHashSet;
import java.util.Set;

public class c {
    private final Set<String> tags = new LinkedHashSet<>();

    /** A copy: changing it changes no tag until it is given to setTags or an editor. */
    public synchronized Set<String> getTags() {
        return new LinkedHashSet<>(tags);
    }

    public Set<String> l() {
        return getTags();
    }

    public synchronized void setTags(Set<String> newTags) {
        tags.clear();
        tags.addAll(newTags);
    }

    public z_2 editTags() {
        return new ChannelTagEditor(this);
    }

    public String getId() {
        return null;
    }

    synchronized void apply(Set<String> toAdd, Set<String> toRemove) {
        tags.removeAll(toRemove);
        tags.addAll(toAdd);
    }
}
