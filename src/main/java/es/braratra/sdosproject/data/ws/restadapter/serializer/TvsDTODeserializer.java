/*
 * Builds a TvsDTO from a match object by deserializing its "tv" member through the context as a
 * SuperList of TvDTO.
 */
package es.braratra.sdosproject.data.ws.restadapter.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import es.braratra.sdosproject.data.dto.SuperList;
import es.braratra.sdosproject.data.dto.onlive.current.TvDTO;
import es.braratra.sdosproject.data.dto.onlive.current.TvsDTO;

/** A match's TV channels: "tv" holds one channel or several; with no "tv" the list is empty. */
public final class TvsDTODeserializer implements JsonDeserializer<TvsDTO> {

    /**
     * TypeToken keeps the TvDTO item type past erasure, so the context is asked for the full
     * generic type.
     */
    private static final Type TVS = new TypeToken<SuperList<TvDTO>>() { }.getType();

    @Override
    public TvsDTO deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        TvsDTO tvs = new TvsDTO();
        // If the element is not an object holding "tv", setTvs is never called and the TvsDTO
        // keeps the list it starts with.
        if (json.isJsonObject() && json.getAsJsonObject().has("tv")) {
            tvs.setTvs(context.deserialize(json.getAsJsonObject().get("tv"), TVS));
        }
        return tvs;
    }
}
