package es.braratra.biwenger.remote.dto;

/** The broadcaster of a live match: its attributes and the channel's name. */
public class TvDTO {

    private AtributesTvDTO attributes;
    private String value;

    public final AtributesTvDTO getAttributes() {
        return attributes;
    }

    public final String getValue() {
        return value;
    }
}
