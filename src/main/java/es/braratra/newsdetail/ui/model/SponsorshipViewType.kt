package es.braratra.newsdetail.ui.model

/**
 * View types of the sponsorship list; every sponsorship item has type 1.
 */
enum class SponsorshipViewType(val type: Int) {
    TYPE_PLAIN(0),
    TYPE_SPONSORSHIP(1)
}
