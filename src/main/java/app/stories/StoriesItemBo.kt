package app.stories

/**
 * One stories as final business object
 *
 * @property id Stories post id
 * @property title Stories post title
 * @property anchorTitle Stories post anchor title
 * @property domain Stories post domain
 * @property slug Stories slug
 * @property url Stories URL
 * @property thumbnail Stories post thumbnail URL
 * @property lastFrameImg Stories post last frame image url
 * @property canonical Stories canonical url
 * @property type Stories source type
 * @property country Stories post country
 * @property link Stories post link
 * @property parentTitle Parent title
 * @property parentThumbnail Parent thumbnail
 * @property parentLastFrameImg Parent last frame image
 * @property urlPlayer Stories post player url
 */
data class StoriesItemBo(
    val id: String = "",
    val title: String = "",
    val anchorTitle: String = "",
    val domain: String = "",
    val slug: String = "",
    val url: String = "",
    val thumbnail: String = "",
    val lastFrameImg: String = "",
    val canonical: String = "",
    val goggleUrl: String = "",
    val since: String = "",
    val sinceTime: Long =0L,
    val new: Int = 0,
    val separator: Int = 0,
    val isBranded: Boolean = false,
    val type: String = "",
    val country: String = "",
    val link: String = "",
    val isLive: Boolean = false,
    val target: String = "",
    val parentTitle: String = "",
    val parentThumbnail: String = "",
    val parentLastFrameImg: String = "",
    val urlPlayer: String = ""
    )
