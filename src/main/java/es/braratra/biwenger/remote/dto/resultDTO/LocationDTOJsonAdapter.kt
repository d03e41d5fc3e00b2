/*
 * Converts between JSON objects and LocationDTO with Moshi. fromJson reads up to four optional
 * keys and tracks in a bitmask which ones appeared. If all four did, the plain constructor is
 * called. Otherwise a reflective defaults constructor, cached in a volatile field, receives the
 * mask so absent parameters take their defaults. toJson always writes all four keys.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocationDTO>() {
    private val nameOptions: JsonReader.Options = JsonReader.Options.of("longitude",
            "latitude", "city", "street")

    /**
     * Shared by longitude and latitude; the boxed Double type lets the value be null.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "longitude")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "city")

    @Volatile
    private var constructorRef: Constructor<LocationDTO>? = null

    override fun fromJson(reader: JsonReader): LocationDTO {
        var result: LocationDTO
        reader.beginObject()
        var longitude: Double? = null
        var latitude: Double? = null
        var city: String? = null
        var street: String? = null
        // All bits start set; reading a key clears its bit even if the value is null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                0 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    city = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    street = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // ~0xf is -16, reached only when bits 0x1 to 0x8 are all cleared, that is, when all four
        // keys were present.
        if (mask0 == 0xf.inv()/* = -16 */) {
            result = LocationDTO(longitude, latitude, city, street)
        } else {
            // Example: a body with only city gives mask0 = -5, so bits 0x1, 0x2 and 0x8 stay set
            // and longitude, latitude and street take their defaults, which LocationDTO declares
            // as null.
            val localConstructor: Constructor<LocationDTO>? = constructorRef ?:
                    LocationDTO::class.java.getDeclaredConstructor(Double::class.javaObjectType,
                    Double::class.javaObjectType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            result = localConstructor!!.newInstance(longitude, latitude, city, street, mask0,
                    /* DefaultConstructorMarker */ null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: LocationDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("street")
        stringAdapter.toJson(writer, value.street)
        writer.endObject()
    }

    /**
     * 33 is 21 for the prefix, 11 for LocationDTO and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("LocationDTO").append(')')
        }
}
