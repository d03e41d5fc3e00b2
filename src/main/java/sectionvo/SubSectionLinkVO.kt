package sectionvo

/** A link of a section's page. */
data class SubSectionLinkVO(val id: String, val href: String, val title: String)
