/*
 * Flag that starts enabled; disable() clears it, and subclasses cannot override disable().
 */
package util.flag

open class Toggle : Disableable {
    @JvmField
    var enabled: Boolean = true
    final override fun disable() { enabled = false }
}
