package app.network4

import app.model4.ContentKind
import app.model4.EntityType
import app.model4.LiveMatchType
import app.model4.MediaKind
import app.model4.NewsElementType
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import es.braratra.capi.remote.dto.capi.NewsElementDTO
import es.braratra.capi.remote.util.EnsuresBooleanAdapter
import okhttp3.OkHttpClient
import pw.Retrofit
import rw.MoshiConverterFactory

/**
 * Provides the [Retrofit] instance of the news content API.
 */
class NewsApiProvider : qd.b_2<Any> {

    val module: Any
    val httpClientProvider: Any

    /**
     * This form stores yt.h_2.a as httpClientProvider; get() later casts it to js.a_2.
     */
    constructor(module: au.f_2) {
        this.module = module
        this.httpClientProvider = yt.h_2.a
    }

    constructor(module: ApiConfig, httpClientProvider: qd.d<*>) {
        this.module = module
        this.httpClientProvider = httpClientProvider
    }

    /**
     * Nested classes are resolved through their outer class's descriptor, looked up by simple
     * name. Top-level classes are resolved through module.
     */
    fun findClassDescriptor(javaClass: eu.g_2): ot.e_2? {
        val fqName = javaClass.c()
        if (fqName != null) {
            javaClass.J()
        }

        val outerClass = javaClass.n()
        if (outerClass != null) {
            // Recursion ends at the outermost class, which needs an fqName to be found.
            return findClassDescriptor(outerClass)
                ?.R()
                ?.g(javaClass.name, wt.c.FROM_JAVA_LOADER) as? ot.e_2
        }

        // A top-level class without an fqName cannot be looked up, so the result is null.
        if (fqName == null) return null

        // Requires module to be au.f_2; if the ApiConfig constructor was used, this cast throws.
        // Only the first match is used.
        return ((module as au.f_2).c(fqName.e()).firstOrNull() as bu.m_2?)
            ?.let { it.k.d.w(javaClass.name, javaClass) }
    }

    override operator fun get(): Any {
        // httpClientProvider must implement js.a_2 and yield an OkHttpClient. The client, Moshi
        // and Retrofit are rebuilt on every call.
        val client = (this.httpClientProvider as js.a_2<*>).get() as OkHttpClient
        // Each enum adapter maps names missing from its enum to UNKNOWN instead of failing the
        // parse. The "elementType" field selects the NewsElementDTO subtype. Labels come from
        // NewsElementType.value and must be unique, or build() throws. Unrecognized labels decode
        // to UnknownElementDTO.UNKNOWN.
        var moshi = Moshi.Builder()
            .add(
                MediaKind::class.java,
                EnumJsonAdapter.create(MediaKind::class.java)
                    .withUnknownFallback(MediaKind.UNKNOWN)
            )
            .add(
                NewsElementType::class.java,
                EnumJsonAdapter.create(NewsElementType::class.java)
                    .withUnknownFallback(NewsElementType.UNKNOWN)
            )
            .add(
                ContentKind::class.java,
                EnumJsonAdapter.create(ContentKind::class.java)
                    .withUnknownFallback(ContentKind.UNKNOWN)
            )
            .add(
                EntityType::class.java,
                EnumJsonAdapter.create(EntityType::class.java)
                    .withUnknownFallback(EntityType.UNKNOWN)
            )
            .add(
                LiveMatchType::class.java,
                EnumJsonAdapter.create(LiveMatchType::class.java)
                    .withUnknownFallback(LiveMatchType.UNKNOWN)
            )
            .add(
                PolymorphicJsonAdapterFactory.of(NewsElementDTO::class.java, "elementType")
                .withSubtype(
                        NewsElementDTO.ElementParagraphDTO::class.java,
                        NewsElementType.ELEMENTPARAGRAPH.value)
                .withSubtype(
                        NewsElementDTO.ElementPhotoDTO::class.java,
                        NewsElementType.ELEMENTPHOTO.value)
                .withSubtype(
                        NewsElementDTO.PhotoExtensionDTO::class.java,
                        NewsElementType.PHOTOEXTENSION.value)
                .withSubtype(
                        NewsElementDTO.ElementGalleryDTO::class.java,
                        NewsElementType.ELEMENTGALLERY.value)
                .withSubtype(
                        NewsElementDTO.PhotoTextExtensionDTO::class.java,
                        NewsElementType.PHOTOTEXTSEXTENSION.value)
                .withSubtype(
                        NewsElementDTO.ListExtensionDTO::class.java,
                        NewsElementType.LISTEXTENSION.value)
                .withSubtype(
                        NewsElementDTO.VideoExtension::class.java,
                        NewsElementType.VIDEOEXTENSION.value)
                .withSubtype(
                        NewsElementDTO.InsetExtensionDTO::class.java,
                        NewsElementType.INSETEXTENSION.value)
                .withSubtype(
                        NewsElementDTO.SocialSummaryDTO::class.java,
                        NewsElementType.SOCIALEXTENSION.value)
                .withSubtype(
                        NewsElementDTO.TableExtension::class.java,
                        NewsElementType.TABLEEXTENSION.value)
                .withSubtype(
                        NewsElementDTO.TabExtensionDTO::class.java,
                        NewsElementType.TABEXTENSION.value)
                .withSubtype(
                        NewsElementDTO.ElementVideoDTO::class.java,
                        NewsElementType.ELEMENTVIDEO.value)
                .withSubtype(
                        NewsElementDTO.ElementAudioDTO::class.java,
                        NewsElementType.ELEMENTAUDIO.value)
                .withSubtype(
                        NewsElementDTO.ElementSummaryAudioDTO::class.java,
                        NewsElementType.ELEMENTSUMMARYAUDIO.value)
                .withSubtype(
                        NewsElementDTO.MatchExtensionDTO::class.java,
                        NewsElementType.MATCHEXTENSION.value)
                .withSubtype(
                        NewsElementDTO.BradatoExtension::class.java,
                        NewsElementType.ESKUPEXTENSION.value)
                .withSubtype(
                        NewsElementDTO.LiveExtension::class.java,
                        NewsElementType.LIVEEXTENSION.value)
                .withSubtype(
                        NewsElementDTO.HtmlExtension::class.java,
                        NewsElementType.HTMLEXTENSION.value)
                .withSubtype(
                        NewsElementDTO.PromoExtensionDTO::class.java,
                        NewsElementType.PROMOEXTENSION.value)
                .withDefaultValue(NewsElementDTO.UnknownElementDTO.UNKNOWN))
                .add(EnsuresBooleanAdapter())
            .build()

        // This Moshi instance must reach the converter, or none of the adapters above apply.
        // Retrofit requires the base URL to end with "/".
        val retrofit = Retrofit.Builder()
            .baseUrl("https://content-api.example/")
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
        return retrofit



    }

}
