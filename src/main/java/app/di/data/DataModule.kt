/*
 * Builds one of four objects, chosen by the index the provider was created with: private shared
 * preferences, a team calendar data source over the match API, a Retrofit instance for the
 * preferences service, or a preferences store. Each branch takes its only input from the injected
 * provider and casts it, so the provider must supply the type that branch expects.
 */
package app.di.data

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import es.braratra.myzone.data.remote.adapters.ForceToIntJsonAdapter
import es.braratra.myzone.data.remote.models.MyZoneAlertsDto
import es.braratra.myzone.data.remote.models.MyZoneServicesDataAlertDto
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import app.interop.PreferencesStore
import app.teampages.TeamCalendarDataSource
import match.api.MatchApi
import data.remote.api.AuthTokenInterceptor
import app.network7.UserAgentInterceptor

class DataModule(private val provider: javax.inject.Provider<*>, private val index: Int) : dagger.internal.Provider<Any> {
  override fun get(): Any {
    return when (index) {
      0 -> {
        val context = provider.get() as Context
        context.getSharedPreferences("AS", Context.MODE_PRIVATE)
      }

      1 -> {
        val webServices = provider.get() as MatchApi
        TeamCalendarDataSource(webServices)
      }

      2 -> {
        val loggingInterceptor = provider.get() as Interceptor
        // Moshi consults added adapters in order, so the polymorphic factories and
        // ForceToIntJsonAdapter come ahead of the reflective factory that would otherwise handle
        // any Kotlin class. The JSON field "name" picks the subtype, and a label other than news
        // or sports throws during parsing.
        val moshi = Moshi.Builder()
          .add(
            PolymorphicJsonAdapterFactory.of(
              MyZoneServicesDataAlertDto::class.java,
              "name"
            )
              .withSubtype(
                MyZoneServicesDataAlertDto.MyZoneServicesDataAlertNewsDto::class.java,
                "news"
              )
              .withSubtype(
                MyZoneServicesDataAlertDto.MyZoneServicesDataAlertSportsDto::class.java,
                "sports"
              )
          )
          .add(
            PolymorphicJsonAdapterFactory.of(
              MyZoneAlertsDto::class.java,
              "name"
            )
              .withSubtype(MyZoneAlertsDto.MyZoneAlertNewsDto::class.java, "news")
              .withSubtype(MyZoneAlertsDto.MyZoneAlertSportsDto::class.java, "sports")
          )
          .add(ForceToIntJsonAdapter())
          // The DTOs' generated adapters are not in this build: Moshi's reflective Kotlin adapters read them.
          .add(KotlinJsonAdapterFactory())
          .build()

        // OkHttp runs application interceptors in the order they are added, so each one sees the
        // request as changed by the ones before it.
        val builder = Retrofit.Builder()
        builder
          .baseUrl("https://api.preferences.newsdesk.example/")
          .client(
            OkHttpClient.Builder()
              .addInterceptor(AuthTokenInterceptor())
              .addInterceptor(UserAgentInterceptor())
              .addInterceptor(loggingInterceptor)
              .addInterceptor(network.ServerRedirect)
              .build()
          )
          .addConverterFactory(MoshiConverterFactory.create(moshi))

        // The configuring chain above changes this same builder, so building it here includes the
        // base URL, client and converter.
        builder.build()
      }

      else -> {
        // Every index other than 0, 1 and 2 ends up here.
        val preferences = provider.get() as SharedPreferences
        PreferencesStore(preferences)
      }
    }
  }
}
