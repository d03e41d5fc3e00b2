/*
 * Reads and writes MomentDTO as a JSON object keyed "elapsed_seconds", "time" and "period". The
 * first two share one Long adapter and the third uses a String adapter. fromJson tracks the keys
 * it sees in a bit mask. It calls the constructor directly when all three appeared, or a cached
 * reflective default-argument constructor otherwise.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class MomentDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MomentDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("elapsed_seconds", "time",
      "period")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "elapsedSeconds")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "period")

  /**
   * Filled on the first object that lacks a key; threads racing here may each do the lookup, and
   * either result works the same.
   */
  @Volatile
  private var constructorRef: Constructor<MomentDTO>? = null

  public override fun fromJson(reader: JsonReader): MomentDTO {
    var elapsedSeconds: Long? = null
    var time: Long? = null
    var period: String? = null
    // Bits 0, 1 and 2 stand for elapsed_seconds, time and period; reading a key clears its bit
    // even when the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          elapsedSeconds = longAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          time = longAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          period = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 0 to 2 cleared. For {"period":"x"} the mask is -5, so set bits 0 and 1
    // make the constructor default elapsedSeconds and time.
    if (mask0 == -8) {
      return MomentDTO(
          elapsedSeconds = elapsedSeconds,
          time = time,
          period = period,
      )
    } else {
      // Some properties were absent; the synthetic constructor fills in their defaults.
      val localConstructor: Constructor<MomentDTO> = this.constructorRef ?:
          MomentDTO::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          elapsedSeconds,
          time,
          period,
          mask0,
          null
      )
    }
  }

  /**
   * Each property goes through its adapter even when null, so whether null members appear depends
   * on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: MomentDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("elapsed_seconds")
    longAdapter.toJson(writer, value_.elapsedSeconds)
    writer.name("time")
    longAdapter.toJson(writer, value_.time)
    writer.name("period")
    stringAdapter.toJson(writer, value_.period)
    writer.endObject()
  }

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("MomentDTO").append(')') }
}
