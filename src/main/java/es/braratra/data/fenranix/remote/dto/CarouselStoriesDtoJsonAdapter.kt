/*
 * Converts CarouselStoriesDto to and from JSON objects, reading and writing the same ten keys.
 * fromJson walks the object once, matches each key to an index in options, reads its value with
 * the shared Int or String adapter and clears that key's bit in a mask. When every key was seen it
 * calls the primary constructor. Otherwise it calls the Kotlin default-argument constructor, found
 * by reflection and cached in constructorRef, so missing keys take the class defaults. toJson
 * always writes all ten keys in declaration order.
 */
package es.braratra.data.fenranix.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarouselStoriesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CarouselStoriesDto>() {

    /**
     * Key order here fixes the indices that selectName returns, so the when branches in fromJson
     * must stay in the same order as this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "block",
        "position",
        "maxNumber",
        "section",
        "title",
        "titleCTA",
        "url",
        "viewType",
        "dataType"
    )

    /**
     * One Int adapter is shared by the four Int properties, and the String adapter below is shared
     * by the six String ones.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(), "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "section"
    )

    override fun fromJson(reader: JsonReader): CarouselStoriesDto {

        // For absent keys these starting values still reach the constructor, but the mask bit left
        // set makes it use the class default instead.
        var id: Int = 0
        var block: Int = 0
        var position: Int = 0
        var maxNumber: Int = 0
        var section: String = ""
        var title: String = ""
        var titleCTA: String = ""
        var url: String = ""
        var viewType: String = ""
        var dataType: String = ""
        reader.beginObject()
        // All 32 bits start set, and bit n is cleared once key n is read, so bits still set mark
        // properties that should take their default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                 // A JSON null is rejected with an error naming the property rather than falling
                 // back to the default.
                 id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                     "id", reader)

                 mask0 = mask0 and 0x1.inv()

            }
            1 -> {
                 block = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("block",
                     "block", reader)

                 mask0 = mask0 and 0x2.inv()

            }
            2 -> {
                 position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
                     "position", reader)

                 mask0 = mask0 and 0x4.inv()

            }
            3 -> {
                 maxNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxNumber",
                     "maxNumber", reader)

                 mask0 = mask0 and 0x8.inv()

            }
            4 -> {
                 section = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("section",
                     "section", reader)

                 mask0 = mask0 and 0x10.inv()

            }
            5 -> {
                 title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                     "title", reader)

                 mask0 = mask0 and 0x20.inv()

            }
            6 -> {
                 titleCTA = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("titleCTA",
                     "titleCTA", reader)

                 mask0 = mask0 and 0x40.inv()

            }
            7 -> {
                 url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                     "url", reader)

                 mask0 = mask0 and 0x80.inv()

            }
            8 -> {
                 viewType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewType",
                     "viewType", reader)

                 mask0 = mask0 and 0x100.inv()

            }
            9 -> {
                 dataType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataType",
                     "dataType", reader)

                 mask0 = mask0 and 0x200.inv()

            }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed together with their value, so the reader stays
                    // positioned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing the ten low bits of -1 gives -1024, which means every key appeared. For
        // example, JSON holding only id and title leaves the mask at -34, so the reflective path
        // runs.
        return if (mask0 == -1024) {
            CarouselStoriesDto(
                 id = id,
                 block = block,
                 position = position,
                 maxNumber = maxNumber,
                 section = section,
                 title = title,
                 titleCTA = titleCTA,
                 url = url,
                 viewType = viewType,
                 dataType = dataType,
            )
        } else {
            // The synthetic constructor takes the ten values, then the mask and a marker. It is
            // looked up once and cached, and threads racing here each store the same constructor.
            val localConstructor = (constructorRef ?:
            CarouselStoriesDto::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .apply{ constructorRef = this }
            ) as Constructor<CarouselStoriesDto>
            // The trailing null fills the marker parameter, and bits still set in mask0 make the
            // constructor ignore those arguments and apply the defaults.
            localConstructor.newInstance(
            id,
            block,
            position,
            maxNumber,
            section,
            title,
            titleCTA,
            url,
            viewType,
            dataType,
            mask0,
            null
           )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CarouselStoriesDto?) {
        if (value_ == null) {
            // Null input is refused here, so callers must wrap the adapter with nullSafe to write
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Since output always holds all ten keys, reading it back through fromJson takes the
        // direct constructor path.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("block")
        intAdapter.toJson(writer, value_.block)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.name("maxNumber")
        intAdapter.toJson(writer, value_.maxNumber)
        writer.name("section")
        stringAdapter.toJson(writer, value_.section)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("titleCTA")
        stringAdapter.toJson(writer, value_.titleCTA)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("viewType")
        stringAdapter.toJson(writer, value_.viewType)
        writer.name("dataType")
        stringAdapter.toJson(writer, value_.dataType)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CarouselStoriesDto)"
    }

    /**
     * Volatile lets a constructor cached by one thread be seen by other threads calling fromJson.
     */
    @Volatile
    private var constructorRef: Constructor<CarouselStoriesDto>? = null
}
