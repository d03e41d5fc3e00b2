/*
 * Reads and writes LapsDTO as a two-key JSON object through Moshi, with a non-null Long adapter
 * for total and a nullable one for current. LapsDTO declares no defaults, so fromJson builds it
 * directly with no mask or reflection.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LapsDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LapsDTO>() {
    private val nameOptions: JsonReader.Options = JsonReader.Options.of("total", "current")

    private val totalAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "total")

    private val currentAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "current")

    override fun fromJson(reader: JsonReader): LapsDTO {
        reader.beginObject()
        var total: Long? = null
        var current: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                // A JSON null for total fails here with the key name; an absent total is caught
                // after the loop by missingProperty.
                0 -> total = totalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                        "total", reader)
                // current may be absent or null; either way it stays null.
                1 -> current = currentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LapsDTO(
            total = total ?: throw Util.missingProperty("total", "total", reader),
            current = current)
    }

    override fun toJson(writer: JsonWriter, value: LapsDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        totalAdapter.toJson(writer, value.total)
        writer.name("current")
        currentAdapter.toJson(writer, value.current)
        writer.endObject()
    }

    /**
     * 29 is 21 for the prefix, 7 for LapsDTO and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("LapsDTO").append(')')
        }
}
