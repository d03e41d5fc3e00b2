// Stand-in for the renamed copy of Timber (timber.log.Timber): hands each call on to the served Timber.
package tw

import timber.log.Timber

class a_2 private constructor() {

    /** Timber.Tree, with its log method under the renamed name g. */
    abstract class b_2 : Timber.Tree() {
        abstract fun g(priority: Int, tag: String?, message: String, throwable: Throwable?)

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) = g(priority, tag, message, t)
    }

    /** Timber.Forest: a = e(t), b = d(message), c = e(message), e = e(t, message). */
    companion object a {
        @JvmStatic
        fun a(t: Throwable?) = Timber.e(t)

        @JvmStatic
        fun b(message: String?, vararg args: Any?) = Timber.d(message, *args)

        @JvmStatic
        fun c(message: String?, vararg args: Any?) = Timber.e(message, *args)

        @JvmStatic
        fun e(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)
    }
}
