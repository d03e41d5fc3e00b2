/*
 * Converts RacingDTO to and from a JSON object with Moshi, reading venue, image and name through
 * one shared nullable String adapter and skipping unknown keys. While reading, fromJson records in
 * a bit mask which keys appeared. If all three appeared, it calls the normal constructor.
 * Otherwise it calls RacingDTO's defaults-aware constructor by reflection, so absent fields take
 * their declared defaults. That constructor is looked up once and cached in a volatile field.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RacingDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RacingDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("venue", "image", "name")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "venue")

  @Volatile
  private var constructorRef: Constructor<RacingDTO>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("RacingDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): RacingDTO {
    var venue: String? = null
    var image: String? = null
    var name: String? = null
    // All bits start set; reading venue, image or name clears bit 0, 1 or 2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          venue = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          image = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xfffffff8 only when all three bits were cleared; JSON with just name leaves
    // 0xfffffffb and takes the reflective branch.
    if (mask0 == 0xfffffff8.toInt()) {
      return RacingDTO(
          venue = venue,
          image = image,
          name = name
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      // A race between threads at most repeats the lookup, since every lookup finds the same
      // constructor.
      if (localConstructor == null) {
        localConstructor = RacingDTO::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Bits still set in mask0 make Kotlin substitute defaults for those parameters; the trailing
      // null fills the marker parameter.
      return localConstructor.newInstance(
          venue,
          image,
          name,
          mask0,
          null)
    }
  }

  /**
   * Writes all three keys, including null values, in a fixed order.
   */
  override fun toJson(writer: JsonWriter, value_: RacingDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("venue")
    stringAdapter.toJson(writer, value_.venue)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
