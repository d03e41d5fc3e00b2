/*
 * Maps each logging method to one Timber level: debug, d, b and log go to debug, i and info to
 * info, w to warn, and e, error and logException to error.
 */
package logging

import timber.log.Timber

/**
 * The app's log: every form its callers use (short and long names, tagged loggers, the Java
 * `instance`) writes to Timber.
 */
object Logger {
    /**
     * A Java static field read as Logger.instance; it is the same object as Logger itself.
     */
    @JvmField
    val instance: Logger = this

    /** The same log, under the name some callers read it by. */
    @JvmStatic
    val tree: Logger get() = this

    @JvmStatic
    val logger: Logger get() = this

    @JvmStatic fun debug(message: String?, vararg args: Any?) = Timber.d(message, *args)
    @JvmStatic fun d(message: String?, vararg args: Any?) = Timber.d(message, *args)
    @JvmStatic fun b(message: String?, vararg args: Any?) = Timber.d(message, *args)
    @JvmStatic fun i(message: String?, vararg args: Any?) = Timber.i(message, *args)
    @JvmStatic fun info(message: String?, vararg args: Any?) = Timber.i(message, *args)
    @JvmStatic fun w(message: String?, vararg args: Any?) = Timber.w(message, *args)
    @JvmStatic fun log(message: String?, vararg args: Any?) = Timber.d(message, *args)
    /**
     * A throwable passed here is written at debug level, unlike e, error and logException.
     */
    @JvmStatic fun log(t: Throwable?) = Timber.d(t)
    @JvmStatic fun e(t: Throwable?) = Timber.e(t)
    @JvmStatic fun e(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)
    @JvmStatic fun error(t: Throwable?) = Timber.e(t)
    @JvmStatic fun error(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)
    @JvmStatic fun error(message: String?, vararg args: Any?) = Timber.e(message, *args)
    @JvmStatic fun logException(t: Throwable?) = Timber.e(t)

    /**
     * Each of these four builds a new Tagged on every call, and they differ only in name.
     */
    @JvmStatic fun tag(tag: String): Tagged = Tagged(tag)
    @JvmStatic fun withTag(tag: String): Tagged = Tagged(tag)
    @JvmStatic fun forTag(tag: String): Tagged = Tagged(tag)
    @JvmStatic fun logger(tag: String): Tagged = Tagged(tag)

    /** A log whose lines carry [tag]. */
    class Tagged(private val tag: String) {
        // The tag is set in the same expression as the write because Timber applies it only to the
        // next line. Tagged takes the message first, but Timber takes the throwable first.
        fun error(message: String?, t: Throwable?) = Timber.tag(tag).e(t, message)
        fun e(message: String?, t: Throwable?) = Timber.tag(tag).e(t, message)
        fun logError(message: String?, t: Throwable?) = Timber.tag(tag).e(t, message)
        fun log(message: String?, t: Throwable?) = Timber.tag(tag).d(t, message)
    }
}
