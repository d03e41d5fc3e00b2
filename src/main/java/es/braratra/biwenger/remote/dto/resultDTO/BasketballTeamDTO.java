package es.braratra.biwenger.remote.dto.resultDTO;

/**
 * A team of a basketball result (EventBasketballDTO's local and visitor), as the results feed sends
 * it; CoreUtils.toBasketballTeamModel reads it. Any field may be absent.
 */
public class BasketballTeamDTO {
    public String id;
    public String image;
    public String name;
    public Boolean winner;
    public Boolean legWinner;
    public ScoreDTO score;
}
