package app.panel

/**
 * Supplies the CMS render view model that a panel displays.
 */
interface PanelSource {
    fun getContent(): CmsRenderViewModel
}
