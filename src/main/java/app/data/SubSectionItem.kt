package app.data

/** A tab of a navigation section: the same value as SectionSubItemBo. */
typealias SubSectionItem = SectionSubItemBo
