/*
 * Models one section as a serializable bean whose child sections are of the same type, forming a
 * tree. Setting the id also picks a built-in icon name for a fixed set of ids.
 * getNumAvailableSections caches how many direct children report isAvailable, and each change to
 * the child list made through this class resets that cache to 0. The two removeDefualt methods
 * clear the default and default-pointer flags on the direct children only. Sponsor fields start
 * null or false and are only stored and returned.
 */
package es.eltavia.prisacom.as.dao.model.general;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class Section implements Serializable {

    /**
     * Kept explicit so the stream version does not follow the JVM's computed default, which
     * changes with almost any edit to the class.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private String name;
    private String bottomName;
    private String url;
    private String type;
    private boolean available;
    private String parentId;
    private boolean defaultSection;
    private boolean defaultSectionPointer;
    private String icon;
    private String omSection;
    private String omSubSection;
    private String omSubSubSection;
    private String omPageName;
    private String publiSectionHome;
    private String publiSectionDetail;
    private String openBy;
    /**
     * Every element is serialized along with this section, so the whole subtree travels with it.
     */
    private ArrayList<Section> subSections;
    /**
     * 0 doubles as "not counted yet", so a section with no available children recounts on each
     * call.
     */
    private int numAvailableSection;
    private boolean pendingRemove;
    private boolean isAvailableSponsor;
    private String urlImageSponsor;
    private String urlSponsor;
    private Date sponsorExpirationDate;

    public Section() {
        this.defaultSection = false;
        this.isAvailableSponsor = false;
        this.urlImageSponsor= null;
        this.urlSponsor = null;
        this.sponsorExpirationDate = null;
        // Starting with an empty list lets addSubSections and the removeDefualt methods work
        // before setSubSections is ever called.
        this.subSections = new ArrayList<Section>();
        this.defaultSectionPointer = false;
        this.openBy=null;
    }

    // Assigns the icon resource name for known section ids
    public void setId(String id) {
        this.id = id;
        // The id must be non-null because equalsIgnoreCase is called on it. Matching ignores case,
        // so "_Futbol" still selects the futbol icon. An id outside this chain leaves icon as it
        // was. As a result, setIcon called after setId always wins, while setId called after
        // setIcon overwrites the icon only for a listed id.
        if (id.equalsIgnoreCase("_frontpage"))
            icon="home_resultados_icn_home";
        else if (id.equalsIgnoreCase("_searcher"))
            icon="home_resultados_icn_buscador";
        else if (id.equalsIgnoreCase("_alert"))
            icon="home_resultados_icn_alertas";
        else if (id.equalsIgnoreCase("_ashoy"))
            icon="home_resultados_icn_ashoy";
        else if (id.equalsIgnoreCase("_astv"))
            icon="home_resultados_icn_astv";
        else if (id.equalsIgnoreCase("_resultados"))
            icon="home_resultados_icn_resultados";
        else if (id.equalsIgnoreCase("_opinion"))
            icon="home_resultados_icn_opinion";
        else if (id.equalsIgnoreCase("_fotogalerias"))
            icon="home_resultados_icn_fotogaleria";
        else if (id.equalsIgnoreCase("_futbol"))
            icon="home_resultados_icn_futbol";
        else if (id.equalsIgnoreCase("_motor"))
            icon="home_resultados_icn_motor";
        else if (id.equalsIgnoreCase("_baloncesto"))
            icon="home_resultados_icn_basket";
        else if (id.equalsIgnoreCase("_tenis"))
            icon="home_resultados_icn_tenis";
        else if (id.equalsIgnoreCase("_ciclismo"))
            icon="home_resultados_icn_ciclismo";
        else if (id.equalsIgnoreCase("_masdeporte"))
            icon="home_resultados_icn_otrosdeportes";
        else if (id.equalsIgnoreCase("_resultados_fichasyrumores"))
            icon = "home_resultados_icn_fichajes";
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBottomName() {
        return bottomName;
    }

    public void setBottomName(String bottomName) {
        this.bottomName = bottomName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isPendingRemove() {
        return pendingRemove;
    }

    public void setPendingRemove(boolean pendingRemove) {
        this.pendingRemove = pendingRemove;
    }


    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public boolean isDefaultSection() {
        return defaultSection;
    }

    public void setDefaultSection(boolean defaultSection) {
        this.defaultSection = defaultSection;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getOmSection() {
        return omSection;
    }

    public void setOmSection(String omSection) {
        this.omSection = omSection;
    }

    public String getOmSubSection() {
        return omSubSection;
    }

    public void setOmSubSection(String subSection) {
        this.omSubSection = subSection;
    }

    public String getOmSubSubSection() {
        return omSubSubSection;
    }

    public void setOmSubSubSection(String subSubSection) {
        this.omSubSubSection = subSubSection;
    }

    public String getOmPageName() {
        return omPageName;
    }

    public void setOmPageName(String omPageName) {
        this.omPageName = omPageName;
    }

    /**
     * Returns the constant "detalle" whatever omPageName holds.
     */
    public String getOmPageNameDetail() {
        return "detalle";
    }

    public String getPubliSectionHome() {
        return publiSectionHome;
    }

    public void setPubliSectionHome(String publiSectionHome) {
        this.publiSectionHome = publiSectionHome;
    }

    public String getPubliSectionDetail() {
        return publiSectionDetail;
    }

    public void setPubliSectionDetail(String publiSectionDetail) {
        this.publiSectionDetail = publiSectionDetail;
    }

    public ArrayList<Section> getSubSections() {
        return subSections;
    }

    /**
     * Delegates to ArrayList.get, so a position outside 0 to size-1 throws
     * IndexOutOfBoundsException.
     */
    public Section getSubSection(int position) {
        return subSections.get(position);
    }

    /**
     * Stores the caller's list itself, so later edits the caller makes show up here without
     * resetting the cached count. After passing null, the add and remove methods fail on the null
     * list.
     */
    public void setSubSections(ArrayList<Section> subSections) {
        this.subSections = subSections;
        this.numAvailableSection = 0;
    }

    public void addSubSections(Section subSection) {
        this.subSections.add(subSection);
        this.numAvailableSection = 0;
    }
    /**
     * A pos at or past the end appends: with 2 children and pos 4, the child lands at index 2. A
     * negative pos makes ArrayList throw.
     */
    public void addSubSections(int pos, Section subSection) {
        Log.d("UPDATING", "Se añade: " + subSection.getId());
        if(pos >= this.subSections.size()){
            this.subSections.add(subSection);
        }else{
            this.subSections.add(pos, subSection);
        }

        this.numAvailableSection = 0;
    }
    /**
     * Section does not override equals, so contains and remove match only this exact instance.
     * Removing a child that is not present does nothing and keeps the cached count.
     */
    public void removeSubSections(Section subSection) {
        if (this.subSections.contains(subSection)) {
            Log.d("UPDATING", "Se elimina: " + subSection.getId());
            this.subSections.remove(subSection);
            this.numAvailableSection = 0;
        }
    }

    /**
     * Counts direct children only, not grandchildren. With children flagged true, false and true,
     * the first call stores 2, and later calls return 2 without looping until a list change
     * through this class resets the cache.
     */
    public int getNumAvailableSections() {
        if (this.numAvailableSection == 0 && this.subSections != null) {
            this.numAvailableSection = 0;
            for (Section section : this.subSections) {
                if (section.isAvailable()) {
                    this.numAvailableSection++;
                }

            }
        }
        return this.numAvailableSection;
    }

    public String getOpenBy() {
        return openBy;
    }

    public void setOpenBy(String openBy) {
        this.openBy = openBy;
    }

    /**
     * Clears defaultSection on each direct child, but not on this section or on deeper levels. The
     * null and empty checks make it do nothing when there are no children.
     */
    public void removeDefualtPostion(){
        if(subSections != null && subSections.size()>0){
            int numSubsections=subSections.size();
            for(int i=0; i<numSubsections; i++){
                subSections.get(i).setDefaultSection(false);
            }
        }
    }

    /**
     * Same pass as removeDefualtPostion, clearing defaultSectionPointer on direct children only.
     */
    public void removeDefualtPointerPostion(){
        if(subSections != null && subSections.size()>0){
            int numSubsections=subSections.size();
            for(int i=0; i<numSubsections; i++){
                subSections.get(i).setDefaultSectionPointer(false);
            }
        }
    }

    public boolean isDefaultSectionPointer() {
        return defaultSectionPointer;
    }

    public void setDefaultSectionPointer(boolean defaultSectionPointer) {
        this.defaultSectionPointer = defaultSectionPointer;
    }

    public boolean isAvailableSponsor() {
        return isAvailableSponsor;
    }

    public void setAvailableSponsor(boolean isAvailableSponsor) {
        this.isAvailableSponsor = isAvailableSponsor;
    }

    public String getUrlImageSponsor() {
        return urlImageSponsor;
    }

    public void setUrlImageSponsor(String urlImageSponsor) {
        this.urlImageSponsor = urlImageSponsor;
    }

    public String getUrlSponsor() {
        return urlSponsor;
    }

    public void setUrlSponsor(String urlSponsor) {
        this.urlSponsor = urlSponsor;
    }

    public Date getSponsorExpirationDate() {
        return sponsorExpirationDate;
    }

    public void setSponsorExpirationDate(Date sponsorExpirationDate) {
        this.sponsorExpirationDate = sponsorExpirationDate;
    }
}
