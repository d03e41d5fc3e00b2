package transformations

import android.graphics.Bitmap
import android.graphics.Canvas
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Lays the image over a background of the given colour, so a transparent crest shows on it. kind
 * keeps the callers' variants apart in Glide's cache.
 */
class ColorTransformation(val kind: Int, val color: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(color)
        canvas.drawBitmap(toTransform, 0f, 0f, null)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("transformations.ColorTransformation.$kind.$color".toByteArray())
    }

    override fun equals(other: Any?) = other is ColorTransformation && other.kind == kind && other.color == color

    override fun hashCode() = 31 * kind + color
}
