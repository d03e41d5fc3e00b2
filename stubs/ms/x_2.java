package ms;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in for a renamed copy of Kotlin's collection functions (kotlin.collections): hands on to the stdlib. */
public final class x_2 {
    private x_2() {
    }

    /** firstOrNull. */
    public static <T> T m0(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** toList: a read-only copy. */
    public static <T> List<T> M0(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    /** distinct: the items in their order, each once. */
    public static <T> List<T> g0(Iterable<? extends T> items) {
        return CollectionsKt.distinct(items);
    }
}
