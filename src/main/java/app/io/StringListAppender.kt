/*
 * A function of one string that appends each value it is invoked with to items.
 */
package app.io

import java.util.ArrayList
import kotlin.jvm.internal.Lambda

internal class StringListAppender(
    val items: ArrayList<String>
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(p1: String) {
        items.add(p1)
    }
}
