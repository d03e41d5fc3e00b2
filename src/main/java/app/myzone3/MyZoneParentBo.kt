/*
 * Holds one team's id, name, logo, result and optional penalties; equality and hashing cover all
 * five fields.
 */
package app.myzone3

class MyZoneParentBo(
        val id: String,
        val name: String,
        val logo: String,
        val result: String,
        val penalties: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyZoneParentBo) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (logo != other.logo) return false
        if (result != other.result) return false
        if (penalties != other.penalties) return false

        return true
    }

    override fun hashCode(): Int {
        // The local is named result1 because a local named result would shadow the result
        // property, and the result.hashCode() step would then hash the local.
        var result1 = id.hashCode()
        result1 = 31 * result1 + name.hashCode()
        result1 = 31 * result1 + logo.hashCode()
        result1 = 31 * result1 + result.hashCode()
        // Null penalties hash as 0, and equals treats two null penalties as equal, so both methods
        // handle a missing value the same way.
        result1 = 31 * result1 + (penalties?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "MyZoneParentBo(id=$id, name=$name, logo=$logo, result=$result, penalties=$penalties)"
    }
}
