/*
 * Converts PeriodDTO to and from a JSON object with the keys "games" and "won", using a Long
 * adapter and a Boolean adapter. fromJson clears one mask bit per key it reads. It builds the
 * object directly when both keys were seen, or through a cached reflective default-argument
 * constructor when either was missing. toJson always writes both keys in that order.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class PeriodDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PeriodDTO>() {
  /**
   * selectName returns an index into this list, so the when branches rely on 0 being "games" and 1
   * being "won".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("games", "won")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "games")

  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "won")

  @Volatile
  private var constructorRef: Constructor<PeriodDTO>? = null

  public override fun fromJson(reader: JsonReader): PeriodDTO {
    var games: Long? = null
    var won: Boolean? = null
    // Bit 0 clears when "games" is read and bit 1 when "won" is; a key repeated in the input keeps
    // its last value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          games = longAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          won = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 means both bits are cleared. With {} the mask stays -1, and both properties take their
    // defaults through the reflective constructor.
    if (mask0 == -4) {
      return PeriodDTO(
          games = games,
          won = won,
      )
    } else {
      // Some properties were absent; the synthetic constructor fills in their defaults.
      val localConstructor: Constructor<PeriodDTO> = this.constructorRef ?:
          PeriodDTO::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          games,
          won,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PeriodDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("games")
    longAdapter.toJson(writer, value_.games)
    writer.name("won")
    booleanAdapter.toJson(writer, value_.won)
    writer.endObject()
  }

  /**
   * Capacity 31 is 21 characters of "GeneratedJsonAdapter(", plus 9 of "PeriodDTO", plus 1 for
   * ")".
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("PeriodDTO").append(')') }
}
