/*
 * Supplies a singleton Clock backed by System.nanoTime, meaningful only for differences.
 */
package app.coroutines.clock

object MonotonicClock : Clock() {
    override fun now(): Long = System.nanoTime()
}
