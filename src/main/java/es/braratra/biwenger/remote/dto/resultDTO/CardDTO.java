package es.braratra.biwenger.remote.dto.resultDTO;

/**
 * A card shown to a team of a football result (FootballTeamDTO's cards). Nothing reads its fields
 * yet, so none is kept.
 */
public class CardDTO {
}
