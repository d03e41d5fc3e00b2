/*
 * Wraps an optional editorial author, and a null tagAuthor means no author is attached.
 */
package app.sports.model

data class TagAuthorBo(val tagAuthor: AuthorEditorialBo?)
