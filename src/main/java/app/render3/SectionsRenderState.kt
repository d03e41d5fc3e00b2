package app.render3

import app.carousel.CoverSectionVO2

/**
 * Only two outcomes here: rendered sections or empty, with no loading or error state.
 */
sealed class SectionsRenderState {
    data class RenderSections(val items: List<CoverSectionVO2>) : SectionsRenderState()
    object SectionsEmpty : SectionsRenderState()
}
