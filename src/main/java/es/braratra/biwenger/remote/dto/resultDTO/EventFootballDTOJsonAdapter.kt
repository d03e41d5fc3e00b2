/*
 * Reads and writes the JSON form of EventFootballDTO with Moshi. Reading walks the object once,
 * matching each key against a fixed list of names. Each value is handed to a typed sub-adapter,
 * and a bitmask records which optional fields appeared. If every optional field appeared, the
 * primary constructor is called directly. Otherwise a reflective constructor is looked up once,
 * cached, and given the mask so that absent fields take their declared defaults. Writing emits all
 * eleven keys in a fixed order.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventFootballDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventFootballDTO>() {
    /**
     * The position of each name here is the index that selectName returns, so the `when` branches
     * in fromJson and the mask bit for each field (1 shl index) must follow this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("local", "visitor", "moment",
        "id", "legacy_id", "date", "location", "state", "stage", "links", "tvs")

    /**
     * Also used for "visitor", since both teams are FootballTeamDTO.
     */
    private val localAdapter: JsonAdapter<FootballTeamDTO> =
        moshi.adapter<FootballTeamDTO>(FootballTeamDTO::class.java, emptySet(), "local")

    private val momentAdapter: JsonAdapter<MomentDTO?> =
        moshi.adapter<MomentDTO?>(MomentDTO::class.java, emptySet(), "moment")

    /**
     * Shared by "id", "legacy_id" and "state"; the "id" label only affects error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "id")

    /**
     * Uses the boxed Long type so that a JSON null can be read as a Kotlin null.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
        emptySet(), "date")

    private val locationAdapter: JsonAdapter<LocationDTO> =
        moshi.adapter<LocationDTO>(LocationDTO::class.java, emptySet(), "location")

    private val stageAdapter: JsonAdapter<StageDTO?> =
        moshi.adapter<StageDTO?>(StageDTO::class.java, emptySet(), "stage")

    private val linksAdapter: JsonAdapter<List<LinkDTO>?> =
        moshi.adapter<List<LinkDTO>?>(Types.newParameterizedType(List::class.java,
            LinkDTO::class.java), emptySet(), "links")

    private val tvsAdapter: JsonAdapter<List<TVDTO>?> =
        moshi.adapter<List<TVDTO>?>(Types.newParameterizedType(List::class.java, TVDTO::class.java),
            emptySet(), "tvs")

    @Volatile
    private var constructorRef: Constructor<EventFootballDTO>? = null

    override fun fromJson(reader: JsonReader): EventFootballDTO {
        var local: FootballTeamDTO? = null
        var visitor: FootballTeamDTO? = null
        var moment: MomentDTO? = null
        var id: String? = null
        var legacyId: String? = null
        var date: Long? = null
        var location: LocationDTO? = null
        var state: String? = null
        var stage: StageDTO? = null
        var links: List<LinkDTO>? = null
        var tvs: List<TVDTO>? = null
        // Every bit starts set. Reading optional field i clears bit 1 shl i, so set bits mark
        // absent fields. Bits 0 and 1 (local, visitor) are never cleared, because those fields are
        // required.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys outside options are skipped together with their values, so extra fields
                    // in the payload are ignored rather than failing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    local = this.localAdapter.fromJson(reader)
                    // An explicit JSON null for a required team fails here. A key that is missing
                    // altogether is only caught after the loop.
                    if (local == null) {
                        throw Util.unexpectedNull("local", "local", reader)
                    }
                }
                1 -> {
                    visitor = this.localAdapter.fromJson(reader)
                    if (visitor == null) {
                        throw Util.unexpectedNull("visitor", "visitor", reader)
                    }
                }
                2 -> {
                    moment = this.momentAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // reaches the constructor instead of the default.
                    mask = mask and 4.inv()
                }
                3 -> {
                    id = this.stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    legacyId = this.stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    date = this.longAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    location = this.locationAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    state = this.stringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    stage = this.stageAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    links = this.linksAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    tvs = this.tvsAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
            }
        }
        reader.endObject()
        // -2045 is -1 with bits 2 through 10 cleared (4+8+…+1024 = 2044, and ~2044 = -2045). It
        // therefore means that all nine optional keys were present and no defaults are needed.
        if (mask == -2045) {
            if (local == null) {
                throw Util.missingProperty("local", "local", reader)
            } else if (visitor == null) {
                throw Util.missingProperty("visitor", "visitor", reader)
            } else {
                return EventFootballDTO(local, visitor, moment, id, legacyId, date, location, state,
                    stage, links, tvs)
            }
        }
        // Reached when at least one optional key was absent. For example, input with only local,
        // visitor and id gives mask = -1 and ~8 = -9.
        var localConstructor: Constructor<EventFootballDTO>? = this.constructorRef
        if (localConstructor == null) {
            // Kotlin's default-argument constructor takes the normal parameters plus an Int mask
            // and a marker. Each set bit tells it to use that parameter's declared default instead
            // of the passed value.
            localConstructor = EventFootballDTO::class.java
                .getDeclaredConstructor(FootballTeamDTO::class.java, FootballTeamDTO::class.java,
                    MomentDTO::class.java, String::class.java, String::class.java, Long::class.javaObjectType,
                    LocationDTO::class.java, String::class.java, StageDTO::class.java,
                    MutableList::class.java, MutableList::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // 13 slots: the 11 fields, then the mask, then the marker.
        val os: Array<Any?> = arrayOfNulls<Any?>(13)
        // The required-field checks are repeated here because this path is also reached when local
        // or visitor never appeared.
        if (local == null) throw Util.missingProperty("local", "local", reader) else os[0] = local
        if (visitor == null) throw Util.missingProperty("visitor", "visitor", reader) else os[1] = visitor
        os[2] = moment
        os[3] = id
        os[4] = legacyId
        os[5] = date
        os[6] = location
        os[7] = state
        os[8] = stage
        os[9] = links
        os[10] = tvs
        os[11] = mask
        // The marker parameter only selects the constructor overload, so null is passed.
        os[12] = null
        return localConstructor.newInstance(*os)
    }

    override fun toJson(writer: JsonWriter, value: EventFootballDTO?) {
        // The adapter itself does not accept null; callers must wrap it with nullSafe() to write a
        // null event.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including null fields. Whether a null name/value pair shows up in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("local")
        localAdapter.toJson(writer, value.local)
        writer.name("visitor")
        localAdapter.toJson(writer, value.visitor)
        writer.name("moment")
        momentAdapter.toJson(writer, value.moment)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("legacy_id")
        stringAdapter.toJson(writer, value.legacyID)
        writer.name("date")
        longAdapter.toJson(writer, value.date)
        writer.name("location")
        locationAdapter.toJson(writer, value.location)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("stage")
        stageAdapter.toJson(writer, value.stage)
        writer.name("links")
        linksAdapter.toJson(writer, value.links)
        writer.name("tvs")
        tvsAdapter.toJson(writer, value.tvs)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EventFootballDTO)"
}
