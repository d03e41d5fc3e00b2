package androidx.compose.runtime;

/**
 * Player position labels under the renamed class that com.google.gson.internal.c calls (moved here
 * from AppComponentRegistrar, which waits on many merged internals).
 */
public final class d {

    /**
     * Positions 1 to 5 map to string resource ids, and 5 is the unknown label. Any other value
     * throws a NullPointerException.
     */
    public static int e(int position) {
        if (position == 1) {
            return es.braratra.comments.R.string.player_goalkeeper;
        }
        if (position == 2) {
            return es.braratra.comments.R.string.player_defender;
        }
        if (position == 3) {
            return es.braratra.comments.R.string.player_midfielder;
        }
        if (position == 4) {
            return es.braratra.comments.R.string.player_forward;
        }
        if (position == 5) {
            return es.braratra.comments.R.string.player_unknown;
        }
        throw null;
    }
}
