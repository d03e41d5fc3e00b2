/*
 * Maps a JSON primitive to a NewsFormatEnum constant. It matches by name, trimmed and
 * case-insensitive with hyphens turned into underscores, or by the constant's ordinal as text. The
 * first match in declaration order wins.
 */
package es.braratra.sdosproject.data.ws.restadapter.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import news.model.NewsFormatEnum;

/** A news item's format, by name ("featured_gallery" or "featured-gallery") or by number; another one is none. */
public final class FormatNewsDeserializer implements JsonDeserializer<NewsFormatEnum> {

    @Override
    public NewsFormatEnum deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (!json.isJsonPrimitive()) return null;
        String value = json.getAsString().trim().replace('-', '_');
        for (NewsFormatEnum format : NewsFormatEnum.values()) {
            // An ordinal matches only as the exact digits. For example, "2" gives the third
            // constant, but "02" or "2.0" give null.
            if (format.name().equalsIgnoreCase(value) || String.valueOf(format.ordinal()).equals(value)) return format;
        }
        return null;
    }
}
