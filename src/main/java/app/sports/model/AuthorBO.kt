/*
 * Holds an author's name plus an optional uri and id, and compares and hashes authors by all three
 * fields.
 */
package app.sports.model

class AuthorBO(
    var uri: String? = null,
    var name: String,
    var id: String? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AuthorBO

        if (uri != other.uri) return false
        if (name != other.name) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // A null uri or id hashes as 0, so two authors that are equal, nulls included, always give
        // the same hash code.
        var result = uri?.hashCode() ?: 0
        result = 31 * result + name.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "AuthorBO(uri=$uri, name='$name', id=$id)"
}
