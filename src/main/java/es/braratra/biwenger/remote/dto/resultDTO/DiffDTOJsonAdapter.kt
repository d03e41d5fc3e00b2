/*
 * Reads and writes DiffDTO as a JSON object keyed elapsed_milliseconds, elapsed_seconds and laps,
 * using one nullable Long adapter for all three. Each key that is read clears a bit in a mask.
 * When any key is absent, the mask goes to the default-argument constructor, which is found by
 * reflection and cached. Missing values therefore fall back to their declared defaults.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DiffDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiffDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("elapsed_milliseconds", "elapsed_seconds", "laps")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "elapsedMilliseconds")

    @Volatile
    private var constructorRef: Constructor<DiffDTO>? = null

    /**
     * Capacity 29 matches the label exactly: 21 for the prefix, 7 for DiffDTO and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("DiffDTO").append(')') }

    override fun fromJson(reader: JsonReader): DiffDTO {
        var localElapsedMilliseconds: Long? = null
        var localElapsedSeconds: Long? = null
        var localLaps: Long? = null
        // Bits 1, 2 and 4 mark the three keys, so an object with all of them leaves -1 and not 7 =
        // -8.
        var mutableMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localElapsedMilliseconds = nullableLongAdapter.fromJson(reader)
                    mutableMask = mutableMask and 1.inv()
                }
                1 -> {
                    localElapsedSeconds = nullableLongAdapter.fromJson(reader)
                    mutableMask = mutableMask and 2.inv()
                }
                2 -> {
                    localLaps = nullableLongAdapter.fromJson(reader)
                    mutableMask = mutableMask and 4.inv()
                }
            }
        }
        reader.endObject()
        if (mutableMask == -8) {
            return DiffDTO(
                elapsedMilliseconds = localElapsedMilliseconds,
                elapsedSeconds = localElapsedSeconds,
                laps = localLaps
            )
        } else {
            // Example: an object with only laps gives -1 and not 4 = -5, so both elapsed values
            // use their defaults. The Int mask and the marker type must follow the three Long
            // parameters in this order.
            val localConstructorRef = constructorRef ?: DiffDTO::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            return localConstructorRef.newInstance(
                localElapsedMilliseconds,
                localElapsedSeconds,
                localLaps,
                mutableMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DiffDTO?) {
        // Writing a null DiffDTO requires wrapping this adapter with nullSafe(); without that, the
        // call fails here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null properties are passed to the Long adapter as they are; whether their names appear
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("elapsed_milliseconds")
        nullableLongAdapter.toJson(writer, value_.elapsedMilliseconds)
        writer.name("elapsed_seconds")
        nullableLongAdapter.toJson(writer, value_.elapsedSeconds)
        writer.name("laps")
        nullableLongAdapter.toJson(writer, value_.laps)
        writer.endObject()
    }
}
