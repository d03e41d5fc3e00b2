/*
 * Holds configuration in memory: menu groups of sections, a bottom bar list of sections, a
 * fallback team list, several string maps and video goal settings. The update methods merge
 * incoming maps into the existing maps and settings, so those must be set first. Sections are
 * found by case-insensitive id across each group's sections and one level of their subsections.
 * Once found, they are removed, inserted before or after a reference id, moved, or patched field
 * by field. Bottom sections added by id are the same objects found in the groups, so relabelling
 * one affects both views.
 */
package es.eltavia.prisacom.as.dao.model.general;

import android.util.Log;

import es.eltavia.prisacom.as.dao.model.general.videogoal.VideoGoalsSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class ConfigSettings {

	/**
	 * Groups and bottom sections start as empty lists; teams stays null until getTeams fills it.
	 */
	private ArrayList<Group> groups = new ArrayList<Group>();
	private ArrayList<Section> bottomSections = new ArrayList<Section>();
	private ArrayList<TeamSimple> teams;
	
	/**
	 * These maps stay null until set; the update methods write into them directly and fail with a
	 * NullPointerException on a null map.
	 */
	private HashMap<String, String> prefixUrls;
	private HashMap<String, String> cookies;
	private HashMap<String, String> status;
	private HashMap<String, String> status_basket;
	private HashMap<String, String> gameSystem;
	private HashMap<String, String> spades;
	private HashMap<String, String> clasificationLabels;
	private VideoGoalsSettings videoGoalsSettings;
	
	/**
	 * Lazily returns the team list, storing a built-in list of twenty teams in the field when it
	 * is null or empty, so later calls return that same list. Each entry pairs a display name with
	 * two resource-style names.
	 */
	public ArrayList<TeamSimple> getTeams(){
		if(teams==null || teams.size()==0){
			ArrayList<TeamSimple> teams = new ArrayList<TeamSimple>();
			
			teams.add(new TeamSimple("Almería", "elementos_comunes_btn_almeria_big", "actionbar_button_menu_almeria"));
            teams.add(new TeamSimple("Athletic", "elementos_comunes_btn_athletic_big", "actionbar_button_menu_athletic"));
            teams.add(new TeamSimple("Atletico", "elementos_comunes_btn_atletico_big", "actionbar_button_menu_atletico"));
            teams.add(new TeamSimple("Barcelona", "elementos_comunes_btn_barcelona_big", "actionbar_button_menu_barcelona"));
            teams.add(new TeamSimple("Betis", "elementos_comunes_btn_betis_big", "actionbar_button_menu_betis"));
            teams.add(new TeamSimple("Celta", "elementos_comunes_btn_celta_big", "actionbar_button_menu_celta"));
            teams.add(new TeamSimple("Elche", "elementos_comunes_btn_elche_big", "actionbar_button_menu_elche"));
            teams.add(new TeamSimple("Español", "elementos_comunes_btn_espanyol_big", "actionbar_button_menu_espanyol"));
            teams.add(new TeamSimple("Getafe", "elementos_comunes_btn_getafe_big", "actionbar_button_menu_getafe"));
            teams.add(new TeamSimple("Granada", "elementos_comunes_btn_granada_big", "actionbar_button_menu_granada"));
            teams.add(new TeamSimple("Levante", "elementos_comunes_btn_levante_big", "actionbar_button_menu_levante"));
            teams.add(new TeamSimple("Malaga", "elementos_comunes_btn_malaga_big", "actionbar_button_menu_malaga"));
            teams.add(new TeamSimple("Osasuna", "elementos_comunes_btn_osasuna_big", "actionbar_button_menu_osasuna"));
            teams.add(new TeamSimple("Rayo", "elementos_comunes_btn_rayo_big", "actionbar_button_menu_rayo"));
            teams.add(new TeamSimple("Real Madrid", "elementos_comunes_btn_realmadrid_big", "actionbar_button_menu_realmadrid"));
            teams.add(new TeamSimple("Real Sociedad", "elementos_comunes_btn_realsociedad_big", "actionbar_button_menu_realsociedad"));
            teams.add(new TeamSimple("Sevilla", "elementos_comunes_btn_sevilla_big", "actionbar_button_menu_sevilla"));
            teams.add(new TeamSimple("Valencia", "elementos_comunes_btn_valencia_big", "actionbar_button_menu_valencia"));
            teams.add(new TeamSimple("Valladolid", "elementos_comunes_btn_valladolid_big", "actionbar_button_menu_valladolid"));
            teams.add(new TeamSimple("Villareal", "elementos_comunes_btn_villareal_big", "actionbar_button_menu_villareal"));
			
			this.teams = teams;
		}
		// The local list is out of scope here, so this returns the field.
		return teams;
	}
	
	/**
	 * Linear search over getTeams(), comparing names case-insensitively; the first match wins and
	 * null means no match. For example, "real madrid" finds the "Real Madrid" entry.
	 */
	public TeamSimple getTeam(String teamName){
		ArrayList<TeamSimple> teams = this.getTeams();
		for (TeamSimple teamSimple : teams) {
			if(teamSimple.getName().equalsIgnoreCase(teamName)){
				return teamSimple;
			}
		}
		return null;
	}
	
	public VideoGoalsSettings getVideoGoalsSettings() {
		return videoGoalsSettings;
	}

	public void setVideoGoalsSettings(VideoGoalsSettings videoGoalsSettings) {
		this.videoGoalsSettings = videoGoalsSettings;
	}

	/**
	 * Copies only the keys present in hashMap onto videoGoalsSettings, which must already be set.
	 * Values are cast unchecked, so "geobloqueo" must hold a Boolean and the text keys Strings, or
	 * a ClassCastException is thrown.
	 */
	public void updateVideogoles(HashMap<String, ?> hashMap) {
		
		if(hashMap.containsKey("dataURL")){
			videoGoalsSettings.setVideoGoalsUrl((String)hashMap.get("dataURL"));
		}
		if(hashMap.containsKey("geobloqueo")){
			videoGoalsSettings.setGeoLocationAvailable((Boolean)hashMap.get("geobloqueo"));
		}
		if(hashMap.containsKey("token")){
			videoGoalsSettings.setInAppIdentifier((String)hashMap.get("token"));
		}
		// Hosts are added one entry at a time rather than replacing the whole host set.
		if(hashMap.containsKey("hosts")){
			HashMap<String, String> data = (HashMap<String, String>)hashMap.get("hosts");
			Set<String> keys = data.keySet();
			for (String key : keys) {
				videoGoalsSettings.addVideGoalHost(key, data.get(key));		
			}
		}
		if(hashMap.containsKey("extension")){
			videoGoalsSettings.setExtension((String)hashMap.get("extension"));		
		}
		if(hashMap.containsKey("eulaWV")){
			videoGoalsSettings.setEulaWV((String)hashMap.get("eulaWV"));
		}
		if(hashMap.containsKey("promoTXT")){
			videoGoalsSettings.setPromoTXT((String)hashMap.get("promoTXT"));
		}
		if(hashMap.containsKey("compraTXT")){
			videoGoalsSettings.setCompraTXT((String)hashMap.get("compraTXT"));
		}
		
	}

	public HashMap<String, String> getPrefixUrls() {
		return prefixUrls;
	}
	
	/**
	 * Returns null both when the map is unset and when the key is absent.
	 */
	public String getPrefixUrl(String key){
		if(prefixUrls != null && prefixUrls.containsKey(key)){
			return prefixUrls.get(key);
		}else{
			return null;
		}
	}

	public void setPrefixUrls(HashMap<String, String> prefixUrls) {
		this.prefixUrls = prefixUrls;
	}

	/**
	 * Merges the "data" sub-map into prefixUrls: keys in data overwrite, other existing keys stay,
	 * and an input without "data" changes nothing. The other update methods below follow the same
	 * pattern on their own maps.
	 */
	public void updatePrefixUrls(HashMap<String, ?> hashMap) {
		if(hashMap.containsKey("data")){
			HashMap<String, String> data = (HashMap<String, String>)hashMap.get("data");
			Set<String> keys = data.keySet();
			for (String key : keys) {
				prefixUrls.put(key, data.get(key));		
			}
		}
	}

	public HashMap<String, String> getCookies() {
		return cookies;
	}

	public void setCookies(HashMap<String, String> cookies) {
		this.cookies = cookies;
	}

	public HashMap<String, String> getStatus() {
		return status;
	}

	public void setStatus(HashMap<String, String> status) {
		this.status = status;
	}
	
	public void updateStatus(HashMap<String, ?> hashMap) {
		if(hashMap.containsKey("data")){
			HashMap<String, String> data = (HashMap<String, String>)hashMap.get("data");
			Set<String> keys = data.keySet();
			for (String key : keys) {
				status.put(key, data.get(key));		
			}
		}
	}

	public HashMap<String, String> getGameSystem() {
		return gameSystem;
	}

	public void setGameSystem(HashMap<String, String> gameSystem) {
		this.gameSystem = gameSystem;
	}
	
	public void updateGameSystem(HashMap<String, ?> hashMap) {
		if(hashMap.containsKey("data")){
			HashMap<String, String> data = (HashMap<String, String>)hashMap.get("data");
			Set<String> keys = data.keySet();
			for (String key : keys) {
				gameSystem.put(key, data.get(key));		
			}
		}
	}

	public HashMap<String, String> getSpades() {
		return spades;
	}	
	
	public void setSpades(HashMap<String, String> spades) {
		this.spades = spades;
	}
	
	public void updateSpades(HashMap<String, ?> hashMap) {
		if(hashMap.containsKey("data")){
			HashMap<String, String> data = (HashMap<String, String>)hashMap.get("data");
			Set<String> keys = data.keySet();
			for (String key : keys) {
				spades.put(key, data.get(key));		
			}
		}
	}

	public HashMap<String, String> getClasificationLabels() {
		return clasificationLabels;
	}

	public void setClasificationLabels(HashMap<String, String> clasificationLabels) {
		this.clasificationLabels = clasificationLabels;
	}
	
	public void updateClasificationLabels(HashMap<String, ?> hashMap) {
		if(hashMap.containsKey("data")){
			HashMap<String, String> data = (HashMap<String, String>)hashMap.get("data");
			Set<String> keys = data.keySet();
			for (String key : keys) {
				clasificationLabels.put(key, data.get(key));		
			}
		}
	}

	public ArrayList<Group> getGroups() {
		return groups;
	}
	
	/**
	 * Builds a new list of the groups with at least one available section, keeping their order;
	 * the field list is left as is.
	 */
	public ArrayList<Group> getAvailableGroups() {
		ArrayList<Group> groups = new ArrayList<Group>();
		for (Group group : this.groups) {
			if(group.getNumAvailableSections() > 0){
				groups.add(group);
			}
		}
		return groups;
	}

	public void setGroups(ArrayList<Group> groups) {
		this.groups = groups;
	}

	public ArrayList<Section> getBottomSections() {
		return bottomSections;
	}

	public void setBottomSections(ArrayList<Section> bottomSections) {
		this.bottomSections = bottomSections;
	}

	public void addBottomSections(Section section) {
		bottomSections.add(section);
	}


	/**
	 * Returns the first section of the first group, or null as soon as any level is missing or
	 * empty.
	 */
	public Section getDefaultSettings() {
		if(groups != null){
			if(groups.size() > 0){
				if(groups.get(0).getSections() != null){
					if(groups.get(0).getSections().size() > 0){
						return groups.get(0).getSections().get(0);
					}
				}
			}
		}
		return null;
	}

	public Section getSection(String idSection) {
		return this.lookForSectionById(idSection);
	}

	/**
	 * Rebuilds groups in the order of groupPosition, taking the first group whose name matches
	 * each entry case-insensitively. Groups not named are left out, unmatched names add nothing,
	 * and a name listed twice adds its group twice. For example, groups [A,B,C] with order [c,a]
	 * become [C,A].
	 */
	public void reorderGroups(ArrayList<String> groupPosition) {
		
		ArrayList<Group> newGroups = new ArrayList<Group>();
		for (String groupName : groupPosition) {
				for (Group group : groups) {
				if(group.getName().equalsIgnoreCase(groupName)){
					newGroups.add(group);
					break;
				}				
			}
		}
		this.groups  = newGroups;
		Log.d("UPDATING", "Reordering groups");
	}

	/**
	 * Removes the first section or subsection whose id matches case-insensitively from its parent,
	 * and also from bottomSections if it is there.
	 */
	public void removeSection(String removeId) {
		for (Group group : groups) {
			for (Section section : group.getSections()) {				
				if(section.getId().equalsIgnoreCase(removeId)){
					group.removeSection(section);
					if(bottomSections.contains(section)){
						bottomSections.remove(section);
					}
					// Returning right after the removal stops the loop from going on over the list
					// just changed.
					return;
				}else{
					if(section.getSubSections().size() > 0){
						for (Section subsection : section.getSubSections()) {
							if(subsection.getId().equalsIgnoreCase(removeId)){
								section.removeSubSections(subsection);
								if(bottomSections.contains(subsection)){
									bottomSections.remove(subsection);
								}
								return;
							}
						}
					}
				}
			}
		}		
	}
	
	/**
	 * Works only in the first group whose name matches groupId. A null positionId appends the
	 * section. Otherwise it goes before or after the section or subsection whose id equals
	 * positionId, at index i or i+1. For example, sections [a,b,c] with positionId "b" and "after"
	 * give [a,b,X,c]. Any other position value inserts nothing.
	 */
	public void addSection(Section sectionToAdd, String groupId, String position, String positionId) {
		
		Log.d("UPDATING", "Se añade: "+sectionToAdd.getId() + " en "+ groupId + " " + position + " " + positionId);
		
		for (Group group : groups) {
			if(group.getName().equalsIgnoreCase(groupId)){
				if(positionId == null){
					group.addSection(sectionToAdd);
					break;
				}else{
					for (int i = 0; i < group.getSections().size(); i++) {				
						Section section = group.getSections().get(i);
						if(section.getId().equalsIgnoreCase(positionId)){
							if(position.equalsIgnoreCase("before")){
								group.addSection(i, sectionToAdd);
								return;
							}else if(position.equalsIgnoreCase("after")){
								group.addSection(i+1, sectionToAdd);
							}
							return;
						}else{
							// A section's subsections are checked only when the section itself is
							// not the reference, so the reference may sit one level down.
							if(section.getSubSections().size() > 0){
								for (int j = 0; j < section.getSubSections().size(); j++) {
									if(section.getSubSections().get(j).getId().equalsIgnoreCase(positionId)){
										if(position.equalsIgnoreCase("before")){
											section.addSubSections(j, sectionToAdd);
											return;
										}else if(position.equalsIgnoreCase("after")){
											section.addSubSections(j+1, sectionToAdd);
										}
										return;
									}
								}
							}
						}
					}	
				}
			}
		}		
	}
	
	/**
	 * Moves a section without touching its data: the first match by id, top level or subsection,
	 * is detached and handed to addSection with the new placement.
	 */
	public void modifySection(String sectionId, String groupId, String position, String positionId) {
		
		Log.d("UPDATING", "Se modifica (solo mueve): "+sectionId + " en "+ groupId + " " + position + " " + positionId);

		for (Group group : groups) {
			for (Section section : group.getSections()) {				
				if(section.getId().equalsIgnoreCase(sectionId)){
					group.removeSection(section);					
					addSection(section, groupId, position, positionId);
					// Return at once, since the lists being iterated were just modified.
					return;
				}else{
					if(section.getSubSections().size() > 0){
						for (Section subsection : section.getSubSections()) {						
							if(subsection.getId().equalsIgnoreCase(sectionId)){
								section.removeSubSections(subsection);								
								addSection(subsection, groupId, position, positionId);
								return;
							}
						}
					}
				}
			}
		}		
	}
	
	/**
	 * Patches a section's data in place without moving it; an unknown id only logs through
	 * lookForSectionById.
	 */
	public void modifySection(Section sectionUpdating) {
		Log.d("UPDATING", "Se modifica (solo data): "+sectionUpdating.getId());
		Section section = this.lookForSectionById(sectionUpdating.getId());
		if(section != null){
			this.modifySection(section, sectionUpdating);
		}
	}
	
	/**
	 * Matches by sectionUpdating's id, copies its non-null fields onto the found section, then
	 * moves it as the move-only overload does.
	 */
	public void modifySection(Section sectionUpdating, String groupId, String position, String positionId) {
		
		Log.d("UPDATING", "Se modifica: "+sectionUpdating.getId() + " en "+ groupId + " " + position + " " + positionId);

		for (Group group : groups) {
			for (Section section : group.getSections()) {				
				if(section.getId().equalsIgnoreCase(sectionUpdating.getId())){
					group.removeSection(section);
					section = this.modifySection(section, sectionUpdating);
					addSection(section, groupId, position, positionId);
					return;
				}else{
					if(section.getSubSections().size() > 0){
						for (Section subsection : section.getSubSections()) {
							if(subsection.getId().equalsIgnoreCase(sectionUpdating.getId())){
								section.removeSubSections(subsection);
								subsection = this.modifySection(subsection, sectionUpdating);
								addSection(subsection, groupId, position, positionId);
								return;
							}
						}
					}
				}
			}
		}		
	}
	
	/**
	 * Copies each non-null field of sectionUpdating onto section and returns that same object, so
	 * a null field in the update keeps the current value.
	 */
	private Section modifySection(Section section, Section sectionUpdating) {
		if(sectionUpdating.getName() != null){
			section.setName(sectionUpdating.getName());            			
		}
		if(sectionUpdating.getType() != null){            			
			section.setType(sectionUpdating.getType());
		}
		if(sectionUpdating.getUrl() != null){            			
			section.setUrl(sectionUpdating.getUrl());
		}
		if(sectionUpdating.getOmSection() != null){            			
			section.setOmSection(sectionUpdating.getOmSection());
		}
		if(sectionUpdating.getOmPageName() != null){            			
			section.setOmPageName(sectionUpdating.getOmPageName());
		}
		if(sectionUpdating.getOmSubSection() != null){            			
			section.setOmSubSection(sectionUpdating.getOmSubSection());
		}
		if(sectionUpdating.getOmSubSubSection() != null){            			
			section.setOmSubSubSection(sectionUpdating.getOmSubSubSection());
		}
		if(sectionUpdating.getPubliSectionHome() != null){            			
			section.setPubliSectionHome(sectionUpdating.getPubliSectionHome());
		}
		if(sectionUpdating.getPubliSectionDetail() != null){            			
			section.setPubliSectionDetail(sectionUpdating.getPubliSectionDetail());
		}
		if(sectionUpdating.getBottomName() != null){            			
			section.setBottomName(sectionUpdating.getBottomName());
		}            			
		
		return section;
	}

	/**
	 * Appends the section found by id to bottomSections and sets its bottom label; an unknown id
	 * adds nothing.
	 */
	public void addBottomSections(String id, String name) {
		Section section = this.lookForSectionById(id);
		if(section != null){
			section.setBottomName(name);
			this.bottomSections.add(section);
		}
	}	
	
	/**
	 * Inserts the section found by id into bottomSections at index i or i+1, where i is the entry
	 * whose id matches positionId. A null name keeps the current label. With no matching entry, or
	 * a position other than before or after, the list is unchanged.
	 */
	public void addBottomSection(String id, String name, String position, String positionId) {
		Section section = this.lookForSectionById(id);
		if(section != null){
			if(name != null){
				section.setBottomName(name);
			}			
			for (int i = 0; i < this.bottomSections.size(); i++) {
				if(this.bottomSections.get(i).getId().equalsIgnoreCase(positionId)){
					if(position.equalsIgnoreCase("before")){
						this.bottomSections.add(i, section);
						return;
					}else if(position.equalsIgnoreCase("after")){
						this.bottomSections.add(i+1, section);
					}
					return;
				}
			}			
		}
	}
	
	/**
	 * Moves a bottom section by removing it, then re-inserting it through addBottomSection, which
	 * looks the section up again by id in the groups. An id not in bottomSections changes nothing.
	 */
	public void modifyBottomSection(String id, String name, String position, String positionId) {
		boolean found = false;
		Section currentSection = null;
		for (Section section : this.bottomSections) {
			if(section.getId().equalsIgnoreCase(id)){
				this.bottomSections.remove(section);
				currentSection = section;
				found = true;
				// Breaking right after the removal keeps the for-each from continuing over the
				// changed list.
				break;
			}
		}
		if(found && currentSection != null){
			this.addBottomSection(id, name, position, positionId);
		}
	}	
	
	/**
	 * Only relabels the first bottom section with a matching id; its position is kept.
	 */
	public void modifyBottomSection(String id, String name) {
		for (Section section : this.bottomSections) {
			if(section.getId().equalsIgnoreCase(id)){
				section.setBottomName(name);
				return;
			}
		}		
	}
	
	/**
	 * Removes the first matching bottom section, clears its bottom label and returns it, or null
	 * when none matches; the section stays in its group.
	 */
	public Section removeBottomSection(String removeId) {
		for (Section section : this.bottomSections) {
			if(section.getId().equalsIgnoreCase(removeId)){
				this.bottomSections.remove(section);
				section.setBottomName(null);
				return section;
			}			
		}
		return null;
	}

	/**
	 * Shared lookup for the id-based methods. A section is checked before its own subsections, so
	 * a top-level match wins. A null id never matches, and any miss logs an error and returns
	 * null.
	 */
	private Section lookForSectionById(String idSection) {
		for (Group group : groups) {
			for (Section section : group.getSections()) {				
				if(idSection != null && idSection.equalsIgnoreCase(section.getId())){
					return section;
				}else{					
					if(section.getSubSections()!= null && section.getSubSections().size() > 0){
						for (Section subSection : section.getSubSections()) {
							if(idSection != null && idSection.equalsIgnoreCase(subSection.getId())){
								return subSection;
							}
						}
					}
				}
			}
		}
		Log.e("ConfigSettings", "No se ha encontrado la seccion inferior: " + idSection);
		return null;
	}

	/**
	 * Unlike the other string maps, status_basket has no update method and is only replaced whole.
	 */
	public HashMap<String, String> getStatus_basket() {
		return status_basket;
	}

	public void setStatus_basket(HashMap<String, String> status_basket) {
		this.status_basket = status_basket;
	}
}
