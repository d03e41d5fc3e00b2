package es.braratra.sdosproject.data.ws.restadapter.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import es.braratra.sdosproject.data.dto.SuperList;

/**
 * The feeds give a repeated element as an array, a single one as an object, and a keyed set as
 * an object of objects: a SuperList holds the items, and the keys of a keyed set.
 */
public final class SuperListDeserializer implements JsonDeserializer<SuperList<?>> {

    @Override
    public SuperList<?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Type itemType = typeOfT instanceof ParameterizedType ? ((ParameterizedType) typeOfT).getActualTypeArguments()[0] : Object.class;
        SuperList<?> superList = new SuperList<>();
        ArrayList<Object> list = new ArrayList<>();
        LinkedList<String> keys = new LinkedList<>();
        if (isKeyedSet(json)) {
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                keys.add(entry.getKey());
                list.add(context.deserialize(entry.getValue(), itemType));
            }
        } else {
            for (JsonElement item : items(json)) {
                list.add(context.deserialize(item, itemType));
            }
        }
        superList.setList(list);
        superList.setKeys(keys);
        return superList;
    }

    /** An array's elements, or the single element; none for null. */
    static List<JsonElement> items(JsonElement json) {
        List<JsonElement> items = new ArrayList<>();
        if (json == null || json.isJsonNull()) return items;
        if (json.isJsonArray()) {
            json.getAsJsonArray().forEach(items::add);
        } else {
            items.add(json);
        }
        return items;
    }

    private static boolean isKeyedSet(JsonElement json) {
        if (!json.isJsonObject() || json.getAsJsonObject().size() == 0) return false;
        JsonObject object = json.getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (!entry.getValue().isJsonObject()) return false;
        }
        return true;
    }
}
