package app.screen

/**
 * Exposes the screen state provider under the property name screen3.
 */
interface ScreenContentProvider {
    val screen3: ScreenStateProvider
}
