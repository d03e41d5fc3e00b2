/*
 * Wraps a list of elements and takes its equality, hash and text form from that list.
 */
package app.sports.model

class Content(val elements: List<Element>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Content) return false

        if (elements != other.elements) return false

        return true
    }

    override fun hashCode(): Int {
        // Same hash as the bare list.
        return elements.hashCode()
    }

    override fun toString(): String {
        return "ContentBo(elements=$elements)"
    }
}
