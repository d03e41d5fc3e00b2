/*
 * Converts CalendarResultDto to and from a two-key JSON object. A single nullable string adapter
 * serves both keys, so either score may be null or missing without an error. Keys outside the two
 * are skipped.
 */
package es.braratra.intermediate_team_pages.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CalendarResultDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CalendarResultDto>() {

    private val options = JsonReader.Options.of("equipo_local", "equipo_visitante")
    /**
     * Declared as String? so that a JSON null yields null instead of throwing; it reads and writes
     * both the home and the visitor value.
     */
    private val localTeamAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "local"
    )

    /**
     * For example, {"equipo_local":"2"} gives local "2" and visitor null, because an absent key
     * leaves its variable unset; a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): CalendarResultDto {
        var localTeam: String? = null
        var visitorTeam: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> localTeam = localTeamAdapter.fromJson(reader)
                1 -> visitorTeam = localTeamAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CalendarResultDto(localTeam, visitorTeam)
    }

    override fun toJson(
        writer: JsonWriter,
        value: CalendarResultDto?,
    ) {
        // A null result can't be written; nullable uses need this adapter wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, in the order fromJson reads them.
        writer.beginObject()
        writer.name("equipo_local")
        localTeamAdapter.toJson(writer, value.local)
        writer.name("equipo_visitante")
        localTeamAdapter.toJson(writer, value.visitor)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CalendarResultDto)"
    }
}
