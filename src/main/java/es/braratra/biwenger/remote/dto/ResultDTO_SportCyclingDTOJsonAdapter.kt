/*
 * Converts JSON objects to and from ResultDTO.SportCyclingDTO with Moshi, using the same nine keys
 * as the basketball result. The child adapters and the key table are created once in init, and
 * fromJson and toJson share them. While reading, each known key's value goes into a local
 * variable, and a bit mask notes which of the seven defaultable keys showed up. After the object
 * ends, "_id" and "events" must both be present. The object is then built through the plain
 * constructor or through a cached reflective constructor that applies defaults.
 */
package es.braratra.biwenger.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import es.braratra.biwenger.remote.dto.resultDTO.CompetitionsDTO
import es.braratra.biwenger.remote.dto.resultDTO.EventCyclingDTO
import java.lang.reflect.Constructor

class ResultDTO_SportCyclingDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ResultDTO.SportCyclingDTO>() {
    /**
     * Filled on the first object missing any defaultable key and reused afterwards. Volatile lets
     * other threads see the stored value; concurrent first calls would each perform the same
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ResultDTO.SportCyclingDTO>? = null
    private val competitionAdapter: JsonAdapter<CompetitionsDTO?>
    /**
     * Shared by competition_season, edition and day, all nullable Strings; dateAdapter likewise
     * serves date and weighting.
     */
    private val competitionSeasonAdapter: JsonAdapter<String?>
    private val dateAdapter: JsonAdapter<Long?>
    /**
     * The element type is non-nullable because "events" is required here, so it never takes part
     * in the default mask.
     */
    private val eventsAdapter: JsonAdapter<List<EventCyclingDTO>>
    private val idAdapter: JsonAdapter<String>
    private val options: JsonReader.Options
    private val resourcesAdapter: JsonAdapter<List<String>?>

