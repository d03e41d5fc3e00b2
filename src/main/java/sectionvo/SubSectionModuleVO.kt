package sectionvo

import app.model.SubSectionType

/** A module of a section's page: where it stands, what it links to, its view and style. */
data class SubSectionModuleVO(
    val id: String,
    val position: Int,
    val columns: Int,
    val title: String?,
    val url: String?,
    val image: String?,
    val color: String?,
    val layout: SubSectionType?,
    val style: String
)
