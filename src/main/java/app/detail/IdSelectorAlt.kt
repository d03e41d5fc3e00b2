/*
 * Returns an author editorial record's id; the result may be null.
 */
package app.detail

object IdSelectorAlt : Function1<app.sports.model.AuthorEditorialBo, String?> { override fun invoke(it: app.sports.model.AuthorEditorialBo): String? = it.id }
