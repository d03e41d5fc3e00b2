/*
 * ShowcaseLauncher.show calls onComplete right after requesting the showcase activity's start.
 */
package showcase

interface ShowcaseCallback {
    fun onComplete()
}
