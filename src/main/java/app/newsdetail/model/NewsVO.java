/*
 * Carries the fields of one news item for the detail view, filled through setters or rebuilt from
 * an Android Parcel. The Parcel constructor and writeToParcel must read and write the same fields
 * in the same order, and that order differs from the declaration order, so any new field has to be
 * added at the same position in both. Equality compares text fields, the date, the comments id and
 * the URL, but one shared summary makes two items equal early. hashCode uses only fields that
 * equals checks before that shortcut.
 */
package app.newsdetail.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import es.braratra.sdosproject.data.dto.frontpage.ScoreboardVO;
import es.braratra.sdosproject.data.dto.gallery.GalleryAlbumDTO;
import es.braratra.sdosproject.data.dto.news.SummaryDTO;
import es.braratra.sdosproject.data.vo.news.TabVO;
import news.model.ArticleType;
import news.model.NewsFormatEnum;

import java.util.List;

/**
 * The base class's Parcel constructor and writeToParcel run first, so its state comes before these
 * fields in the parcel.
 */
public class NewsVO extends EqualityComparator {

    /**
     * String fields start as null until a setter or the Parcel constructor fills them.
     */
    private String title;
    private String preTitleSection;
    private String subtitleDetail;
    private String section;
    private String titleFront;
    private String titleNews;
    private String titleSection;
    private String pretitleDetail;
    private String imageUrl;
    private String imageAuthor;
    private String imageCaption;
    private String imageAgency;
    private String portal;
    private String authorName;
    private String date;
    private String videoUrl;
    private String idBc;
    private String idYoutube;
    private String idExternal;

    private String outsideLink;
    private String tags;
    private ArticleType typology;
    private NewsFormatEnum newsFormatEnum;
    /**
     * Defaults to true for items built by the view-type constructors; it has no setter, so only
     * the Parcel constructor can change it.
     */
    private boolean detailAction = true;
    /**
     * Stays 0 unless setNotShowSection is called.
     */
    private int notShowSection = 0;
    private TabVO currentTab;
    private GalleryAlbumDTO galleryAlbumDTO;
    private ScoreboardVO scoreboard;
    private boolean isTodayGallery;
    /**
     * Defaults to true; setCorrectUrl can clear it.
     */
    private boolean isCorrectUrl = true;
    private String tagsId;
    /**
     * typeParagraph has a getter but no setter, so only a Parcel can fill it.
     */
    private String urlNews, authorIds, typeParagraph, body;
    private String externalLink;
    private List<SummaryDTO> summaries;
    /**
     * Stored apart from summaries; nothing here derives it from the list size.
     */
    private int numSummaries;
    private long tweetId;
    /**
     * Boxed so that null can mean absent; it is parceled with writeValue so that the null
     * survives.
     */
    private Integer resourceId;
    private String text;
    private String author;
    /**
     * Boxed and parceled with writeValue, like resourceId, so that a null value comes back as
     * null.
     */
    private Integer jumpToWeb;
    private ExternalVideo externalVideo;
    private boolean shouldHideAuthor = false;
    private String commentsId;
    private String agrsIDs;
    private String repositoryAccount;


