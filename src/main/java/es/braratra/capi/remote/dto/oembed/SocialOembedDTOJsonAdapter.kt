/*
 * Reads an oEmbed JSON object into a SocialOembedDTO and writes one back, using Moshi's streaming
 * reader and writer. fromJson walks the object's names once and maps each to an index through
 * options. It reads the value with one shared String adapter into a local and skips any other key.
 * After endObject it builds the DTO, throwing if any of the three fields never arrived. toJson
 * writes the three fields under their JSON names.
 */
package es.braratra.capi.remote.dto.oembed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/** Moshi's generated adapter of [SocialOembedDTO]: a field missing or null throws JsonDataException. */
internal class SocialOembedDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SocialOembedDTO>() {
    /** The order of these names fixes the index selectName returns, which the branches below read. */
    private val options: JsonReader.Options = JsonReader.Options.of("html", "provider_name", "thumbnail_url")

    /**
     * One String adapter, looked up with no qualifier annotations, reads and writes all three
     * fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "html")

    override fun toString(): String = "GeneratedJsonAdapter(SocialOembedDTO)"

    override fun fromJson(reader: JsonReader): SocialOembedDTO {
        var html: String? = null
        var media: String? = null
        var thumbnailUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null throws here at once. A key that never appears
                // fails only after the loop, so the two errors tell null apart from absence. A
                // repeated key simply overwrites the earlier value.
                0 -> html = stringAdapter.fromJson(reader) ?: throw unexpectedNull("html", "html", reader)
                1 -> media = stringAdapter.fromJson(reader) ?: throw unexpectedNull("media", "provider_name", reader)
                2 -> thumbnailUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("thumbnailUrl", "thumbnail_url", reader)
                -1 -> {
                    // Index -1 means the name is not in options; both name and value are skipped
                    // so that extra keys never fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"html":"x","provider_name":"y"} reaches this point with thumbnailUrl still
        // null, so missingProperty throws.
        return SocialOembedDTO(
            html = html ?: throw missingProperty("html", "html", reader),
            media = media ?: throw missingProperty("media", "provider_name", reader),
            thumbnailUrl = thumbnailUrl ?: throw missingProperty("thumbnailUrl", "thumbnail_url", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SocialOembedDTO?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("html")
        stringAdapter.toJson(writer, value.html)
        writer.name("provider_name")
        stringAdapter.toJson(writer, value.media)
        writer.name("thumbnail_url")
        stringAdapter.toJson(writer, value.thumbnailUrl)
        writer.endObject()
    }
}
