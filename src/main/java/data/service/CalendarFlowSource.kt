/*
 * Streams of one championship's matches and stages, both keyed by championship id.
 */
package data.service

import stream.ObservableStream

interface CalendarFlowSource {
    fun observeMatches(championshipId: String): ObservableStream
    fun observeStages(championshipId: String): ObservableStream
}
