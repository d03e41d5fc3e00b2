/*
 * Exposes the ImageView being loaded into, whatever T is.
 */
package ui.image.target

import android.view.View
import android.widget.ImageView

interface ViewImageTarget<out T : View> : ImageTarget {

    val view: ImageView
}
