/*
 * Serialises TVDTO as a JSON object of four string-valued keys and parses it back. fromJson walks
 * the object once, keeps the value of each recognised key, tracks which keys appeared in a bitmask
 * and skips every other name and value. A full set of keys takes the direct constructor. A partial
 * set goes through a reflectively found constructor that receives the mask, letting absent
 * properties use their defaults. toJson emits abbreviation, image, name and slug in that order.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TVDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TVDTO>() {
    /**
     * selectName gives the position of a matched key here, or -1 when the key is not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("abbreviation", "image", "name",
        "slug")

    /**
     * All four properties are strings, so one delegate adapter decodes and encodes each of them.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "abbreviation")

    @Volatile
    private var constructorRef: Constructor<TVDTO>? = null

    override fun fromJson(reader: JsonReader): TVDTO {
        var abbreviation: String? = null
        var image: String? = null
        var name: String? = null
        var slug: String? = null
        // Bits from lowest: abbreviation, image, name, slug. Reading a key clears its bit, so a
        // JSON null still counts as present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    abbreviation = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    image = stringAdapter.fromJson(reader)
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
        // 0xfffffff0 means all four low bits were cleared. If image is absent, the mask is
        // 0xfffffff2 and the reflective path is taken.
        if (mask0 == 0xfffffff0.toInt()) {
            return TVDTO(
                abbreviation = abbreviation,
                image = image,
                name = name,
                slug = slug
            )
        }
        // The constructor takes four Strings, the int mask and a marker. The first lookup is
        // stored in constructorRef, and later calls reuse it.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<TVDTO> =
            this.constructorRef ?: TVDTO::class.java.getDeclaredConstructor(
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            abbreviation,
            image,
            name,
            slug,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: TVDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("abbreviation")
        stringAdapter.toJson(writer, value_.abbreviation)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("TVDTO").append(')')
    }
}
