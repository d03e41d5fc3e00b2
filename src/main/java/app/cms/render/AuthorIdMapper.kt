/*
 * Turns an author into its id as text, by calling toString on the id.
 */
package app.cms.render

import app.sports.model.AuthorBo

internal object AuthorIdMapper : (AuthorBo) -> CharSequence {
    override fun invoke(author : AuthorBo) : CharSequence {
        return author.id.toString()
    }
}
