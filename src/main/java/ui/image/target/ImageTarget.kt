/*
 * Callback for an image load: start, failure and success each pass an optional drawable on the
 * main thread.
 */
package ui.image.target

import android.graphics.drawable.Drawable
import androidx.annotation.MainThread

interface ImageTarget {

    @MainThread
    fun onLoadStarted(drawable: Drawable?)

    @MainThread
    fun onLoadFailed(drawable: Drawable?)

    @MainThread
    fun onResourceReady(drawable: Drawable?)
}
