/*
 * Nullable match fields journey, state, parte, minParte and segParte, all null by default.
 */
package basketball.bo

data class InfoMatchBasketBO(
        val journey: String? = null, val state: String? = null,
        val parte: String? = null, val minParte: String? = null, val segParte: String? = null
)
