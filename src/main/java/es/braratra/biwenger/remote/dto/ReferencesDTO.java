package es.braratra.biwenger.remote.dto;

/**
 * The links of a live match feed: players, the broadcast in each language and the line-ups
 * ("spades").
 */
public class ReferencesDTO {

    private String players;
    private String retransmission;
    private String retransmissionEn;
    private String retransmissionFr;
    private String spades;

    public final String getPlayers() {
        return players;
    }

    public final String getRetransmission() {
        return retransmission;
    }

    public final String getRetransmissionEn() {
        return retransmissionEn;
    }

    public final String getRetransmissionFr() {
        return retransmissionFr;
    }

    public final String getSpades() {
        return spades;
    }
}
