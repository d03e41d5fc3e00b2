/*
 * Base for row holders that bind one RowItem subtype, keeping an optional HeaderStyle fixed at
 * construction for subclasses.
 */
package app.ui.actions

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.model.RowItem
import app.les2.HeaderStyle

abstract class BaseViewHolder<T : RowItem>(rootLayout: ConstraintLayout, val style: HeaderStyle?) :
    RecyclerView.ViewHolder(rootLayout) {
    abstract fun bind(item: T)
}
