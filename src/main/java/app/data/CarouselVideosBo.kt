/*
 * Holds one carousel's block, position and maximum count, title, URL, context and view/data type
 * strings.
 */
package app.data

data class CarouselVideosBo(
    val block: Int,
    val position: Int,
    val maxNumber: Int,
    val section: String,
    val title: String,
    val url: String,
    val context: String,
    val viewType: String,
    val dataType: String
)
