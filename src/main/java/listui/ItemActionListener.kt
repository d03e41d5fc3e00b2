/*
 * Declares the drag start and drag end callbacks that list item owners implement.
 */
package listui

interface ItemActionListener {
    fun onDragStarted()
    fun onDragEnded()
}
