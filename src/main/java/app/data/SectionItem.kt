package app.data

/** A section of the navigation (id, title, tabs, colour, icon): the same value as SectionItemBo. */
typealias SectionItem = SectionItemBo
