package ae;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in for a renamed copy of Kotlin's collection functions (kotlin.collections): hands on to the served stdlib. */
public final class f_2 {
    private f_2() {
    }

    /** getOrNull(index). */
    public static Object e(List<?> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }
}
