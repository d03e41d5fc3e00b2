/*
 * Converts ScoreDTO to and from a JSON object whose only read key is points; any other key is
 * skipped. Because points has no default, no mask or reflective constructor is needed, and
 * fromJson fails unless a non-null number was read.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ScoreDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ScoreDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("points")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "points")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("ScoreDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): ScoreDTO {
    var points: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for points throws immediately instead of counting as missing.
          points = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If points never appeared, the local is still null and a missing-property error is thrown; a
    // repeated key keeps its last value.
    return ScoreDTO(
        points = points ?: throw Util.missingProperty("points", "points", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ScoreDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("points")
    longAdapter.toJson(writer, value_.points)
    writer.endObject()
  }
}
