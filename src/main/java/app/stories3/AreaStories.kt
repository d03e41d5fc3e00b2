package app.stories3

import app.data.StoriesItemBo

/**
 * The stories of a cover carousel under the carousel's title.
 */
data class AreaStories(val areaName: String, val stories: MutableList<StoriesItemBo>)
