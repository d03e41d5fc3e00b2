package app.alerts.ui

import yc.c

/**
 * Reads the list of pages tracked (an index from the start or from the end; null when out of
 * range), and adds or removes one tag of the push channel as ColorUtils does (the channel comes
 * twice: the one whose tags are edited, and the one the edit is applied to).
 */
object ListUtils {

    @JvmStatic
    fun <T> getItem(list: List<T>, index: Int): T? = list.getOrNull(index)

    @JvmStatic
    fun <T> get(list: List<T>, index: Int): T? = getItem(list, index)

    @JvmStatic
    fun <T> getElement(list: List<T>, index: Int): T? = getItem(list, index)

    @JvmStatic
    fun <T> getOrNull(list: List<T>, index: Int): T? = getItem(list, index)

    @JvmStatic
    fun <T> getFromEnd(list: List<T>, index: Int): T? = list.getOrNull(list.size - 1 - index)

    @JvmStatic
    fun isNullOrEmpty(list: List<*>?): Boolean = list.isNullOrEmpty()

    @JvmStatic
    fun addTag(channel: c, target: c, tag: String) = ColorUtils.addTag(channel, target, tag)

    @JvmStatic
    fun addChannelTag(channel: c, target: c, tag: String) = addTag(channel, target, tag)

    @JvmStatic
    fun updateValue(channel: c, target: c, tag: String) = addTag(channel, target, tag)

    @JvmStatic
    fun removeTag(channel: c, target: c, tag: String) = ColorUtils.removeChannelTag(channel, target, tag)

    @JvmStatic
    fun updateTag(channel: c, target: c, tag: String) = removeTag(channel, target, tag)
}
