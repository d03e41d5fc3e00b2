/*
 * Holds two untyped values set by whichever constructor ran, either memory and api or playerName
 * and imgCountryFlag, so readers must cast them back.
 */
package data.repository

import storage2.Storage
import app.serialization.AnalyticsSender
import app.storage.RequestState

class Pair2 {
    val first: Any
    val second: Any

    // storage is not kept
    constructor(memory: RequestState, api: AnalyticsSender, storage: Storage) {
        first = memory
        second = api
    }

    // id is not kept
    constructor(id: String, playerName: String, imgCountryFlag: String) {
        first = playerName
        second = imgCountryFlag
    }
}
