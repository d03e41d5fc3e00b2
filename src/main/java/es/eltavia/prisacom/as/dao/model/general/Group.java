/*
 * Keeps a named, ordered list of Section objects and a lazily computed count of how many of them
 * report isAvailable. Each method that changes the list through this class resets the count to 0,
 * and getNumAvailableSections recounts when it finds 0. Edits made directly on the list returned
 * by getSections, or availability changes on a member, do not reset the count.
 */
package es.eltavia.prisacom.as.dao.model.general;

import android.util.Log;

import java.util.ArrayList;

public class Group{
    private String name;
    private ArrayList<Section> sections;
    /**
     * 0 means "not yet counted", so a group with no available sections is recounted on every call.
     */
    private int numAvailableSection;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<Section> getSections() {
        return sections;
    }

    public void setSections(ArrayList<Section> sections) {
        this.sections = sections;
        this.numAvailableSection = 0;
    }

    /**
     * Requires a non-null list from setSections. Section does not override equals, so only the
     * same instance matches, and an absent section leaves the list and the count untouched.
     */
    public void removeSection(Section section){
        if (this.sections.contains(section)) {
            Log.d("UPDATING", "Se elimina: " + section.getId());
            this.sections.remove(section);
            this.numAvailableSection = 0;
        }
    }

    public void addSection(Section section){
        Log.d("UPDATING", "Se añade: " + section.getId());
        this.sections.add(section);
        this.numAvailableSection = 0;
    }

    /**
     * A position at or past the end appends: with 3 sections, pos 5 adds at index 3. A negative
     * pos makes ArrayList throw.
     */
    public void addSection(int pos, Section section){
        Log.d("UPDATING", "Se añade: " + section.getId());
        if(pos >= this.sections.size()){
            this.sections.add(section);

        }else{
            this.sections.add(pos, section);
        }

        this.numAvailableSection = 0;
    }

    public int getNumAvailableSections(){
        if (this.numAvailableSection == 0 && this.sections != null) {
            this.numAvailableSection = 0;
            for (Section section : this.sections) {
                if (section.isAvailable()) {
                    this.numAvailableSection++;
                }

            }
        }
        return this.numAvailableSection;
    }

}
