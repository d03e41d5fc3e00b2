/*
 * Pairs optional score attributes with optional OnLiveValuesBO data for one entry.
 */
package app.model.match

data class ScoresLocalOrVisitorBO(
    val attributesScores : ScoresLocalOrVisitorAttributesBO? = null,
    val onLiveValues : OnLiveValuesBO? = null
)
