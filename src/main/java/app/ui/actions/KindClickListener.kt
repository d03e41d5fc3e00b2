package app.ui.actions

import android.view.View
import app.menu.model.MenuItem
import menu.MenuAction

/**
 * A row's click: kind says what the row holds and what the target does with it (2: a sub-menu item,
 * whose action goes to the target listener).
 */
class KindClickListener(val kind: Int, val target: Any, val item: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (MenuAction) -> Unit).invoke((item as MenuItem.SubItem).action)
            }
        }
    }
}
