/*
 * Converts MyZoneInterestDto to and from a JSON object with nine fields through Moshi. The
 * constructor resolves one delegate adapter per value type from the given Moshi, and fromJson and
 * toJson reuse them, so key, name, normalizedName, type and category all share the one String
 * adapter. fromJson streams the object into nullable locals and builds the DTO only after the
 * closing brace, which is where missing required fields are reported. toJson writes the same nine
 * names in a fixed order.
 */
package es.braratra.myzone.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MyZoneInterestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MyZoneInterestDto>() {

    /**
     * The position of each name here is what selectName returns, and the when branches in fromJson
     * match those positions as 0 to 8, so reordering this list breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key",
        "name",
        "alias",
        "normalizedName",
        "active",
        "type",
        "category",
        "data",
        "order",
    )

    private val keyAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "key"
    )
    private val aliasAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "alias"
    )
    private val activeAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType, emptySet(), "active"
    )
    private val dataAdapter: JsonAdapter<MyZoneInterestDataDto?> = moshi.adapter<MyZoneInterestDataDto?>(
        MyZoneInterestDataDto::class.java, emptySet(), "data"
    )
    private val orderAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!, emptySet(), "order"
    )


    override fun fromJson(reader: JsonReader): MyZoneInterestDto {
        reader.beginObject()
        var key: String? = null
        var name: String? = null
        var alias: String? = null
        var normalizedName: String? = null
        var active: Boolean? = null
        var type: String? = null
        var category: String? = null
        var data: MyZoneInterestDataDto? = null
        var order: Int? = null
        while (reader.hasNext()) {
            // A name not in options gives -1, and a repeated name overwrites the earlier value, so
            // the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> key = keyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> name = keyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // alias, active and data treat a JSON null and an absent key alike and leave the
                // property null.
                2 -> alias = aliasAdapter.fromJson(reader)
                3 -> normalizedName = keyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("normalizedName", "normalizedName", reader)
                4 -> active = activeAdapter.fromJson(reader)
                5 -> type = keyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                6 -> category = keyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                7 -> data = dataAdapter.fromJson(reader)
                8 -> order = orderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
                -1 -> {
                    // skipName consumes the unknown name and skipValue its whole value, nested
                    // objects included, so the next hasNext and selectName start at the following
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example,
        // {"key":"a","name":"b","normalizedName":"b","type":"t","category":"c","order":3} gives a
        // DTO with alias, active and data null, while the same object without "order" passes the
        // loop and throws missingProperty here.
        return MyZoneInterestDto(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            alias = alias,
            normalizedName = normalizedName ?: throw Util.missingProperty("normalizedName", "normalizedName", reader),
            active = active,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            category = category ?: throw Util.missingProperty("category", "category", reader),
            data = data,
            order = order ?: throw Util.missingProperty("order", "order", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: MyZoneInterestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including a null alias, active or data; whether those appear
        // as null depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("key")
        keyAdapter.toJson(writer, value.key)
        writer.name("name")
        keyAdapter.toJson(writer, value.name)
        writer.name("alias")
        aliasAdapter.toJson(writer, value.alias)
        writer.name("normalizedName")
        keyAdapter.toJson(writer, value.normalizedName)
        writer.name("active")
        activeAdapter.toJson(writer, value.active)
        writer.name("type")
        keyAdapter.toJson(writer, value.type)
        writer.name("category")
        keyAdapter.toJson(writer, value.category)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("order")
        orderAdapter.toJson(writer, value.order)
        writer.endObject()
    }

    override fun toString(): String {
        // The builder capacity of 39 equals the length of the label.
        return buildString(39) { append("GeneratedJsonAdapter(MyZoneInterestDto)") }
    }
}
