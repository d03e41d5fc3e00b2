/*
 * Immutable news item; every field, including the nested KickerBusiness and the hideImage flag,
 * may be null.
 */
package app.les.model

data class NewsBusiness(
    val url: String?,
    val title: String?,
    val subtitle: String?,
    val kicker: KickerBusiness?,
    val image: String?,
    val hideImage: Boolean?,
    val tipology: String?
)
