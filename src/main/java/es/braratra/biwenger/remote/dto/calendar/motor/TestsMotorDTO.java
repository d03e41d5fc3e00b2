package es.braratra.biwenger.remote.dto.calendar.motor;

/** A session of a race weekend: name, image, link and kind. */
public class TestsMotorDTO {

    private String name;
    private String image;
    private String url;
    private String type;

    public final String getName() {
        return name;
    }

    public final String getImage() {
        return image;
    }

    public final String getUrl() {
        return url;
    }

    public final String getType() {
        return type;
    }
}
