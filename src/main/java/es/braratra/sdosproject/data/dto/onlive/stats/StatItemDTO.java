package es.braratra.sdosproject.data.dto.onlive.stats;

import annotation.ApiField;

/**
 * One team statistic of a live match: its name and the home and away values.
 */
public class StatItemDTO {

    @ApiField("name")
    private String name;

    @ApiField("homeValue")
    private Double homeValue;

    @ApiField("awayValue")
    private Double awayValue;

    public StatItemDTO() {}

    public final String getName() {
        return name;
    }

    public final Double getHomeValue() {
        return homeValue;
    }

    public final Double getAwayValue() {
        return awayValue;
    }
}
