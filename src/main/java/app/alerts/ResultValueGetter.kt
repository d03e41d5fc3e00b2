/*
 * Defines ResultValueExtractor, which likewise returns an AuthorEditorialBo's name.
 */
package app.alerts

import app.sports.model.AuthorEditorialBo

internal val ResultValueExtractor: (AuthorEditorialBo) -> Any? = { it.name }
