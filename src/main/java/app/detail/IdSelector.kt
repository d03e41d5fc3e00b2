/*
 * Maps an author editorial record to its id, which may be null.
 */
package app.detail

object IdSelector : Function1<app.sports.model.AuthorEditorialBo, String?> { override fun invoke(it: app.sports.model.AuthorEditorialBo): String? = it.id }
