/*
 * Session-side adapter: each MenuAction it receives goes unchanged to the MenuFragment view
 * model's onAction.
 */
package app.menu.model

import es.braratra.menu.ui.MenuFragment
import kotlin.jvm.internal.Lambda
import menu.MenuAction

class SessionActionHandler(private val menuFragment: MenuFragment) : Lambda<Unit>(1), Function1<MenuAction, Unit> {
    override fun invoke(menuAction: MenuAction) {
        menuFragment.viewModel.onAction(menuAction)
    }
}
