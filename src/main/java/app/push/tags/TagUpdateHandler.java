/*
 * Handles an incoming message that carries tag changes. It turns the values the message holds into
 * string sets and per-key maps, then passes them to three abstract apply methods that subclasses
 * implement. The a check decides whether a message is accepted. c then reads the same three
 * sources in a fixed order (i, f, h) and returns d.a().
 */
package app.push.tags;

import androidx.annotation.NonNull;

import fd.g_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import od.b0_2;

import qc.a_2;
import qc.b_2;
import qc.d;
import qc.f_2;

public abstract class TagUpdateHandler extends a_2 {

    @Override
    public final boolean a(@NonNull b_2 data) {
        // Returns false as soon as data.b.a.k() is true, before any tag source is looked at.
        if (data.b.a.k()) {
            return false;
        }

        f_2 message = data.b;

        // Accepts a message only if at least one of i(), f() or h() is present; c reads exactly
        // these three.
        return message.a.i() != null
            || message.a.f() != null
            || message.a.h() != null;
    }

    @Override
    @NonNull
    public final d c(@NonNull b_2 data) {
        f_2 message = data.b;

        if (message.a.i() != null) {
            HashSet<String> set = new HashSet<>();
            // A single value from i() becomes a one-element set via String.valueOf.
            set.add(String.valueOf(message.a.i()));
            applyDeviceTags(set);
        }

        if (message.a.f() != null) {
            HashSet<String> set = new HashSet<>();
            // Entries whose i() is null are dropped, and the set is passed on even if it ends up
            // empty, unlike the device block below.
            for (g_2 value : message.a.f().a) {
                if (value.i() != null) {
                    set.add(value.i());
                }
            }
            applyDeviceTags(set);
        }

        if (message.a.h() != null) {

            // Channel tags
            HashMap<String, Set<String>> map = new HashMap<>();
            // For the channel and named_user groups, a key is kept only if b0_2.b(key) is false
            // and its set is non-empty. The apply call is skipped when no key survives. For
            // example, a key x with value a and a key y with no values yields a map holding only
            // x.
            for (Map.Entry<String, g_2> entry : message.a.h().f("channel").m().d().entrySet()) {
                String key = entry.getKey();
                HashSet<String> set = new HashSet<>();
                for (g_2 value : entry.getValue().l().c()) {
                    set.add(value.i());
                }

                if (!b0_2.b(key) && !set.isEmpty()) {
                    map.put(key, set);
                }
            }
            if (!map.isEmpty()) {
                applyChannelTags(map);
            }

            // Named user tags
            map = new HashMap<>();
            for (Map.Entry<String, g_2> entry : message.a.h().f("named_user").m().d().entrySet()) {
                String key = entry.getKey();
                HashSet<String> set = new HashSet<>();
                for (g_2 value : entry.getValue().l().c()) {
                    set.add(value.i());
                }
                if (!b0_2.b(key) && !set.isEmpty()) {
                    map.put(key, set);
                }
            }
            if (!map.isEmpty()) {
                applyNamedUserTags(map);
            }

            // Device level tags
            HashSet<String> set = new HashSet<>();
            // Device tags from h() can trigger a second or third applyDeviceTags call for the same
            // message, after those from i() and f(); each call gets its own set.
            for (g_2 value : message.a.h().f("device").l().a) {
                if (value.i() != null) {
                    set.add(value.i());
                }
            }
            if (!set.isEmpty()) {
                applyDeviceTags(set);
            }
        }

        // Returned on every path once processing finishes.
        return d.a();
    }

    /**
     * Each map or set passed to these methods is newly built inside c for that single call.
     */
    public abstract void applyChannelTags(@NonNull HashMap<String, Set<String>> map);
    public abstract void applyDeviceTags(@NonNull HashSet<String> set);
    public abstract void applyNamedUserTags(@NonNull HashMap<String, Set<String>> map);

}
