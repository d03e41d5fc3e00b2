/*
 * Reads the front page's scoreboards by asking the context for a SuperList of DataDTO. It then
 * copies that list's items into a new list and sets it on a ScoreboardsSuperListDTO.
 */
package es.braratra.sdosproject.data.ws.restadapter.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import es.braratra.sdosproject.data.dto.SuperList;
import es.braratra.sdosproject.data.dto.frontpage.DataDTO;
import es.braratra.sdosproject.data.dto.frontpage.ScoreboardsSuperListDTO;

/** The front page's scoreboards: one, several, or a set keyed by id (as a SuperList reads them). */
public final class ScoreboardsSuperListDeserializer implements JsonDeserializer<ScoreboardsSuperListDTO> {

    /**
     * This is built once with TypeToken so that the generic item type, DataDTO, survives erasure
     * and reaches the deserializer the context picks for SuperList.
     */
    private static final Type SCOREBOARDS = new TypeToken<SuperList<DataDTO>>() { }.getType();

    @Override
    public ScoreboardsSuperListDTO deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        SuperList<DataDTO> scoreboards = context.deserialize(json, SCOREBOARDS);
        ScoreboardsSuperListDTO dto = new ScoreboardsSuperListDTO();
        dto.setScoreboardDTOs(new ArrayList<>(scoreboards.getList()));
        return dto;
    }
}
