/*
 * Converts CompetitionDto to and from a JSON object whose single key "nom" holds the name. Reading
 * skips every other key and requires "nom" to be present and non-null, while writing emits only
 * that key.
 */
package es.braratra.intermediate_team_pages.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CompetitionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompetitionDto>() {

    private val options = JsonReader.Options.of("nom")
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The name is checked twice: {"nom": null} throws while the value is read, whereas {} or
     * {"other":1} is read through and throws only after endObject, when the DTO is built.
     */
    override fun fromJson(reader: JsonReader): CompetitionDto {
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "nom", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CompetitionDto(
            name ?: throw Util.missingProperty("name", "nom", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CompetitionDto?,
    ) {
        // A null competition can't be written; nullable uses need this adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nom")
        nameAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CompetitionDto)"
    }
}
