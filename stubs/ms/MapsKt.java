package ms;

import java.util.Map;
import ls.Pair2;

/** Stand-in for the renamed copy of Kotlin's map functions (kotlin.collections.MapsKt): hands on to the stdlib. */
public final class MapsKt {
    private MapsKt() {
    }

    /** mapOf(pair): a read-only map of one entry. */
    public static <K, V> Map<K, V> mapOf(Pair2<K, V> pair) {
        return kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>(pair.first, pair.second));
    }
}
