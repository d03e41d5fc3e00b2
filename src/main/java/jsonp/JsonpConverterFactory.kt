package jsonp

import app.sport.model.SportsApiProvider
import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/** Reads JSONP answers (`.js2` files): the JSON inside the callback, parsed with the app's Gson. */
class JsonpConverterFactory(private val gson: Gson) : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        val converter = SportsApiProvider(2, gson, type)
        return Converter<ResponseBody, Any?> { body -> converter.readBody(body) }
    }
}
