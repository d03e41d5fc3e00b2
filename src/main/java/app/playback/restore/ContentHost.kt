/*
 * Implementers expose the MainActivityLauncher.OnliveSpec value they hold as contentSpec.
 */
package app.playback.restore

import app.navigation6.MainActivityLauncher

interface ContentHost {
    val contentSpec: MainActivityLauncher.OnliveSpec
}
