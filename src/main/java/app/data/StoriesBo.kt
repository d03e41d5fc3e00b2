/*
 * A Serializable data string with a mutable list of StoriesItemBo, both empty by default.
 */
package app.data

import java.io.Serializable

data class StoriesBo(
    val data: String = "",
    val stories: MutableList<StoriesItemBo> = mutableListOf()
):Serializable
