package es.braratra.biwenger.remote.dto;

/** The attributes of a live match's broadcaster: the kind of service and its source. */
public class AtributesTvDTO {

    private String kind;
    private String source;

    public final String getKind() {
        return kind;
    }

    public final String getSource() {
        return source;
    }
}
