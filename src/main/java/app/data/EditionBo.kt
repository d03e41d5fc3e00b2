/*
 * Holds one edition's identifiers and display strings, with hand-written equality and hashing that
 * also cover two constant body properties.
 */
package app.data

data class EditionBo(
    val id: String,
    val name: String,
    val url: String,
    val image: String,
    val label: String,
) {
    /**
     * Properties declared in the body fall outside the generated equals and hashCode, so the
     * overrides below compare them explicitly.
     */
    val subtitle = ""
    val position = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as EditionBo
        if (id != other.id) return false
        if (name != other.name) return false
        if (url != other.url) return false
        if (image != other.image) return false
        if (label != other.label) return false
        if (subtitle != other.subtitle) return false
        return position == other.position
    }

    /**
     * Hashes the same seven fields that equals compares, so equal editions always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + position
        return result
    }

    /**
     * Returns only the name, not the generated listing of every field.
     */
    override fun toString() = name
}
