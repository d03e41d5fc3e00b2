/*
 * Dagger factory that serves one of two bindings from one class, chosen by providerId: a Retrofit
 * client backed by OkHttp, or a data source built on a VideoExternalApi.
 */
package app.di3

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import pw.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ui.UserAgentInterceptor
import video.remote.MisaViaDataSourceImpl
import video.remote.VideoExternalApi

class NetworkProvider(
		val dependency: javax.inject.Provider<*>,
		val providerId: Int
) : dagger.internal.Factory<Any> {

	/**
	 * providerId 0 builds Retrofit; any other value builds MisaViaDataSourceImpl from the
	 * dependency.
	 */
	override fun get(): Any = when (this.providerId) {
		0 -> {
			// If the provider yields anything other than an Interceptor, this cast fails with
			// ClassCastException.
			val loggingInterceptor = dependency.get() as Interceptor

			val apiKeyInterceptor = ApiKeyInterceptor()

			// OkHttp runs application interceptors in the order they are added, so the logging
			// interceptor sees each request before api_key and the user agent are added.
			Retrofit.Builder()
			.baseUrl("https://localhost.com")
			.client(
				OkHttpClient.Builder()
				.addInterceptor(loggingInterceptor)
				.addInterceptor(apiKeyInterceptor)
				.addInterceptor(UserAgentInterceptor())
				.addInterceptor(network.ServerRedirect)
				.build()
			)
			.addConverterFactory(MoshiConverterFactory.create())
			.build()
		}
		else -> {
			val videoExternalApi = dependency.get() as VideoExternalApi

			MisaViaDataSourceImpl(
				videoExternalApi
			)
		}
	}

}
