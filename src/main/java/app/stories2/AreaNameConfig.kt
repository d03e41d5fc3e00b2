/*
 * Immutable styling settings for the area name label; the defaults give a hidden, empty label in
 * the default typeface with zero size and colour.
 */
package app.stories2

import android.graphics.Typeface

data class AreaNameConfig (
    val isAreaNameVisible: Boolean = false,
    val areaName: String = "",
    val areaCTA: String = "",
    val isAreaNameUppercase: Boolean = false,
    val areaNameSize: Int = 0,
    val areaNameFont: Typeface = Typeface.DEFAULT,
    val areaNameTextColor: Int = 0
)
