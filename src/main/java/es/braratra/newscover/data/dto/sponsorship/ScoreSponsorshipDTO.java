package es.braratra.newscover.data.dto.sponsorship;

/** The remote-config entry "sponsorships": the sponsor of the front page's football scoreboards. */
public class ScoreSponsorshipDTO {
    public Sponsorship frontScoresFootball;

    public static class Sponsorship {
        public String bannerUrl;
        /** "true" shows the sponsor. */
        public String show;
    }
}
