/*
 * Holds the list of stat items bound to the "stats" key, with no parceling.
 */
package es.braratra.sdosproject.data.dto.onlive.stats;

import java.util.List;

import annotation.ApiField;

public class OnLiveStatsFromResultsDTO {

    @ApiField("stats")
    public List<StatItemDTO> stats;

}
