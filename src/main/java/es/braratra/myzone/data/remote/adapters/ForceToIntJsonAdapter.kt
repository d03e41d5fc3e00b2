package es.braratra.myzone.data.remote.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Reads the preferences service's integer fields whether it sends them as numbers or as strings
 * ("12"); a string that holds no number reads as null.
 */
class ForceToIntJsonAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): Int? = when (reader.peek()) {
        JsonReader.Token.NULL -> reader.nextNull<Int>()
        JsonReader.Token.STRING -> reader.nextString().toIntOrNull()
        else -> reader.nextInt()
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: Int?) {
        writer.value(value)
    }
}
