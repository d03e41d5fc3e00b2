package es.braratra.sdosproject.data.dto.onlive.current;

/**
 * One session of a motor event in its live information (OnliveInfoMotorDTO's items): its type
 * ("carrera", "calificacion" …), the ids of its broadcast and classification files, its detail,
 * its live status (0 next, 1 to 6 in progress, 7 and above finished), its start and the weather
 * and track conditions.
 */
public class OnliveInfoMotorItemDTO {

    private Info info;
    private Ids ids;
    private Detail detail;
    private int status;
    private StartTime startTime;
    private Conditions conditions;

    public final Info getInfo() {
        return info;
    }

    public final Ids getIds() {
        return ids;
    }

    public final Detail getDetail() {
        return detail;
    }

    public final int getStatus() {
        return status;
    }

    public final StartTime getStartTime() {
        return startTime;
    }

    public final Conditions getConditions() {
        return conditions;
    }

    public static class Info {
        private InfoOnLiveEntityDTO type;

        public final InfoOnLiveEntityDTO getType() {
            return type;
        }
    }

    public static class Ids {
        private String broadcastId;
        private String classificationId;

        public final String getBroadcastId() {
            return broadcastId;
        }

        public final String getClassificationId() {
            return classificationId;
        }
    }

    public static class Detail {
        private String name;
        private String englishName;

        public final String getName() {
            return name;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final String getEnglishName() {
            return englishName;
        }
    }

    /** Date as dd-MM-yyyy and hour as HH:mm, the session's start in the device's time zone. */
    public static class StartTime {
        private String date;
        private String hour;

        public final String getDate() {
            return date;
        }

        public final String getHour() {
            return hour;
        }
    }

    /** The weather and track codes that MotorInfoMapper labels. */
    public static class Conditions {
        private String weather;
        private String track;

        public final String getWeather() {
            return weather;
        }

        public final String getTrack() {
            return track;
        }
    }
}
