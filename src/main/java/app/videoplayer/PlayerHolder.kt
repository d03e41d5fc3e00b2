/*
 * Exposes the PlayerControllerProvider that supplies this holder's controller.
 */
package app.videoplayer

interface PlayerHolder {

    val provider: PlayerControllerProvider
}
