package ads.config

/**
 * Ad config.
 * @param interTimeLapse The time lapse between INTERS.
 * @param adSection The section where ads will be requested.
 * @param adContext The context where ads will be requested.
 * @param title The editorial title.
 */
data class AdConfigVo(
    val interTimeLapse: Int,
    val adSection: String?,
    val adContext: String,
    val title: String?
)
