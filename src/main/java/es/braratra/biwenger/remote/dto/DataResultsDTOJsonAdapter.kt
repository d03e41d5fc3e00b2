/*
 * Converts DataResultsDTO to and from JSON by hand. fromJson reads only the results key through a
 * list adapter and skips every other key, and toJson writes that single field.
 */
package es.braratra.biwenger.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DataResultsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<DataResultsDTO>() {
    /**
     * selectName returns 0 for "results", the only option, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("results")
    private val resultsAdapter: JsonAdapter<List<ResultDTO>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ResultDTO::class.java), emptySet(), "results")

    /** A missing or null "results" gives an empty list. */
    override fun fromJson(reader: JsonReader): DataResultsDTO {
        var results: List<ResultDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key appears twice, the later value overwrites the earlier one.
                0 -> results = resultsAdapter.fromJson(reader)
                else -> {
                    // Skipping both the name and the value keeps the reader positioned at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DataResultsDTO(results ?: emptyList())
    }

    override fun toJson(writer: JsonWriter, value: DataResultsDTO?) {
        if (value == null) {
            // Null is rejected here; a nullSafe wrapper deals with null before this method is
            // reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        resultsAdapter.toJson(writer, value.results)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DataResultsDTO)"
}
