/*
 * Serializable value object describing one sporting event across several sports: scores, players,
 * goals and cards, tennis sets, race sessions with laps, and a knockout phase. The no-argument
 * constructor creates empty goal, card, reference and player collections. The televisiones list
 * starts empty at its declaration, so every add method can be called straight away. currentSets,
 * race and quaRace stay null until set. The team markers, stateCode and minute start at -1, so an
 * unset value differs from a real 0. Two URL setters add a missing scheme, and setFaseCode derives
 * the phase label.
 */
package es.eltavia.prisacom.as.dao.model.match;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class Match implements Serializable {
	
	/**
	 * Fixed so serialized forms stay readable while the class changes compatibly; changing it
	 * makes earlier serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -5746988597623314178L;
	/**
	 * Written only by setFaseCode, which keeps it matched with faseCode.
	 */
	private String fase;
	private int faseCode;
	private String currentIdTest;
	private String date;
	private int numberDay;
	private ArrayList<MatchPlayer> localPlayers;
	/**
	 * Holds -1 until a score is set, distinct from a real score of 0; the away marker follows the
	 * same rule.
	 */
	private int localTeamMarker = -1;
	private String localTeamMarkerString;
	private ArrayList<MatchPlayer> awayPlayers;
	private int awayTeamMarker = -1;
	private String awayTeamMarkerString;
	private String link;
	private String cronica;
	private String dataLink;
	private String place;
	private String country;
	private String state;
	/**
	 * Both stateCode and minute hold -1 until set, so 0 can stand for a real state or minute.
	 */
	private int stateCode = -1;
	private int minute = -1;
	private String referee;
	private ArrayList<Gol> goles;
	private ArrayList<Tarjeta> tarjetasAmarillas;
	private ArrayList<Tarjeta> tarjetasRojas;
	/**
	 * Holds image file names built by addTelevision, not raw channel names.
	 */
	private ArrayList<String> televisiones = new ArrayList<String>();
	private HashMap<String, String> referencias;
	private String competition = null;
	private String competitionNorm = null;
	private String sport = null;
	private TestGP race = null;
	private TestGP quaRace = null;
	/**
	 * Lap counters start at 0, unlike the -1 defaults above, so an unset lap count reads the same
	 * as lap 0.
	 */
	private int totalLap = 0;
	private int currentLap = 0;
	
	/**
	 * Null until setCurrentSets is called, unlike the list fields built in the constructor.
	 */
	private ArrayList<TenisSet> currentSets = null;
	
	public Match() {
		goles = new ArrayList<Gol>();
		tarjetasRojas = new ArrayList<Tarjeta>();
		tarjetasAmarillas = new ArrayList<Tarjeta>();
		referencias = new HashMap<String, String>();
		// Goes through the setters, so both player lists exist before addLocalPlayers or
		// addAwayPlayers is called.
		setLocalPlayers(new ArrayList<MatchPlayer>());
		setAwayPlayers(new ArrayList<MatchPlayer>());
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public int getNumberDay() {
		return numberDay;
	}
	public void setNumberDay(int numberDay) {
		this.numberDay = numberDay;
	}
	public ArrayList<MatchPlayer> getLocalPlayers() {
		return localPlayers;
	}
	public void setLocalPlayers(ArrayList<MatchPlayer> localPlayers) {
		this.localPlayers = localPlayers;
	}
	public void addLocalPlayers(MatchPlayer localPlayer) {
		// Appends to whichever list is current, including one handed in through setLocalPlayers.
		this.localPlayers.add(localPlayer);
	}
	public int getLocalTeamMarker() {
		return localTeamMarker;
	}
	public void setLocalTeamMarker(int localTeamMarker) {
		this.localTeamMarker = localTeamMarker;
	}
	public String getLocalTeamMarkerString() {
		return localTeamMarkerString;
	}
	public void setLocalTeamMarkerString(String localTeamMarkerString) {
		this.localTeamMarkerString = localTeamMarkerString;
	}
	public ArrayList<MatchPlayer> getAwayPlayers() {
		return awayPlayers;
	}
	public void setAwayPlayers(ArrayList<MatchPlayer> awayPlayers) {
		this.awayPlayers = awayPlayers;
	}
	public void addAwayPlayers(MatchPlayer aayPlayer) {
		this.awayPlayers.add(aayPlayer);
	}
	public int getAwayTeamMarker() {
		return awayTeamMarker;
	}
	public void setAwayTeamMarker(int awayTeamMarker) {
		this.awayTeamMarker = awayTeamMarker;
	}
	public String getAwayTeamMarkerString() {
		return awayTeamMarkerString;
	}
	public void setAwayTeamMarkerString(String awayTeamMarkerString) {
		this.awayTeamMarkerString = awayTeamMarkerString;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String url) {
		if (url == null) {
			this.link = url;
		} else if (!url.startsWith("http://") && !url.startsWith("https://"))
        {
			this.link = "http://" + url;
        } else {
        	this.link = url;
        }
	}
	public String getCronica() {
		return cronica;
	}
	public void setCronica(String url) {
		// Same scheme rule as setLink, applied to the chronicle URL.
		if (url == null) {
			this.cronica = url;
		} else if (!url.startsWith("http://") && !url.startsWith("https://"))
        {
			this.cronica = "http://" + url;
        } else {
        	this.cronica = url;
        }
	}
	public String getDataLink() {
		return dataLink;
	}
	public void setDataLink(String url) {
		// Stored as given, without the scheme prefixing that setLink and setCronica apply.
		this.dataLink = url;
	}
	public String getPlace() {
		return place;
	}
	public void setPlace(String place) {
		this.place = place;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public int getStateCode() {
		return stateCode;
	}
	public void setStateCode(int stateCode) {
		this.stateCode = stateCode;
	}
	public int getMinute() {
		return minute;
	}
	public void setMinute(int minute) {
		this.minute = minute;
	}
	public ArrayList<String> getTelevisiones() {
		return televisiones;
	}
	public void setTelevisiones(ArrayList<String> televisiones) {
		this.televisiones = televisiones;
	}
	public void addTelevision(String chanel) {
		// Builds an image file name from the channel, so "la1" is stored as "tv_la1.png"; a
		// repeated channel is added again.
		this.getTelevisiones().add("tv_" + chanel + ".png");
	}
	public String getReferee() {
		return referee;
	}
	public void setReferee(String referee) {
		this.referee = referee;
	}
	public ArrayList<Gol> getGoles() {
		return goles;
	}
	public void setGoles(ArrayList<Gol> goles) {
		this.goles = goles;
	}
	public void addGol(Gol gol) {
		this.goles.add(gol);
	}
	public ArrayList<Tarjeta> getTarjetasRojas() {
		return tarjetasRojas;
	}
	public void setTarjetasRojas(ArrayList<Tarjeta> tarjetas) {
		this.tarjetasRojas = tarjetas;
	}
	public void addTarjetaRoja(Tarjeta tarjeta) {
		this.tarjetasRojas.add(tarjeta);
	}
	public ArrayList<Tarjeta> getTarjetasAmarillas() {
		return tarjetasAmarillas;
	}
	public void setTarjetasAmarillas(ArrayList<Tarjeta> tarjetas) {
		this.tarjetasAmarillas = tarjetas;
	}
	public void addTarjetaAmarilla(Tarjeta tarjeta) {
		this.tarjetasAmarillas.add(tarjeta);
	}
	
	public HashMap<String, String> getReferencias() {
		return referencias;
	}
	public void setReferencias(HashMap<String, String> referencias) {
		this.referencias = referencias;
	}
	
	public void addReferencia(String ref, String id) {
		// A repeated ref key replaces the earlier id.
		this.referencias.put(ref, id);
	}
	public String getCompetition() {
		return competition;
	}
	public void setCompetition(String competition) {
		this.competition = competition;
	}
	
	public String getSport() {
		return sport;
	}
	public void setSport(String sport) {
		this.sport = sport;
	}
	public ArrayList<TenisSet> getCurrentSets() {
		return currentSets;
	}
	public void setCurrentSets(ArrayList<TenisSet> currentSets) {
		this.currentSets = currentSets;
	}
	public String getCompetitionNorm() {
		return competitionNorm;
	}
	public void setCompetitionNorm(String competitionNorm) {
		this.competitionNorm = competitionNorm;
	}
	public String getCountry() {
		return country;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public String getCurrentIdTest() {
		return currentIdTest;
	}
	public void setCurrentIdTest(String currentIdTest) {
		this.currentIdTest = currentIdTest;
	}
	
	public TestGP getRace() {
		return race;
	}
	public void setRace(TestGP race) {
		this.race = race;
	}
	
	public TestGP getQuaRace() {
		return quaRace;
	}
	/**
	 * Stores the session that getQuaRace returns.
	 */
	public void setQuaRAce(TestGP testGP) {
		this.quaRace = testGP;
	}
	public int getTotalLap() {
		return totalLap;
	}
	public void setTotalLap(int totalLap) {
		this.totalLap = totalLap;
	}
	public int getCurrentLap() {
		return currentLap;
	}
	public void setCurrentLap(int currentLap) {
		this.currentLap = currentLap;
	}
	public int getFaseCode() {
		return faseCode;
	}
	public void setFaseCode(int faseCode) {
		this.faseCode = faseCode;
		// Derives the phase label from the code; for example, code 2 gives "Semifinal".
		this.fase = getFase(faseCode);
	}
	public String getFase() {
		return fase;
	}
	private String getFase(int faseCode) {
		String fase;
		switch (faseCode) {
			case 1 : fase = "Final"; break;
			case 2 : fase = "Semifinal"; break;
			case 3 : fase = "Cuartos"; break;
			case 4 : fase = "Octavos"; break;
			// Round labels count down as codes rise: code 5 is the sixth round and code 10 the
			// first.
			case 5 : fase = "6ª ronda"; break;
			case 6 : fase = "5ª ronda"; break;
			case 7 : fase = "4ª ronda"; break;
			case 8 : fase = "3ª ronda"; break;
			case 9 : fase = "2ª ronda"; break;
			case 10 : fase = "1ª ronda"; break;
			// Any code outside 1 to 10 gives an empty label rather than null.
			default : fase = "";
		}
		return fase;
	}
}
