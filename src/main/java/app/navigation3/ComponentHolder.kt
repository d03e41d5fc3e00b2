/*
 * Contract whose single method exposes a ComponentProvider.
 */
package app.navigation3

interface ComponentHolder {
    fun getComponentProvider(): ComponentProvider
}
