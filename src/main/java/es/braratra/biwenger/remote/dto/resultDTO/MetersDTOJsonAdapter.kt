/*
 * Converts MetersDTO to and from a JSON object with the keys "current" and "total", reading and
 * writing both through one nullable Int adapter. fromJson records which keys appeared in a bit
 * mask. If both appeared it calls the constructor directly; otherwise it uses a cached reflective
 * default-argument constructor.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class MetersDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MetersDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("current", "total")

  private val currentAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "current")

  @Volatile
  private var constructorRef: Constructor<MetersDTO>? = null

  public override fun fromJson(reader: JsonReader): MetersDTO {
    var current: Int? = null
    var total: Int? = null
    // Each key read clears its bit (bit 0 for current, bit 1 for total), even when its value is
    // JSON null, so an explicit null arrives as null rather than as a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          current = currentAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          total = currentAdapter.fromJson(reader)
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
    // -1 & ~1 & ~2 = -4. With only "current" present the mask stays -2, and its still-set bit 1
    // makes the constructor default total.
    if (mask0 == -4) {
      return MetersDTO(
          current = current,
          total = total,
      )
    } else {
      // Some properties were absent; the synthetic constructor fills in their defaults.
      val localConstructor: Constructor<MetersDTO> = this.constructorRef ?:
          MetersDTO::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          current,
          total,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: MetersDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current")
    currentAdapter.toJson(writer, value_.current)
    writer.name("total")
    currentAdapter.toJson(writer, value_.total)
    writer.endObject()
  }

  /**
   * 31 is the exact length: 21 for "GeneratedJsonAdapter(", 9 for "MetersDTO" and 1 for ")".
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("MetersDTO").append(')') }
}
