package es.braratra.sdosproject.data.ws.restadapter.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoMotorDTO;

/** A motor event's live information: an object; none where the feed gives no object. */
public final class OnliveInfoMotorDeserialize implements JsonDeserializer<OnliveInfoMotorDTO> {

    @Override
    public OnliveInfoMotorDTO deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return json.isJsonObject() ? new OnliveInfoMotorDTO() : null;
    }
}
