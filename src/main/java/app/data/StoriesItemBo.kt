/*
 * Serializable record of one story's text, link, image and flag values. Every property has a
 * default, so a no-argument construction gives empty strings, zero numbers and false flags. Being
 * Serializable lets a StoriesBo that holds a list of these be serialized as a whole.
 */
package app.data

import java.io.Serializable

data class StoriesItemBo (
    val id: String = "",
    val title: String = "",
    val anchorTitle: String = "",
    val domain:String = "",
    val slug: String = "",
    val url: String = "",
    val thumbnail: String = "",
    val lastFrameImg: String = "",
    val canonical: String = "",
    val goggleUrl: String = "",
    val since: String = "",
    val sinceTime: Long = 0,
    val new:Int = 0,
    val separator: Int = 0,
    val isBranded: Boolean = false,
    val type:String = "",
    val country: String = "",
    val link: String = "",
    val isLive: Boolean = false,
    val target: String = "",
    val parentTitle: String = "",
    val parentThumbnail: String = "",
    val parentLastFrameImg: String = "",
    val urlPlayer: String = ""
):Serializable
