/*
 * Supplies a CMSRenderViewModel, imported here under the alias CmsRenderViewModel.
 */
package app.panel

import app.cms.render.CMSRenderViewModel as CmsRenderViewModel

interface PanelSource {
    fun getContent(): CmsRenderViewModel
}
