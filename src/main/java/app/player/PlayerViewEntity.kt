/*
 * Holds a player's data as strings plus a role string resource ID, covering identifiers, names,
 * images, club and national team details, shirt number, birth date, age, height, weight and
 * national games played. Equality and hashing cover all nineteen properties in declaration order.
 * Four of them are var, so these instances can be updated after construction.
 */
package app.player

import androidx.annotation.StringRes

/**
 * age, height, weight, shirtNumber and nationalGamesPlayed are stored as String, so numeric work
 * needs parsing first; compared as text, "9" sorts after "10".
 */
class PlayerViewEntity(
    val id: String,
    val publicId: String,
    val name: String,
    val completeName: String,
    val emblemUrl: String,
    var toolbarColor: String,
    val playerImageUrl: String,
    var localTeamEmblem: String,
    var localTeamName: String,
    val shirtNumber: String,
    val nationalTeamEmblem: String,
    val nationalTeamName: String,
    val tag: String,
    val birthDate: String,
    val age: String,
    @StringRes val rol: Int,
    var nationalGamesPlayed: String,
    val height: String,
    val weight: String,
) {
    /**
     * Checks each property in declaration order and returns false at the first mismatch, so the id
     * fields are tested before the rest.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerViewEntity) return false

        if (id != other.id) return false
        if (publicId != other.publicId) return false
        if (name != other.name) return false
        if (completeName != other.completeName) return false
        if (emblemUrl != other.emblemUrl) return false
        if (toolbarColor != other.toolbarColor) return false
        if (playerImageUrl != other.playerImageUrl) return false
        if (localTeamEmblem != other.localTeamEmblem) return false
        if (localTeamName != other.localTeamName) return false
        if (shirtNumber != other.shirtNumber) return false
        if (nationalTeamEmblem != other.nationalTeamEmblem) return false
        if (nationalTeamName != other.nationalTeamName) return false
        if (tag != other.tag) return false
        if (birthDate != other.birthDate) return false
        if (age != other.age) return false
        // rol is compared as a resource ID, not as the text it resolves to.
        if (rol != other.rol) return false
        if (nationalGamesPlayed != other.nationalGamesPlayed) return false
        if (height != other.height) return false
        if (weight != other.weight) return false

        return true
    }

    /**
     * Because toolbarColor, localTeamEmblem, localTeamName and nationalGamesPlayed are var,
     * changing one changes the hash. Change them before the instance goes into a HashSet or
     * becomes a HashMap key, or remove and re-add it, or lookups will miss it.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + publicId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + completeName.hashCode()
        result = 31 * result + emblemUrl.hashCode()
        result = 31 * result + toolbarColor.hashCode()
        result = 31 * result + playerImageUrl.hashCode()
        result = 31 * result + localTeamEmblem.hashCode()
        result = 31 * result + localTeamName.hashCode()
        result = 31 * result + shirtNumber.hashCode()
        result = 31 * result + nationalTeamEmblem.hashCode()
        result = 31 * result + nationalTeamName.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + birthDate.hashCode()
        result = 31 * result + age.hashCode()
        // rol is already an Int, whose hash is its own value, so it is added directly; for
        // example, a running result of 2 and rol 7 give 31*2+7 = 69.
        result = 31 * result + rol
        result = 31 * result + nationalGamesPlayed.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + weight.hashCode()
        return result
    }

    /**
     * The text is split over several literals joined with +, but the result is one line listing
     * every property, with rol shown as its numeric ID.
     */
    override fun toString(): String {
        return "PlayerViewEntity(id=$id, publicId=$publicId, name=$name, completeName=$completeName" +
                ", emblemUrl=$emblemUrl, toolbarColor=$toolbarColor, playerImageUrl=$playerImageUrl, " +
                "localTeamEmblem=$localTeamEmblem, localTeamName=$localTeamName, shirtNumber=$shirtNumber" +
                ", nationalTeamEmblem=$nationalTeamEmblem, nationalTeamName=$nationalTeamName, tag=$tag, " +
                "birthDate=$birthDate, age=$age, rol=$rol, nationalGamesPlayed=$nationalGamesPlayed, " +
                "height=$height, weight=$weight)"
    }
}
