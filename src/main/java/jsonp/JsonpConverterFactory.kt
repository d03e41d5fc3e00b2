package jsonp

import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reads JSONP answers (the `.js2` files): the JSON inside the callback, parsed with the app's Gson.
 * The same reading stands as SportsApiProvider's kind 2.
 */
class JsonpConverterFactory(private val gson: Gson) : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> =
        Converter<ResponseBody, Any?> { body ->
            val matcher = body.use { JsonpUtils.PATTERN.matcher(it.string()) }
            if (!matcher.find()) throw IllegalArgumentException("Unknown jsonp format")
            gson.fromJson<Any>(matcher.group(1), type)
        }
}
