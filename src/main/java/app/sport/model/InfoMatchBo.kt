/*
 * Mutable match status holding journey, state and minute, with hand-written equality, hashing and
 * text form over those three fields.
 */
package app.sport.model

class InfoMatchBo {

    var journey: String? = null

    /**
     * Must be set before equals, hashCode or toString run, or they throw
     * UninitializedPropertyAccessException.
     */
    lateinit var state: MatchState

    var minute: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InfoMatchBo) return false
        if (journey != other.journey) {
            return false
        }
        // State is compared by reference (!==), not with equals.
        if (state !== other.state) {
            return false
        }
        if (minute != other.minute) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = journey?.hashCode() ?: 0
        result = 31 * result + state.hashCode()
        result = 31 * result + (minute?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InfoMatchBO(journey=$journey, state=$state, minuto=$minute)"
    }
}
