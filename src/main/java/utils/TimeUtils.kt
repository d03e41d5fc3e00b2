package utils

/** A time in seconds (the comments service's timestamps) as milliseconds. */
val Long.toMillis: Long get() = this * 1000
