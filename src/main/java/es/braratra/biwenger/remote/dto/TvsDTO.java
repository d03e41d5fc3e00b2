package es.braratra.biwenger.remote.dto;

/** The television block of a live match feed: the broadcaster, when the match is on TV. */
public class TvsDTO {

    private TvDTO tv;

    public final TvDTO getTv() {
        return tv;
    }
}
