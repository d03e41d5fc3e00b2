// Stand-in for the renamed app registry of the storage SDK (not served): one app whose options name
// the storage bucket the printed edition is kept in. The bucket is the stand-in's own setting.
package f6

class d private constructor() {
    /** The app's options; c.f is the storage bucket name. */
    @JvmField
    val c = Options("epaper.news.example")

    /** Checks the app is usable; the stand-in's one app always is. */
    fun a() {}

    /** The component of the given type; the stand-in registers none. */
    fun <T> b(type: Class<T>): T? = null

    class Options(@JvmField val f: String?)

    companion object {
        private val instance = App()

        @JvmStatic
        fun d(): d = instance
    }
}

private typealias App = d
