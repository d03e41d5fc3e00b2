// Stand-in for the remote-config client of the remote-config SDK (not served). Its values are the
// entries of the app's own config file, which the splash reads through
// es.braratra.splash.remote.ws.ConfigWs and hands over with setValues; as with the SDK, a key that
// has no value reads as "" or false.
package p8

class RemoteConfig {
    private val values = HashMap<String, String>()

    @Synchronized
    fun setValues(entries: Map<String, String>) {
        values.clear()
        values.putAll(entries)
    }

    @Synchronized
    fun getString(key: String): String = values[key] ?: ""

    fun getBoolean(key: String): Boolean = getString(key).toBoolean()
}
