/*
 * Maps a tag author to its tagAuthor id, or an empty string when tagAuthor is null.
 */
package app.cms.render

import app.sports.model.TagAuthorBo

val TagNameMapper = { t: TagAuthorBo -> t.tagAuthor?.id ?: "" }
