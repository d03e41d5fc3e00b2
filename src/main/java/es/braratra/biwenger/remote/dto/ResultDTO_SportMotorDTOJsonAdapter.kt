/*
 * Reads and writes a motor result, ResultDTO.SportMotorDTO, as a JSON object through Moshi, with
 * element lists decoded as EventMotorDTO. Parsing fills one local per known name and clears a mask
 * bit whenever a property with a default shows up. Once the object is closed, the mask decides
 * between a direct constructor call and a cached reflective call to the default-argument
 * constructor. _id and events must be present and non-null, or reading fails. Writing emits every
 * property under its JSON name.
 */
package es.braratra.biwenger.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import es.braratra.biwenger.remote.dto.resultDTO.CompetitionsDTO
import es.braratra.biwenger.remote.dto.resultDTO.EventMotorDTO
import java.lang.reflect.Constructor

class ResultDTO_SportMotorDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResultDTO.SportMotorDTO>() {
    /**
     * selectName returns the index into this list, and the numbered branches in fromJson rely on
     * it. Index 0 maps _id to id and index 1 maps competition_season to competitionSeason.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id",
        "competition_season",
        "edition",
        "day",
        "date",
        "weighting",
        "resources",
        "competition",
        "events")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Reused for the three nullable string properties competition_season, edition and day.
     */
    private val competitionSeasonAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "competitionSeason")

    /**
     * Reused for weighting, since date and weighting are both nullable Longs.
     */
    private val dateAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "date")

    private val resourcesAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "resources")

    private val competitionAdapter: JsonAdapter<CompetitionsDTO?> =
        moshi.adapter(CompetitionsDTO::class.java, emptySet(), "competition")

    private val eventsAdapter: JsonAdapter<List<EventMotorDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EventMotorDTO::class.java),
        emptySet(), "events")

    @Volatile
    private var constructorRef: Constructor<ResultDTO.SportMotorDTO>? = null

    /**
     * 45 equals the length of the text built here: 21 for the prefix, 23 for the type name, 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("ResultDTO.SportMotorDTO").append(')') }

    override fun fromJson(reader: JsonReader): ResultDTO.SportMotorDTO {
        var id: String? = null
        var competitionSeason: String? = null
        var edition: String? = null
        var day: String? = null
        var date: Long? = null
        var weighting: Long? = null
        var resources: List<String>? = null
        var competition: CompetitionsDTO? = null
        var events: List<EventMotorDTO>? = null
        // Each cleared bit marks a parameter with a default value that was present in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for _id is rejected immediately. Absence is caught later, when the
                // DTO is built.
                0 -> id = idAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("id", "_id", reader)
                1 -> {
                    competitionSeason = competitionSeasonAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    edition = competitionSeasonAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    day = competitionSeasonAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                // A JSON null for date clears the bit too, so null is passed on and the
                // constructor default is not used.
                4 -> {
                    date = dateAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    weighting = dateAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    resources = resourcesAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    competition = competitionAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                // events is required and has no mask bit. A null value throws here and a missing
                // key throws after the object ends.
                8 -> events = eventsAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("events", "events", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader positioned at the
                    // next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -255 is -1 with the seven defaulted bits (0xFE) cleared, meaning all of
        // competition_season through competition were seen. For example, with resources absent,
        // bit 0x40 remains set, the mask is -191, and the reflective path runs.
        if (mask == -255) {
            // Every parameter with a default was given, so the constructor can be called directly.
            return ResultDTO.SportMotorDTO(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                competitionSeason = competitionSeason, edition = edition, day = day, date = date,
                weighting = weighting, resources = resources, competition = competition,
                events = events ?: throw Util.missingProperty("events", "events", reader))
        } else {
            // Missing parameters take their defaults through the synthetic constructor.
            val localConstructor: Constructor<ResultDTO.SportMotorDTO> = this.constructorRef
                ?: ResultDTO.SportMotorDTO::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Long::class.javaObjectType, Long::class.javaObjectType, List::class.java,
                    CompetitionsDTO::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Positional arguments follow the looked-up signature. The mask tells the constructor
            // which properties to replace with defaults, and the trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "_id", reader),
                competitionSeason,
                edition,
                day,
                date,
                weighting,
                resources,
                competition,
                events ?: throw Util.missingProperty("events", "events", reader),
                mask,
                null)
        }
    }

    /**
     * Throws on a null value instead of writing a JSON null; nullSafe is the way to allow null.
     */
    override fun toJson(writer: JsonWriter, value: ResultDTO.SportMotorDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the nine names in the same order as the options table. Null properties are
        // written or dropped according to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("_id")
        idAdapter.toJson(writer, value.id)
        writer.name("competition_season")
        competitionSeasonAdapter.toJson(writer, value.competitionSeason)
        writer.name("edition")
        competitionSeasonAdapter.toJson(writer, value.edition)
        writer.name("day")
        competitionSeasonAdapter.toJson(writer, value.day)
        writer.name("date")
        dateAdapter.toJson(writer, value.date)
        writer.name("weighting")
        dateAdapter.toJson(writer, value.weighting)
        writer.name("resources")
        resourcesAdapter.toJson(writer, value.resources)
        writer.name("competition")
        competitionAdapter.toJson(writer, value.competition)
        writer.name("events")
        eventsAdapter.toJson(writer, value.events)
        writer.endObject()
    }
}
