/*
 * Reads and writes OnLiveValuesDTO using Moshi's streaming reader and writer. fromJson matches
 * each key against a fixed option table and hands the value to a nested adapter. It also clears
 * that key's bit in a mask, and it skips any key not in the table. If every key was seen, the
 * public constructor is used. Otherwise the synthetic defaults constructor is looked up by
 * reflection, cached, and given the mask, so the missing parameters take their declared defaults.
 */
package es.braratra.biwenger.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class OnLiveValuesDTOJsonAdapter(moshi: Moshi) : JsonAdapter<OnLiveValuesDTO>() {
    @Volatile
    private var constructorRef: Constructor<OnLiveValuesDTO>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("attrs", "nom", "json")
    private val attributesAdapter = moshi.adapter<OnLiveValuesAttributesDTO>(
        OnLiveValuesAttributesDTO::class.java, emptySet(), "attrs")
    private val nameAdapter = moshi.adapter<SimpleValueDTO>(SimpleValueDTO::class.java,
        emptySet(), "nom")

    override fun fromJson(reader: JsonReader): OnLiveValuesDTO {
        reader.beginObject()
        var attrs: OnLiveValuesAttributesDTO? = null
        var nom: SimpleValueDTO? = null
        var json: SimpleValueDTO? = null
        // Starts with all bits set; bits 0, 1 and 2 stand for attrs, nom and json.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    attrs = attributesAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    nom = nameAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // json reuses the adapter built for nom, because both fields share the type
                    // SimpleValueDTO.
                    json = nameAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()

        // -1 with bits 0 to 2 cleared is -8, which means all three keys appeared. If only attrs
        // appeared, mask is -2, and the defaults constructor fills in nom and json.
        if (mask == -8) {
            return OnLiveValuesDTO(
                attrs, nom, json
            )
        }

        val localConstructor = constructorRef ?: OnLiveValuesDTO::class.java
            .getDeclaredConstructor(OnLiveValuesAttributesDTO::class.java, SimpleValueDTO::class.java, SimpleValueDTO::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(attrs, nom, json, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: OnLiveValuesDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("attrs")
        attributesAdapter.toJson(writer, value.attrs)
        writer.name("nom")
        nameAdapter.toJson(writer, value.nom)
        writer.name("json")
        nameAdapter.toJson(writer, value.json)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OnLiveValuesDTO)"
}
