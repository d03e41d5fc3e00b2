/*
 * Reads and writes CompetitionsDTO as a JSON object through Moshi. fromJson maps each known key to
 * a property by its index in options and reads the value with either the nested season adapter or
 * the shared String adapter. It tracks which defaulted keys were seen in a bitmask, and that mask
 * selects either the plain constructor or the cached default-argument constructor. toJson writes
 * all four keys in declaration order.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompetitionsDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompetitionsDTO>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "competition_season",
            "type",
            "name",
            "slug"
        )

    private val competitionSeasonAdapter: JsonAdapter<CompetitionsSeasonDTO?> =
        moshi.adapter<CompetitionsSeasonDTO?>(
            CompetitionsSeasonDTO::class.java, emptySet(), "competitionSeason"
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<CompetitionsDTO>? = null

    override fun fromJson(reader: JsonReader): CompetitionsDTO? {
        reader.beginObject()

        var competitionSeason: CompetitionsSeasonDTO? = null
        var type: String? = null
        var name: String? = null
        var slug: String? = null

        // Bit 1 stands for type, bit 2 for name and bit 3 for slug; bit 0 belongs to
        // competitionSeason, which has no default, so it is never cleared.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    competitionSeason = competitionSeasonAdapter.fromJson(reader)
                    // competitionSeason no tiene valor por defecto: no se toca la máscara
                }

                1 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    slug = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -15 is -1 with bits 1 to 3 cleared, meaning type, name and slug were all present. If
        // slug is missing, the mask is -7 and the default constructor supplies null for it. A
        // missing type gets the empty-string default, while an explicit JSON null for type yields
        // null.
        return if (mask == -15) {
            CompetitionsDTO(
                competitionSeason = competitionSeason,
                type = type,
                name = name,
                slug = slug,
            )
        } else {
            // Cached lookup of the synthetic constructor: the four property types in order, then
            // the Int mask and the marker class; this list must track the data class's parameters.
            val localConstructor: Constructor<CompetitionsDTO> = this.constructorRef ?:
            CompetitionsDTO::class.java.getDeclaredConstructor(
                CompetitionsSeasonDTO::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            localConstructor.newInstance(
                competitionSeason,
                type,
                name,
                slug,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: CompetitionsDTO?
    ) {
        // Rejects a null top-level value; nullable use needs this adapter wrapped with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("competition_season")
        competitionSeasonAdapter.toJson(writer, value.competitionSeason)

        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(CompetitionsDTO)"
}
