/*
 * Returns the id of an author editorial record, which may be null.
 */
package app.detail

object AuthorNameSelector : Function1<app.sports.model.AuthorEditorialBo, String?> { override fun invoke(it: app.sports.model.AuthorEditorialBo): String? = it.id }
