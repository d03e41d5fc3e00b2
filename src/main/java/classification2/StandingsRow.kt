/*
 * Row models for a standings list, tagged header 0, item 1 and footer 2; items carry display
 * strings and an integer position change.
 */
package classification2

sealed class StandingsRow(val type: Int) {

    object Footer : StandingsRow(2)

    data class Item(
        val position: String,
        val emblem: String,
        val name: String,
        val changePosition: Int,
        val points: String,
        val publicId: String
    ) : StandingsRow(1)

    data class Header(val groupName: String) : StandingsRow(0)
}
