package app.sports.model

/**
 * Unlike AuthorBO, all three fields are non-null here.
 */
data class AuthorEditorialBo(val id: String, val name: String, val uri: String)

/** The name the news detail gives its authors. */
typealias AuthorEditorialBO = AuthorEditorialBo
