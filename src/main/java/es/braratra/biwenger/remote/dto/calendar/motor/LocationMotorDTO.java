package es.braratra.biwenger.remote.dto.calendar.motor;

/** Where a race is run: the circuit's name and its country. */
public class LocationMotorDTO {

    private String name;
    private Country country;

    public final String getName() {
        return name;
    }

    public final Country getCountry() {
        return country;
    }

    /** The country of a circuit: names, flag, and the region and circuit of its grand prix. */
    public static class Country {
        private String countryName;
        private String countryInitialName;
        private String flag;
        private String region;
        private String grandPrixRegion;
        private String circuit;

        public final String getCountryName() {
            return countryName;
        }

        public final String getCountryInitialName() {
            return countryInitialName;
        }

        public final String getFlag() {
            return flag;
        }

        public final String getRegion() {
            return region;
        }

        public final String getGrandPrixRegion() {
            return grandPrixRegion;
        }

        public final String getCircuit() {
            return circuit;
        }
    }
}
