// Stand-in: the renamed copy of the image loader's entry that the live-text image list imports; it
// hands on to the served Coil singleton loader.
package imageloading

import android.content.Context
import coil.Coil
import coil.ImageLoader

object ImageLoaders {

    @JvmStatic
    fun get(context: Context): ImageLoader = Coil.imageLoader(context)
}
