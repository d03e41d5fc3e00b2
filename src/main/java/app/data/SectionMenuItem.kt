package app.data

/** A menu item: the same value as SectionMenuItemBo. */
typealias SectionMenuItem = SectionMenuItemBo
