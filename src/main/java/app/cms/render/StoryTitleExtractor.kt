/*
 * Maps a TagAuthorBo to its tagAuthor's id, returning an empty string when either the tagAuthor or
 * its id is null.
 */
package app.cms.render

import app.sports.model.TagAuthorBo

object StoryTitleExtractor : (TagAuthorBo) -> String {
   override fun invoke(it: TagAuthorBo): String {
      val tagAuthor = it.tagAuthor
      return if (tagAuthor != null) {
         val id = tagAuthor.id
         id ?: ""
      }
      else {
         ""
      }
   }
}
