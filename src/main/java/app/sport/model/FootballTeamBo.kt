/*
 * Holds one football team's data, with every field nullable so partial team data can be kept.
 */
package app.sport.model

data class FootballTeamBo(
        val abbreviation: String?,
        val image: String?,
        val url: String?,
        val winner: Boolean?,
        val legWinner: Boolean?,
        val score: ScoreFootballBO?,
        val publicId: String?,
        val name: String?,
        val cards: List<Card>?) {

    /**
     * The labels differ from the property names (abreviation, publicID, FootballTeamBO), so logs
     * do not match field names exactly.
     */
    override fun toString(): String {
        return "FootballTeamBO(abreviation=$abbreviation, image=$image, url=$url, winner=$winner, legWinner=$legWinner, score=$score, publicID=$publicId, name=$name, cards=$cards)"
    }
}
