/*
 * Pairs an integer loop with a CmsRenderViewModel case; toString prints it as AbandomentBO.
 */
package app.sport.model

data class Abandonment(
    val loop: Int,
    val case: CmsRenderViewModel
) {
    override fun toString(): String = "AbandomentBO(loop=$loop, case=$case)"
}
