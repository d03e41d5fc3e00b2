package es.braratra.capi.remote.util

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/** Reads the news API's optional flags, which come as booleans, as "true"/"1" strings or as numbers. */
class EnsuresBooleanAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): Boolean? = when (reader.peek()) {
        JsonReader.Token.BOOLEAN -> reader.nextBoolean()
        JsonReader.Token.NUMBER -> reader.nextDouble() != 0.0
        JsonReader.Token.STRING -> reader.nextString().let { it.equals("true", true) || it == "1" }
        else -> reader.nextNull<Boolean>()
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: Boolean?) {
        writer.value(value)
    }
}
