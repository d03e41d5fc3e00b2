/*
 * Holds an optional ad slot id with the size of its ad.
 */
package app.ads4

data class AdSizeConfig(
    val slotId: String?,
    val width: Int,
    val height: Int
)
