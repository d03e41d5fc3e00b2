/*
 * Sorts video URLs with .mp4 first, then .m3u8, then anything else. The suffix check is
 * case-sensitive.
 */
package app.interop;

import java.util.Comparator;

public final class VideoSourceComparator implements Comparator<String> {

    @Override
    public int compare(String video1, String video2) {

        int priority1 = video1.endsWith(".mp4") ? 0 : (video1.endsWith(".m3u8") ? 1 : 2);
        int priority2 = video2.endsWith(".mp4") ? 0 : (video2.endsWith(".m3u8") ? 1 : 2);

        // Priorities differ by at most 2, so signum keeps the result to -1, 0 or 1.
        return (int) Math.signum(priority1 - priority2);
    }
}
