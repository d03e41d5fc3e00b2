/*
 * A stream for one season of one championship, selected by both strings together.
 */
package data.service

import stream.ObservableStream

interface SeasonFlowSource {

    fun observeSeason(season: String, championship: String): ObservableStream

}
