/*
 * Holds a team's card as built by the team loader: identity and names, links, foundation, an
 * optional stadium, statistics keyed by season year, trophies, squad and an optional
 * classification row. The three collections start empty and are filled through the live map and
 * lists their getters return, so the team is changed in place; the stadium and classification stay
 * null until set.
 */
package es.eltavia.prisacom.as.dao.model.team;

import es.eltavia.prisacom.as.dao.model.clasification.ClasificacionInfo;
import es.eltavia.prisacom.as.dao.model.match.PlayerOnField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A team's card: names, links, foundation, stadium, its statistics by season and its trophies.
 */
public class Team implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The team's stadium: its address and where it is.
	 */
	public static class Estadio implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * Set only by the constructor, with getters and no setters, so a stadium is replaced as a
		 * whole rather than edited.
		 */
		private String address;
		private double lat;
		private double lon;

		public Estadio(String address, double lat, double lon) {
			this.address = address;
			this.lat = lat;
			this.lon = lon;
		}

		public String getAddress() {
			return address;
		}

		public double getLat() {
			return lat;
		}

		public double getLon() {
			return lon;
		}
	}

	private String id;
	private String name;
	private String shortName;
	private String urlFicha;
	private String urlTag;
	private String urlInfo;
	private String web;
	private String fundation;
	private Estadio estadio;
	/**
	 * Keyed by the season year as a string; each value holds that season's per-competition
	 * counters.
	 */
	private HashMap<String, TeamStats> stats = new HashMap<String, TeamStats>();
	private ArrayList<TituloTeam> palmares = new ArrayList<TituloTeam>();
	private ArrayList<PlayerOnField> plantilla = new ArrayList<PlayerOnField>();
	/** Its row in a classification, when it comes from one. */
	private ClasificacionInfo clasificacion;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getUrlFicha() {
		return urlFicha;
	}

	public void setUrlFicha(String urlFicha) {
		this.urlFicha = urlFicha;
	}

	public String getUrlTag() {
		return urlTag;
	}

	public void setUrlTag(String urlTag) {
		this.urlTag = urlTag;
	}

	public String getUrlInfo() {
		return urlInfo;
	}

	public void setUrlInfo(String urlInfo) {
		this.urlInfo = urlInfo;
	}

	public String getWeb() {
		return web;
	}

	public void setWeb(String web) {
		this.web = web;
	}

	public String getFundation() {
		return fundation;
	}

	public void setFundation(String fundation) {
		this.fundation = fundation;
	}

	public Estadio getEstadio() {
		return estadio;
	}

	public void setEstadio(Estadio estadio) {
		this.estadio = estadio;
	}

	/**
	 * Statistics by season (the season's year is the key).
	 */
	public HashMap<String, TeamStats> getStats() {
		return stats;
	}

	/**
	 * Exact string match on the key: "2014" finds the entry stored under "2014"; a season not
	 * present gives null.
	 */
	public TeamStats getStatYear(String year) {
		return stats.get(year);
	}

	/**
	 * Live list of trophies; the loader adds to it directly, once per trophy in the feed.
	 */
	public ArrayList<TituloTeam> getPalmares() {
		return palmares;
	}

	/** The squad. */
	public ArrayList<PlayerOnField> getPlantilla() {
		return plantilla;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public ClasificacionInfo getClasificacion() {
		return clasificacion;
	}

	public void setClasificacion(ClasificacionInfo clasificacion) {
		this.clasificacion = clasificacion;
	}
}
