package app.alerts.ui

import yc.c

/**
 * Reads one entry of a tracked-pages list (the entry at the given index, or null when the list is
 * shorter), and takes one tag off the push channel (the channel comes twice, as in [ColorUtils]:
 * the one whose tags are edited, and the one the edit is applied to). The tag calls stand where
 * the other versions of the same alert rules remove the tag: the non-alerting and unknown-label
 * branches, a removed alert, a disabled last-alerts edition, the "N10" tag of a subscription.
 */
object ListUtils {

    @JvmStatic
    fun <T> getOrNull(list: List<T>, index: Int): T? = list.getOrNull(index)

    @JvmStatic
    fun <T> getItem(list: List<T>, index: Int): T? = getOrNull(list, index)

    @JvmStatic
    fun <T> get(list: List<T>, index: Int): T? = getOrNull(list, index)

    @JvmStatic
    fun <T> getElement(list: List<T>, index: Int): T? = getOrNull(list, index)

    @JvmStatic
    fun <T> getLast(list: List<T>, index: Int): T? = getOrNull(list, index)

    @JvmStatic
    fun <T> getFromEnd(list: List<T>, index: Int): T? = getOrNull(list, index)

    @JvmStatic
    fun removeTag(channel: c, target: c, tag: String) = ColorUtils.removeChannelTag(channel, target, tag)

    @JvmStatic
    fun addTag(channel: c, target: c, tag: String) = removeTag(channel, target, tag)

    @JvmStatic
    fun updateTag(channel: c, target: c, tag: String) = removeTag(channel, target, tag)

    @JvmStatic
    fun addChannelTag(channel: c, target: c, tag: String) = removeTag(channel, target, tag)

    @JvmStatic
    fun updateValue(channel: c, target: c, tag: String) = removeTag(channel, target, tag)
}
