package es.braratra.biwenger.remote.dto.calendar.motor;

import java.util.List;

/**
 * A race of the motor calendar: its state and name, where it is run, the channels that show it,
 * its sessions, its results and the three on the podium.
 */
public class MatchMotorDTO {

    private String state;
    private String name;
    private LocationMotorDTO location;
    private List<TvsMotorDTO> tvs;
    private List<TestsMotorDTO> tests;
    private List<ResultMotorDTO> results;
    private String first;
    private String second;
    private String third;

    public final String getState() {
        return state;
    }

    public final String getName() {
        return name;
    }

    public final LocationMotorDTO getLocation() {
        return location;
    }

    public final List<TvsMotorDTO> getTvs() {
        return tvs;
    }

    public final List<TestsMotorDTO> getTests() {
        return tests;
    }

    public final List<ResultMotorDTO> getResults() {
        return results;
    }

    public final String getFirst() {
        return first;
    }

    public final String getSecond() {
        return second;
    }

    public final String getThird() {
        return third;
    }
}
