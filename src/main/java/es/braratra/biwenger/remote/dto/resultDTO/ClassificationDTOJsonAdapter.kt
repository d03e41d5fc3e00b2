/*
 * Converts ClassificationDTO to and from a JSON object with Moshi. fromJson matches each key
 * against a fixed name table, reads its value with a shared per-type delegate adapter, and records
 * in a bitmask which defaulted properties were seen. That mask then picks either the plain
 * constructor or a cached reflective call to the Kotlin default-argument constructor. toJson
 * writes all eleven properties back in a fixed order through the same delegates.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClassificationDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ClassificationDTO>() {

    /**
     * selectName returns a name's index in this list, and the branches in fromJson rely on that
     * order (0 for elapsed_milliseconds up to 10 for diff), so reordering the list without
     * renumbering the branches sends values to the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "elapsed_milliseconds",
            "elapsed_seconds",
            "abandon",
            "period",
            "team",
            "country",
            "image",
            "name",
            "position",
            "url",
            "diff"
        )

    /**
     * One Long delegate serves elapsedMilliseconds, elapsedSeconds and position; likewise
     * stringAdapter serves all six String properties.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "elapsedMilliseconds")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "abandon")

    private val teamAdapter: JsonAdapter<TeamDTO?> =
        moshi.adapter<TeamDTO?>(TeamDTO::class.java, emptySet(), "team")

    private val diffAdapter: JsonAdapter<DiffDTO?> =
        moshi.adapter<DiffDTO?>(DiffDTO::class.java, emptySet(), "diff")

    @Volatile
    private var constructorRef: Constructor<ClassificationDTO>? = null

    override fun fromJson(reader: JsonReader): ClassificationDTO? {
        reader.beginObject()

        var elapsedMilliseconds: Long? = null
        var elapsedSeconds: Long? = null
        var abandon: String? = null
        var period: String? = null
        var team: TeamDTO? = null
        var country: String? = null
        var image: String? = null
        var name: String? = null
        var position: Long? = null
        var url: String? = null
        var diff: DiffDTO? = null

        // Bit i stands for the i-th constructor parameter, and a set bit asks the default-argument
        // constructor for that parameter's default; starting at -1 treats every property as absent
        // until its key is read. A repeated key overwrites the earlier value and clears the same
        // bit again.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    elapsedMilliseconds = longAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    elapsedSeconds = longAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    abandon = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    period = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    team = teamAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    country = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    image = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    // position has no default value, so its mask bit stays set
                    position = longAdapter.fromJson(reader)
                }

                9 -> {
                    url = stringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }

                10 -> {
                    diff = diffAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }

                -1 -> {
                    // Unknown keys give -1; both the name and its whole value, nested objects
                    // included, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1792 is -1 with bits 0 to 7, 9 and 10 cleared (-1 - 255 - 512 - 1024), meaning every
        // defaulted key was present. Bit 8 for position is never cleared, so position is passed as
        // read, or as null when its key is absent.
        return if (mask == -1792) {
            ClassificationDTO(
                elapsedMilliseconds = elapsedMilliseconds,
                elapsedSeconds = elapsedSeconds,
                abandon = abandon,
                period = period,
                team = team,
                country = country,
                image = image,
                name = name,
                position = position,
                url = url,
                diff = diff
            )
        } else {
            // Example: an object holding only name and position leaves mask at -129, so this path
            // runs and the still-set bits yield null defaults for the other nine properties. The
            // parameter types must follow the data class in order, then the Int mask and the
            // marker.
            val localConstructor: Constructor<ClassificationDTO> = this.constructorRef ?:
            ClassificationDTO::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                TeamDTO::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                DiffDTO::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // The final null fills the marker parameter.
            localConstructor.newInstance(
                elapsedMilliseconds,
                elapsedSeconds,
                abandon,
                period,
                team,
                country,
                image,
                name,
                position,
                url,
                diff,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ClassificationDTO?
    ) {
        // A top-level null is rejected; nullable use needs this adapter wrapped with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("elapsed_milliseconds")
        longAdapter.toJson(writer, value.elapsedMilliseconds)

        writer.name("elapsed_seconds")
        longAdapter.toJson(writer, value.elapsedSeconds)

        writer.name("abandon")
        stringAdapter.toJson(writer, value.abandon)

        writer.name("period")
        stringAdapter.toJson(writer, value.period)

        writer.name("team")
        teamAdapter.toJson(writer, value.team)

        writer.name("country")
        stringAdapter.toJson(writer, value.country)

        writer.name("image")
        stringAdapter.toJson(writer, value.image)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("position")
        longAdapter.toJson(writer, value.position)

        writer.name("url")
        stringAdapter.toJson(writer, value.url)

        writer.name("diff")
        diffAdapter.toJson(writer, value.diff)

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ClassificationDTO)"
}