    /**
     * Reads values in exactly the order writeToParcel wrote them; one read out of place shifts
     * every later value into the wrong field. Note the order: pretitleDetail before titleSection,
     * imageCaption before imageAuthor, then repositoryAccount before agrsIDs.
     */
    public NewsVO(Parcel in) {
        super(in);
        title = in.readString();
        preTitleSection = in.readString();
        subtitleDetail = in.readString();
        section = in.readString();
        titleFront = in.readString();
        titleNews = in.readString();
        pretitleDetail = in.readString();
        titleSection = in.readString();
        imageUrl = in.readString();
        imageCaption = in.readString();
        imageAuthor = in.readString();
        imageAgency = in.readString();
        portal = in.readString();
        authorName = in.readString();
        date = in.readString();
        videoUrl = in.readString();
        idBc = in.readString();
        body = in.readString();
        urlNews = in.readString();
        authorIds = in.readString();
        tags = in.readString();
        tagsId = in.readString();
        externalLink = in.readString();
        outsideLink = in.readString();
        typeParagraph = in.readString();
        idYoutube = in.readString();
        idExternal = in.readString();
        // An enum is stored as its ordinal, and -1 stands for null. For example, 2 becomes
        // ArticleType.values()[2], and a number outside the range of values() throws
        // ArrayIndexOutOfBoundsException.
        int tmpTypology = in.readInt();
        this.typology = tmpTypology == -1 ? null : ArticleType.values()[tmpTypology];
        int tmpNewsFormatEnum = in.readInt();
        this.newsFormatEnum = tmpNewsFormatEnum == -1 ? null : NewsFormatEnum.values()[tmpNewsFormatEnum];
        // A boolean is stored as one byte, and any non-zero byte reads back as true.
        this.detailAction = in.readByte() != 0;
        this.notShowSection = in.readInt();
        // readParcelable needs a class loader that can load the written class; it returns null
        // when null was written.
        this.currentTab = in.readParcelable(TabVO.class.getClassLoader());
        this.galleryAlbumDTO = in.readParcelable(GalleryAlbumDTO.class.getClassLoader());
        this.scoreboard = in.readParcelable(ScoreboardVO.class.getClassLoader());
        this.isTodayGallery = in.readByte() != 0;
        this.isCorrectUrl = in.readByte() != 0;
        // Reads the list that writeTypedList wrote; a null list, written as -1, comes back as null
        // rather than as an empty list.
        this.summaries = in.createTypedArrayList(SummaryDTO.CREATOR);
        this.numSummaries = in.readInt();
        this.tweetId = in.readLong();
        // readValue gives back the boxed Integer, or null if null was written; the cast fails if
        // another type was stored at this point.
        this.resourceId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.text = in.readString();
        this.author = in.readString();
        this.jumpToWeb = (Integer) in.readValue(Integer.class.getClassLoader());
        this.externalVideo = (ExternalVideo) in.readParcelable(ExternalVideo.class.getClassLoader());
        this.shouldHideAuthor = in.readByte() != 0;
        this.commentsId = in.readString();
        this.repositoryAccount = in.readString();
        this.agrsIDs = in.readString();

    }

    /**
     * Sets only the view type in the base; every field keeps its declared default.
     */
    public NewsVO(NewsViewTypeEnum newsViewTypeEnum) {
        super(newsViewTypeEnum);
    }

    /** A news item whose view type its mapper sets later. */
    public NewsVO() {
        // The cast picks the view-type constructor, since a bare null would match both this one
        // and the Parcel constructor and would not compile.
        this((NewsViewTypeEnum) null);
    }

    @Nullable
    public final String getPortal() {
        return portal;
    }

    public final String getTitleFront() {
        return titleFront;
    }

    @Nullable
    public final String getTitleNews() {
        return titleNews;
    }

    public final String getTitleSection() {
        return titleSection;
    }

    public final String getPretitleDetail() {
        return pretitleDetail;
    }

    public final String getVideoUrl() {
        return videoUrl;
    }

