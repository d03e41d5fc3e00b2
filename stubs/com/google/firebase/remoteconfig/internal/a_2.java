// Stand-in for an obfuscated class of the remote-config SDK (com.google.firebase.remoteconfig),
// which no registry serves; a_3 is its fetch response, which the code only names as a type.
package com.google.firebase.remoteconfig.internal;

public class a_2 {
    public static class a_3 {
    }
}
