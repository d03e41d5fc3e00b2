/*
 * Maps a tag author to its tagAuthor name, or an empty string when tagAuthor is null.
 */
package app.cms.render

import app.sports.model.TagAuthorBo

val TagValueMapper = { t: TagAuthorBo -> t.tagAuthor?.name ?: "" }
