/*
 * Groups CMS elements under an order and a label. Equality, hashing and toString use only
 * elements, so parents that differ only in order or label compare equal.
 */
package app.sports.model

class CmsParentBO(
    val elements: List<CmsElementBO>,
    val order: Long,
    val label: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CmsParentBO

        if (elements != other.elements) return false

        return true
    }

    override fun hashCode(): Int {
        return elements.hashCode()
    }

    override fun toString(): String {
        return "CmsParentBO(elements=$elements)"
    }
}
