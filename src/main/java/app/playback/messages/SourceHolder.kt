/*
 * Implementers expose an OnliveNavigatorFactory through the source property.
 */
package app.playback.messages

import app.navigation6.OnliveNavigator

interface SourceHolder {
    val source: OnliveNavigator.OnliveNavigatorFactory
}
