package tags

import yc.c

/** Adds a tag to the push channel (the editor of target, applied at once). */
fun addUAChannelTag(channel: c, target: c, tag: String) = target.editTags().addTag(tag).apply()

/** Removes a tag from the push channel (the editor of target, applied at once). */
fun removeUAChannelTag(channel: c, target: c, tag: String) = target.editTags().removeTag(tag).apply()
