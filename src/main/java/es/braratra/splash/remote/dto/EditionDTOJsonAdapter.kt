/*
 * Converts EditionDTO objects to and from JSON with Moshi, using seven keys that match the
 * constructor parameters. Reading stores each value in a nullable local and builds the DTO only
 * after the object closes, so every key must be present with a non-null value. Writing emits all
 * seven keys in the same order as the options list. The six string fields share one adapter, and
 * ts uses an Int adapter.
 */
package es.braratra.splash.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class EditionDTOJsonAdapter(moshi: Moshi) : JsonAdapter<EditionDTO>() {
    /**
     * The position of each name is the index that selectName returns, from "id" at 0 to "ts" at 6,
     * and it must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "name", "code", "domain", "url", "ts")

    /**
     * One String adapter with no qualifier annotations serves all six string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * ts is read through the Int adapter, so its JSON value must be a number that fits in an Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "ts")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("EditionDTO").append(')')
    }

    /**
     * Keys may come in any order, and a repeated key overwrites the earlier value. An explicit
     * null throws at once through unexpectedNull. A key that never appears throws missingProperty
     * only at construction, checked in parameter order: {"id":"a","ts":1} fails on title.
     */
    override fun fromJson(reader: JsonReader): EditionDTO {
        var id: String? = null
        var title: String? = null
        var name: String? = null
        var code: String? = null
        var domain: String? = null
        var url: String? = null
        var ts: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                3 -> code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
                4 -> domain = stringAdapter.fromJson(reader) ?: throw unexpectedNull("domain", "domain", reader)
                5 -> url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
                6 -> ts = intAdapter.fromJson(reader) ?: throw unexpectedNull("ts", "ts", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EditionDTO(
            id = id ?: throw missingProperty("id", "id", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            code = code ?: throw missingProperty("code", "code", reader),
            domain = domain ?: throw missingProperty("domain", "domain", reader),
            url = url ?: throw missingProperty("url", "url", reader),
            ts = ts ?: throw missingProperty("ts", "ts", reader)
        )
    }

    /**
     * Writes the keys in the options order, with ts as the only non-string value.
     */
    override fun toJson(writer: JsonWriter, value: EditionDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("domain")
        stringAdapter.toJson(writer, value.domain)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("ts")
        intAdapter.toJson(writer, value.ts)
        writer.endObject()
    }
}
