// Stand-in for the push SDK's entry point (com.urbanairship.UAirship), which no registry serves.
// No push server is reached: the channel keeps its tags in memory (a test can read them back), no
// channel id is registered, and no notification arrives. f(), f, g and l are the obfuscated names
// that parts of the code call: shared(), the push manager, the channel and the contact.
package com.urbanairship;

import com.urbanairship.contacts.Contact;
import com.urbanairship.push.PushManager;

import yc.c;

public class UAirship {
    private static final UAirship INSTANCE = new UAirship();

    public final c g = new c();
    public final PushManager f = new PushManager(g);
    public final Contact l = new Contact();

    public static UAirship shared() {
        return INSTANCE;
    }

    public static UAirship f() {
        return INSTANCE;
    }

    public c getChannel() {
        return g;
    }

    public PushManager getPushManager() {
        return f;
    }
}
