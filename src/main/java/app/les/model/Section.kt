package app.les.model

/**
 * items can mix any BaseBusiness subtypes, and items, header and title may each be null.
 */
class Section(
    val items: List<BaseBusiness>?,
    val header: PaginationBusiness?,
    val title: String?
)
