package app.les.model

/**
 * One page of a live event: its items (any BaseBusiness subtypes, newest pinned first), its
 * pagination when served, and in title the address of the next page ("" on the last one).
 */
class Section(
    val items: List<BaseBusiness>,
    val header: PaginationBusiness?,
    val title: String
)
