package app.data

/** A tab of a section: the same value as SectionSubItemBo. */
typealias SectionSubItem = SectionSubItemBo