    init {
        // Position in this list equals the index matched in fromJson, so "_id" is 0 and "events"
        // is 8.
        val optionsOf = JsonReader.Options.of("_id", "competition_season", "edition", "day", "date", "weighting", "resources", "competition", "events")
        this.options = optionsOf
        val set: Set<Annotation> = emptySet()
        val jsonAdapterAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, set, "id")
        this.idAdapter = jsonAdapterAdapter
        val jsonAdapterAdapter2: JsonAdapter<String?> = moshi.adapter(String::class.java, set, "competitionSeason")
        this.competitionSeasonAdapter = jsonAdapterAdapter2
        val jsonAdapterAdapter3: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, set, "date")
        this.dateAdapter = jsonAdapterAdapter3
        val jsonAdapterAdapter4: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), set, "resources")
        this.resourcesAdapter = jsonAdapterAdapter4
        val jsonAdapterAdapter5: JsonAdapter<CompetitionsDTO?> = moshi.adapter(CompetitionsDTO::class.java, set, "competition")
        this.competitionAdapter = jsonAdapterAdapter5
        val jsonAdapterAdapter6: JsonAdapter<List<EventCyclingDTO>> = moshi.adapter(Types.newParameterizedType(List::class.java, EventCyclingDTO::class.java), set, "events")
        this.eventsAdapter = jsonAdapterAdapter6
    }

    override fun fromJson(reader: JsonReader): ResultDTO.SportCyclingDTO { // com.squareup.moshi.JsonAdapter
        reader.beginObject()
        var str: String? = null
        // Every bit starts set, and reading the key at index n (1 to 7) clears bit n. Bit 0
        // ("_id") and bit 8 ("events") are never cleared because those properties are required.
        var i = -1
        var str2: String? = null
        var str3: String? = null
        var str4: String? = null
        var lValueOf: Long? = null
        var lValueOf2: Long? = null
        var list: List<String>? = null
        var competitionsDTOFromJson: CompetitionsDTO? = null
        var list2: List<EventCyclingDTO>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unrecognised key is dropped along with its entire value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for "_id" throws here at once; absence is detected only after
                    // the whole object is read.
                    str = this.idAdapter.fromJson(reader)
                    if (str == null) {
                        throw Util.unexpectedNull("id", "_id", reader)
                    }
                }
                1 -> {
                    str2 = this.competitionSeasonAdapter.fromJson(reader)
                    // -3 equals ~2, so only bit 1 is cleared; the following branches clear bits 2
                    // through 7 the same way.
                    i = i and -3
                }
                2 -> {
                    str3 = this.competitionSeasonAdapter.fromJson(reader)
                    i = i and -5
                }
                3 -> {
                    str4 = this.competitionSeasonAdapter.fromJson(reader)
                    i = i and -9
                }
                4 -> {
                    lValueOf = this.dateAdapter.fromJson(reader)
                    i = i and -17
                }
                5 -> {
                    lValueOf2 = this.dateAdapter.fromJson(reader)
                    i = i and -33
                }
                6 -> {
                    list = this.resourcesAdapter.fromJson(reader)
                    i = i and -65
                }
                7 -> {
                    competitionsDTOFromJson = this.competitionAdapter.fromJson(reader)
                    i = i and -129
                }
                8 -> {
                    // A JSON null for "events" is rejected immediately, and reading this key
                    // clears no mask bit.
                    list2 = this.eventsAdapter.fromJson(reader)
                    if (list2 == null) {
                        throw Util.unexpectedNull("events", "events", reader)
                    }
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // Not every optional property was read: the synthetic constructor fills in defaults from the bit mask
        if (i != -255) {
            val constructor: Constructor<ResultDTO.SportCyclingDTO> = this.constructorRef
                ?: ResultDTO.SportCyclingDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Long::class.javaObjectType, Long::class.javaObjectType, List::class.java, CompetitionsDTO::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            val sportCyclingDTONewInstance: ResultDTO.SportCyclingDTO = constructor.newInstance(
                str ?: throw Util.missingProperty("id", "_id", reader),
                str2,
                str3,
                str4,
                lValueOf,
                lValueOf2,
                list,
                competitionsDTOFromJson,
                list2 ?: throw Util.missingProperty("events", "events", reader),
                i,
                null
            )
            return sportCyclingDTONewInstance
        }
        // Only reached when all seven defaultable keys appeared; both required values are still
        // checked before the direct constructor call.
        if (str == null) {
            throw Util.missingProperty("id", "_id", reader)
        }
        if (list2 != null) {
            return ResultDTO.SportCyclingDTO(str, str2, str3, str4, lValueOf, lValueOf2, list, competitionsDTOFromJson, list2)
        }
        throw Util.missingProperty("events", "events", reader)
    }

    override fun toJson(writer: JsonWriter, value_: ResultDTO.SportCyclingDTO?) { // com.squareup.moshi.JsonAdapter
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes all nine names in table order; a null property is passed to its nullable adapter,
        // and the writer's serializeNulls setting decides whether that pair is emitted.
        writer.name("_id")
        this.idAdapter.toJson(writer, value_.id)
        writer.name("competition_season")
        this.competitionSeasonAdapter.toJson(writer, value_.competitionSeason)
        writer.name("edition")
        this.competitionSeasonAdapter.toJson(writer, value_.edition)
        writer.name("day")
        this.competitionSeasonAdapter.toJson(writer, value_.day)
        writer.name("date")
        this.dateAdapter.toJson(writer, value_.date)
        writer.name("weighting")
        this.dateAdapter.toJson(writer, value_.weighting)
        writer.name("resources")
        this.resourcesAdapter.toJson(writer, value_.resources)
        writer.name("competition")
        this.competitionAdapter.toJson(writer, value_.competition)
        writer.name("events")
        this.eventsAdapter.toJson(writer, value_.events)
        writer.endObject()
    }

    override fun toString(): String {
        // 47 is the exact result length: 21 characters of prefix, 25 of type name and 1 closing
        // parenthesis.
        val sb = StringBuilder(47)
        sb.append("GeneratedJsonAdapter(")
        sb.append("ResultDTO.SportCyclingDTO")
        sb.append(')')
        val string = sb.toString()
        return string
    }
}
