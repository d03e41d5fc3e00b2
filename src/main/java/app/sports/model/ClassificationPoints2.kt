/*
 * Groups five text values under the names pt, pj, pg, pe and pp, with equality and hashing built
 * from all five.
 */
package app.sports.model

class ClassificationPoints2(
    val pt: String,
    val pj: String,
    val pg: String,
    val pe: String,
    val pp: String

) {
    /**
     * Values are compared as strings, not numbers, so "3" and "03" in the same field make two
     * records unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClassificationPoints2) return false
        if (pt != other.pt) return false
        if (pj != other.pj) return false
        if (pg != other.pg) return false
        if (pe != other.pe) return false
        if (pp != other.pp) return false
        return true
    }

    /**
     * Combines the five string hashes in declaration order with the multiply-by-31 step; none is
     * nullable, so no null branch is needed.
     */
    override fun hashCode(): Int {
        var result = pt.hashCode()
        result = 31 * result + pj.hashCode()
        result = 31 * result + pg.hashCode()
        result = 31 * result + pe.hashCode()
        result = 31 * result + pp.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClassificationPoints(pt=$pt, pj=$pj, pg=$pg, pe=$pe, pp=$pp)"
    }
}
