/*
 * Builds one of two objects, depending on kind. For kind 1, it builds a Retrofit-style client
 * whose Moshi parser reads MyZoneAlertsDto polymorphically and whose OkHttp client stacks three
 * interceptors. For any other kind, source must be a CacheConfig, and it returns a Gson-style
 * object built with identity field naming and a custom deserializer for each listed DTO or scalar
 * type. A new instance is built on every get() call, so nothing is cached here.
 */
package app.network3

import com.google.gson.FieldNamingPolicy
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import es.braratra.myzone.data.remote.models.MyZoneAlertsDto
import es.braratra.sdosproject.data.dto.SuperList
import es.braratra.sdosproject.data.dto.frontpage.ScoreDTO
import es.braratra.sdosproject.data.dto.frontpage.ScoreboardsSuperListDTO
import es.braratra.sdosproject.data.dto.onlive.current.InfoOnLiveEntityDTO
import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoMotorDTO
import es.braratra.sdosproject.data.dto.onlive.current.SummaryCardsDTO
import es.braratra.sdosproject.data.dto.onlive.current.TvsDTO
import es.braratra.sdosproject.data.dto.onlive.team.ScoresDTO
import es.braratra.sdosproject.data.ws.restadapter.serializer.BooleanIntegerDeserializer
import es.braratra.sdosproject.data.ws.restadapter.serializer.FormatNewsDeserializer
import es.braratra.sdosproject.data.ws.restadapter.serializer.InfoOnLiveEntityDeserializer
import es.braratra.sdosproject.data.ws.restadapter.serializer.OnliveInfoMotorDeserialize
import es.braratra.sdosproject.data.ws.restadapter.serializer.ScoreDTODeserializer
import es.braratra.sdosproject.data.ws.restadapter.serializer.ScoreboardsSuperListDeserializer
import es.braratra.sdosproject.data.ws.restadapter.serializer.ScoresDTODeserializer
import es.braratra.sdosproject.data.ws.restadapter.serializer.StringDeserializer
import es.braratra.sdosproject.data.ws.restadapter.serializer.SummaryCardsDTODeserializer
import es.braratra.sdosproject.data.ws.restadapter.serializer.SuperListDeserializer
import es.braratra.sdosproject.data.ws.restadapter.serializer.TvsDTODeserializer
import es.braratra.sdosproject.data.ws.restadapter.serializer.TypologyNewsDeserializer
import app.network7.UserAgentInterceptor
import network.CacheConfig
import news.model.ArticleType
import news.model.NewsFormatEnum as NewsFormat
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Provides the preferences API client for kind 1, otherwise the configured JSON parser.
 */
class ServiceFactory : dagger.internal.Factory<Any?> {
    val source: Any
    val kind:Int
    override fun get(): Any? {
        // Only kind 1 has its own branch, so every other value takes the Gson path. A source of
        // the wrong type for the branch fails with a ClassCastException.
        when (kind) {
            1->{
                 // The provider yields an Interceptor, not a client, despite the variable name.
                 val okHttpClient = (source as javax.inject.Provider<*>).get() as Interceptor
                 // Moshi consults factories in the order they were added, so the polymorphic
                 // factory handles MyZoneAlertsDto before the reflective Kotlin factory can. It
                 // picks the subtype from the JSON "name" field: "news" or "sports". Any other
                 // label has no subtype registered here.
                 val moshi: Moshi = Moshi.Builder()
                    .add(PolymorphicJsonAdapterFactory.of(MyZoneAlertsDto::class.java, "name")
                        .withSubtype(MyZoneAlertsDto.MyZoneAlertNewsDto::class.java, "news")
                        .withSubtype(MyZoneAlertsDto.MyZoneAlertSportsDto::class.java, "sports"))
                    // The DTOs' generated adapters are not in this build: Moshi's reflective Kotlin adapters read them.
                    .add(KotlinJsonAdapterFactory()).build()
                val builder = pw.Retrofit.Builder()
                builder.baseUrl("https://api.preferences.example/")
                // OkHttp runs application interceptors in the order they are added: the user agent
                // first, then ServerRedirect, then the injected interceptor.
                builder.client(OkHttpClient.Builder().addInterceptor(UserAgentInterceptor()).addInterceptor(network.ServerRedirect).addInterceptor(okHttpClient).build())
                builder.addConverterFactory(MoshiConverterFactory.create(moshi))
                return builder.build()
            }
            else ->{
                 val configuration = source as CacheConfig
                return com.google.gson.d().apply {
                    // IDENTITY keeps the Kotlin field names as the JSON keys, unchanged.
                    c = FieldNamingPolicy.IDENTITY
                    j = true
                    b(SummaryCardsDTODeserializer(), SummaryCardsDTO::class.java)
                    b(TvsDTODeserializer(), TvsDTO::class.java)
                    b(SuperListDeserializer(), SuperList::class.java)
                    b(TypologyNewsDeserializer(), ArticleType::class.java)
                    b(FormatNewsDeserializer(), NewsFormat::class.java)
                    // The deserializer is registered for boxed Integer only. Gson treats primitive
                    // int as a separate type, so non-null Int fields, which compile to int, bypass
                    // it.
                    b(BooleanIntegerDeserializer(), Int::class.javaObjectType)
                    // This covers every String field in every parsed type, not only the fields of
                    // the DTOs listed here.
                    b(StringDeserializer(), String::class.java)
                    b(ScoreDTODeserializer(), ScoreDTO::class.java)
                    b(OnliveInfoMotorDeserialize(), OnliveInfoMotorDTO::class.java)
                    b(InfoOnLiveEntityDeserializer(), InfoOnLiveEntityDTO::class.java)
                    b(ScoresDTODeserializer(), ScoresDTO::class.java)
                    b(ScoreboardsSuperListDeserializer(), ScoreboardsSuperListDTO::class.java)
                }.a()
            }
        }
    }

    /**
     * kind is not validated. Any value other than 1 means that source must be a CacheConfig.
     */
    constructor(source: Any,kind:Int) {
        this.source = source
        this.kind=kind
    }
}
