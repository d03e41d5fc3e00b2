package es.braratra.videocheker.remote.dto;

import java.util.List;

/**
 * The answer of the video availability service for one video: where it can be played (the
 * platform's own asset, a copy on the video platform with its blocking rules, YouTube) and its
 * source and tags. A source the video lacks is null.
 */
public final class VideoExternalDTO {
    public AssetExternalVideo assetExternalVideo;
    public DailyMotionDetails dailyMotionDetails;
    public YoutubeDetails youtubeDetails;
    public String source;
    public List<String> tags;

    public static final class VideoUrl {
        public String url;
    }

    public static final class AssetExternalVideo {
        public VideoUrl videoUrl;
    }

    public static final class DailyMotionDetails {
        public String expirationDate;
        public String blockMessage;
        public boolean noGeoVideoBlocked;
    }

    public static final class YoutubeDetails {
        public List<VideoUrl> videoUrls;
    }
}
