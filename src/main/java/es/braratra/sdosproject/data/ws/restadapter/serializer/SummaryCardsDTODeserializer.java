/*
 * Builds a SummaryCardsDTO from a match's cards. SuperListDeserializer.items accepts an array, a
 * single card object or null.
 */
package es.braratra.sdosproject.data.ws.restadapter.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;

import es.braratra.sdosproject.data.dto.onlive.current.SummaryCardDTO;
import es.braratra.sdosproject.data.dto.onlive.current.SummaryCardsDTO;

/** A match's cards: one card or several, each a SummaryCardDTO. */
public final class SummaryCardsDTODeserializer implements JsonDeserializer<SummaryCardsDTO> {

    @Override
    public SummaryCardsDTO deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        ArrayList<SummaryCardDTO> cards = new ArrayList<>();
        // Null gives an empty list, not null. Each element is deserialized as a SummaryCardDTO
        // through the context, in the feed's order.
        for (JsonElement card : SuperListDeserializer.items(json)) {
            cards.add(context.deserialize(card, SummaryCardDTO.class));
        }
        SummaryCardsDTO summaryCards = new SummaryCardsDTO();
        summaryCards.setSummaryCardsDTOs(cards);
        return summaryCards;
    }
}
