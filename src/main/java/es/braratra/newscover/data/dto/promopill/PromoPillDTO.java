package es.braratra.newscover.data.dto.promopill;

/** The remote-config entry "promo_pill": a promotional image placed among the front page's rows. */
public class PromoPillDTO {
    public String imageUrl;
    public String imageAltUrl;
    public String imageWidth;
    public String imageHeight;
    public String targetUrl;
    /** "true" shows the pill. */
    public String enabled;
    /** The row index the pill takes. */
    public int position;
}
