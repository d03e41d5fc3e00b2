package app.model5

/**
 * The two halves of an interest's alert settings: the sports selection with its match-event flags,
 * and the news settings with their importance.
 */
sealed class FeedItem {
    data class SportsItem(
        val idCompetition: Int?,
        val competitionType: String,
        val matchesAndTeams: MutableList<String>,
        val eventFlags: MutableList<CodeFlag> = mutableListOf()
    ) : FeedItem()

    class AlertSettingsDetail : FeedItem() {
        var importance: Importance = Importance.NO_NOTIFY
    }
}
