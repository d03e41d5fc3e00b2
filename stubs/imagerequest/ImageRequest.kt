// Stand-in: the renamed copy of the image request that the live-text image list builds (data set as a
// property, then a target); build() hands on to the served Coil request.
package imagerequest

import android.content.Context
import android.widget.ImageView

class ImageRequest private constructor() {

    class Builder(private val context: Context) {
        var data: Any? = null
        private var target: ImageView? = null

        fun target(view: ImageView) {
            target = view
        }

        fun build(): coil.request.ImageRequest =
            coil.request.ImageRequest.Builder(context).data(data).apply { target?.let { target(it) } }.build()
    }
}
