/*
 * Describes one match: its state, timestamp, competition, both teams and a list of televisions,
 * with value equality over every property. Teams are compared through MyZoneParentBo's
 * field-by-field equals, so two matches are equal only when all team details match too.
 */
package app.myzone3

class MyZoneMatchBo(
        val state: String,
        val timestamp:Long,
        val competition: String,
        val localTeam: MyZoneParentBo,
        val visitorTeam: MyZoneParentBo,
        val televisions: List<String>,
) {
    val matchDay: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyZoneMatchBo) return false

        if (state != other.state) return false
        if (timestamp != other.timestamp) return false
        if (competition != other.competition) return false
        // Local and visitor are compared by position, so the same two teams with home and away
        // swapped form an unequal match.
        if (localTeam != other.localTeam) return false
        if (visitorTeam != other.visitorTeam) return false
        if (televisions != other.televisions) return false
        if (matchDay != other.matchDay) return false

        return true
    }

    /**
     * Must stay consistent with equals: a property added to one method needs adding to the other,
     * or equal matches could hash differently.
     */
    override fun hashCode(): Int {
        var result = state.hashCode()
        // Long.hashCode folds the upper 32 bits into the lower ones with xor, so timestamps that
        // differ only in high bits still change the hash.
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + competition.hashCode()
        result = 31 * result + localTeam.hashCode()
        result = 31 * result + visitorTeam.hashCode()
        result = 31 * result + televisions.hashCode()
        result = 31 * result + matchDay.hashCode()
        return result
    }

    override fun toString(): String {
        return "MyZoneMatchBo(state=$state, timestamp=$timestamp, competition=$competition, localTeam=$localTeam, visitorTeam=$visitorTeam, televisions=$televisions, matchDay=$matchDay)"
    }

}
