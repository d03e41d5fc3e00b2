package es.braratra.sdosproject.data.dto.onlive.team;

/** A team's scores as the live feeds give them (ScoresDTODeserializer): no reader in the app takes a field of them. */
public class ScoresDTO {
}
