/*
 * Reads and writes OnliveEntDTO, whose single matchValue field travels under the JSON key __value.
 * fromJson passes that value to the EntValueDTO adapter and clears bit 0 of a mask when the key
 * appears; it skips every other key. If the key is present, the public constructor is called. If
 * it is absent, the defaults constructor is found by reflection, cached in a volatile field, and
 * given the mask, so matchValue takes its declared default.
 */
package es.braratra.biwenger.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class OnliveEntDTOJsonAdapter(moshi: Moshi) : JsonAdapter<OnliveEntDTO>() {
    @Volatile
    private var constructorRef: Constructor<OnliveEntDTO>? = null
    /**
     * Option 0 is __value; for any other key, selectName returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("__value")
    private val matchValueAdapter= moshi.adapter<EntValueDTO>(
        EntValueDTO::class.java, emptySet(), "matchValue")

    override fun fromJson(reader: JsonReader): OnliveEntDTO {
        reader.beginObject()
        var matchValue: EntValueDTO? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    matchValue = matchValueAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()

        // -1 with bit 0 cleared is -2, so this holds only after __value was read.
        if (mask == -2) {
            return OnliveEntDTO(
                matchValue
            )
        }

        val localConstructor = constructorRef ?: OnliveEntDTO::class.java
            .getDeclaredConstructor(EntValueDTO::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
        return localConstructor.newInstance(matchValue, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: OnliveEntDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("__value")
        matchValueAdapter.toJson(writer, value.matchValue)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OnliveEntDTO)"
}
