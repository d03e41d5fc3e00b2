/*
 * Holds a referee as a value: equality and hashing cover id, name and rol, and toString prints all
 * three.
 */
package app.sports.model

class MatchRefereesBO(
    val id: String,
    val name: String,
    val rol: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this `is` check matches only MatchRefereesBO itself; it also
        // rejects null.
        if (other !is MatchRefereesBO) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (rol != other.rol) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + rol.hashCode()
        return result
    }

    override fun toString(): String {
        return "MatchRefereesBO(id=$id, name=$name, rol=$rol)"
    }
}
