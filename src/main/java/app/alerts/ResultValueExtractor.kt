/*
 * Defines ResultValueGetter, a function that maps an AuthorEditorialBo to its name.
 */
package app.alerts

import app.sports.model.AuthorEditorialBo

internal val ResultValueGetter: (AuthorEditorialBo) -> Any? = { it.name }
