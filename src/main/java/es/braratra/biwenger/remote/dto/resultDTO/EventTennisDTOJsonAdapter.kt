/*
 * Reads and writes EventTennisDTO as a JSON object, passing each field to a nested adapter taken
 * once from the Moshi instance. fromJson walks the keys and records in a bit mask which optional
 * keys appeared. It then calls the primary constructor directly, or calls a defaults constructor
 * by reflection so that missing keys keep their declared defaults. toJson writes the ten keys in a
 * fixed order.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventTennisDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventTennisDTO>() {
    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this order: 0 is local, 3 is legacy_id and 9 is tvs. Reordering these names without
     * renumbering the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("local", "visitor",
            "id", "legacy_id", "date", "location", "state", "stage", "links", "tvs")

    private val tennisPlayerDTOAdapter: JsonAdapter<TennisPlayerDTO> =
            moshi.adapter(TennisPlayerDTO::class.java, emptySet(), "local")

    /**
     * One String adapter serves id, legacy_id and state; the name argument does not tie it to the
     * id key.
     */
    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The boxed Long class is requested so a JSON null comes back as null rather than a primitive.
     */
    private val longAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "date")

    private val locationDTOAdapter: JsonAdapter<LocationDTO?> =
            moshi.adapter(LocationDTO::class.java, emptySet(), "location")

    private val stageDTOAdapter: JsonAdapter<StageDTO?> =
            moshi.adapter(StageDTO::class.java, emptySet(), "stage")

    private val linksAdapter: JsonAdapter<List<LinkDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LinkDTO::class.java), emptySet(), "links")

    private val tvsAdapter: JsonAdapter<List<TVDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TVDTO::class.java), emptySet(), "tvs")

    @Volatile
    private var constructorRef: Constructor<EventTennisDTO>? = null

    override fun fromJson(reader: JsonReader): EventTennisDTO {
        var local: TennisPlayerDTO? = null
        var visitor: TennisPlayerDTO? = null
        var id: String? = null
        var legacyID: String? = null
        var date: Long? = null
        var location: LocationDTO? = null
        var state: String? = null
        var stage: StageDTO? = null
        var links: List<LinkDTO>? = null
        var tvs: List<TVDTO>? = null
        // Starts with every bit set. Each optional key that is found clears its own bit, from bit
        // 2 for id through bit 9 for tvs, even when the key's value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // local and visitor have no defaults. An explicit null fails here, while an absent
                // key fails later through missingProperty.
                0 -> local = tennisPlayerDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("local", "local", reader)
                1 -> visitor = tennisPlayerDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visitor", "visitor", reader)
                2 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    legacyID = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    date = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    location = locationDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    state = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    stage = stageDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    links = linksAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    tvs = tvsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                -1 -> {
                    // An unknown key is consumed with its value, so the reader is left at the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc03 has bits 2 to 9 clear, meaning every optional key appeared and no defaults
        // are needed. For example, an object with only local, visitor and id leaves mask0 at
        // 0xfffffffb, which fails this test and takes the reflective branch.
        return if (mask0 == 0xfffffc03.toInt()) {
            EventTennisDTO(
                local = local ?: throw Util.missingProperty("local", "local", reader),
                visitor = visitor ?: throw Util.missingProperty("visitor", "visitor", reader),
                id = id,
                legacyID = legacyID,
                date = date,
                location = location,
                state = state,
                stage = stage,
                links = links,
                tvs = tvs,
            )
        } else {
            // The lookup matches the Kotlin constructor that fills in defaults: the ten fields,
            // then an int mask and a marker. Any change to EventTennisDTO's fields needs a
            // matching change to this signature.
            val localConstructor: Constructor<EventTennisDTO> = this.constructorRef ?: EventTennisDTO::class.java.getDeclaredConstructor(TennisPlayerDTO::class.java, TennisPlayerDTO::class.java, String::class.java, String::class.java, Long::class.javaObjectType, LocationDTO::class.java, String::class.java, StageDTO::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Bits still set in mask0 tell the constructor which optional parameters to replace
            // with their defaults; the trailing null fills the marker slot.
            localConstructor.newInstance(
                local ?: throw Util.missingProperty("local", "local", reader),
                visitor ?: throw Util.missingProperty("visitor", "visitor", reader),
                id, legacyID, date, location, state, stage, links, tvs, mask0, null)
        }
    }

    /**
     * Every key is passed to the writer whether or not its value is null, using the same JSON
     * names that fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value: EventTennisDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("local")
        tennisPlayerDTOAdapter.toJson(writer, value.local)
        writer.name("visitor")
        tennisPlayerDTOAdapter.toJson(writer, value.visitor)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("legacy_id")
        stringAdapter.toJson(writer, value.legacyID)
        writer.name("date")
        longAdapter.toJson(writer, value.date)
        writer.name("location")
        locationDTOAdapter.toJson(writer, value.location)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("stage")
        stageDTOAdapter.toJson(writer, value.stage)
        writer.name("links")
        linksAdapter.toJson(writer, value.links)
        writer.name("tvs")
        tvsAdapter.toJson(writer, value.tvs)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EventTennisDTO)"
}
