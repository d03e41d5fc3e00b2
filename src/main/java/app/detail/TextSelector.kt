/*
 * Maps an author editorial record to its name, which may be null.
 */
package app.detail

object TextSelector : Function1<app.sports.model.AuthorEditorialBo, String?> { override fun invoke(it: app.sports.model.AuthorEditorialBo): String? = it.name }
