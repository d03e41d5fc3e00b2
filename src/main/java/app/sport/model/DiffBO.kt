/*
 * Groups three nullable Long values: elapsed milliseconds, elapsed seconds and laps.
 */
package app.sport.model

data class DiffBO(val elapsedMilliseconds: Long?, val elapsedSeconds: Long?, val laps: Long?)
