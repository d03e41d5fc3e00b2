/*
 * Maps RaceSituationDTO to and from a JSON object with five snake_case keys. The nested "diff"
 * object goes to a DiffDTO adapter, while one Int adapter and one Boolean adapter each serve two
 * fields. fromJson clears one mask bit per key read. It uses the direct constructor only when all
 * five keys were seen; otherwise a cached reflective constructor applies the defaults. toJson
 * writes all five keys in declaration order.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class RaceSituationDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RaceSituationDTO>() {
  /**
   * Index order 0 to 4 matches the when branches in fromJson and the mask bits 1, 2, 4, 8 and
   * 0x10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("diff", "elapsed_seconds", "leader",
      "pack", "people_number")

  private val diffAdapter: JsonAdapter<DiffDTO?> = moshi.adapter<DiffDTO?>(DiffDTO::class.java,
      emptySet(), "diff")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "elapsedSeconds")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "leader")

  /**
   * Set lazily the first time a key is missing; a race between threads can only repeat the same
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RaceSituationDTO>? = null

  public override fun fromJson(reader: JsonReader): RaceSituationDTO {
    var diff: DiffDTO? = null
    var elapsedSeconds: Int? = null
    var leader: Boolean? = null
    var pack: Boolean? = null
    var peopleNumber: Int? = null
    // An explicit null clears the bit too, so {"leader":null} yields leader = null, not the
    // default false.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          diff = diffAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          elapsedSeconds = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          leader = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          pack = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          peopleNumber = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -32 is -1 with the low five bits cleared. For {"leader":true} the mask is -5, so every field
    // except leader takes its default: DiffDTO(), 0, false and 0.
    if (mask0 == -32) {
      return RaceSituationDTO(
          diff = diff,
          elapsedSeconds = elapsedSeconds,
          leader = leader,
          pack = pack,
          peopleNumber = peopleNumber,
      )
    } else {
      // Some properties were absent; the synthetic constructor fills in their defaults.
      val localConstructor: Constructor<RaceSituationDTO> = this.constructorRef ?:
          RaceSituationDTO::class.java.getDeclaredConstructor(DiffDTO::class.java,
          Int::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 picks which arguments are replaced by defaults, and the trailing null fills the
      // DefaultConstructorMarker slot of the signature looked up above.
      return localConstructor.newInstance(
          diff,
          elapsedSeconds,
          leader,
          pack,
          peopleNumber,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RaceSituationDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("diff")
    diffAdapter.toJson(writer, value_.diff)
    writer.name("elapsed_seconds")
    nullableIntAdapter.toJson(writer, value_.elapsedSeconds)
    writer.name("leader")
    nullableBooleanAdapter.toJson(writer, value_.leader)
    writer.name("pack")
    nullableBooleanAdapter.toJson(writer, value_.pack)
    writer.name("people_number")
    nullableIntAdapter.toJson(writer, value_.peopleNumber)
    writer.endObject()
  }

  /**
   * 38 = 21 for "GeneratedJsonAdapter(" + 16 for "RaceSituationDTO" + 1 for ")".
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RaceSituationDTO").append(')') }
}
