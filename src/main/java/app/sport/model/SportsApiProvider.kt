/*
 * Acts as both a Dagger factory and a Retrofit response converter, with kind choosing the
 * behaviour of each. As a converter, dependency must be a Gson, and payload is a Type for kind 2
 * or a TypeAdapter otherwise. As a factory, payload must be a Provider yielding an Interceptor for
 * kind 1 or a pw.Retrofit for other kinds.
 */
package app.sport.model

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import es.braratra.sdosproject.data.vo.news.TabVO
import java.io.IOException
import java.lang.reflect.Type
import jsonp.JsonpUtils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import api.WebServices
import dagger.internal.Preconditions
import timber.log.Timber
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * What dependency and payload hold depends on kind, and each use casts them without checking.
 */
class SportsApiProvider(val kind: Int, val dependency: Any, val payload: Any)
    : dagger.internal.Factory<Any>, retrofit2.Converter<Any, Any> {
    constructor(home: LinkedHashMap<*, *>, away: LinkedHashMap<*, *>): this(0, home, away)
    /**
     * Stores d2 as dependency and d1 as payload under kind 4, the reverse of the parameter order.
     */
    constructor(d1: TabVO, d2: String): this(4, d2, d1)
    /**
     * Both branches call readBody. The JSONP path reads 100 characters at a time until read
     * returns 0 or less, treating a null reader as 0. It then parses capture group 1 of
     * JsonpUtils.PATTERN as the JSON. The plain path throws JsonIOException if tokens remain after
     * the value and closes the body in finally.
     */
    override fun convert(p0: Any) = when(kind) { 2 -> readBody(p0 as ResponseBody) else -> readBody(p0 as ResponseBody) }
    // Kind 2 unwraps a JSONP callback before parsing; any other kind reads the whole body as plain JSON.
    fun readBody(p0: ResponseBody): Any? { when(kind) { 2 -> { val reader = p0.charStream(); try { return (p0?.let { it -> val builder = StringBuilder(); val cBuffer = CharArray(100); while (true) { val len = reader?.read(cBuffer, 0, cBuffer.size) ?: 0; if (len > 0) builder.append(cBuffer, 0, len); if (len <= 0) break }; val response = builder.toString(); val matcher = JsonpUtils.PATTERN.matcher(response); if (matcher.find()) (dependency as Gson).fromJson<Any>(matcher.group(1), payload as Type) else throw IllegalArgumentException("Unknown jsonp format") }) } finally { try { reader?.close() } catch (e: IOException) { Timber.e(e, "jsonp converter error") } } } else -> { val gson = dependency as Gson; val jsonReader = gson.newJsonReader(p0.charStream()); try { val result = (payload as TypeAdapter<*>).read(jsonReader); if (jsonReader.peek() != com.google.gson.stream.JsonToken.END_DOCUMENT) { throw JsonIOException("JSON document was not fully consumed.") }; return result } finally { p0.close() } } } }
    /**
     * Kind 1 builds a client on the fixed base URL with the interceptor from payload; other kinds
     * take a pw.Retrofit from payload and pass the WebServices instance to
     * Preconditions.checkNotNullFromProvides before returning it.
     */
    override fun get(): Any? { when(kind) { 1 -> return ((payload as javax.inject.Provider<*>).get() as Interceptor).let { i: Interceptor -> val builder = pw.Retrofit.Builder(); ("https://api.scores.be.sportsnews.example/").let { builder.baseUrl(it) }; OkHttpClient.Builder().addInterceptor(i).addInterceptor(network.ServerRedirect).build().let { builder.client(it) }; MoshiConverterFactory.create().let { builder.addConverterFactory(it) }; builder.build() } else -> return ((payload as javax.inject.Provider<*>).get() as pw.Retrofit).create(WebServices::class.java).also { Preconditions.checkNotNullFromProvides(it) } } }
}
