/*
 * Holds one side's name, Int score and penalty, logo and link, all nullable.
 */
package app.les.model

data class TeamScoreBusiness(
        val name: String?,
        val score: Int?,
        val penalty: Int?,
        val logo: String?,
        val link: String?
)
