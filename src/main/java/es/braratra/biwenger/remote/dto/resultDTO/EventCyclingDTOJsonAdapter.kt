/*
 * Converts EventCyclingDTO to and from JSON objects with twelve named keys. Each value is read or
 * written by a child adapter that the Moshi instance resolves once at construction. fromJson
 * records which keys it saw in a bitmask. If all twelve keys were seen, it calls the primary
 * constructor. Otherwise it calls the Kotlin defaults constructor through reflection, so the
 * property defaults fill the missing keys. toJson writes the keys in a fixed order.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventCyclingDTOJsonAdapter(
        moshi: Moshi
) : JsonAdapter<EventCyclingDTO>() {
  /**
   * The position of each name here is the index that selectName returns, so this order must match
   * the branches 0 to 11 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("classification", "date", "id",
      "legacy_id", "links", "location", "meters", "race_situation", "route", "stage", "state",
      "tvs")

  /**
   * The last argument to moshi.adapter is a field name that Moshi uses only in error messages.
   */
  private val nullableListOfClassificationDTOAdapter: JsonAdapter<List<ClassificationDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ClassificationDTO::class.java),
      emptySet(), "classification")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "date")

  /**
   * This one String adapter also reads and writes legacy_id and state, even though it was created
   * with the name "id".
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableListOfLinkDTOAdapter: JsonAdapter<List<LinkDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LinkDTO::class.java), emptySet(),
      "links")

  private val nullableLocationDTOAdapter: JsonAdapter<LocationDTO?> =
      moshi.adapter(LocationDTO::class.java, emptySet(), "location")

  private val nullableMetersDTOAdapter: JsonAdapter<MetersDTO?> =
      moshi.adapter(MetersDTO::class.java, emptySet(), "meters")

  private val nullableListOfRaceSituationDTOAdapter: JsonAdapter<List<RaceSituationDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RaceSituationDTO::class.java),
      emptySet(), "raceSituation")

  private val nullableRouteDTOAdapter: JsonAdapter<RouteDTO?> =
      moshi.adapter(RouteDTO::class.java, emptySet(), "route")

  private val nullableStageDTOAdapter: JsonAdapter<StageDTO?> =
      moshi.adapter(StageDTO::class.java, emptySet(), "stage")

  private val nullableListOfTVDTOAdapter: JsonAdapter<List<TVDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TVDTO::class.java), emptySet(),
      "tvs")

  /**
   * This caches the reflective defaults constructor after the first lookup, so later partial
   * objects skip getDeclaredConstructor.
   */
  @Volatile
  private var constructorRef: Constructor<EventCyclingDTO>? = null

  /**
   * Every local starts as null. Only the mask, not the local's value, tells whether a key was
   * read.
   */
  override fun fromJson(reader: JsonReader): EventCyclingDTO {
    var localConstructor = constructorRef
    var classification: List<ClassificationDTO>? = null
    var date: Long? = null
    var id: String? = null
    var legacyId: String? = null
    var links: List<LinkDTO>? = null
    var location: LocationDTO? = null
    var meters: MetersDTO? = null
    var raceSituation: List<RaceSituationDTO>? = null
    var route: RouteDTO? = null
    var stage: StageDTO? = null
    var state: String? = null
    var tvs: List<TVDTO>? = null
    // A set bit marks a field that was not read, so the constructor default applies to it.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any key not listed there.
      when (reader.selectName(options)) {
        0 -> {
          classification = nullableListOfClassificationDTOAdapter.fromJson(reader)
          // Each branch clears one bit. Bit 0 belongs to classification, and bit 11 belongs to
          // tvs.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // An explicit JSON null still clears the bit, so date becomes null instead of its
          // default 0L.
          date = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          legacyId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          links = nullableListOfLinkDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          location = nullableLocationDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          meters = nullableMetersDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          raceSituation = nullableListOfRaceSituationDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          route = nullableRouteDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          stage = nullableStageDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          state = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          tvs = nullableListOfTVDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        -1 -> {
          // Unknown keys and their values, including nested ones, are discarded without error.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffff000 only when all twelve low bits were cleared. For example, reading
    // only id and date leaves 0xfffffff9, which takes the reflective path.
    return if (mask0 == 0xfffff000.toInt()) {
      EventCyclingDTO(
          classification = classification,
          date = date,
          id = id,
          legacyId = legacyId,
          links = links,
          location = location,
          meters = meters,
          raceSituation = raceSituation,
          route = route,
          stage = stage,
          state = state,
          tvs = tvs
      )
    } else {
      // The constructor that Kotlin generates for default arguments takes the twelve values, then
      // an int mask, then a marker parameter.
      if (localConstructor == null) {
        localConstructor =
            EventCyclingDTO::class.java.getDeclaredConstructor(List::class.java,
                Long::class.javaObjectType, String::class.java, String::class.java, List::class.java,
                LocationDTO::class.java, MetersDTO::class.java, List::class.java, RouteDTO::class.java,
                StageDTO::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      }
      // The mask tells that constructor which arguments to replace with their declared defaults.
      // The trailing null fills the marker slot.
      localConstructor.newInstance(
          classification,
          date,
          id,
          legacyId,
          links,
          location,
          meters,
          raceSituation,
          route,
          stage,
          state,
          tvs,
          mask0,
          null
      )
    }
  }

  /**
   * Every key is written on every call, in the same order as options, whether or not its value is
   * null.
   */
  override fun toJson(writer: JsonWriter, value: EventCyclingDTO?) {
    if (value == null) {
      // A null top-level value is rejected here. Nullable output needs the nullSafe wrapper named
      // in the message.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // These names must match the @Json names on EventCyclingDTO so that fromJson can read back
    // what is written here.
    writer.name("classification")
    nullableListOfClassificationDTOAdapter.toJson(writer, value.classification)
    writer.name("date")
    nullableLongAdapter.toJson(writer, value.date)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("legacy_id")
    nullableStringAdapter.toJson(writer, value.legacyId)
    writer.name("links")
    nullableListOfLinkDTOAdapter.toJson(writer, value.links)
    writer.name("location")
    nullableLocationDTOAdapter.toJson(writer, value.location)
    writer.name("meters")
    nullableMetersDTOAdapter.toJson(writer, value.meters)
    writer.name("race_situation")
    nullableListOfRaceSituationDTOAdapter.toJson(writer, value.raceSituation)
    writer.name("route")
    nullableRouteDTOAdapter.toJson(writer, value.route)
    writer.name("stage")
    nullableStageDTOAdapter.toJson(writer, value.stage)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value.state)
    writer.name("tvs")
    nullableListOfTVDTOAdapter.toJson(writer, value.tvs)
    writer.endObject()
  }

  /**
   * The 37 only presizes the builder for the fixed text.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("EventCyclingDTO").append(')') }
}
