/*
 * Bundles the story items, the label and item styling, and a size cap, defaulting to an empty list
 * and a zero cap.
 */
package app.stories2

import app.stories.StoriesItemBo

data class StoriesViewConfig (
    val storiesList: List<StoriesItemBo> = emptyList(),
    val areaNameConfig: AreaNameConfig = AreaNameConfig(),
    val storyItemConfig: StoryItemConfig = StoryItemConfig(),
    val maxSizeStoriesList: Int = 0

)
