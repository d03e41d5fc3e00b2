/*
 * Turns a team's live scores into a ScoresDTO. JSON null gives null, and any other element gives a
 * new ScoresDTO, which has no fields to fill.
 */
package es.braratra.sdosproject.data.ws.restadapter.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import es.braratra.sdosproject.data.dto.onlive.team.ScoresDTO;

/** A team's live scores: none where the feed gives null. */
public final class ScoresDTODeserializer implements JsonDeserializer<ScoresDTO> {

    @Override
    public ScoresDTO deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return json.isJsonNull() ? null : new ScoresDTO();
    }
}
