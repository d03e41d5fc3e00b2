/*
 * Exposes a single ScreenModel through screen2 to whoever implements it.
 */
package screen.model

interface ScreenProvider {
    val screen2: ScreenModel
}
