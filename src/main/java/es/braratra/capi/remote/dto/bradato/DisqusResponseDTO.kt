package es.braratra.capi.remote.dto.bradato

/** The answer of Disqus threads/details.json: the thread, with its id and its number of posts. */
data class DisqusResponseDTO(val response: Thread) {
    data class Thread(val id: String, val posts: Int)
}
