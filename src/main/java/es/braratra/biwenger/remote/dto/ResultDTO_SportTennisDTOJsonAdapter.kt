/*
 * Converts ResultDTO.SportTennisDTO to and from JSON. fromJson reads the object in one pass,
 * matching each name by index against a fixed options list and reading values through six shared
 * adapters. A bit mask records which defaulted parameters appeared. The constructor is then called
 * directly when all seven appeared; otherwise the defaults constructor, found once by reflection
 * and cached, is used. toJson writes all nine names in that same order.
 */
package es.braratra.biwenger.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import es.braratra.biwenger.remote.dto.resultDTO.CompetitionsDTO
import es.braratra.biwenger.remote.dto.resultDTO.EventTennisDTO
import java.lang.reflect.Constructor

/**
 * Reads and writes ResultDTO.SportTennisDTO. "_id" and "events" are required, and the other
 * seven parameters keep their declared defaults when absent.
 */
class ResultDTO_SportTennisDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResultDTO.SportTennisDTO>() {
    /**
     * Each name's index here is its branch number in fromJson's when, and selectName returns -1
     * for any other name, so reordering or inserting names means renumbering those branches.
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

    /**
     * Used only for _id; a JSON null read through it is rejected at once with unexpectedNull
     * because id has no default to fall back on.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Shared by competition_season, edition and day, all three being nullable strings.
     */
    private val competitionSeasonAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "competitionSeason")

    /**
     * The boxed Long type lets a JSON null arrive as null; date and weighting share this adapter.
     */
    private val dateAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "date")

    private val resourcesAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "resources")

    private val competitionAdapter: JsonAdapter<CompetitionsDTO?> =
        moshi.adapter(CompetitionsDTO::class.java, emptySet(), "competition")

    private val eventsAdapter: JsonAdapter<List<EventTennisDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EventTennisDTO::class.java),
        emptySet(), "events")

    /**
     * Caches the reflective constructor after its first lookup; on a concurrent first use, two
     * threads may each look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ResultDTO.SportTennisDTO>? = null

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("ResultDTO.SportTennisDTO").append(')') }

    override fun fromJson(reader: JsonReader): ResultDTO.SportTennisDTO {
        var id: String? = null
        var competitionSeason: String? = null
        var edition: String? = null
        var day: String? = null
        var date: Long? = null
        var weighting: Long? = null
        var resources: List<String>? = null
        var competition: CompetitionsDTO? = null
        var events: List<EventTennisDTO>? = null
        // Each cleared bit marks a parameter with a default value that was present in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id is parameter 0, but it clears no bit because it has no default; a repeated
                // name simply overwrites the earlier value.
                0 -> id = idAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("id", "_id", reader)
                1 -> {
                    competitionSeason = competitionSeasonAdapter.fromJson(reader)
                    // The bit is 1 shl the parameter's index, so competition_season (index 1)
                    // clears 0x2 and competition (index 7) clears 0x80. A field present with a
                    // null value still clears its bit, so it stays null instead of taking its
                    // default.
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
                8 -> events = eventsAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("events", "events", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 has every bit set, and clearing bits 0x2 through 0x80 (254 in total) leaves -1 - 254
        // = -255. With day absent, bit 0x8 stays set, mask is -247, and the defaults path runs.
        if (mask == -255) {
            // Every parameter with a default was given, so the constructor can be called directly.
            return ResultDTO.SportTennisDTO(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                    competitionSeason = competitionSeason, edition = edition, day = day, date = date,
                    weighting = weighting, resources = resources, competition = competition,
                    events = events ?: throw Util.missingProperty("events", "events", reader))
        } else {
            // Missing parameters take their defaults through the synthetic constructor.
            val localConstructor: Constructor<ResultDTO.SportTennisDTO> = this.constructorRef
                ?: ResultDTO.SportTennisDTO::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Long::class.javaObjectType, Long::class.javaObjectType, List::class.java,
                    CompetitionsDTO::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The looked-up signature is the nine declared types, then an int mask, then the
            // marker; it must change whenever the DTO's parameters do. Parameters whose mask bits
            // are still set get their declared defaults.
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
     * Each field is written through the same adapter that reads it, under the same wire name, so a
     * value survives a round trip through fromJson.
     */
    override fun toJson(writer: JsonWriter, value: ResultDTO.SportTennisDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
