/*
 * Converts match objects between Spanish-keyed JSON and CalendarMatchDTO through Moshi. fromJson
 * walks the object's keys once and matches each against a fixed key table. It hands each value to
 * a per-field adapter fetched from the Moshi instance at construction, collects the results in
 * local nullable variables and checks them only after the object closes. toJson writes the same
 * eight keys in the same order, so its output reads back through fromJson. Competition and
 * penalties may be null or absent, but every other field must be present and non-null.
 */
package es.braratra.intermediate_team_pages.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CalendarMatchDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CalendarMatchDTO>() {

    /**
     * selectName returns the index of the matched name, so the order here must match the branch
     * numbers in fromJson.
     */
    private val options = JsonReader.Options.of(
        "estado",
        "timestamp",
        "competicion",
        "equipo_local",
        "equipo_visitante",
        "resultado",
        "televisiones",
        "resultado_penaltis"
    )
    /**
     * Each adapter is looked up once per adapter instance and reused for every read and write; the
     * last argument is the Kotlin property name passed with the lookup.
     */
    private val stateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "state")
    private val timestampAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "timestamp")
    private val competitionAdapter: JsonAdapter<CalendarCompetitionDTO?> =
        moshi.adapter(
            CalendarCompetitionDTO::class.java,
            emptySet(),
            "competition"
        )
    /**
     * Used for both the home and the visiting team, since both fields hold a TeamDto.
     */
    private val teamAdapter: JsonAdapter<TeamDto> = moshi.adapter(TeamDto::class.java, emptySet(), "localTeam")
    private val resultAdapter: JsonAdapter<CalendarResultDto> = moshi.adapter(
        CalendarResultDto::class.java,
        emptySet(),
        "result"
    )
    private val televisionsAdapter: JsonAdapter<List<TelevisionDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TelevisionDto::class.java),
        emptySet(),
        "televisions"
    )
    private val resultsPenaltiesAdapter: JsonAdapter<ResultPenaltiesDTO?> =
        moshi.adapter(
            ResultPenaltiesDTO::class.java,
            emptySet(),
            "resultsPenalties"
        )

    /**
     * The locals start null so that a key that never appears can be told apart after the loop, and
     * a key repeated in the input keeps its last value. Required fields are checked in two stages:
     * for example, "resultado": null throws while the value is read, but an object lacking
     * "resultado" is read to its end and fails only when the DTO is built.
     */
    override fun fromJson(reader: JsonReader): CalendarMatchDTO {
        var state: String? = null
        var timestamp: Long? = null
        var competition: CalendarCompetitionDTO? = null
        var localTeam: TeamDto? = null
        var visitorTeam: TeamDto? = null
        var result: CalendarResultDto? = null
        var televisions: List<TelevisionDto>? = null
        var resultsPenalties: ResultPenaltiesDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "state", "estado",
                    reader
                )
                1 -> timestamp = timestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "timestamp", "timestamp",
                    reader
                )
                // No null check here, so an explicit null and a missing key both leave competition
                // null.
                2 -> competition = competitionAdapter.fromJson(reader)
                3 -> localTeam = teamAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "localTeam", "equipo_local",
                    reader
                )
                4 -> visitorTeam = teamAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "visitorTeam", "equipo_visitante",
                    reader
                )
                5 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "result",
                    "resultado",
                    reader
                )
                6 -> televisions = televisionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "televisions", "televisiones",
                    reader
                )
                // Like competition, penalties stay null when the value is null or the key is
                // absent.
                7 -> resultsPenalties = resultsPenaltiesAdapter.fromJson(reader)
                -1 -> {
                    // Keys outside the table (selectName gives -1) are consumed together with
                    // their values so the loop can go on; an extra "id": 5, for instance, is
                    // passed over.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments follow the constructor order: state, timestamp, competition, home team,
        // visiting team, result, televisions, penalties.
        return CalendarMatchDTO(
            state ?: throw Util.missingProperty("state", "estado", reader),
            timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            competition,
            localTeam ?: throw Util.missingProperty("localTeam", "equipo_local", reader),
            visitorTeam ?: throw Util.missingProperty("visitorTeam", "equipo_visitante", reader),
            result ?: throw Util.missingProperty("result", "resultado", reader),
            televisions ?: throw Util.missingProperty("televisions", "televisiones", reader),
            resultsPenalties
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CalendarMatchDTO?,
    ) {
        // A null match can't be written; positions that allow null need this adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The name is written for every key, including competicion and resultado_penaltis when
        // their value is null, using the spelling and order that fromJson expects.
        writer.beginObject()
        writer.name("estado")
        stateAdapter.toJson(writer, value.state)
        writer.name("timestamp")
        timestampAdapter.toJson(writer, value.timestamp)
        writer.name("competicion")
        competitionAdapter.toJson(writer, value.competition)
        writer.name("equipo_local")
        teamAdapter.toJson(writer, value.localTeam)
        writer.name("equipo_visitante")
        teamAdapter.toJson(writer, value.visitorTeam)
        writer.name("resultado")
        resultAdapter.toJson(writer, value.result)
        writer.name("televisiones")
        televisionsAdapter.toJson(writer, value.televisions)
        writer.name("resultado_penaltis")
        resultsPenaltiesAdapter.toJson(writer, value.resultsPenalties)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CalendarMatchDTO)"
    }
}
