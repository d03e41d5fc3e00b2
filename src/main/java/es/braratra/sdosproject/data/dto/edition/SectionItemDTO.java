package es.braratra.sdosproject.data.dto.edition;

/**
 * A section of a feed as the sections service lists it (WebServices.getSections): its id, name,
 * title, kind, page URL and description.
 */
public class SectionItemDTO {

    private String id;
    private String name;
    private String title;
    private String type;
    private String url;
    private String description;

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getTitle() {
        return title;
    }

    public final String getType() {
        return type;
    }

    public final String getUrl() {
        return url;
    }

    public final String getDescription() {
        return description;
    }
}
