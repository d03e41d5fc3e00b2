/*
 * Reads a motor event's live information. The object's own fields go to fromJson. Its "items"
 * element, whether a single session, an array or absent, then becomes a list through
 * SuperListDeserializer.items, with each session deserialized through the context.
 */
package es.braratra.sdosproject.data.ws.restadapter.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoMotorDTO;
import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoMotorItemDTO;

/**
 * A motor event's live information: an object whose "items" are one session or several; none
 * where the feed gives no object.
 */
public final class OnliveInfoMotorDeserialize implements JsonDeserializer<OnliveInfoMotorDTO> {

    @Override
    public OnliveInfoMotorDTO deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // An element that is not an object gives null, not an empty DTO.
        if (!json.isJsonObject()) return null;
        OnliveInfoMotorDTO info = new com.google.gson.d().a().fromJson(json, OnliveInfoMotorDTO.class);
        List<OnliveInfoMotorItemDTO> items = new ArrayList<>();
        for (JsonElement item : SuperListDeserializer.items(json.getAsJsonObject().get("items"))) {
            items.add(context.deserialize(item, OnliveInfoMotorItemDTO.class));
        }
        // The built list replaces the DTO's items. A missing or null "items" therefore leaves an
        // empty list, never null.
        info.setItems(items);
        return info;
    }
}
