/*
 * Converts TeamDTO to and from JSON with Moshi. fromJson reads keys in any order, stores the four
 * known ones in locals, records each in a bitmask and throws away the rest. The mask then chooses
 * between a direct constructor call, when every key was present, and a reflective constructor that
 * receives the mask, so missing properties get their defaults. toJson writes all four keys in a
 * fixed order through the same string adapter.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TeamDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeamDTO>() {
    /**
     * The branch numbers in fromJson are positions in this list, so reordering it means
     * renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("abbreviation", "image", "name",
        "slug")

    /**
     * The single String adapter is shared by all four properties. "abbreviation" only labels the
     * first field it serves.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "abbreviation")

    @Volatile
    private var constructorRef: Constructor<TeamDTO>? = null

    override fun fromJson(reader: JsonReader): TeamDTO {
        var abbreviation: String? = null
        var image: String? = null
        var name: String? = null
        var slug: String? = null
        // -1 has every bit set. Reading abbreviation, image, name or slug clears bit 0x1, 0x2, 0x4
        // or 0x8 in turn.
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
        // Example: input with only name and slug leaves 0xfffffff3, not 0xfffffff0, so defaults
        // are needed for abbreviation and image.
        if (mask0 == 0xfffffff0.toInt()) {
            return TeamDTO(
                abbreviation = abbreviation,
                image = image,
                name = name,
                slug = slug
            )
        }
        // The constructor is found once by its parameter list of four Strings, the int mask and
        // the marker type, then kept in constructorRef for reuse.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<TeamDTO> =
            this.constructorRef ?: TeamDTO::class.java.getDeclaredConstructor(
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

    override fun toJson(writer: JsonWriter, value_: TeamDTO?) {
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
        append("GeneratedJsonAdapter(").append("TeamDTO").append(')')
    }
}
