package app.sports.model

/** What a Bradato message holds: text, its date, a tweet, or a basketball play. */
sealed class ContentItem {
    data class NormalContent(val content: String) : ContentItem()

    data class DateContent(val date: Long) : ContentItem()

    data class TwitterContent(val twit: String) : ContentItem()

    data class TwitterBasketContent(val twit: String) : ContentItem()

    /** A play: its text, the score after it, its icon and the minute it came in. */
    data class BasketContent(
        val content: String,
        val local: String,
        val visitor: String,
        val icon: StatIcon,
        val minute: String
    ) : ContentItem()
}
