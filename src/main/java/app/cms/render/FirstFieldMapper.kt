/*
 * Lambda that maps an AuthorBo to its name field, unchanged.
 */
package app.cms.render

import app.sports.model.AuthorBo

val FirstFieldMapper = { a: AuthorBo -> a.name }
