package es.braratra.biwenger.remote.dto.calendar.regular;

import java.util.List;

/**
 * A championship's calendar as the calendar service sends it (CalendarWs.getOnCalendar,
 * CalendarApi.getCalendar): its carousels of matches by date, with the phase, group, round and sport
 * shared by all of them; app.calendar3.CalendarSource reads it. Any field may be absent.
 */
public class CalendarDTO {
    public List<Carousel> carrusels;
    public String phase;
    public String group;
    public String round;
    public Sport sport;
    public SportInfo sportInfo;

    /** The matches of one date. */
    public static class Carousel {
        public String date;
        public List<Match> matches;
    }

    public static class Match {
        public String status;
        public String startTime;
        public String stadiumCode;
        public Result result;
        public Team homeTeam;
        public Team visitantTeam;
    }

    public static class Result {
        public String homeScore;
        public String visitantScore;
        public String homePenalty;
        public String visitantPenalty;
    }

    public static class Team {
        public String id;
        public String name;
        public String code;
    }

    public static class Sport {
        public String normalizedName;
    }

    public static class SportInfo {
        public String name;
    }
}
