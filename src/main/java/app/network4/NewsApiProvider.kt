/*
 * Dagger factory that assembles the news content Retrofit on each get(). It combines an
 * OkHttpClient from the injected provider, a Moshi set up for the content API's JSON, and a Moshi
 * converter on a fixed base URL. That Moshi makes unknown enum strings and unknown article element
 * kinds decode to UNKNOWN values instead of failing. The result is returned as Any, so callers
 * must cast it.
 */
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
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Provides the [Retrofit] instance of the news content API.
 */
class NewsApiProvider : dagger.internal.Factory<Any> {

    /**
     * Both fields are typed as Any; get() casts httpClientProvider back to javax.inject.Provider
     * before use.
     */
    val module: Any
    val httpClientProvider: Any

    /**
     * Stores both arguments without checks, so a wrong provider type only shows up when get()
     * casts it.
     */
    constructor(module: ApiConfig, httpClientProvider: dagger.internal.Provider<*>) {
        this.module = module
        this.httpClientProvider = httpClientProvider
    }

    override fun get(): Any {
        // httpClientProvider must implement javax.inject.Provider and yield an OkHttpClient. The client, Moshi
        // and Retrofit are rebuilt on every call.
        val client = (this.httpClientProvider as javax.inject.Provider<*>).get() as OkHttpClient
        // Moshi consults adapters in the order added, so the specific entries here win over the
        // reflective KotlinJsonAdapterFactory added last, which handles the remaining Kotlin
        // classes. Each enum adapter maps a JSON string to the constant with that name or @Json
        // name. Any other string, such as a media kind the app does not know, maps to UNKNOWN.
        // NewsElementDTO is decoded by its elementType field, whose labels are NewsElementType
        // getValue() results. Labels must be distinct or withSubtype throws, and an unmatched
        // label yields UnknownElementDTO.UNKNOWN.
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
                        NewsElementType.ELEMENTPARAGRAPH.getValue())
                .withSubtype(
                        NewsElementDTO.ElementPhotoDTO::class.java,
                        NewsElementType.ELEMENTPHOTO.getValue())
                .withSubtype(
                        NewsElementDTO.PhotoExtensionDTO::class.java,
                        NewsElementType.PHOTOEXTENSION.getValue())
                .withSubtype(
                        NewsElementDTO.ElementGalleryDTO::class.java,
                        NewsElementType.ELEMENTGALLERY.getValue())
                .withSubtype(
                        NewsElementDTO.PhotoTextExtensionDTO::class.java,
                        NewsElementType.PHOTOTEXTSEXTENSION.getValue())
                .withSubtype(
                        NewsElementDTO.ListExtensionDTO::class.java,
                        NewsElementType.LISTEXTENSION.getValue())
                .withSubtype(
                        NewsElementDTO.VideoExtension::class.java,
                        NewsElementType.VIDEOEXTENSION.getValue())
                .withSubtype(
                        NewsElementDTO.InsetExtensionDTO::class.java,
                        NewsElementType.INSETEXTENSION.getValue())
                .withSubtype(
                        NewsElementDTO.SocialSummaryDTO::class.java,
                        NewsElementType.SOCIALEXTENSION.getValue())
                .withSubtype(
                        NewsElementDTO.TableExtension::class.java,
                        NewsElementType.TABLEEXTENSION.getValue())
                .withSubtype(
                        NewsElementDTO.TabExtensionDTO::class.java,
                        NewsElementType.TABEXTENSION.getValue())
                .withSubtype(
                        NewsElementDTO.ElementVideoDTO::class.java,
                        NewsElementType.ELEMENTVIDEO.getValue())
                .withSubtype(
                        NewsElementDTO.ElementAudioDTO::class.java,
                        NewsElementType.ELEMENTAUDIO.getValue())
                .withSubtype(
                        NewsElementDTO.ElementSummaryAudioDTO::class.java,
                        NewsElementType.ELEMENTSUMMARYAUDIO.getValue())
                .withSubtype(
                        NewsElementDTO.MatchExtensionDTO::class.java,
                        NewsElementType.MATCHEXTENSION.getValue())
                .withSubtype(
                        NewsElementDTO.BradatoExtension::class.java,
                        NewsElementType.ESKUPEXTENSION.getValue())
                .withSubtype(
                        NewsElementDTO.LiveExtension::class.java,
                        NewsElementType.LIVEEXTENSION.getValue())
                .withSubtype(
                        NewsElementDTO.HtmlExtension::class.java,
                        NewsElementType.HTMLEXTENSION.getValue())
                .withSubtype(
                        NewsElementDTO.PromoExtensionDTO::class.java,
                        NewsElementType.PROMOEXTENSION.getValue())
                .withDefaultValue(NewsElementDTO.UnknownElementDTO.UNKNOWN))
                .add(EnsuresBooleanAdapter())
                .add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory())
            .build()

        // Bodies are converted with the Moshi built above, not a default one, so its custom
        // adapters apply to every endpoint of this API.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://content-api.example/")
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
        return retrofit



    }

}
