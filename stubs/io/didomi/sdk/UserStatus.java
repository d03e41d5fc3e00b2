// Stand-in for the consent SDK's user status (see Didomi.java): the enabled and disabled ids of the
// purposes and vendors, all empty while the user has not been asked.
package io.didomi.sdk;

import java.util.LinkedHashSet;
import java.util.Set;

public class UserStatus {
    private final Purposes purposes = new Purposes();
    private final Vendors vendors = new Vendors();

    public Purposes getPurposes() {
        return purposes;
    }

    public Vendors getVendors() {
        return vendors;
    }

    public static class Purposes {
        private final Ids consent = new Ids();

        public Ids getConsent() {
            return consent;
        }
    }

    public static class Vendors {
        private final Ids consent = new Ids();
        private final Ids globalConsent = new Ids();

        public Ids getConsent() {
            return consent;
        }

        public Ids getGlobalConsent() {
            return globalConsent;
        }
    }

    public static class Ids {
        private final Set<String> enabled = new LinkedHashSet<>();
        private final Set<String> disabled = new LinkedHashSet<>();

        public Set<String> getEnabled() {
            return enabled;
        }

        public Set<String> getDisabled() {
            return disabled;
        }
    }
}
