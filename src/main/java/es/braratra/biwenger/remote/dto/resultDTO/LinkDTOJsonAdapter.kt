/*
 * Maps LinkDTO to and from a JSON object with keys type and url, both required strings. One
 * non-null String adapter serves both keys. fromJson rejects a null value as soon as it is read,
 * and a missing key only after the whole object is consumed.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LinkDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LinkDTO>() {
    private val nameOptions: JsonReader.Options = JsonReader.Options.of("type", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")

    override fun fromJson(reader: JsonReader): LinkDTO {
        reader.beginObject()
        var type: String? = null
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                        "url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // type is checked before url, so when both are missing the error names type.
        return LinkDTO(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader))
    }

    /**
     * A null value throws instead of being written as JSON null; wrapping the adapter with
     * nullSafe() allows it.
     */
    override fun toJson(writer: JsonWriter, value: LinkDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    /**
     * Capacity matches the 29 characters of the result.
     */
    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("LinkDTO").append(')')
        }
}
