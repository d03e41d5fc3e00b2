/*
 * Snapshot posted by MenuViewModel: the optional signed-in user plus the grouped menu items.
 */
package app.menu.model

data class MenuState(
    val userData: UserData?,
    val items: SectionMenuGroupVo,

    )
