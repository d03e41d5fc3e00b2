package es.braratra.biwenger.remote.dto.calendar.motor;

/** A channel that shows a race: name, logo and link. */
public class TvsMotorDTO {

    private String name;
    private String image;
    private String url;

    public final String getName() {
        return name;
    }

    public final String getImage() {
        return image;
    }

    public final String getUrl() {
        return url;
    }
}
