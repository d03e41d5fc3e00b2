/*
 * Maps StageDTO to and from a JSON object with keys order, day, name and slug. While reading,
 * fromJson keeps one local per key and a bitmask of which keys it met, and ignores unknown keys
 * with their values. If all four keys were present it builds the object directly. Otherwise it
 * uses a cached reflective constructor that takes the mask, so each missing property falls back to
 * its default. toJson writes the four keys in a fixed order using the same two delegate adapters.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class StageDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StageDTO>() {
    /**
     * Positions 0–3 in this list are the numbers that selectName returns and the when branches
     * test.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order", "day", "name", "slug")

    /**
     * A single Long adapter serves both order and day, because they share a type. The "order"
     * argument only names the field the adapter is first requested for.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "order")

    /**
     * This String adapter is reused for both name and slug.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "name")

    @Volatile
    private var constructorRef: Constructor<StageDTO>? = null

    override fun fromJson(reader: JsonReader): StageDTO {
        var order: Long? = null
        var day: Long? = null
        var name: String? = null
        var slug: String? = null
        // Each present key clears one bit: order 0x1, day 0x2, name 0x4, slug 0x8. A key that
        // appears twice keeps its last value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    order = longAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    day = longAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2.inv())
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4.inv())
                }
                3 -> {
                    slug = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four bits cleared leaves 0xfffffff0. Missing only slug, for example, leaves
        // 0xfffffff8, which fails this test.
        if (mask0 == 0xfffffff0.toInt()) {
            return StageDTO(
                order = order,
                day = day,
                name = name,
                slug = slug
            )
        }
        // The mask and a null marker follow the four values. Any set bit makes the constructor
        // ignore the passed value, so a missing day arrives as null here but takes the property's
        // default. The looked-up constructor is cached in the volatile field.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<StageDTO> =
            this.constructorRef ?: StageDTO::class.java.getDeclaredConstructor(
                java.lang.Long::class.java,
                java.lang.Long::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            order,
            day,
            name,
            slug,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: StageDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order")
        longAdapter.toJson(writer, value_.order)
        writer.name("day")
        longAdapter.toJson(writer, value_.day)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("StageDTO").append(')')
    }
}
