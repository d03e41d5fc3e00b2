package es.braratra.biwenger.remote.dto

/** A news item related to a live match; the id is numeric text. */
data class NewsReferencesDTO(
    val id: String? = null,
    val title: String? = null,
    val url: String? = null,
    val image: String? = null,
)
