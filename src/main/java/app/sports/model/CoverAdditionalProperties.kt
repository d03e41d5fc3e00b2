/*
 * Carries optional display settings for a cover, four nullable strings and a live flag, with
 * field-by-field value equality and a matching hash.
 */
package app.sports.model

class CoverAdditionalProperties(
    val pagedPhoto: String?,
    val subTitle: String?,
    val sponsorShip: String?,
    val scoreBoard: String?,
    val live: Boolean,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has a null class and fails here, and an exact class match is required.
        if (other?.javaClass != javaClass) return false

        other as CoverAdditionalProperties

        if (pagedPhoto != other.pagedPhoto) return false
        if (subTitle != other.subTitle) return false
        if (sponsorShip != other.sponsorShip) return false
        if (scoreBoard != other.scoreBoard) return false
        if (live != other.live) return false

        return true
    }

    override fun hashCode(): Int {
        // A null pagedPhoto, subTitle, sponsorShip or scoreBoard hashes to 0, since the
        // constructor and equals accept null.
        var result = pagedPhoto?.hashCode() ?: 0
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (sponsorShip?.hashCode() ?: 0)
        result = 31 * result + (scoreBoard?.hashCode() ?: 0)
        result = 31 * result + live.hashCode()
        return result
    }

    /**
     * The labels differ from the property names, for example showPagedPhoto for pagedPhoto and
     * isLive for live, and a null string prints as 'null' inside quotes.
     */
    override fun toString(): String {
        return "CoverAdditionalPropertiesBO(showPagedPhoto='$pagedPhoto', showSubTitle='$subTitle', " +
                "sponsorShip='$sponsorShip', showScoreBoard='$scoreBoard', isLive=$live)"
    }
}
