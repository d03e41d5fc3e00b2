/*
 * Checks the picture loader that RetrofitFactory provides and the SVG decoding behind it. picture
 * runs SVG text through SvgStreamDecoder and then SvgDrawableTranscoder, and the tests read the
 * resulting PictureDrawable's intrinsic size.
 */
package app.di4

import android.graphics.drawable.PictureDrawable
import app.interop.SvgDrawableTranscoder
import app.interop.SvgRequestBuilder
import app.interop.SvgStreamDecoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import dagger.internal.InstanceFactory
import java.io.IOException
import network.CacheConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The network component's SVG picture loader, and the SVG decoding and sizing it registers with Glide. */
@RunWith(RobolectricTestRunner::class)
class RetrofitFactoryTest {

    /**
     * The decoder gets 0 for width and height, and the transcoder's result must not be null.
     */
    private fun picture(svg: String): PictureDrawable {
        val options = Options()
        val document = SvgStreamDecoder().decode(svg.byteInputStream(), 0, 0, options)
        @Suppress("UNCHECKED_CAST")
        return SvgDrawableTranscoder().transcode(document as Resource<e1.f_2>, options)!!.get()
    }

    @Test
    fun thePictureLoaderIsTheAppsSvgRequest() {
        // The factory receives the application through a Dagger InstanceFactory.
        val loader = RetrofitFactory(CacheConfig(), InstanceFactory.create(RuntimeEnvironment.getApplication()), 2).get()
        assertTrue(loader is SvgRequestBuilder<*>)
        assertTrue(loader is com.bumptech.glide.g_2<*>)
    }

    @Test
    fun anSvgIsSizedByItsWidthAndHeightElseItsViewBoxElseDefault() {
        val sized = picture("""<svg xmlns="http://www.w3.org/2000/svg" width="40" height="20"><rect width="40" height="20"/></svg>""")
        assertEquals(40 to 20, sized.intrinsicWidth to sized.intrinsicHeight)
        // Only the width is given, so the height follows the viewBox ratio: 30 × 30 / 60 = 15.
        val boxed = picture("""<svg xmlns="http://www.w3.org/2000/svg" width="30" viewBox="0 0 60 30"/>""")
        assertEquals(30 to 15, boxed.intrinsicWidth to boxed.intrinsicHeight)
        // With neither a size nor a viewBox the drawable is 512 by 512. Text that is not SVG makes
        // the decoder throw IOException.
        val plain = picture("""<svg xmlns="http://www.w3.org/2000/svg"/>""")
        assertEquals(512 to 512, plain.intrinsicWidth to plain.intrinsicHeight)
        assertThrows(IOException::class.java) { picture("not an svg") }
    }
}
