package es.braratra.biwenger.remote.dto.calendar.motor;

import java.util.List;

/**
 * A motor championship's calendar: the names of its labels (state, time, event name, each in
 * singular and plural) and its phases, whose groups hold the race days and their races.
 */
public class CalendarMotorDTO {

    private Info info;
    private List<Phase> phases;

    public final Info getInfo() {
        return info;
    }

    public final List<Phase> getPhases() {
        return phases;
    }

    public static class Info {
        private Label state;
        private Label timeStamp;
        private Label name;

        public final Label getState() {
            return state;
        }

        public final Label getTimeStamp() {
            return timeStamp;
        }

        public final Label getName() {
            return name;
        }
    }

    public static class Label {
        private String singular;
        private String plural;

        public final String getSingular() {
            return singular;
        }

        public final String getPlural() {
            return plural;
        }
    }

    public static class Phase {
        private List<Group> groups;

        public final List<Group> getGroups() {
            return groups;
        }
    }

    public static class Group {
        private List<SportDay> sportDays;

        public final List<SportDay> getSportDays() {
            return sportDays;
        }
    }

    /** A race day; the highlighted one is the next grand prix. */
    public static class SportDay {
        private Boolean highlighted;
        private List<MatchMotorDTO> matches;

        public final Boolean getHighlighted() {
            return highlighted;
        }

        public final List<MatchMotorDTO> getMatches() {
            return matches;
        }
    }
}
