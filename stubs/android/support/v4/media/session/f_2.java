package android.support.v4.media.session;

import app.article.SocialMediaType;

/** Stand-in for an R8-outlined helper that the shipped build placed in this package. */
public final class f_2 {
    private f_2() {
    }

    /** The base URL a social embed of this network loads against. */
    public static String c(SocialMediaType type) {
        switch (type) {
            case TIKTOK:
                return "https://www.tiktok.com/";
            case INSTAGRAM:
                return "https://instagram.com/";
            case TWITTER:
                return "https://twitter.com/";
            default:
                return "https://facebook.com/";
        }
    }
}
