/*
 * Dagger factory that builds a new Retrofit on every get call. Each build assembles an OkHttp
 * client with the injected logging interceptor followed by ServerRedirect. It then applies a fixed
 * base URL and adds a Moshi converter that decodes ResultDTO polymorphically.
 */
package network.api

import app.di4.RetrofitConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import es.braratra.biwenger.remote.dto.ResultDTO
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import pw.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class RetrofitProvider(
    private val retrofitConfig: RetrofitConfig,
    private val loggingInterceptor: dagger.internal.Provider<Interceptor>
) : dagger.internal.Factory<Retrofit> {

    /**
     * OkHttp runs application interceptors in the order they were added. The logging interceptor
     * therefore sees each request before ServerRedirect does, and sees each response after it.
     */
    override fun get(): Retrofit = get(
        okHttpClient = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor.get())
            .addInterceptor(network.ServerRedirect)
            .build()
    )

    /**
     * provideMoshi runs on every build, so each Retrofit instance gets its own Moshi.
     */
    private fun get(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl("https://results-backend.example/v2/services/")
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(provideMoshi()))
        .build()

    /**
     * For SportType, unrecognized JSON strings decode to UNKNOWN rather than failing. The
     * polymorphic factory reads the "sport" field and uses each SportType's getValue() as the
     * label for that subtype. For example, a label equal to SPORTTENNIS's value decodes as
     * SportTennisDTO, while an unrecognized label yields UnknownDTO.unknown.
     */
    private fun provideMoshi(): Moshi = Moshi.Builder()
        .add(
            ResultDTO.SportType::class.java,
            EnumJsonAdapter.create(ResultDTO.SportType::class.java).withUnknownFallback(ResultDTO.SportType.UNKNOWN)
        )
        .add(
            PolymorphicJsonAdapterFactory.of(ResultDTO::class.java, "sport")
                .withSubtype(ResultDTO.SportFootballDTO::class.java, ResultDTO.SportType.SPORTFOOTBALL.getValue())
                .withSubtype(ResultDTO.SportBasketballDTO::class.java, ResultDTO.SportType.SPORTBASKETBALL.getValue())
                .withSubtype(ResultDTO.SportMotorDTO::class.java, ResultDTO.SportType.SPORTMOTOR.getValue())
                .withSubtype(ResultDTO.SportTennisDTO::class.java, ResultDTO.SportType.SPORTTENNIS.getValue())
                .withSubtype(ResultDTO.SportCyclingDTO::class.java, ResultDTO.SportType.SPORTCYCLING.getValue())
                .withDefaultValue(ResultDTO.UnknownDTO.unknown)
        )
        .build()
}
