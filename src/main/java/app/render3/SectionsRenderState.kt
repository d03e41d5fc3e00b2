/*
 * Sections screen state: either a list of cover sections or empty.
 */
package app.render3

import app.carousel.CoverSectionVO

sealed class SectionsRenderState {
    data class SectionsRender(val items: List<CoverSectionVO>) : SectionsRenderState()
    object SectionsEmpty : SectionsRenderState()
}
