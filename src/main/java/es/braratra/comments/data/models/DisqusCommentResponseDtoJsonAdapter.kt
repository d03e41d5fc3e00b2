/*
 * Converts between JSON and DisqusCommentResponseDto, an envelope holding an integer code and a
 * nested response body. Reading collects the two keys into nullable locals and delegates the body
 * to the adapter Moshi resolves for DisqusCommentResponseBodyDto. The result is built after the
 * object closes. Writing emits code and then response through the same two delegates.
 */
package es.braratra.comments.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class DisqusCommentResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DisqusCommentResponseDto>() {
  /**
   * Index 0 is code and index 1 is response, and the when branches in fromJson rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "response")

  /**
   * @see DisqusCommentResponseDto.code
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "code")

  /**
   * @see DisqusCommentResponseDto.response
   */
  private val disqusCommentResponseBodyDtoAdapter: JsonAdapter<DisqusCommentResponseBodyDto> =
      moshi.adapter(DisqusCommentResponseBodyDto::class.java, emptySet(), "response")

  public override fun toString(): String = "GeneratedJsonAdapter(DisqusCommentResponseDto)"

  public override fun fromJson(reader: JsonReader): DisqusCommentResponseDto {
    var code: Int? = null
    var response: DisqusCommentResponseBodyDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = intAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
        // The nested body is parsed completely by its own adapter, so a missing or null field
        // inside it fails there before this envelope is finished.
        1 -> response = disqusCommentResponseBodyDtoAdapter.fromJson(reader) ?: throw unexpectedNull("response",
            "response", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required, and code is checked first, so an empty object reports code as the
    // missing property.
    return DisqusCommentResponseDto(
        code = code ?: throw missingProperty("code", "code", reader),
        response = response ?: throw missingProperty("response", "response", reader)
    )
  }

  /**
   * A null value is rejected up front, as in the body adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: DisqusCommentResponseDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("response")
    disqusCommentResponseBodyDtoAdapter.toJson(writer, value_.response)
    writer.endObject()
  }
}
