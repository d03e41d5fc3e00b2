/*
 * Pairs a required name with nullable match attributes and OnLiveValuesBO values, and none has a
 * default.
 */
package app.model.match

import app.sport.model.CurrentMatchRegularPlayersAttributes

data class RegularPlayersBO(
    val matchAttributes: CurrentMatchRegularPlayersAttributes?,
    val matchValues: OnLiveValuesBO?,
    val name : String
)
