/*
 * Immutable paging state holding four non-null Int values; no range or ordering between them is
 * checked here.
 */
package app.les.model

data class PaginationBusiness(
    val page: Int,
    val totalPage: Int,
    val totalMessages: Int,
    val rowsPerPage: Int
)
