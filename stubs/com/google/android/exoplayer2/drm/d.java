// Stand-in for the renamed copy of ExoPlayer's DrmSessionManager: its b_2 is the served
// DrmSessionManager.DrmSessionReference (release()).
package com.google.android.exoplayer2.drm;

public final class d {
    private d() {
    }

    public interface b_2 extends DrmSessionManager.DrmSessionReference {
    }
}
