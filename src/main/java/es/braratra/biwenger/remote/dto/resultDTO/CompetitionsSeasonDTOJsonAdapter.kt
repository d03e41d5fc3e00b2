/*
 * Reads and writes CompetitionsSeasonDTO as a JSON object keyed id, links, name and slug. fromJson
 * stores each recognised value in a local, clears that key's bit in a mask and skips unknown keys.
 * The final mask then selects one of two paths: a direct constructor call, or a reflective call to
 * the default-argument constructor cached in constructorRef. toJson writes all four names in a
 * fixed order.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompetitionsSeasonDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompetitionsSeasonDTO>() {
    /**
     * These indexes are what selectName returns, so reordering the list means renumbering the when
     * branches and the bits they clear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "links", "name", "slug")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableListOfLinkDTOAdapter: JsonAdapter<List<LinkDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LinkDTO::class.java),
            emptySet(), "links")

    @Volatile
    private var constructorRef: Constructor<CompetitionsSeasonDTO>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CompetitionsSeasonDTO").append(')') }

    override fun fromJson(reader: JsonReader): CompetitionsSeasonDTO {
        var localId: String? = null
        var localLinks: List<LinkDTO>? = null
        var localName: String? = null
        var localSlug: String? = null
        // Reading the key at index n clears bit 1 shl n, so an object with all four keys leaves -1
        // and not 15, which is -16.
        var mutableMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localId = stringAdapter.fromJson(reader)
                    // A key holding JSON null still clears its bit, so the null replaces the
                    // default; a repeated key just overwrites the earlier value.
                    mutableMask = mutableMask and 1.inv()
                }
                1 -> {
                    localLinks = nullableListOfLinkDTOAdapter.fromJson(reader)
                    mutableMask = mutableMask and 2.inv()
                }
                2 -> {
                    localName = stringAdapter.fromJson(reader)
                    mutableMask = mutableMask and 4.inv()
                }
                3 -> {
                    localSlug = stringAdapter.fromJson(reader)
                    mutableMask = mutableMask and 8.inv()
                }
            }
        }
        reader.endObject()
        if (mutableMask == -16) {
            return CompetitionsSeasonDTO(
                id = localId,
                links = localLinks,
                name = localName,
                slug = localSlug
            )
        } else {
            // Set bits make this constructor use the declared defaults for those parameters, and
            // the trailing null fills its marker slot. Example: an object with only id and name
            // gives -1 and not 5 = -6, so links and slug are defaulted.
            val localConstructorRef = constructorRef ?: CompetitionsSeasonDTO::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            return localConstructorRef.newInstance(
                localId,
                localLinks,
                localName,
                localSlug,
                mutableMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CompetitionsSeasonDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("links")
        nullableListOfLinkDTOAdapter.toJson(writer, value_.links)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.endObject()
    }
}
