package news.model;

/**
 * Format of a front-page news item. The front page picks the row layout from the ordinal
 * (FrontpageStrategy), so the order of the constants is the mapping: plain and media items take
 * their media's layout, opinion the opinion row, featured a first-level row, galleries the
 * featured gallery.
 */
public enum NewsFormatEnum {
    NEWS, OPINION, MEDIA, FEATURED, GALLERY, FEATURED_GALLERY
}
