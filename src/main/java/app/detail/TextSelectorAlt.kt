/*
 * Returns an author editorial record's name; the result may be null.
 */
package app.detail

object TextSelectorAlt : Function1<app.sports.model.AuthorEditorialBo, String?> { override fun invoke(it: app.sports.model.AuthorEditorialBo): String? = it.name }
