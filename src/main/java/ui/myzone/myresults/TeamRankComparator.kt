/*
 * Orders match rows oldest first by ascending timestamp under each results header.
 */
package ui.myzone.myresults

import app.results.MatchResultVo

class TeamRankComparator : Comparator<MatchResultVo.MatchVo> {
    override fun compare(a: MatchResultVo.MatchVo, b: MatchResultVo.MatchVo): Int {
        return compareValues(a.timestamp, b.timestamp)
    }
}
