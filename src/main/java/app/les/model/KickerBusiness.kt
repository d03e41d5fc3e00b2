/*
 * Pairs a kicker title with a url; both may be null.
 */
package app.les.model

data class KickerBusiness(
    val title: String?,
    val url: String?
)
