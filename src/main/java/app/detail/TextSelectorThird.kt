/*
 * Selects the name of an author editorial record, possibly null.
 */
package app.detail

object TextSelectorThird : Function1<app.sports.model.AuthorEditorialBo, String?> { override fun invoke(it: app.sports.model.AuthorEditorialBo): String? = it.name }
