package extensions

import android.content.res.Resources
import android.graphics.Rect

/**
 * Whether the rect lies whole on the screen (and is not empty).
 */
val Rect.isFullyVisible: Boolean
    get() {
        val metrics = Resources.getSystem().displayMetrics
        return !isEmpty && left >= 0 && top >= 0 && right <= metrics.widthPixels && bottom <= metrics.heightPixels
    }
