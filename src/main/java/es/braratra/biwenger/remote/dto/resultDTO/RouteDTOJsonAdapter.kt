/*
 * Converts RouteDTO to and from a JSON object with Moshi, using one nullable String adapter for
 * image and name and skipping any other key. fromJson clears a mask bit for each field it reads.
 * With both fields present it builds the object directly. Otherwise it passes the mask to the
 * cached defaults-aware constructor, which fills the missing fields with their defaults.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RouteDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RouteDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("image", "name")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "image")

  @Volatile
  private var constructorRef: Constructor<RouteDTO>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("RouteDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): RouteDTO {
    var image: String? = null
    var name: String? = null
    // Bit 0 tracks image and bit 1 tracks name; a set bit means the key was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          image = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits cleared; a body holding only image leaves 0xfffffffd and goes to
    // the reflective branch.
    if (mask0 == 0xfffffffc.toInt()) {
      return RouteDTO(
          image = image,
          name = name
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      // Looked up once and cached in the volatile field; concurrent first calls just repeat the
      // lookup.
      if (localConstructor == null) {
        localConstructor = RouteDTO::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Passing mask0 makes absent parameters take their defaults instead of the null locals; the
      // final null fills the marker slot.
      return localConstructor.newInstance(
          image,
          name,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RouteDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
