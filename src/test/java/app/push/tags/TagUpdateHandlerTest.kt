/*
 * Drives a TagUpdateHandler subclass whose three apply hooks record each tag group they receive as
 * a string, so the tests can compare both the order and the content of what the handler passes on.
 * Messages are built by nesting plain values through the same wrapper helpers in every test.
 */
package app.push.tags

import fd.g_2
import java.util.HashMap
import java.util.HashSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import qc.b_2
import qc.f_2

/** A push that carries tag changes: which pushes the handler takes, and the tag groups it hands on. */
class TagUpdateHandlerTest {

    /**
     * Maps are sorted by key and tag sets are sorted before recording, so the strings do not
     * depend on hash order.
     */
    private val applied = mutableListOf<String>()
    private val handler = object : TagUpdateHandler() {
        override fun applyChannelTags(map: HashMap<String, Set<String>>) { applied += "channel ${map.toSortedMap().mapValues { it.value.sorted() }}" }
        override fun applyDeviceTags(set: HashSet<String>) { applied += "device ${set.sorted()}" }
        override fun applyNamedUserTags(map: HashMap<String, Set<String>>) { applied += "named ${map.toSortedMap().mapValues { it.value.sorted() }}" }
    }

    private fun push(value: Any?) = b_2(f_2(g_2(value)))
    private fun list(vararg tags: String) = g_2(tags.map { g_2(it) })

    @Test
    fun aTagMapIsHandedOnByGroupAndEmptyGroupsAreDropped() {
        val message = push(mapOf(
            "channel" to g_2(mapOf("alerts" to list("N10_a", "N01_b"), "" to list("x"), "empty" to list())),
            "named_user" to g_2(mapOf("team" to list("t1"))),
            "device" to list("d1")))

        assertTrue(handler.a(message))
        handler.c(message)
        assertEquals(listOf("channel {alerts=[N01_b, N10_a]}", "named {team=[t1]}", "device [d1]"), applied)
    }

    @Test
    fun aSingleTagOrAListGoesToTheDeviceAndAnEmptyPushIsRefused() {
        handler.c(push("solo"))
        // The null element in the list is dropped, so only device [a] is recorded.
        handler.c(push(listOf(g_2("a"), g_2(null))))
        assertEquals(listOf("device [solo]", "device [a]"), applied)

        assertFalse(handler.a(push(null)))
        assertFalse(handler.a(push(42)))
    }
}
