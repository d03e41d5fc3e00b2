/*
 * Carries four values fixed at construction: a version number, two minimum-version thresholds and
 * a tag string. All are final and exposed only through getters.
 */
package es.eltavia.prisacom.as.dao.model.general;

public class VersionSettings {
    private final String tagAlertas;
    private final int minVersionAskUpdate;
    private final int minVersionForceUpdate;
    private final int versionNumber;

    /**
     * Arguments are stored as given, with no check that the thresholds are ordered or that the tag
     * is non-null.
     */
    public VersionSettings(int versionNumber, int minVersionAskUpdate, int minVersionForceUpdate, String tagAlertas){
        this.versionNumber = versionNumber;
        this.minVersionAskUpdate = minVersionAskUpdate;
        this.minVersionForceUpdate = minVersionForceUpdate;
        this.tagAlertas = tagAlertas;
    }

    public int getVersionNumber() {
        return versionNumber;
    }

    public int getMinVersionAskUpdate() {
        return minVersionAskUpdate;
    }

    public int getMinVersionForceUpdate() {
        return minVersionForceUpdate;
    }

    public String getTagAlertas() {
        return tagAlertas;
    }
}
