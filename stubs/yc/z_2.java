// Stand-in for the push SDK's tag editor under its obfuscated name (yc.z_2; see
// com/urbanairship/UAirship.java): a collects the tags to add, b those to remove, and apply (b())
// hands both on at once. c is the obfuscated name of removeTag.
package yc;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class z_2 {
    public final Set<String> a = new LinkedHashSet<>();
    public final Set<String> b = new LinkedHashSet<>();

    public z_2 addTag(String tag) {
        b.remove(tag);
        a.add(tag);
        return this;
    }

    public z_2 removeTag(String tag) {
        a.remove(tag);
        b.add(tag);
        return this;
    }

    public z_2 removeTags(Set<String> tags) {
        for (String tag : tags) {
            removeTag(tag);
        }
        return this;
    }

    public z_2 c(String tag) {
        return removeTag(tag);
    }

    public void apply() {
        onApply(new LinkedHashSet<>(a), new LinkedHashSet<>(b));
        a.clear();
        b.clear();
    }

    public void b() {
        apply();
    }

    protected abstract void onApply(Set<String> toAdd, Set<String> toRemove);
}
