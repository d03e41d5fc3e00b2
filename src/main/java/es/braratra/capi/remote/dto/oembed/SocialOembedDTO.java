package es.braratra.capi.remote.dto.oembed;

import com.google.gson.annotations.SerializedName;
import com.squareup.moshi.Json;

/**
 * An oEmbed answer (Twitter, Instagram, TikTok, YouTube): the embed markup, the network that
 * serves it and its thumbnail. Read field by field by Moshi or Gson.
 */
public final class SocialOembedDTO {
    @SerializedName("html")
    @Json(name = "html")
    private String html;

    @SerializedName("provider_name")
    @Json(name = "provider_name")
    private String media;

    @SerializedName("thumbnail_url")
    @Json(name = "thumbnail_url")
    private String thumbnailUrl;

    public String getHtml() {
        return html;
    }

    public String getMedia() {
        return media;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
