/*
 * Single-method interface that gives callers a PanelSource.
 */
package app.panel

interface PanelProvider {
    fun getPanelSource(): PanelSource
}
