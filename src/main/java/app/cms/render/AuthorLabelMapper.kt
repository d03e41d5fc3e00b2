/*
 * Turns an author into its name, returned unchanged as a CharSequence.
 */
package app.cms.render

import app.sports.model.AuthorBo

internal object AuthorLabelMapper : (AuthorBo) -> CharSequence {
    override fun invoke(author : AuthorBo) : CharSequence {
        return author.name
    }
}
