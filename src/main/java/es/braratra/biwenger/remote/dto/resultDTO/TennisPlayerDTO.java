package es.braratra.biwenger.remote.dto.resultDTO;

/**
 * A player (or pair) of a tennis result (EventTennisDTO's local and visitor); the results feed's
 * fields, read by app.util2.toTennisPlayerModel. Any field may be absent.
 */
public class TennisPlayerDTO {
    public String abbreviation;
    public String image;
    public String name;
    public Boolean winner;
    public Boolean legWinner;
    public ScoreTennisDTO score;
}
