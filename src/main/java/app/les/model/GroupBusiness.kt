/*
 * A titled group with its list of ScoreBusiness entries; both may be null.
 */
package app.les.model

data class GroupBusiness(
    val title: String?,
    val scores: List<ScoreBusiness>?
)
