/*
 * Describes one section of the home page: its name, URL, optional news content and a list of tab
 * pages that can be found by name, id or type. The tab list starts empty from the constructor.
 */
package es.eltavia.prisacom.as.dao.model.home;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Seccion para mostrar un bloque de noticias
 */
public class SectionBlock implements Serializable {

	private static final long serialVersionUID = -6669306269460659881L;

	private String section = null;
	
	private String url = null;
	
	private int openByTab = -1; //negativo no se muestra pulsador
	//positivo numero de tab a mostrar
	
	private ArrayList<TabPageSection> tabs = null;
	
	/**
	 * Stays null until set; the constructor does not create it.
	 */
	private SectionNewsHome sectionNews = null;

	public SectionBlock() {
		super();
		this.tabs = new ArrayList<TabPageSection>();
	}

	public String getSection() {
		return section;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
	public ArrayList<TabPageSection> getTabs() {
		return tabs;
	}

	public void setTabs(ArrayList<TabPageSection> tabs) {
		this.tabs = tabs;
	}

	/**
	 * Does nothing when the tab list has been set to null.
	 */
	public void addTab(TabPageSection tab) {
		if (this.tabs != null) {
			this.tabs.add(tab);
		}
	}

	/**
	 * Returns the first non-null tab whose name matches ignoring case, or null when none does.
	 * getTabById and getTabByType search the same way on id and type.
	 */
	public TabPageSection getTab(String tabName) {
		for(TabPageSection tab : this.tabs) {
			if (tab!=null && tab.getTab_name().equalsIgnoreCase(tabName))
				return tab;
		}
		return null;
	}
	
	public TabPageSection getTabById(String tabName) {
		for(TabPageSection tab : this.tabs) {
			if (tab!=null && tab.getId().equalsIgnoreCase(tabName))
				return tab;
		}
		return null;
	}
	
	public TabPageSection getTabByType(String tabType) {
		for(TabPageSection tab : this.tabs) {
			if (tab!=null && tab.getType().equalsIgnoreCase(tabType))
				return tab;
		}
		return null;
	}
	
	public SectionNewsHome getSectionNews() {
		return sectionNews;
	}

	public void setSectionNews(SectionNewsHome sectionNews) {
		this.sectionNews = sectionNews;
	}

	public int getOpenByTab() {
		return openByTab;
	}

	public void setOpenByTab(int openByTab) {
		this.openByTab = openByTab;
	}
}
