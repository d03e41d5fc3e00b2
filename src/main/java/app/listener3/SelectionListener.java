/*
 * Called when an item becomes selected or deselected, with its new state.
 */
package app.listener3;

public interface SelectionListener<T> {
    void onSelectionChanged(T item, boolean isSelected);
}
