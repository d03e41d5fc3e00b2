// Stand-in for the push SDK's clock under its renamed name (the SDK is not served): the time a
// change is stamped with.
package listener

interface ChangeListener {
    val timestamp: Long
}
