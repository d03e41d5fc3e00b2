/*
 * Turns a live event's entity into an InfoOnLiveEntityDTO whichever form the feed uses. An object
 * goes to fromJson, and any other form yields a new entity.
 */
package es.braratra.sdosproject.data.ws.restadapter.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import es.braratra.sdosproject.data.dto.onlive.current.InfoOnLiveEntityDTO;

/** A live event's entity: an object ({"nombre", "normalizado"}) or only its name as text. */
public final class InfoOnLiveEntityDeserializer implements JsonDeserializer<InfoOnLiveEntityDTO> {

    @Override
    public InfoOnLiveEntityDTO deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json.isJsonObject()) {
            return new com.google.gson.d().a().fromJson(json, InfoOnLiveEntityDTO.class);
        }
        InfoOnLiveEntityDTO entity = new InfoOnLiveEntityDTO();
        // Only a primitive sets the name; for example, 5 becomes the name "5". Null or an array
        // gives an entity with no name, not null.
        if (json.isJsonPrimitive()) entity.setName(json.getAsString());
        return entity;
    }
}
