/*
 * Abstraction for getting the content at a URL as a single String, suspending while it waits.
 */
package app.fetch

interface StringFetcher {
    suspend fun fetch(url: String): String
}
