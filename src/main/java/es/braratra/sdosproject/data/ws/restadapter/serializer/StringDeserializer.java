package es.braratra.sdosproject.data.ws.restadapter.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/** A text field that the feeds may give as a number, a boolean or a text node ({"__value": ...}). */
public final class StringDeserializer implements JsonDeserializer<String> {

    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json.isJsonNull()) return null;
        if (json.isJsonPrimitive()) return json.getAsString();
        if (json.isJsonObject() && json.getAsJsonObject().has("__value")) {
            return deserialize(json.getAsJsonObject().get("__value"), typeOfT, context);
        }
        return json.toString();
    }
}
