package promopill

/** The front page's promotional pill, as the page load places it among the rows. */
data class PromoPillBO(
    val imageUrl: String?,
    val imageAltUrl: String?,
    val imageWidth: String?,
    val imageHeight: String?,
    val targetUrl: String?,
    val enabled: Boolean,
    val position: Int,
)