    public final NewsFormatEnum getNewsFormatEnum() {
        return newsFormatEnum;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    public final String getAuthorName() {
        return authorName;
    }

    public final String getSubtitleDetail() {
        return subtitleDetail;
    }

    public final String getPreTitleSection() {
        return preTitleSection;
    }

    public final TabVO getCurrentTab() {
        return currentTab;
    }

    public final GalleryAlbumDTO getGalleryAlbumDto() {
        return galleryAlbumDTO;
    }

    @Nullable
    public String getSection() {
        return section;
    }

    public final ScoreboardVO getScoreboard() {
        return scoreboard;
    }

    public final String getImageAgency() {
        return imageAgency;
    }

    public final String getImageAuthor() {
        return imageAuthor;
    }

    public final String getImageCaption() {
        return imageCaption;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final boolean isDetailAction() {
        return detailAction;
    }

    public final String getIdBc() {
        return idBc;
    }

    public final String getTypeParagraph() {
        return typeParagraph;
    }

    public final String getBody() {
        return body;
    }

    public final String getUrlNews() {
        return urlNews;
    }

    public final boolean isAlbumUrl() {
        return urlNews != null && urlNews.contains("/album/");
    }

    /**
     * Same test as isAlbumUrl with a different path segment; a null URL gives false.
     */
    public final boolean isPhotoStory() {
        return urlNews != null && urlNews.contains("/fotorrelato/");
    }

    public final String getOutsideLink() {
        return outsideLink;
    }

    public final boolean isTodayGallery() {
        return isTodayGallery;
    }

    public final boolean isCorrectUrl() {
        return isCorrectUrl;
    }

    public final void setPortal(String portal) {
        this.portal = portal;
    }

    public final void setIdBc(String idBc) {
        this.idBc = idBc;
    }

    public final void setTitleFront(String titleFront) {
        this.titleFront = titleFront;
    }

    public final void setTitleNews(String titleNews) {
        this.titleNews = titleNews;
    }

    public final void setTitleSection(String titleSection) {
        this.titleSection = titleSection;
    }

    public final void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public final void setPretitleDetail(String pretitleDetail) {
        this.pretitleDetail = pretitleDetail;
    }

    public final void setResourceId(Integer resourceId) {
        this.resourceId = resourceId;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setSubtitleDetail(String subtitleDetail) {
        this.subtitleDetail = subtitleDetail;
    }

    public final void setScoreboard(ScoreboardVO scoreboard) {
        this.scoreboard = scoreboard;
    }

    public final void setAuthorIds(String authorIds) {
        this.authorIds = authorIds;
    }

    public final void setPreTitleSection(String preTitleSection) {
        this.preTitleSection = preTitleSection;
    }

    public final void setSection(String section) {
        this.section = section;
    }

    public final void setImageAgency(String imageAgency) {
        this.imageAgency = imageAgency;
    }

    public final void setImageAuthor(String imageAuthor) {
        this.imageAuthor = imageAuthor;
    }

    public final void setImageCaption(String imageCaption) {
        this.imageCaption = imageCaption;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setTypology(ArticleType typology) {
        this.typology = typology;
    }

    public final void setNewsFormatEnum(NewsFormatEnum newsFormatEnum) {
        this.newsFormatEnum = newsFormatEnum;
    }

    public final void setUrlNews(String urlNews) {
        this.urlNews = urlNews;
    }

    public final void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public final void setOutsideLink(String outsideLink) {
        this.outsideLink = outsideLink;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final void setNotShowSection(int notShowSection) {
        this.notShowSection = notShowSection;
    }

    public final void setCurrentTab(TabVO currentTab) {
        this.currentTab = currentTab;
    }

    public final void setGalleryAlbumDto(GalleryAlbumDTO galleryAlbumDTO) {
        this.galleryAlbumDTO = galleryAlbumDTO;
    }

    public final void setCorrectUrl(boolean correctUrl) {
        isCorrectUrl = correctUrl;
    }

    public final void setSummaries(List<SummaryDTO> summaries) {
        this.summaries = summaries;
    }

    public final void setNumSummaries(int numSummaries) {
        this.numSummaries = numSummaries;
    }

    public final void setCommentsId(String commentsId) {
        this.commentsId = commentsId;
    }

    public final String getIdExternal() {
        return idExternal;
    }

    public final void setIdExternal(String idExternal) {
        this.idExternal = idExternal;
    }

    public final String getText() {
        return text;
    }

    public String getAuthor() {
        return author;
    }

    public final Integer getResourceId() {
        return resourceId;
    }

    public final String getExternalLink() {
        return externalLink;
    }

    public final void setExternalLink(String externalLink) {
        this.externalLink = externalLink;
    }

    public final void setJumpToWeb(Integer jumpToWeb) {
        this.jumpToWeb = jumpToWeb;
    }

    public final ExternalVideo getExternalVideo() {
        return externalVideo;
    }

    public final void setExternalVideo(ExternalVideo externalVideo) {
        this.externalVideo = externalVideo;
    }

    public final void setTags(String tags) {
        this.tags = tags;
    }

    public final String getAuthorIds() {
        return authorIds;
    }

    @Nullable
    public final String getTagsId() {
        return tagsId;
    }

    public final void setTagsId(String tagsId) {
        this.tagsId = tagsId;
    }

    @Nullable
    public String getDate() {
        return date;
    }

    /**
     * Unlike the other setters, it returns this so that calls can be chained.
     */
    public NewsVO setDate(String date) {
        this.date = date;
        return this;
    }

    public final String getRepositoryAccount() {
        return repositoryAccount;
    }

    public final void setRepositoryAccount(String repositoryAccount) {
        this.repositoryAccount = repositoryAccount;
    }

    /**
     * Final and only calls the base clone, so a subclass cannot change how copies are made; a
     * CloneNotSupportedException from the base is passed on.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * The getClass test means a subclass instance such as LiveNewsVO never equals a plain NewsVO,
     * even when every compared field matches. Each String check treats two nulls as equal and one
     * null as unequal. Fields not listed here, such as section, image fields and body, play no
     * part.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        NewsVO newsVO = (NewsVO) object;


        if (title != null ? !title.equals(newsVO.title) : newsVO.title != null) return false;
        if (text != null ? !text.equals(newsVO.text) : newsVO.text != null) return false;
        if (preTitleSection != null ? !preTitleSection.equals(newsVO.preTitleSection) : newsVO.preTitleSection != null) return false;
        if (subtitleDetail != null ? !subtitleDetail.equals(newsVO.subtitleDetail) : newsVO.subtitleDetail != null) return false;
        if (titleFront != null ? !titleFront.equals(newsVO.titleFront) : newsVO.titleFront != null) return false;
        if (titleNews != null ? !titleNews.equals(newsVO.titleNews) : newsVO.titleNews != null) return false;
        if (titleSection != null ? !titleSection.equals(newsVO.titleSection) : newsVO.titleSection != null) return false;
        if (pretitleDetail != null ? !pretitleDetail.equals(newsVO.pretitleDetail) : newsVO.pretitleDetail != null) return false;
        if (idYoutube != null ? !idYoutube.equals(newsVO.idYoutube) : newsVO.idYoutube != null) return false;
        if (idExternal != null ? !idExternal.equals(newsVO.idExternal) : newsVO.idExternal != null) return false;
        if (videoUrl != null ? !videoUrl.equals(newsVO.videoUrl) : newsVO.videoUrl != null) return false;
        if (date != null ? !date.equals(newsVO.date) : newsVO.date != null) return false;
        // A single shared summary is enough to consider both items equal
        if (summaries != null && newsVO.summaries != null) {
            // Reached only when every field above already matched. If any summary equals any
            // summary of the other item, the method returns true and skips the commentsId and
            // urlNews checks. Two empty lists never enter the inner loop, so they fall through to
            // those checks.
            for (SummaryDTO s : summaries) {
                for (SummaryDTO nvos : newsVO.summaries) {
                    if (s.equals(nvos)) {
                        return true;
                    }
                }
            }
        }
        // Checked only when both lists are null or no summary is shared.
        if (commentsId != null ? !commentsId.equals(newsVO.commentsId) : newsVO.commentsId != null) return false;

        // The double negation gives true when both URLs are null or both are equal.
        return !(urlNews != null ? !urlNews.equals(newsVO.urlNews) : newsVO.urlNews != null);

    }

    /**
     * Combines the fields with the usual 31 multiplier and lets int overflow wrap. It uses only
     * fields that equals compares before the summary shortcut, so two items made equal by a shared
     * summary still hash the same. If only title is "a", the result is 97 multiplied by 31 nine
     * times.
     */
    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (preTitleSection != null ? preTitleSection.hashCode() : 0);
        result = 31 * result + (subtitleDetail != null ? subtitleDetail.hashCode() : 0);
        result = 31 * result + (titleFront != null ? titleFront.hashCode() : 0);
        result = 31 * result + (titleNews != null ? titleNews.hashCode() : 0);
        result = 31 * result + (titleSection != null ? titleSection.hashCode() : 0);
        result = 31 * result + (pretitleDetail != null ? pretitleDetail.hashCode() : 0);
        result = 31 * result + (idYoutube != null ? idYoutube.hashCode() : 0);
        result = 31 * result + (date != null ? date.hashCode() : 0);
        return result;
    }

    /**
     * Lists every field plus the base view type, so the output can be long when body holds a full
     * article.
     */
    @Override
    public String toString() {
        return "NewsVO{" +
                "viewType='" + getViewType() + '\'' +
                ", title='" + title + '\'' +
                ", preTitleSection='" + preTitleSection + '\'' +
                ", subtitleDetail='" + subtitleDetail + '\'' +
                ", section='" + section + '\'' +
                ", titleFront='" + titleFront + '\'' +
                ", titleNews='" + titleNews + '\'' +
                ", pretitleDetail='" + pretitleDetail + '\'' +
                ", titleSection='" + titleSection + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", imageCaption='" + imageCaption + '\'' +
                ", imageAuthor='" + imageAuthor + '\'' +
                ", imageAgency='" + imageAgency + '\'' +
                ", portal='" + portal + '\'' +
                ", authorName='" + authorName + '\'' +
                ", date='" + date + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", idBc='" + idBc + '\'' +
                ", body='" + body + '\'' +
                ", urlNews='" + urlNews + '\'' +
                ", authorIds='" + authorIds + '\'' +
                ", tags='" + tags + '\'' +
                ", tagsId='" + tagsId + '\'' +
                ", externalLink='" + externalLink + '\'' +
                ", outsideLink='" + outsideLink + '\'' +
                ", typeParagraph='" + typeParagraph + '\'' +
                ", idYoutube='" + idYoutube + '\'' +
                ", idExternal='" + idExternal + '\'' +
                ", typology=" + typology +
                ", newsFormatEnum=" + newsFormatEnum +
                ", detailAction=" + detailAction +
                ", notShowSection=" + notShowSection +
                ", currentTab=" + currentTab +
                ", galleryAlbumDTO=" + galleryAlbumDTO +
                ", scoreboard=" + scoreboard +
                ", isTodayGallery=" + isTodayGallery +
                ", isCorrectUrl=" + isCorrectUrl +
                ", summaries=" + summaries +
                ", numSummaries=" + numSummaries +
                ", tweetId=" + tweetId +
                ", resourceId=" + resourceId +
                ", text='" + text + '\'' +
                ", author='" + author + '\'' +
                ", jumpToWeb=" + jumpToWeb +
                ", externalVideo=" + externalVideo +
                ", shouldHideAuthor=" + shouldHideAuthor +
                ", commentsId='" + commentsId + '\'' +
                ", agrsIDs ='" + agrsIDs + '\'' +
                ", repositoryAccount='" + repositoryAccount + '\'' +
                '}';
    }

    /**
     * Zero because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The base state goes first, then each field in the order the Parcel constructor reads it; any
     * change here must be made in the same place there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.preTitleSection);
        dest.writeString(this.subtitleDetail);
        dest.writeString(this.section);
        dest.writeString(this.titleFront);
        dest.writeString(this.titleNews);
        dest.writeString(this.pretitleDetail);
        dest.writeString(this.titleSection);
        dest.writeString(this.imageUrl);
        dest.writeString(this.imageCaption);
        dest.writeString(this.imageAuthor);
        dest.writeString(this.imageAgency);
        dest.writeString(this.portal);
        dest.writeString(this.authorName);
        dest.writeString(this.date);
        dest.writeString(this.videoUrl);
        dest.writeString(this.idBc);
        dest.writeString(this.body);
        dest.writeString(this.urlNews);
        dest.writeString(this.authorIds);
        dest.writeString(this.tags);
        dest.writeString(this.tagsId);
        dest.writeString(this.externalLink);
        dest.writeString(this.outsideLink);
        dest.writeString(this.typeParagraph);
        dest.writeString(this.idYoutube);
        dest.writeString(this.idExternal);
        // A null enum is written as -1, and the constructor maps -1 back to null.
        dest.writeInt(this.typology == null ? -1 : this.typology.ordinal());
        dest.writeInt(this.newsFormatEnum == null ? -1 : this.newsFormatEnum.ordinal());
        // Booleans are written as one byte, 1 or 0.
        dest.writeByte(this.detailAction ? (byte) 1 : (byte) 0);
        dest.writeInt(this.notShowSection);
        // writeParcelable accepts null and writes the class name, which is why the reader passes a
        // class loader.
        dest.writeParcelable(this.currentTab, flags);
        dest.writeParcelable(this.galleryAlbumDTO, flags);
        dest.writeParcelable(this.scoreboard, flags);
        dest.writeByte(this.isTodayGallery ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCorrectUrl ? (byte) 1 : (byte) 0);
        // A null list is written as -1, which createTypedArrayList turns back into null.
        dest.writeTypedList(this.summaries);
        dest.writeInt(this.numSummaries);
        dest.writeLong(this.tweetId);
        // writeValue tags the type, so readValue restores either an Integer or null.
        dest.writeValue(this.resourceId);
        dest.writeString(this.text);
        dest.writeString(this.author);
        dest.writeValue(this.jumpToWeb);
        dest.writeParcelable(this.externalVideo, flags);
        dest.writeByte(this.shouldHideAuthor ? (byte) 1 : (byte) 0);
        dest.writeString(this.commentsId);
        // Written before agrsIDs, the same order the constructor reads.
        dest.writeString(this.repositoryAccount);
        dest.writeString(this.agrsIDs);
    }

    /**
     * Android uses this creator to rebuild items through the Parcel constructor; it always builds
     * a NewsVO.
     */
    public static final Parcelable.Creator<NewsVO> CREATOR = new Parcelable.Creator<NewsVO>() {
        @Override
        public NewsVO createFromParcel(Parcel in) {
            return new NewsVO(in);
        }

        @Override
        public NewsVO[] newArray(int size) {
            return new NewsVO[size];
        }
    };

    /**
     * Stores into agrsIDs, the last field the parcel writes and reads.
     */
    public final void setAgrsIds(String agrsIds) {
        this.agrsIDs = agrsIds;
    }
}
