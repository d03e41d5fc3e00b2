/*
 * Forwards each MenuAction it is invoked with to the MenuFragment's view model through onAction,
 * and returns nothing.
 */
package app.menu.model

import es.braratra.menu.ui.MenuFragment
import kotlin.jvm.internal.Lambda
import menu.MenuAction

class ItemActionHandler(private val menuFragment: MenuFragment) :
    Lambda<Unit>(1), Function1<MenuAction, Unit> {
    override fun invoke(menuAction: MenuAction) {
        menuFragment.viewModel.onAction(menuAction)
    }
}
