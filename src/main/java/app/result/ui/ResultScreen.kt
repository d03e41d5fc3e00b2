/*
 * Contract for a results screen: title and loading setters plus the image and container views it
 * exposes.
 */
package app.result.ui

import android.widget.FrameLayout
import android.widget.ImageView

interface ResultScreen {

    fun setTitle(title: String)

    fun setLoading(isLoading: Boolean)

    val logoImage: ImageView

    val backgroundImage: ImageView

    val container: FrameLayout
}
