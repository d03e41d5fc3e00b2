/*
 * Holds a total score as Int plus four quarter values as nullable strings.
 */
package basketball.bo

data class BasketScoreBO(
        val score: Int? = null,
        val quarter1: String? = null, val quarter2: String? = null, val quarter3: String? = null, val quarter4: String? = null)
