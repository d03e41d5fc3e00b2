// Stand-in for the push SDK's contact (see com/urbanairship/UAirship.java): h is the obfuscated
// name of identify, which keeps the named user id in memory.
package com.urbanairship.contacts;

public class Contact {
    private String namedUserId;

    public void h(String namedUserId) {
        this.namedUserId = namedUserId;
    }
}
