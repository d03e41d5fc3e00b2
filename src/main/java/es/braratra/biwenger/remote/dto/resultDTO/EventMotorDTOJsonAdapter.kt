/*
 * Reads and writes the JSON form of EventMotorDTO with Moshi. fromJson scans the object once,
 * matching keys against a fixed name list and decoding each value with a typed sub-adapter. It
 * keeps a bitmask of which of the thirteen fields were seen. When all were seen it calls the
 * primary constructor. Otherwise it uses a cached reflective constructor that fills the missing
 * fields with their declared defaults. toJson writes every field back in the same fixed order.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventMotorDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventMotorDTO>() {
    /**
     * The index of each name is what selectName returns; the `when` branches and the mask bits (1
     * shl index) depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "period", "laps",
        "racing", "classification", "id", "legacy_id", "date", "location", "state", "stage",
        "links", "tvs")

    /**
     * One adapter serves "type", "period", "id", "legacy_id" and "state"; the "type" label only
     * appears in error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "type")

    private val lapsAdapter: JsonAdapter<LapsDTO?> =
        moshi.adapter<LapsDTO?>(LapsDTO::class.java, emptySet(), "laps")

    private val racingAdapter: JsonAdapter<RacingDTO?> =
        moshi.adapter<RacingDTO?>(RacingDTO::class.java, emptySet(), "racing")

    private val classificationAdapter: JsonAdapter<List<ClassificationDTO>?> =
        moshi.adapter<List<ClassificationDTO>?>(Types.newParameterizedType(List::class.java,
            ClassificationDTO::class.java), emptySet(), "classification")

    /**
     * Boxed Long, so a JSON null for "date" decodes to null.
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
    private var constructorRef: Constructor<EventMotorDTO>? = null

    override fun fromJson(reader: JsonReader): EventMotorDTO {
        var type: String? = null
        var period: String? = null
        var laps: LapsDTO? = null
        var racing: RacingDTO? = null
        var classification: List<ClassificationDTO>? = null
        var id: String? = null
        var legacyId: String? = null
        var date: Long? = null
        var location: LocationDTO? = null
        var state: String? = null
        var stage: StageDTO? = null
        var links: List<LinkDTO>? = null
        var tvs: List<TVDTO>? = null
        // Starts with all bits set. Every field here is optional, so each of bits 0 to 12 is
        // cleared once its key is read. Any bit still set marks a field that should take its
        // default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed with their values and otherwise ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = this.stringAdapter.fromJson(reader)
                    // The bit is cleared even for a JSON null, so an explicit null overrides the
                    // default.
                    mask = mask and 1.inv()
                }
                1 -> {
                    period = this.stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    laps = this.lapsAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    racing = this.racingAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    classification = this.classificationAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    id = this.stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    legacyId = this.stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    date = this.longAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    location = this.locationAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    state = this.stringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    stage = this.stageAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    links = this.linksAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    tvs = this.tvsAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
            }
        }
        reader.endObject()
        // -8192 is -1 with bits 0 through 12 cleared (~8191). It is reached only when all thirteen
        // keys were present. For example, input with just "type" and "date" leaves mask = -1 and
        // ~1 and ~128 = -130, and falls through to the reflective path.
        if (mask == -8192) {
            return EventMotorDTO(type, period, laps, racing, classification, id, legacyId, date,
                location, state, stage, links, tvs)
        }
        var localConstructor: Constructor<EventMotorDTO>? = this.constructorRef
        if (localConstructor == null) {
            // Looks up Kotlin's default-argument constructor: the thirteen field types, then an
            // Int mask and a marker. List parameters are matched as java.util.List via
            // MutableList.
            localConstructor = EventMotorDTO::class.java
                .getDeclaredConstructor(String::class.java, String::class.java, LapsDTO::class.java,
                    RacingDTO::class.java, MutableList::class.java, String::class.java,
                    String::class.java, Long::class.javaObjectType, LocationDTO::class.java, String::class.java,
                    StageDTO::class.java, MutableList::class.java, MutableList::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // 15 slots: 13 fields, the mask and the marker.
        val os: Array<Any?> = arrayOfNulls<Any?>(15)
        os[0] = type
        os[1] = period
        os[2] = laps
        os[3] = racing
        os[4] = classification
        os[5] = id
        os[6] = legacyId
        os[7] = date
        os[8] = location
        os[9] = state
        os[10] = stage
        os[11] = links
        os[12] = tvs
        // Tells the constructor which parameters to replace with their declared defaults.
        os[13] = mask
        // The marker only picks the overload, so null is passed.
        os[14] = null
        return localConstructor.newInstance(*os)
    }

    override fun toJson(writer: JsonWriter, value: EventMotorDTO?) {
        // Only non-null values are handled; a null event needs the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All thirteen keys are written in declaration order. Null fields go through their
        // adapters, and the writer's serializeNulls setting decides whether they appear in the
        // output.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("period")
        stringAdapter.toJson(writer, value.period)
        writer.name("laps")
        lapsAdapter.toJson(writer, value.laps)
        writer.name("racing")
        racingAdapter.toJson(writer, value.racing)
        writer.name("classification")
        classificationAdapter.toJson(writer, value.classification)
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

    override fun toString(): String = "GeneratedJsonAdapter(EventMotorDTO)"
}
