/*
 * Reads and writes SponsorShipDTO as a JSON object whose only recognized key is tags, and hands
 * the list itself to a nested list adapter. fromJson records in a bitmask whether tags appeared,
 * then builds the value with either the plain constructor or the defaults-aware one. toJson always
 * writes the key.
 */
package es.braratra.newsdetail.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * JSON adapter for [SponsorShipDTO].
 */
class SponsorShipDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SponsorShipDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tags")

  private val tagsAdapter: JsonAdapter<List<TagsDTO>> =
    moshi.adapter(
      Types.newParameterizedType(
        List::class.java,
        TagsDTO::class.java,
      ),
      emptySet(),
      "tags",
    )

  /**
   * Caches the reflective lookup of the defaults constructor; it is filled on first use and reused
   * after that.
   */
  @Volatile
  private var constructorRef: Constructor<SponsorShipDTO>? = null

  override fun fromJson(reader: JsonReader): SponsorShipDTO {
    reader.beginObject()
    var tags: List<TagsDTO>? = null
    var mask = -1

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          tags =
            tagsAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                "tags",
                "tags",
                reader,
              )
          // Clearing bit 0 marks tags as supplied, so -1 becomes -2; a JSON null for tags throws
          // before this line runs.
          mask = mask and 1.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    // When tags was present, the mask is -2 and the list goes straight to the constructor.
    // Otherwise bit 0 stays set, and the defaults constructor puts an empty list in place of the
    // null tags.
    return if (mask == -2) {
      SponsorShipDTO(tags!!)
    } else {
      val localConstructor =
        constructorRef ?: SponsorShipDTO::class.java.getDeclaredConstructor(
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also {
          constructorRef =
            it
        }
      localConstructor.newInstance(
        tags,
        mask,
        null,
      )
    }
  }

  override fun toJson(
    writer: JsonWriter,
    value: SponsorShipDTO?,
  ) {
    value ?: throw NullPointerException(
      "value_ was " +
        "null! Wrap in .nullSafe() to write nullable values.",
    )
    writer.beginObject()
    writer.name("tags")
    tagsAdapter.toJson(writer, value.tags)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SponsorShipDTO)"
}
