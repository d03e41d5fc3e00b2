/*
 * Converts between JSON objects and FootballTeamDTO with Moshi. fromJson matches keys against
 * nameOptions, decodes each value with the adapter for its type, and records in a bitmask which
 * optional properties appeared. That mask decides between the plain constructor and a reflective
 * one that fills absent parameters with their defaults. The reflective constructor is looked up
 * once and reused through a volatile field, and toJson writes all nine keys back in a fixed order.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FootballTeamDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FootballTeamDTO>() {
    /**
     * Order matters: selectName returns the position of the matched key, so index 0 is
     * abbreviation and 8 is cards, and public_id feeds publicID.
     */
    private val nameOptions: JsonReader.Options = JsonReader.Options.of("abbreviation",
            "image", "url", "winner", "legWinner", "score", "public_id", "name",
            "cards")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "abbreviation")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "winner")

    private val scoreAdapter: JsonAdapter<ScoreFootballDTO?> =
            moshi.adapter(ScoreFootballDTO::class.java, emptySet(), "score")

    /**
     * Non-null String adapter kept apart from stringAdapter so that a JSON null for name is
     * rejected rather than stored.
     */
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val cardsAdapter: JsonAdapter<List<CardDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CardDTO::class.java),
            emptySet(), "cards")

    @Volatile
    private var constructorRef: Constructor<FootballTeamDTO>? = null

    override fun fromJson(reader: JsonReader): FootballTeamDTO {
        var result: FootballTeamDTO
        reader.beginObject()
        var abbreviation: String? = null
        var image: String? = null
        var url: String? = null
        var winner: Boolean? = null
        var legWinner: Boolean? = null
        var score: ScoreFootballDTO? = null
        var publicID: String? = null
        var name: String? = null
        var cards: List<CardDTO>? = null
        // All bits start set; reading an optional key clears its bit even when its value is null,
        // so an explicit null is passed through instead of the parameter's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                0 -> {
                    abbreviation = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    image = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    winner = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    legWinner = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    score = scoreAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    publicID = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    // name clears no bit because it has no default: a null here throws at once,
                    // and an absent key throws after the loop.
                    name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }
                8 -> {
                    cards = cardsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x17f covers bits 0x1 to 0x40 plus 0x100, the eight optional keys, so this holds only
        // when every one of them was read. Example: a body with just name and abbreviation leaves
        // mask0 at -2, not -384, and takes the reflective path.
        if (mask0 == 0x17f.inv()/* = -384 */) {
            result = FootballTeamDTO(abbreviation, image, url, winner, legWinner,
                    score, publicID, name ?: throw Util.missingProperty("name", "name", reader),
                    cards)
        } else {
            // The nine properties are followed by an int mask and a marker, the shape Kotlin gives
            // a constructor with default arguments; bits still set in mask0 select which
            // parameters take their defaults.
            val localConstructor: Constructor<FootballTeamDTO>? = constructorRef
                    ?: FootballTeamDTO::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, ScoreFootballDTO::class.java,
                    String::class.java, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            result = localConstructor!!.newInstance(abbreviation, image, url, winner,
                    legWinner, score, publicID, name ?: throw Util.missingProperty("name", "name",
                    reader), cards, mask0,
                    /* DefaultConstructorMarker */ null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: FootballTeamDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("abbreviation")
        stringAdapter.toJson(writer, value.abbreviation)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("winner")
        booleanAdapter.toJson(writer, value.winner)
        writer.name("legWinner")
        booleanAdapter.toJson(writer, value.legWinner)
        writer.name("score")
        scoreAdapter.toJson(writer, value.score)
        writer.name("public_id")
        stringAdapter.toJson(writer, value.publicID)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("cards")
        cardsAdapter.toJson(writer, value.cards)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact length: 21 for the prefix, 15 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("FootballTeamDTO").append(')')
        }
}
