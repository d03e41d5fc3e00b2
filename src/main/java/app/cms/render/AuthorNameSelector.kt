/*
 * Turns an author into its id, or an empty string when the id is null.
 */
package app.cms.render

import app.sports.model.AuthorBo

internal object AuthorNameSelector : (AuthorBo) -> String {
    override fun invoke(author : AuthorBo) : String {
        return author.id ?: ""
    }
}
