/*
 * Holds the conditions of one Grand Prix session: date, temperature, weather, track state, session
 * type and a map of reference links. Weather and track state arrive as numeric codes. The code
 * setters also derive a Spanish label and, for weather, a drawable icon id from R. Until those
 * setters run, the label getters return null and the icon getter returns 0. The class is
 * Serializable with a fixed version id.
 */
package es.eltavia.prisacom.as.dao.model.match;

import es.eltavia.prisacom.as.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Modelo que se usa en DetallePartido para los Gran Premio.
 * 
 */
public class TestGP implements Serializable {

	private static final long serialVersionUID = 1L;
	private String	date;
	private int 	weatherTemp;
	private int		weatherCode;
	private String	weather;
	private int		weatherIcon	= 0;
	private int		weatherCircuitCode;
	private String	weatherCircuit;
	private String	testType;
	/**
	 * Starts as an empty map, and setReferencias replaces it; after setReferencias(null),
	 * addReferencia throws NullPointerException.
	 */
	private HashMap<String, String>	referencias	= new HashMap<String, String>();

	public String getTestType() {
		return testType;
	}
	public void setTestType(String testType) {
		this.testType = testType;
	}
	public HashMap<String, String> getReferencias() {
		return referencias;
	}
	public void setReferencias(HashMap<String, String> referencias) {
		this.referencias = referencias;
	}
	/**
	 * Uses HashMap.put, so adding an id that is already present replaces its url.
	 */
	public void addReferencia(String id, String url) {
		referencias.put(id, url);
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public int getWeatherTemp() {
		return weatherTemp;
	}
	public void setWeatherTemp(int weatherTemp) {
		this.weatherTemp = weatherTemp;
	}
	public int getWeatherCode() {
		return weatherCode;
	}
	public void setWeatherCode(int weatherCode) {
		this.weatherCode = weatherCode;
		// Label and icon are derived here and have no setters of their own. For example, code 8
		// yields "Soleado" and its icon, while an unknown code such as 0 yields an empty label and
		// icon 0.
		this.weather = getWeather(this.weatherCode);
		this.weatherIcon = getWeatherIcon(this.weatherCode);
	}
	public String getWeather() {
		return weather;
	}
	public int getWeatherIcon() {
		return weatherIcon;
	}
	public int getWeatherCircuitCode() {
		return weatherCircuitCode;
	}
	public void setWeatherCircuitCode(int weatherCircuitCode) {
		this.weatherCircuitCode = weatherCircuitCode;
		// The track label is recomputed on each call, so code 3 gives "Mojado".
		this.weatherCircuit = getCircuitState(this.weatherCircuitCode);
	}
	public String getWeatherCircuit() {
		return weatherCircuit;
	}
	/**
	 * Maps codes 1 to 11 to their weather icon drawables; any other code returns 0, meaning no
	 * icon.
	 */
	private int getWeatherIcon(int weatherCode) {
		int res;
		switch(weatherCode){
		case 1: res = R.drawable.detallepartido_icn_temperatura01; // lluvia débil
		break;
		case 2: res = R.drawable.detallepartido_icn_temperatura02; // lluvia
		break;
		case 3: res = R.drawable.detallepartido_icn_temperatura03; // lluvia fuerte
		break;
		case 4: res = R.drawable.detallepartido_icn_temperatura04; // nieve
		break;
		case 5: res = R.drawable.detallepartido_icn_temperatura05; // granizo
		break;
		case 6: res = R.drawable.detallepartido_icn_temperatura06; // nuboso
		break;
		case 7: res = R.drawable.detallepartido_icn_temperatura07; // nubes y claros
		break;
		case 8: res = R.drawable.detallepartido_icn_temperatura08; // soleado
		break;
		case 9: res = R.drawable.detallepartido_icn_temperatura09; // niebla débil
		break;
		case 10: res = R.drawable.detallepartido_icn_temperatura10; // niebla densa
		break;
		case 11: res = R.drawable.detallepartido_icn_temperatura11; // despejado
		break;
		default: res = 0; // no hay datos
		}	
		return res;
	}
	/**
	 * Uses the same codes 1 to 11 as the icon switch; any other code returns an empty string,
	 * never null.
	 */
	private String getWeather(int weatherCode) {
		String res;
		switch(weatherCode){
		case 1: res = "Lluvia débil";
		break;
		case 2: res = "Lluvia";
		break;
		case 3: res = "Lluvia fuerte";
		break;
		case 4: res = "Nieve";
		break;
		case 5: res = "Granizo";
		break;
		case 6: res = "Nuboso";
		break;
		case 7: res = "Nubes y claros";
		break;
		case 8: res = "Soleado";
		break;
		case 9: res = "Niebla débil";
		break;
		case 10: res = "Niebla densa";
		break;
		case 11: res = "Despejado";
		break;
		default: res = "";
		}	
		return res;
	}
	/**
	 * Track state codes run 1 to 4; any other code returns an empty string.
	 */
	private String getCircuitState(int weatherCircuit) {
		String res;
		switch(weatherCircuit){
		case 1: res = "Buen estado";
		break;
		case 2: res = "Resbaladizo";
		break;
		case 3: res = "Mojado";
		break;
		case 4: res = "Con mucha agua";
		break;
		default: res = "";
		}	
		return res;
	}
}
