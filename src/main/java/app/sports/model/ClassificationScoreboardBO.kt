/*
 * Holds one classification scoreboard row: position, id and points come through the constructor,
 * while name, shortName and embedded start empty and are set afterwards.
 */
package app.sports.model

data class ClassificationScoreboardBO(val position:Int,
                                      val id: String, val points: ClassificationPoints2){
    var name: String = ""
    var shortName:String = ""
    var embedded:String =""
    /**
     * Written by hand so name, shortName and embedded count toward equality, which a data class's
     * generated equals would skip; copy() still resets those three to empty.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClassificationScoreboardBO) return false

        if (position != other.position) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (shortName != other.shortName) return false
        if (embedded != other.embedded) return false
        if (points != other.points) return false

        return true
    }

    /**
     * Hashes the same six fields equals compares, so equal rows hash alike.
     */
    override fun hashCode(): Int {
        var result = position.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + shortName.hashCode()
        result = 31 * result + embedded.hashCode()
        result = 31 * result + points.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClassificationScoreboardBO(position=$position, id=$id, name=$name, shortName=$shortName, embedded=$embedded, points=$points)"
    }
}
