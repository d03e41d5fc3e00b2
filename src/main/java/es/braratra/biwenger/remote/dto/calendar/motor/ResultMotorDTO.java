package es.braratra.biwenger.remote.dto.calendar.motor;

/** A driver's result in a race: id, name and position. */
public class ResultMotorDTO {

    private String resultId;
    private String name;
    private String position;

    public final String getResultId() {
        return resultId;
    }

    public final String getName() {
        return name;
    }

    public final String getPosition() {
        return position;
    }
}
