/*
 * Declares one accessor through which callers obtain the UjComponent graph.
 */
package di

interface ComponentHolder {
    fun component(): UjComponent
}
