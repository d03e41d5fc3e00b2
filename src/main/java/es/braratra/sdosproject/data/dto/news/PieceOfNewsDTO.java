/*
 * Holds one feed item's data as private fields and nested holder types. It has no constructor
 * logic, and newsFormat is its only setter, so every other field is filled by code that writes the
 * private fields directly. Pictures come through MultimediaDTO, videos through VideoContentDTO,
 * MediaDTO and the two ExternalVideoDTO fields, and match data through ScoreboardDTO. Only the
 * gallery album and the scoreboard's DataDTO are Parcelable types; the rest of the item has no
 * parcel support.
 */
package es.braratra.sdosproject.data.dto.news;

import java.util.List;

import es.braratra.sdosproject.data.dto.frontpage.DataDTO;
import es.braratra.sdosproject.data.dto.gallery.GalleryAlbumDTO;
import news.model.ArticleType;
import news.model.NewsFormatEnum;

/**
 * One news item of a feed, with the fields NewsMapper and the tab strategies read. The feed's
 * JSON keys are the field names.
 */
public class PieceOfNewsDTO {

    private String id;
    private String url;
    private String urlNews;
    private String title;
    private String titleFront;
    private String titleNews;
    private String titleSection;
    private String highlightedPreTitle;
    private String preTitleSection;
    private String pretitleDetail;
    private String subtitleDetail;
    private String section;
    private String portal;
    private String externalLink;
    private String outsideLink;
    private String author;
    private String authorName;
    private String authorIds;
    private String date;
    private String tags;
    private String tagsId;
    private String agrsIds;
    private String body;
    private String commentsUrl;
    /**
     * The boxed Integer stays null when the feed omits the value.
     */
    private Integer jumpToWeb;
    /**
     * This is a primitive, so a missing count reads as 0. It is kept apart from summaries, and
     * nothing here ties the two together.
     */
    private int numSummaries;
    private List<SummaryDTO> summaries;
    /**
     * Enum-typed, so the feed's value must match a constant name of ArticleType.
     */
    private ArticleType typology;
    /**
     * Unlike the other fields, this can be changed after the item is filled.
     */
    private NewsFormatEnum newsFormat;
    private ScoreboardDTO scoreboard;
    private MultimediaDTO multimedia;
    private VideoContentDTO videoContent;
    private MediaDTO media;
    private ExternalVideoDTO externalVideo;
    /**
     * Shares the ExternalVideoDTO type with externalVideo but is a separate field.
     */
    private ExternalVideoDTO embeddedVideo;

    public String getId() { return id; }
    public String getUrl() { return url; }
    public String getUrlNews() { return urlNews; }
    public String getTitle() { return title; }
    public String getTitleFront() { return titleFront; }
    public String getTitleNews() { return titleNews; }
    public String getTitleSection() { return titleSection; }
    public String getHighlightedPreTitle() { return highlightedPreTitle; }
    public String getPreTitleSection() { return preTitleSection; }
    public String getPretitleDetail() { return pretitleDetail; }
    public String getSubtitleDetail() { return subtitleDetail; }
    public String getSection() { return section; }
    public String getPortal() { return portal; }
    public String getExternalLink() { return externalLink; }
    public String getOutsideLink() { return outsideLink; }
    public String getAuthor() { return author; }
    public String getAuthorName() { return authorName; }
    public String getAuthorIds() { return authorIds; }
    public String getDate() { return date; }
    public String getTags() { return tags; }
    public String getTagsId() { return tagsId; }
    public String getAgrsIds() { return agrsIds; }
    public String getBody() { return body; }
    public String getCommentsUrl() { return commentsUrl; }
    public Integer getJumpToWeb() { return jumpToWeb; }
    public int getNumSummaries() { return numSummaries; }
    public List<SummaryDTO> getSummaries() { return summaries; }
    public ArticleType getTypology() { return typology; }
    public NewsFormatEnum getNewsFormat() { return newsFormat; }
    public void setNewsFormat(NewsFormatEnum newsFormat) { this.newsFormat = newsFormat; }
    public ScoreboardDTO getScoreboard() { return scoreboard; }
    public MultimediaDTO getMultimedia() { return multimedia; }
    public VideoContentDTO getVideoContent() { return videoContent; }
    public MediaDTO getMedia() { return media; }
    public ExternalVideoDTO getExternalVideo() { return externalVideo; }
    public ExternalVideoDTO getEmbeddedVideo() { return embeddedVideo; }

    /** The live scoreboard shown on the item: its match data, state and sponsor. */
    public static class ScoreboardDTO {
        private String id;
        /**
         * DataDTO is Parcelable, but this holder itself is not.
         */
        private DataDTO data;
        private String state;
        private SponsorshipDTO sponsorship;

        public String getId() { return id; }
        public DataDTO getData() { return data; }
        public String getState() { return state; }
        public SponsorshipDTO getSponsorship() { return sponsorship; }
    }

    public static class SponsorshipDTO {
        private String image;
        private String url;

        public String getImage() { return image; }
        public String getUrl() { return url; }
    }

    /** The item's pictures: its album, its photos and a plain image. */
    public static class MultimediaDTO {
        /**
         * The album is a GalleryAlbumDTO, which can be parcelled. photos and image are plain
         * holders that cannot.
         */
        private GalleryAlbumDTO galleryAlbum;
        private PhotosDTO photos;
        private ImageDTO image;

        public GalleryAlbumDTO getGalleryAlbum() { return galleryAlbum; }
        public PhotosDTO getPhotos() { return photos; }
        public ImageDTO getImage() { return image; }
    }

    public static class PhotosDTO {
        private List<PhotoDTO> items;

        public List<PhotoDTO> getItems() { return items; }
    }

    public static class PhotoDTO {
        /**
         * A photo may carry both mainImage and image; neither is preferred here.
         */
        private ImageDTO mainImage;
        private ImageDTO image;

        public ImageDTO getMainImage() { return mainImage; }
        public ImageDTO getImage() { return image; }
    }

    /**
     * Has the same four fields as GalleryAlbumItemDTO but is a separate type without parcel
     * support.
     */
    public static class ImageDTO {
        private String url;
        private String caption;
        private String author;
        private String agency;

        public String getUrl() { return url; }
        public String getCaption() { return caption; }
        public String getAuthor() { return author; }
        public String getAgency() { return agency; }
    }

    public static class VideoContentDTO {
        private VideosDTO videos;

        public VideosDTO getVideos() { return videos; }
    }

    public static class VideosDTO {
        private List<VideoDTO> items;

        public List<VideoDTO> getItems() { return items; }
    }

    public static class VideoDTO {
        private String url;
        private String idBc;
        private String idExternal;
        private String repositoryAccount;
        /**
         * The boxed Integer stays null when the feed omits it.
         */
        private Integer notShowSection;

        public String getUrl() { return url; }
        public String getIdBc() { return idBc; }
        public String getIdExternal() { return idExternal; }
        public String getRepositoryAccount() { return repositoryAccount; }
        public Integer getNotShowSection() { return notShowSection; }
    }

    /** The item's own media: its video. */
    public static class MediaDTO {
        /**
         * This is the same VideoDTO type as the items of VideosDTO.
         */
        private VideoDTO video;

        public VideoDTO getVideo() { return video; }
    }

    /** A video hosted elsewhere (its url and the platform's type). */
    public static class ExternalVideoDTO {
        private String url;
        private String type;

        public String getUrl() { return url; }
        public String getType() { return type; }
    }
}
