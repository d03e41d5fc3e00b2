package app.screen

/**
 * Gives access to the screen's CmsRenderViewModel through the viewState property.
 */
interface ScreenStateProvider {
    val viewState: CmsRenderViewModel
}
