/*
 * Forwards every switch toggle as an ItemSwipeClick holding only the new checked state.
 */
package app.advancedconfig

import android.widget.CompoundButton

internal class SwipeCheckChangedListener(private val callback: (ItemClick) -> Unit) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        callback.invoke(ItemClick.ItemSwipeClick(isChecked))
    }
}
