/*
 * Tab screen states; TabsRender holds the tab list and LoadClassification carries a Fragment.
 */
package app.render3

import androidx.fragment.app.Fragment
import es.braratra.value.vo.SubSectionVO

sealed class TabsRenderState {
    object TabsIdle : TabsRenderState()
    object TabsLoading : TabsRenderState()
    data class TabsRender(val tabs: List<SubSectionVO>) : TabsRenderState()
    data class LoadClassification(val item: Fragment) : TabsRenderState()
    object TabsError : TabsRenderState()
}
