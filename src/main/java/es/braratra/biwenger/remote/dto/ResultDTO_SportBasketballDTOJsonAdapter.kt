/*
 * Converts JSON objects to and from ResultDTO.SportBasketballDTO with Moshi. The init block builds
 * the key table and the child adapters once, and fromJson and toJson then reuse them. fromJson
 * matches each key to a table index, stores the value in a local, and records in a bit mask which
 * optional keys were present. It then builds the object either through the plain constructor or
 * through a cached reflective constructor that takes the mask. "_id" is the only required key, and
 * toJson writes all nine keys back in table order.
 */
package es.braratra.biwenger.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import es.braratra.biwenger.remote.dto.resultDTO.CompetitionsDTO
import es.braratra.biwenger.remote.dto.resultDTO.EventBasketballDTO
import java.lang.reflect.Constructor

class ResultDTO_SportBasketballDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ResultDTO.SportBasketballDTO>() {
    /**
     * Looked up lazily, the first time an object lacks some optional key, and reused afterwards.
     * Volatile makes a stored constructor visible to other threads; two threads racing here would
     * both do the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ResultDTO.SportBasketballDTO>? = null
    private val competitionAdapter: JsonAdapter<CompetitionsDTO?>
    /**
     * One nullable String adapter serves competition_season, edition and day, since all three are
     * String?; dateAdapter likewise serves both date and weighting.
     */
    private val competitionSeasonAdapter: JsonAdapter<String?>
    private val dateAdapter: JsonAdapter<Long?>
    private val eventsAdapter: JsonAdapter<List<EventBasketballDTO>?>
    private val idAdapter: JsonAdapter<String>
    private val options: JsonReader.Options
    private val resourcesAdapter: JsonAdapter<List<String>?>

    init {
        // The order here fixes the indices that selectName returns in fromJson ("_id" is 0,
        // "events" is 8), so reordering these names means reordering the when branches to match.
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
        val jsonAdapterAdapter6: JsonAdapter<List<EventBasketballDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, EventBasketballDTO::class.java), set, "events")
        this.eventsAdapter = jsonAdapterAdapter6
    }

    override fun fromJson(reader: JsonReader): ResultDTO.SportBasketballDTO { // com.squareup.moshi.JsonAdapter
        reader.beginObject()
        var str: String? = null
        // Mask that starts with every bit set. Reading the key at index n (1 to 8) clears bit n,
        // even when its JSON value is an explicit null. Bit 0, for "_id", is never cleared.
        var i = -1
        var str2: String? = null
        var str3: String? = null
        var str4: String? = null
        var lValueOf: Long? = null
        var lValueOf2: Long? = null
        var list: List<String>? = null
        var competitionsDTOFromJson: CompetitionsDTO? = null
        var list2: List<EventBasketballDTO>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys not in options give -1 and are skipped together with their whole value,
                    // including nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for "_id" fails here at once, while a missing "_id" is
                    // reported only after the loop. If a key repeats, the later value overwrites
                    // the earlier one.
                    str = this.idAdapter.fromJson(reader)
                    if (str == null) {
                        throw Util.unexpectedNull("id", "_id", reader)
                    }
                }
                1 -> {
                    str2 = this.competitionSeasonAdapter.fromJson(reader)
                    // -3 is ~2, which clears bit 1; each later branch clears the bit equal to its
                    // own index (-5 clears bit 2, -257 clears bit 8).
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
                    list2 = this.eventsAdapter.fromJson(reader)
                    i = i and -257
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // Not every optional property was read: the synthetic constructor fills in defaults from the bit mask
        if (i != -511) {
            val constructor: Constructor<ResultDTO.SportBasketballDTO> = this.constructorRef
                ?: ResultDTO.SportBasketballDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Long::class.javaObjectType, Long::class.javaObjectType, List::class.java, CompetitionsDTO::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            val sportBasketballDTONewInstance: ResultDTO.SportBasketballDTO = constructor.newInstance(
                str ?: throw Util.missingProperty("id", "_id", reader),
                str2,
                str3,
                str4,
                lValueOf,
                lValueOf2,
                list,
                competitionsDTOFromJson,
                list2,
                i,
                null
            )
            return sportBasketballDTONewInstance
        }
        // Reached only when every optional key appeared, so no defaults are needed and the
        // ordinary constructor is called.
        if (str == null) {
            throw Util.missingProperty("id", "_id", reader)
        }
        return ResultDTO.SportBasketballDTO(str, str2, str3, str4, lValueOf, lValueOf2, list, competitionsDTOFromJson, list2)
    }

    override fun toJson(writer: JsonWriter, value_: ResultDTO.SportBasketballDTO?) { // com.squareup.moshi.JsonAdapter
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is named in the same fixed order as options. Whether a null value then shows
        // as null or is dropped along with its name depends on the writer's serializeNulls
        // setting.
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
        // Capacity 50 is the exact length: 21 characters of prefix, 28 of type name and 1 closing
        // parenthesis.
        val sb = StringBuilder(50)
        sb.append("GeneratedJsonAdapter(")
        sb.append("ResultDTO.SportBasketballDTO")
        sb.append(')')
        val string = sb.toString()
        return string
    }
}
