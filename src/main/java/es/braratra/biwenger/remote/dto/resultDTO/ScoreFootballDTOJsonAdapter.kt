/*
 * Converts ScoreFootballDTO to and from a JSON object with Moshi. It uses separate adapters for
 * the primitive goals and the nullable penalties, and skips unknown keys. Only penalties has a
 * default, so the mask tracks just that field. When penalties appeared, fromJson builds the object
 * directly; otherwise it uses the cached defaults-aware constructor. In both branches an absent or
 * null goals throws.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ScoreFootballDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ScoreFootballDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("goals", "penalties")

  private val goalsAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "goals")

  /**
   * The boxed Long type lets this adapter read and write JSON null for penalties.
   */
  private val penaltiesAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "penalties")

  @Volatile
  private var constructorRef: Constructor<ScoreFootballDTO>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ScoreFootballDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): ScoreFootballDTO {
    var goals: Long? = null
    var penalties: Long? = null
    // Only bit 1 is used: it is cleared once penalties is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for goals is rejected here rather than stored.
          goals = goalsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goals", "goals",
              reader)
        }
        1 -> {
          penalties = penaltiesAdapter.fromJson(reader)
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
    // 0xfffffffd means penalties appeared, e.g. {"goals":2,"penalties":1}; {"goals":2} leaves -1
    // and goes to the reflective branch.
    if (mask0 == 0xfffffffd.toInt()) {
      return ScoreFootballDTO(
          goals = goals ?: throw Util.missingProperty("goals", "goals", reader),
          penalties = penalties
      )
    } else {
        @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        localConstructor = ScoreFootballDTO::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            Long::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // goals is checked again here because the reflective branch still needs a value for the
      // primitive parameter; the set bit 1 makes penalties default to null.
      return localConstructor.newInstance(
          goals ?: throw Util.missingProperty("goals", "goals", reader),
          penalties,
          mask0,
          null)
    }
  }

  /**
   * Always writes both keys; a null penalties is written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ScoreFootballDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("goals")
    goalsAdapter.toJson(writer, value_.goals)
    writer.name("penalties")
    penaltiesAdapter.toJson(writer, value_.penalties)
    writer.endObject()
  }
}
