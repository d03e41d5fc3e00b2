/*
 * Streams MyZoneMatchCarruselDto to and from JSON with Moshi, translating between the Spanish JSON
 * names and the English property names. The constructor resolves delegate adapters once, and the
 * single MyZoneTeamDto adapter serves both equipo_local and equipo_visitante. fromJson gathers
 * fields into nullable locals and builds the DTO after the object closes. toJson emits all six
 * names in a fixed order.
 */
package es.braratra.myzone.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MyZoneMatchCarruselDtoJsonAdapter( moshi: Moshi) : JsonAdapter<MyZoneMatchCarruselDto>() {

    /**
     * These are the JSON names, not the property names, and their positions 0 to 5 are the indices
     * matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "estado",
        "timestamp",
        "equipo_local",
        "equipo_visitante",
        "resultado",
        "televisiones",
    )

    private val stateAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "state"
    )
    private val timestampAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!, emptySet(), "timestamp"
    )
    private val localTeamAdapter: JsonAdapter<MyZoneTeamDto> = moshi.adapter<MyZoneTeamDto>(
        MyZoneTeamDto::class.java, emptySet(), "localTeam"
    )
    private val resultAdapter: JsonAdapter<MyZoneResultDto> = moshi.adapter<MyZoneResultDto>(
        MyZoneResultDto::class.java, emptySet(), "result"
    )
    /**
     * Types.newParameterizedType keeps the element type, so each array entry is decoded by Moshi's
     * adapter for MyZoneTelevisionDto.
     */
    private val televisionsAdapter: JsonAdapter<List<MyZoneTelevisionDto>> = moshi.adapter<List<MyZoneTelevisionDto>>(
        Types.newParameterizedType(List::class.java, MyZoneTelevisionDto::class.java), emptySet(),"televisions"
    )


    override fun fromJson(reader: JsonReader): MyZoneMatchCarruselDto {
        reader.beginObject()
        var state: String? = null
        var timestamp: Long? = null
        var localTeam: MyZoneTeamDto? = null
        var visitorTeam: MyZoneTeamDto? = null
        var result: MyZoneResultDto? = null
        var televisions: List<MyZoneTelevisionDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Every property is non-null, so an explicit null on any known key throws at once;
                // the error names both the property and the JSON key, e.g. state and estado.
                0 -> state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "estado", reader)
                1 -> timestamp = timestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                2 -> localTeam = localTeamAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localTeam", "equipo_local", reader)
                3 -> visitorTeam = localTeamAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visitorTeam", "equipo_visitante", reader)
                4 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "resultado", reader)
                5 -> televisions = televisionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("televisions", "televisiones", reader)
                -1 -> {
                    // Unknown keys are discarded by consuming the name and then the full value,
                    // keeping the reader aligned for the next selectName.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, all six keys plus "extra" yields the DTO with extra ignored, and an empty
        // televisiones array becomes an empty list, but omitting "televisiones" throws
        // missingProperty here even though the rest parsed.
        return MyZoneMatchCarruselDto(
            state = state ?: throw Util.missingProperty("state", "estado", reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            localTeam = localTeam ?: throw Util.missingProperty("localTeam", "equipo_local", reader),
            visitorTeam = visitorTeam ?: throw Util.missingProperty("visitorTeam", "equipo_visitante", reader),
            result = result ?: throw Util.missingProperty("result", "resultado", reader),
            televisions = televisions ?: throw Util.missingProperty("televisions", "televisiones", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: MyZoneMatchCarruselDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // toJson writes every property, so its output contains all six keys that fromJson
        // requires.
        writer.beginObject()
        writer.name("estado")
        stateAdapter.toJson(writer, value.state)
        writer.name("timestamp")
        timestampAdapter.toJson(writer, value.timestamp)
        writer.name("equipo_local")
        localTeamAdapter.toJson(writer, value.localTeam)
        writer.name("equipo_visitante")
        localTeamAdapter.toJson(writer, value.visitorTeam)
        writer.name("resultado")
        resultAdapter.toJson(writer, value.result)
        writer.name("televisiones")
        televisionsAdapter.toJson(writer, value.televisions)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 44 is the exact length of the returned label.
        return buildString(44) { append("GeneratedJsonAdapter(MyZoneMatchCarruselDto)") }
    }
}
