// Stand-in for the performance-monitoring SDK's connection wrapper: the served SDK can't run here
// (it reads the remote-config SDK, which no registry serves), so the connection is measured by
// nothing and handed back as it is.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
