/*
 * Reads and writes ScoreTennisDTO as a JSON object through Moshi. fromJson matches each key
 * against a fixed option list, decodes its value with a delegate adapter and clears that key's bit
 * in a mask. If both keys appeared, it calls the constructor directly. Otherwise it passes the
 * mask to a reflectively found constructor, so the fields that were not seen take their declared
 * defaults. toJson always writes abandon, then periods.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ScoreTennisDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScoreTennisDTO>() {
    /**
     * selectName returns a position in this list, so the order here must match the branch numbers
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("abandon", "periods")

    private val abandonAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "abandon")

    /**
     * The parameterized type List<PeriodDTO> lets Moshi decode each list element as a PeriodDTO.
     */
    private val periodsAdapter: JsonAdapter<List<PeriodDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PeriodDTO::class.java), emptySet(),
        "periods")

    @Volatile
    private var constructorRef: Constructor<ScoreTennisDTO>? = null

    override fun fromJson(reader: JsonReader): ScoreTennisDTO {
        var abandon: Boolean? = null
        var periods: List<PeriodDTO>? = null
        // Starts with all bits set. abandon clears bit 0 and periods clears bit 1, even when the
        // JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    abandon = abandonAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    periods = periodsAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is 0xfffffffc, meaning both keys appeared.
        if (mask0 == 0xfffffffc.toInt()) {
            return ScoreTennisDTO(
                periods = periods,
                abandon = abandon
            )
        }
        // With only periods present, mask0 is 0xfffffffd. Bit 0 is still set, so the constructor
        // uses abandon's default. The constructor lookup is stored in constructorRef and reused.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<ScoreTennisDTO> =
            this.constructorRef ?: ScoreTennisDTO::class.java.getDeclaredConstructor(
                java.lang.Boolean::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            abandon,
            periods,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ScoreTennisDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("abandon")
        abandonAdapter.toJson(writer, value_.abandon)
        writer.name("periods")
        periodsAdapter.toJson(writer, value_.periods)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("ScoreTennisDTO").append(')')
    }
}
