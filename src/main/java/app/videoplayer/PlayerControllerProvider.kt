package app.videoplayer

/**
 * Implementers expose one controller, typed as CmsRenderViewModel.
 */
interface PlayerControllerProvider {

    val playerController: CmsRenderViewModel
}
