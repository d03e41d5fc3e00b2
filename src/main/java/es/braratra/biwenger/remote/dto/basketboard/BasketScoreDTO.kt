package es.braratra.biwenger.remote.dto.basketboard

/** A basketball side's points: the total and each quarter's. */
data class BasketScoreDTO(
    val total: Int? = null,
    val firstQuarter: String? = null,
    val secondQuarter: String? = null,
    val thirdQuarter: String? = null,
    val fourthQuarter: String? = null,
)
