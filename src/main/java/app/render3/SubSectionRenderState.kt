/*
 * Subsection state: Hidden, or SubSectionRender with optional section data and labels, where
 * showBackButton and init both default to true.
 */
package app.render3

import es.braratra.value.vo.SubSectionVO

sealed class SubSectionRenderState {
    object Hidden : SubSectionRenderState()
    data class SubSectionRender(
        val sectionVO: SubSectionVO?,
        val title: String? = null,
        val tag: String? = null,
        val showBackButton: Boolean? = true,
        val videoFilter: String? = null,
        val init: Boolean = true,
    ) : SubSectionRenderState()
}
