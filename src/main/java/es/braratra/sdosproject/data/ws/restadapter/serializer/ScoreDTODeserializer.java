/*
 * Turns a front-page score into a ScoreDTO. JSON null gives null, and any other element gives a
 * new, empty ScoreDTO without its content being read.
 */
package es.braratra.sdosproject.data.ws.restadapter.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import es.braratra.sdosproject.data.dto.frontpage.ScoreDTO;

/** A front-page score: none where the feed gives null. */
public final class ScoreDTODeserializer implements JsonDeserializer<ScoreDTO> {

    @Override
    public ScoreDTO deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return json.isJsonNull() ? null : new ScoreDTO();
    }
}
