/*
 * Holds one carousel's block, position and maximum count, titles, URL and view/data type strings.
 */
package app.data

data class CarouselStoriesBo(
    val block: Int,
    val position: Int,
    val maxNumber: Int,
    val section: String,
    val title: String,
    val titleCTA: String,
    val url: String,
    val viewType: String,
    val dataType: String
)
