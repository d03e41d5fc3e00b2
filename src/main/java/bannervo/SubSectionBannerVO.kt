package bannervo

/** A banner of a section's page and the height it is shown at. */
data class SubSectionBannerVO(
    val id: String,
    val position: Int,
    val columns: Int,
    val title: String?,
    val url: String?,
    val image: String?,
    val color: String?,
    val target: String?,
    val height: Int
)
