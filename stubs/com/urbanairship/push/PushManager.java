// Stand-in for the push SDK's push manager (see com/urbanairship/UAirship.java): its tags are the
// channel's; o is the obfuscated name of the user-notifications switch, kept in memory.
package com.urbanairship.push;

import com.urbanairship.UAirship;

import java.util.Set;

import yc.c;
import yc.z_2;

public class PushManager {
    private final c channel;
    private boolean userNotificationsEnabled;

    public PushManager(c channel) {
        this.channel = channel;
    }

    public static PushManager shared() {
        return UAirship.shared().getPushManager();
    }

    public z_2 editTags() {
        return channel.editTags();
    }

    public Set<String> getTags() {
        return channel.getTags();
    }

    public void setTags(Set<String> tags) {
        channel.setTags(tags);
    }

    public void o(boolean enabled) {
        userNotificationsEnabled = enabled;
    }
}
