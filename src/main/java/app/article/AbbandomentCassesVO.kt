/*
 * Holds a loop string paired with an AbandonmentCase, with hand-written equality, hashing and text
 * output.
 */
package app.article

class AbbandomentCassesVO(
    val loop: String,
    val case: AbandonmentCase,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AbbandomentCassesVO) return false

        if (loop != other.loop) return false
        if (case !== other.case) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds loop, then case, with a factor of 31.
        var result = loop.hashCode()
        result = 31 * result + case.hashCode()
        return result
    }

    override fun toString(): String {
        return "AbbandomentCassesVO(loop=$loop, case=$case)"
    }
}
