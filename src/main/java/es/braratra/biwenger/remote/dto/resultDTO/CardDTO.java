package es.braratra.biwenger.remote.dto.resultDTO;

/**
 * A card shown to a team of a football result (FootballTeamDTO's cards): its type and how many,
 * read by app.mapper.toFootballTeamModel.
 */
public class CardDTO {
    public String type;
    public Integer total;
}
