/*
 * Immutable per-item styling for story titles and images; every numeric default is zero and the
 * font is the default typeface.
 */
package app.stories2

import android.graphics.Typeface

data class StoryItemConfig (
    val titleStorySize: Int = 0,
    val titleStoryFont: Typeface = Typeface.DEFAULT,
    val titleStoryColor: Int = 0,
    val isImageRound: Boolean = false,
    val imageHeight: Int = 0,
    val imageWidth: Int = 0,
    val imageMargin: Int = 0,
    val textViewWidth: Int = 0
)
