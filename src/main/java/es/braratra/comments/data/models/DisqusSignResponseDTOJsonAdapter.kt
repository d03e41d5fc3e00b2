/*
 * Converts DisqusSignResponseDTO to and from a JSON object with pubKey and auth string fields.
 * fromJson walks the object's names, keeps each matched value in a local, skips unknown names, and
 * builds the DTO only after endObject, so both fields must be present and non-null. toJson rejects
 * a null DTO and writes both fields in order through the shared stringAdapter.
 */
package es.braratra.comments.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DisqusSignResponseDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DisqusSignResponseDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pubKey", "auth")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "pubKey")

  override fun toString(): String = "GeneratedJsonAdapter(DisqusSignResponseDTO)"

  override fun fromJson(reader: JsonReader): DisqusSignResponseDTO {
    var pubKey: String? = null
    var auth: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the name in options (0 for pubKey, 1 for auth) or -1 for
      // any other name; a repeated name overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> pubKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pubKey",
            "pubKey", reader)
        1 -> auth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("auth", "auth",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DisqusSignResponseDTO(
        pubKey = pubKey ?: throw Util.missingProperty("pubKey", "pubKey", reader),
        auth = auth ?: throw Util.missingProperty("auth", "auth", reader)
    )
  }

  override fun toJson(writer: JsonWriter, dto: DisqusSignResponseDTO?) {
    if (dto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pubKey")
    stringAdapter.toJson(writer, dto.pubKey)
    writer.name("auth")
    stringAdapter.toJson(writer, dto.auth)
    writer.endObject()
  }
}
