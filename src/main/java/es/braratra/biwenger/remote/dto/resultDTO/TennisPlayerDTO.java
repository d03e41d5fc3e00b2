package es.braratra.biwenger.remote.dto.resultDTO;

/**
 * A player (or pair) of a tennis result (EventTennisDTO's local and visitor). Nothing reads its
 * fields yet, so none is kept.
 */
public class TennisPlayerDTO {
}
