/*
 * Maps a JSON primitive to the ArticleType whose value field equals the trimmed text, ignoring
 * case; the first match in declaration order wins, and any other element or unknown text gives
 * null instead of throwing.
 */
package es.braratra.sdosproject.data.ws.restadapter.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import news.model.ArticleType;

/** A news item's typology ("noticia", "opinion", "album", "cronica"); another one is none. */
public final class TypologyNewsDeserializer implements JsonDeserializer<ArticleType> {

    @Override
    public ArticleType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // JSON null, objects and arrays are not primitives, so they return null here.
        if (!json.isJsonPrimitive()) return null;
        String value = json.getAsString().trim();
        for (ArticleType type : ArticleType.values()) {
            if (type.value.equalsIgnoreCase(value)) return type;
        }
        return null;
    }
}
