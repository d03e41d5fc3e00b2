/*
 * Converts TagsDTO to and from a JSON object with nine snake_case keys. fromJson matches each key
 * by its position in options and reads it with the shared string or int adapter. It then clears
 * that key's bit in a mask and skips any unknown key. When the object ends, a fully cleared mask
 * goes to the plain constructor; any missing key sends the call through a cached reflective
 * constructor that fills in the defaults. toJson writes all nine keys in the same order.
 */
package es.braratra.newsdetail.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * JSON adapter for [TagsDTO].
 */
class TagsDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TagsDTO>() {
  /**
   * The index of each name here is the branch number used in fromJson, so any reordering must be
   * matched there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "normalized_name",
    "enabled",
    "image_height",
    "image_url",
    "image_width",
    "target_url",
    "image_alt_url",
    "background_color",
    "background_color_alt",
  )

  /**
   * One string adapter and one int adapter serve every field of their type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "normalizedName")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "imageHeight")

  @Volatile
  private var constructorRef: Constructor<TagsDTO>? = null

  override fun fromJson(reader: JsonReader): TagsDTO {
    reader.beginObject()
    var normalizedName: String? = null
    var enabled: String? = null
    // The int fields start at 0 rather than null so the reflective call can unbox them into
    // primitive parameters when the key is absent; the set mask bit makes the constructor ignore
    // that 0.
    var imageHeight: Int? = 0
    var imageUrl: String? = null
    var imageWidth: Int? = 0
    var targetUrl: String? = null
    var imageAltUrl: String? = null
    var backgroundColor: String? = null
    var backgroundColorAlt: String? = null
    // Bit i stands for the option at index i and stays set while that key has not been seen.
    var mask = -1

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          normalizedName = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("normalizedName", "normalized_name", reader)
          mask = mask and 1.inv()
        }

        1 -> {
          enabled = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("enabled", "enabled", reader)
          mask = mask and 2.inv()
        }

        2 -> {
          imageHeight = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("imageHeight", "image_height", reader)
          mask = mask and 4.inv()
        }

        3 -> {
          imageUrl = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("imageUrl", "image_url", reader)
          mask = mask and 8.inv()
        }

        4 -> {
          imageWidth = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("imageWidth", "image_width", reader)
          mask = mask and 16.inv()
        }

        5 -> {
          targetUrl = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("targetUrl", "target_url", reader)
          mask = mask and 32.inv()
        }

        6 -> {
          imageAltUrl = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("imageAltUrl", "image_alt_url", reader)
          mask = mask and 64.inv()
        }

        7 -> {
          backgroundColor = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("backgroundColor", "background_color", reader)
          mask = mask and 128.inv()
        }

        8 -> {
          backgroundColorAlt = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("backgroundColorAlt", "background_color_alt", reader)
          mask = mask and 256.inv()
        }

        -1 -> {
          // An unrecognized key is consumed together with its value so that parsing can continue.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    // Clearing all nine low bits of -1 gives -512. If only image_url is missing, bit 3 stays set,
    // which gives -504, and the defaults path makes imageUrl empty.
    return if (mask == -512) {
      TagsDTO(
        normalizedName!!,
        enabled!!,
        imageHeight!!,
        imageUrl!!,
        imageWidth!!,
        targetUrl!!,
        imageAltUrl!!,
        backgroundColor!!,
        backgroundColorAlt!!,
      )
    } else {
      // The parameter types follow the nine properties, then the mask and the marker. Concurrent
      // first calls may each do the lookup, and whichever result is stored behaves the same.
      val localConstructor =
        constructorRef ?: TagsDTO::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
      // Absent string fields are passed as null and replaced by their declared defaults, because
      // their mask bits are set.
      localConstructor.newInstance(
        normalizedName,
        enabled,
        imageHeight,
        imageUrl,
        imageWidth,
        targetUrl,
        imageAltUrl,
        backgroundColor,
        backgroundColorAlt,
        mask,
        null,
      )
    }
  }

  override fun toJson(
    writer: JsonWriter,
    value: TagsDTO?,
  ) {
    // A null value is rejected; callers that need null output must wrap the adapter with
    // nullSafe().
    value ?: throw NullPointerException(
      "value_ was null! Wrap in .nullSafe() to write nullable values.",
    )
    writer.beginObject()
    writer.name("normalized_name")
    stringAdapter.toJson(writer, value.normalizedName)
    writer.name("enabled")
    stringAdapter.toJson(writer, value.enabled)
    writer.name("image_height")
    intAdapter.toJson(writer, value.imageHeight)
    writer.name("image_url")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("image_width")
    intAdapter.toJson(writer, value.imageWidth)
    writer.name("target_url")
    stringAdapter.toJson(writer, value.targetUrl)
    writer.name("image_alt_url")
    stringAdapter.toJson(writer, value.imageAltUrl)
    writer.name("background_color")
    stringAdapter.toJson(writer, value.backgroundColor)
    writer.name("background_color_alt")
    stringAdapter.toJson(writer, value.backgroundColorAlt)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TagsDTO)"
}
