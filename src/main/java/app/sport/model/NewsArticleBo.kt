package app.sport.model

/**
 * Only urlClassification is non-null; every other field may be absent.
 */
class NewsArticleBo(
    val id: String?,
    val title: String?,
    val summary: String?,
    val items: List<MotorPilot>?,
    val urlClassification: String,
    val author: String?,
    val date: String?,
    val section: String?
) {
    /** The live-coverage id of the article ("x_retransmision_1", "x_marcador"); empty when it has none. */
    var lateral: String = ""
}
