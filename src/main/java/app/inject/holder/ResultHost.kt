/*
 * Contract for anything that exposes a DependencyHolder as its screen.
 */
package app.inject.holder

interface ResultHost {
    val screen: DependencyHolder
}
