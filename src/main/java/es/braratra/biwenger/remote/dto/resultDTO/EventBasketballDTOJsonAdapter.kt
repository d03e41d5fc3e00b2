/*
 * Reads and writes EventBasketballDTO as a JSON object with eleven keys, from local to tvs; nested
 * DTOs and lists go through their own adapters obtained from Moshi. fromJson accepts the keys in
 * any order and clears one mask bit per recognised key. If all eleven keys were seen, it calls the
 * constructor directly. Otherwise it passes the mask to the default-argument constructor, which is
 * looked up once and kept in constructorRef. toJson writes all eleven names in declaration order.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventBasketballDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventBasketballDTO>() {
    /**
     * Position n in this list is the index selectName returns, and also the when branch that
     * clears bit 1 shl n; the list, the branches and the bits must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("local", "visitor", "moment", "id", "legacy_id",
            "date", "location", "state", "stage", "links", "tvs")

    /**
     * Shared by local and visitor, which are both BasketballTeamDTO?.
     */
    private val nullableBasketballTeamDTOAdapter: JsonAdapter<BasketballTeamDTO?> =
        moshi.adapter(BasketballTeamDTO::class.java, emptySet(), "local")

    private val nullableMomentDTOAdapter: JsonAdapter<MomentDTO?> =
        moshi.adapter(MomentDTO::class.java, emptySet(), "moment")

    /**
     * Reused for id, legacy_id and state, which are all String? properties.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "date")

    private val nullableLocationDTOAdapter: JsonAdapter<LocationDTO?> =
        moshi.adapter(LocationDTO::class.java, emptySet(), "location")

    private val nullableStageDTOAdapter: JsonAdapter<StageDTO?> =
        moshi.adapter(StageDTO::class.java, emptySet(), "stage")

    private val nullableListOfLinkDTOAdapter: JsonAdapter<List<LinkDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LinkDTO::class.java),
            emptySet(), "links")

    private val nullableListOfTVDTOAdapter: JsonAdapter<List<TVDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TVDTO::class.java),
            emptySet(), "tvs")

    @Volatile
    private var constructorRef: Constructor<EventBasketballDTO>? = null

    /**
     * Capacity 40 equals the label's length: 21 for the prefix, 18 for EventBasketballDTO and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("EventBasketballDTO").append(')') }

    override fun fromJson(reader: JsonReader): EventBasketballDTO {
        var localLocal: BasketballTeamDTO? = null
        var localVisitor: BasketballTeamDTO? = null
        var localMoment: MomentDTO? = null
        var localId: String? = null
        var localLegacyID: String? = null
        var localDate: Long? = null
        var localLocation: LocationDTO? = null
        var localState: String? = null
        var localStage: StageDTO? = null
        var localLinks: List<LinkDTO>? = null
        var localTvs: List<TVDTO>? = null
        // All bits start set. The eleven keys own bits 1 through 1024, so an object with every key
        // leaves -1 and not 2047, which is -2048.
        var mutableMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so the name and its whole
                    // value, nested or not, are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localLocal = nullableBasketballTeamDTOAdapter.fromJson(reader)
                    mutableMask = mutableMask and 1.inv()
                }
                1 -> {
                    localVisitor = nullableBasketballTeamDTOAdapter.fromJson(reader)
                    mutableMask = mutableMask and 2.inv()
                }
                2 -> {
                    localMoment = nullableMomentDTOAdapter.fromJson(reader)
                    mutableMask = mutableMask and 4.inv()
                }
                3 -> {
                    localId = stringAdapter.fromJson(reader)
                    mutableMask = mutableMask and 8.inv()
                }
                4 -> {
                    // Once this bit is cleared, the default is bypassed: an explicit null for
                    // legacy_id stays null. An absent key instead lets the constructor apply
                    // legacyID's non-null default.
                    localLegacyID = stringAdapter.fromJson(reader)
                    mutableMask = mutableMask and 16.inv()
                }
                5 -> {
                    localDate = nullableLongAdapter.fromJson(reader)
                    mutableMask = mutableMask and 32.inv()
                }
                6 -> {
                    localLocation = nullableLocationDTOAdapter.fromJson(reader)
                    mutableMask = mutableMask and 64.inv()
                }
                7 -> {
                    localState = stringAdapter.fromJson(reader)
                    mutableMask = mutableMask and 128.inv()
                }
                8 -> {
                    localStage = nullableStageDTOAdapter.fromJson(reader)
                    mutableMask = mutableMask and 256.inv()
                }
                9 -> {
                    localLinks = nullableListOfLinkDTOAdapter.fromJson(reader)
                    mutableMask = mutableMask and 512.inv()
                }
                10 -> {
                    localTvs = nullableListOfTVDTOAdapter.fromJson(reader)
                    mutableMask = mutableMask and 1024.inv()
                }
            }
        }
        reader.endObject()
        // Reaching -2048 means no property needs its default, so reflection is not used at all.
        if (mutableMask == -2048) {
            return EventBasketballDTO(
                local = localLocal,
                visitor = localVisitor,
                moment = localMoment,
                id = localId,
                legacyID = localLegacyID,
                date = localDate,
                location = localLocation,
                state = localState,
                stage = localStage,
                links = localLinks,
                tvs = localTvs
            )
        } else {
            // The parameter types list the eleven properties in declaration order, followed by the
            // Int mask and the marker type. Any change to the DTO's constructor must be mirrored
            // here, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructorRef = constructorRef ?: EventBasketballDTO::class.java.getDeclaredConstructor(
                BasketballTeamDTO::class.java,
                BasketballTeamDTO::class.java, MomentDTO::class.java, String::class.java,
                String::class.java, Long::class.javaObjectType, LocationDTO::class.java,
                String::class.java, StageDTO::class.java, List::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Example: an object holding only id and date clears bits 8 and 32, giving -41. The
            // nine bits still set make the constructor use the declared defaults for those
            // properties, and null fills the marker slot.
            return localConstructorRef.newInstance(
                localLocal,
                localVisitor,
                localMoment,
                localId,
                localLegacyID,
                localDate,
                localLocation,
                localState,
                localStage,
                localLinks,
                localTvs,
                mutableMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EventBasketballDTO?) {
        // Nullable values must go through nullSafe(); this adapter itself rejects a null event.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every name is written, including those whose value is null; whether such pairs reach the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("local")
        nullableBasketballTeamDTOAdapter.toJson(writer, value_.local)
        writer.name("visitor")
        nullableBasketballTeamDTOAdapter.toJson(writer, value_.visitor)
        writer.name("moment")
        nullableMomentDTOAdapter.toJson(writer, value_.moment)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("legacy_id")
        stringAdapter.toJson(writer, value_.legacyID)
        writer.name("date")
        nullableLongAdapter.toJson(writer, value_.date)
        writer.name("location")
        nullableLocationDTOAdapter.toJson(writer, value_.location)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("stage")
        nullableStageDTOAdapter.toJson(writer, value_.stage)
        writer.name("links")
        nullableListOfLinkDTOAdapter.toJson(writer, value_.links)
        writer.name("tvs")
        nullableListOfTVDTOAdapter.toJson(writer, value_.tvs)
        writer.endObject()
    }
}
