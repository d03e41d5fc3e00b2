/*
 * Holds one set of configuration objects as a mutable bean: five GeneralSection slots, a
 * ConfigSettings, a ConfigAlert, an AdsSettings and a VersionSettings. No member does more than
 * store and return a reference. Every field therefore stays null until its setter runs, and
 * callers must handle null for any part that was never set. Nothing here links the parts to one
 * another, so any rule between them lives with whoever fills this object.
 */
package es.eltavia.prisacom.as.dao.model.general;

import es.eltavia.prisacom.as.dao.model.ads.AdsSettings;
import es.eltavia.prisacom.as.dao.model.alert.ConfigAlert;

public class GeneralSettings{

    /**
     * The five GeneralSection fields share one type, so swapping two setter calls still compiles;
     * only the accessor names tell them apart.
     */
    private GeneralSection generalConfig;
    private GeneralSection updateConfig;
    private GeneralSection publiConfig;
    private GeneralSection alertConfig;
    private GeneralSection templatesConfig;
    private ConfigSettings config;
    private ConfigAlert alertSettings;
    private AdsSettings adsSettings;
    /**
     * VersionSettings has only final fields, so new version data means building a new instance and
     * passing it to setVersionSettings.
     */
    private VersionSettings versionSettings;

    public VersionSettings getVersionSettings() {
        return versionSettings;
    }

    public void setVersionSettings(VersionSettings versionSettings) {
        this.versionSettings = versionSettings;
    }

    public GeneralSection getGeneralConfig() {
        return generalConfig;
    }

    public void setGeneralConfig(GeneralSection generalConfig) {
        this.generalConfig = generalConfig;
    }

    public GeneralSection getUpdateConfig() {
        return updateConfig;
    }

    public void setUpdateConfig(GeneralSection updateConfig) {
        this.updateConfig = updateConfig;
    }

    public GeneralSection getPubliConfig() {
        return publiConfig;
    }

    public void setPubliConfig(GeneralSection publiConfig) {
        this.publiConfig = publiConfig;
    }

    public GeneralSection getAlertConfig() {
        return alertConfig;
    }

    public void setAlertConfig(GeneralSection alertConfig) {
        this.alertConfig = alertConfig;
    }

    public GeneralSection getTemplatesConfig() {
        return templatesConfig;
    }

    public void setTemplatesConfig(GeneralSection templatesConfig) {
        this.templatesConfig = templatesConfig;
    }

    public AdsSettings getAdsSettings() {
        return adsSettings;
    }

    public void setAdsSettings(AdsSettings adsSettings) {
        this.adsSettings = adsSettings;
    }

    public ConfigSettings getConfig() {
        return config;
    }

    public void setConfig(ConfigSettings config) {
        this.config = config;
    }

	public ConfigAlert getAlertSettings() {
		return alertSettings;
	}

	public void setAlertSettings(ConfigAlert alertSettings) {
		this.alertSettings = alertSettings;
	}
}
