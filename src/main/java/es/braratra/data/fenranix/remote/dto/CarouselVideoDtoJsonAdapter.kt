/*
 * Converts JSON objects to and from CarouselVideoDto through Moshi, using ten fixed keys in both
 * directions. fromJson reads the keys in any order into nullable locals and builds the DTO only
 * once every key has been seen. toJson always writes all ten keys in one fixed order. Both
 * directions share two delegate adapters, one for Int values and one for String values. Keys are
 * matched by their position in the options table, so that table and the when branches must stay
 * aligned.
 */
package es.braratra.data.fenranix.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarouselVideoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarouselVideoDto>() {
  /**
   * selectName returns the index of a matched name, 0 to 9, or -1 for any other key. If this list
   * is reordered without also changing the when branches, values land in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "block", "position",
      "maxNumber", "section", "title", "url", "context", "viewType", "dataType")

  /**
   * This one primitive Int adapter serves all four numeric fields: id, block, position and
   * maxNumber.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  /**
   * This one String adapter serves all six text fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "section")

  /**
   * Each local starts as null so that a missing key can be told apart from one that was read. A
   * key present with JSON null fails at once through unexpectedNull. A key never seen fails only
   * after the whole object is read, through missingProperty. For example, {"id":1} sets id, then
   * fails on block.
   */
  override fun fromJson(reader: JsonReader): CarouselVideoDto {
    var id: Int? = null
    var block: Int? = null
    var position: Int? = null
    var maxNumber: Int? = null
    var section: String? = null
    var title: String? = null
    var url: String? = null
    var context: String? = null
    var viewType: String? = null
    var dataType: String? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> block = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("block", "block",
            reader)
        2 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
            "position", reader)
        3 -> maxNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxNumber",
            "maxNumber", reader)
        4 -> section = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("section",
            "section", reader)
        5 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        6 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        7 -> context = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("context",
            "context", reader)
        8 -> viewType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewType",
            "viewType", reader)
        9 -> dataType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataType",
            "dataType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed after the name so the reader sits at the next key. An
          // unknown entry such as "extra":{"a":1} is skipped whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Elvis checks run in argument order, so the first absent field in this list is the one
    // reported.
    return CarouselVideoDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        block = block ?: throw Util.missingProperty("block", "block", reader),
        position = position ?: throw Util.missingProperty("position", "position", reader),
        maxNumber = maxNumber ?: throw Util.missingProperty("maxNumber", "maxNumber", reader),
        section = section ?: throw Util.missingProperty("section", "section", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        context = context ?: throw Util.missingProperty("context", "context", reader),
        viewType = viewType ?: throw Util.missingProperty("viewType", "viewType", reader),
        dataType = dataType ?: throw Util.missingProperty("dataType", "dataType", reader)
    )
  }

  /**
   * Every property is non-null, so each key is written with a value and none is omitted.
   */
  override fun toJson(writer: JsonWriter, value: CarouselVideoDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("block")
    intAdapter.toJson(writer, value.block)
    writer.name("position")
    intAdapter.toJson(writer, value.position)
    writer.name("maxNumber")
    intAdapter.toJson(writer, value.maxNumber)
    writer.name("section")
    stringAdapter.toJson(writer, value.section)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("context")
    stringAdapter.toJson(writer, value.context)
    writer.name("viewType")
    stringAdapter.toJson(writer, value.viewType)
    writer.name("dataType")
    stringAdapter.toJson(writer, value.dataType)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CarouselVideoDto)"
}
