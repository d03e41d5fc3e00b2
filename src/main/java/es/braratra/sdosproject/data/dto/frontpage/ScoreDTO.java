package es.braratra.sdosproject.data.dto.frontpage;

/** A front-page score as the feeds give it (ScoreDTODeserializer): no reader in the app takes a field of it. */
public class ScoreDTO {
}
