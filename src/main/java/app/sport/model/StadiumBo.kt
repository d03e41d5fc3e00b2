/*
 * Immutable stadium description made of five non-null strings.
 */
package app.sport.model

data class StadiumBo(val image: String, val name: String, val direction: String, val location: String, val capacity: String) {

    override fun toString(): String {
        return "StadiumBo(image=$image, name=$name, direction=$direction, location=$location, capacity=$capacity)"
    }
}
