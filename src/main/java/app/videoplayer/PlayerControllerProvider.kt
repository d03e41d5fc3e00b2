package app.videoplayer

/**
 * Implementers expose one controller, typed as DailymotionInjector.
 */
interface PlayerControllerProvider {

    val playerController: DailymotionInjector
}
