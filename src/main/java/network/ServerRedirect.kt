package network

import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.net.URLStreamHandlerFactory
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The one setting that points the app's HTTP traffic at another server: when the system property
 * `app.server.url` is set, `https://HOST/PATH?QUERY` goes to `${app.server.url}/HOST/PATH?QUERY`.
 * Added to each OkHttpClient the app builds; [install] (run once, at the latest when the first client
 * is built) does the same for HttpURLConnection reads.
 * With the property unset nothing changes.
 */
object ServerRedirect : Interceptor, URLStreamHandlerFactory {

    const val PROPERTY = "app.server.url"

    // Made before the factory is installed, so they keep the platform's own handlers.
    private val http = URL("http://localhost/")
    private val https = URL("https://localhost/")

    init {
        install()
    }

    @JvmStatic
    fun rewrite(url: String): String {
        val server = System.getProperty(PROPERTY)?.trimEnd('/') ?: return url
        if (url.startsWith(server) || !url.contains("://")) return url
        return server + "/" + url.substringAfter("://")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = rewrite(request.url.toString())
        // toUri() escapes what a URI may not hold (such as '|' in a query), which the stand-in's HTTP server rejects.
        return chain.proceed(if (url == request.url.toString()) request else request.newBuilder().url(url.toHttpUrl().toUri().toString().toHttpUrl()).build())
    }

    /** Installs the rewrite for java.net.URL connections; once per process, later calls do nothing. */
    @JvmStatic
    fun install() {
        try {
            URL.setURLStreamHandlerFactory(this)
        } catch (alreadySet: Error) {
        }
    }

    override fun createURLStreamHandler(protocol: String): URLStreamHandler? =
        if (protocol != "http" && protocol != "https") null else object : URLStreamHandler() {
            override fun openConnection(u: URL): URLConnection {
                val url = rewrite(u.toString())
                return URL(if (url.startsWith("https:")) https else http, url).openConnection()
            }
        }
}
