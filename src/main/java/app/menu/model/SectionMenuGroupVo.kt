/*
 * Groups menu items into five lists, one for each named MenuItem subtype.
 */
package app.menu.model

data class SectionMenuGroupVo(
    val mainSubs: List<MenuItem.SectionItem>,
    val main: List<MenuItem.SimpleItem>,
    val sites: List<MenuItem.SitesItem>,
    val partners: List<MenuItem.PartnersItem>,
    val unknownGroup: List<MenuItem.UnknownItem>
)
