/*
 * Turns JSON text from the results feeds into model objects: parseHomeResults builds a
 * BlockResults holding ended, live and upcoming event lists plus links to the neighbouring days,
 * and parseQuiniela builds a Quiniela with prize tiers and up to fifteen match rows. Home events
 * pass from readItems to readResultItem, which fills one ResultHomeItem through
 * readDatosDeportivos, getSportProperty and readEntidadRelacionada, and keeps only events whose
 * sport id is 1 or 3. The class has no fields, so calls share no state. Both public methods return
 * null for null input and log parse errors instead of throwing them.
 */
package es.eltavia.prisacom.as.dao.reader.parser;

import android.util.Log;

import es.eltavia.prisacom.as.dao.model.home.BlockResults;
import es.eltavia.prisacom.as.dao.model.result.Quiniela;
import es.eltavia.prisacom.as.dao.model.result.QuinielaItem;
import es.eltavia.prisacom.as.dao.model.result.QuinielaItem15;
import es.eltavia.prisacom.as.dao.model.result.QuinielaItemNormal;
import es.eltavia.prisacom.as.dao.model.result.ResultHomeItem;
import es.eltavia.prisacom.as.dao.model.result.ResultTennisSet;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParsePlistResult
{
	/**
	 * Returns null for null input or text that is not a JSON object. Once the text parses, the
	 * BlockResults exists before any section is read, so a later failure (missing "eventos", a bad
	 * cast, an empty state string) is only logged and the partly filled object is still returned.
	 */
	public BlockResults parseHomeResults(String strFileContents)
	{
		BlockResults results = null;
		JSONObject json;

		if (strFileContents != null)
		{
			try
			{
				json = new JSONObject(strFileContents);
				results = new BlockResults();
				// Each of the three event sections is optional; an absent or JSON-null section
				// leaves that list unset rather than empty.
				if (json.has("terminado") && !json.isNull("terminado"))
				{
					results.setEndedItems(readItems(json.getJSONObject("terminado")));
				}

				if (json.has("enjuego") && !json.isNull("enjuego"))
				{
					results.setPlayingItems(readItems(json.getJSONObject("enjuego")));
				}
				
				if (json.has("siguiente") && !json.isNull("siguiente"))
				{
					results.setNextItems(readItems(json.getJSONObject("siguiente")));
				}
				
				if (json.has("dia_anterior") && !json.isNull("dia_anterior"))
				{
					results.setUrlPrevDay(json.getString("dia_anterior"));
				}
				
				if (json.has("dia_siguiente") && !json.isNull("dia_siguiente"))
				{
					results.setUrlNextDay(json.getString("dia_siguiente"));
				}				
				
				if (json.has("fecha") && !json.isNull("fecha"))
				{
					// The timestamp must be an integer value; anything else throws JSONException,
					// which is logged and stops the remaining steps.
					results.setTimeStamp(json.getInt("fecha"));
				}
			}
			catch (JSONException e)
			{
				Log.e("PARSEPLISTRESULT", "Error al crear el JSON general: " + e.getMessage());
			}
			catch (Exception e)
			{
				Log.e("PARSEPLISTRESULT", "Error al parsear el datacontainer: " + e.getMessage());
			}
		}
		return results;
	}

	/**
	 * The section must contain an "eventos" array, otherwise JSONException propagates to
	 * parseHomeResults and skips all later sections. Events rejected by readResultItem come back
	 * as null and are dropped, so an array of only rejected events yields an empty list.
	 */
	private ArrayList<ResultHomeItem> readItems(JSONObject jsonObject) throws JSONException
	{
		JSONArray eventosJSON = jsonObject.getJSONArray("eventos");
		ArrayList<ResultHomeItem> items = new ArrayList<ResultHomeItem>();
		for (int i = 0; i < eventosJSON.length(); i++)
		{
			ResultHomeItem item = readResultItem(eventosJSON.getJSONObject(i));
			if (item != null)
			{
				items.add(item);
			}
		}
		return items;
	}

	private ResultHomeItem readResultItem(JSONObject eventoJSON) throws JSONException
	{
		JSONObject auxJSON;
		JSONArray arrayJSON;
		ResultHomeItem item = new ResultHomeItem();
		// Identificacion datos deportivos
		if (eventoJSON.has("identificacionDatosDeportivos") && !eventoJSON.isNull("identificacionDatosDeportivos"))
		{
			// Both camelCase and snake_case spellings of the identification block are accepted;
			// when both are present the camelCase one wins.
			item = readDatosDeportivos(item, eventoJSON.getJSONObject("identificacionDatosDeportivos"));
		}
		else if (eventoJSON.has("identificacion_datos_deportivos") && !eventoJSON.isNull("identificacion_datos_deportivos"))
		{
			item = readDatosDeportivos(item, eventoJSON.getJSONObject("identificacion_datos_deportivos"));
		}
		// Solo se aceptan los deportes con id 1 y 3
		if (item.getIdSport() == 1 || item.getIdSport() == 3)
		{
			// tipo
			if (eventoJSON.has("tipo") && !eventoJSON.isNull("tipo"))
			{
				item.setType(eventoJSON.getString("tipo"));
			}
			// fecha
			if (eventoJSON.has("fecha") && !eventoJSON.isNull("fecha"))
			{
				item.setDate(eventoJSON.getInt("fecha"));
			}
			// estado
			if (eventoJSON.has("estado") && !eventoJSON.isNull("estado"))
			{
				item.setState(eventoJSON.getString("estado"));
				// Normalises the state to one capital followed by lower case, e.g. "fINALIZADO"
				// becomes "Finalizado". An empty string makes substring throw
				// StringIndexOutOfBoundsException, caught by the generic handler in
				// parseHomeResults.
				item.setState(item.getState().substring(0, 1).toUpperCase() + item.getState().substring(1).toLowerCase());
			}
			// url
			if (eventoJSON.has("url") && !eventoJSON.isNull("url"))
			{
				item.setUrl(eventoJSON.getString("url"));
			}
			// url datos
			if (eventoJSON.has("url_datos") && !eventoJSON.isNull("url_datos"))
			{
				// This ws value can still be replaced, because readEntidadRelacionada runs
				// afterwards and writes its own ws for tennis sets and three-entity events.
				item.setWs(eventoJSON.getString("url_datos"));
			}
			// Jornada
			if (eventoJSON.has("jornada") && !eventoJSON.isNull("jornada"))
			{
				item.setDay(eventoJSON.getString("jornada"));
			}
			// Descripcion
			if (eventoJSON.has("descripcion") && !eventoJSON.isNull("descripcion"))
			{
				item.setDescription(eventoJSON.getString("descripcion"));
			}
			// Equipos y resultado
			if (eventoJSON.has("entidadRelacionada") && !eventoJSON.isNull("entidadRelacionada"))
			{
				// Same key preference as the identification block: camelCase first, snake_case as
				// fallback.
				item = readEntidadRelacionada(eventoJSON.getJSONArray("entidadRelacionada"), item);
			}
			else if (eventoJSON.has("entidad_relacionada") && !eventoJSON.isNull("entidad_relacionada"))
			{
				item = readEntidadRelacionada(eventoJSON.getJSONArray("entidad_relacionada"), item);
			}
			// Television (maximo 4)
			if (eventoJSON.has("television") && !eventoJSON.isNull("television"))
			{
				arrayJSON = eventoJSON.getJSONArray("television");
				// Caps the channels at four, e.g. an array of six entries adds only the first four
				// ids in array order.
				int length = Math.min(arrayJSON.length(), 4);
				for (int j = 0; j < length; j++)
				{
					auxJSON = arrayJSON.getJSONObject(j);
					// Each channel entry must be an object with an "id"; otherwise JSONException
					// aborts the whole section.
					item.addTv(auxJSON.getString("id"));
				}
			}
		}
		else
		{
			// Events whose sport id is neither 1 nor 3 become null so readItems drops them;
			// without an identification block the id is whatever a new ResultHomeItem holds.
			item = null;
		}
		return item;
	}

	/**
	 * Mutates and returns the same item. isNull is also true for missing keys, so the temporada,
	 * fase and grupo guards also keep get from throwing on absent keys; the sport id is only set
	 * when "deporte" is an object with a non-null "id".
	 */
	private ResultHomeItem readDatosDeportivos(ResultHomeItem item, JSONObject auxJSON) throws JSONException
	{
		// Jornada
		if (auxJSON.has("jornada") && !auxJSON.isNull("jornada"))
		{
			// Numeric round number, kept apart from the string "jornada" read at event level by
			// readResultItem.
			item.setNumberDay(auxJSON.getInt("jornada"));
		}
		// Descripcion jornada
		if (auxJSON.has("descripcion_jornada") && !auxJSON.isNull("descripcion_jornada"))
		{
			item.setDescriptionDay(auxJSON.getString("descripcion_jornada"));
		}
		// Nombre deporte
		item.setSportName(getSportProperty(auxJSON, "deporte"));
		// Id deporte
		if (auxJSON.optJSONObject("deporte") != null && !auxJSON.optJSONObject("deporte").isNull("id"))
			item.setIdSport(auxJSON.optJSONObject("deporte").getInt("id"));
		// Nombre competicion
		item.setCompetitionName(getSportProperty(auxJSON, "competicion"));
		// Nombre normalizado competicion
		if (auxJSON.optJSONObject("competicion") != null && !auxJSON.optJSONObject("competicion").isNull("normalizado"))
			item.setNorm_competition_name(auxJSON.optJSONObject("competicion").getString("normalizado"));
		// Temporada
		if (!auxJSON.isNull("temporada") && auxJSON.get("temporada") != null)
			item.setTemporada(getSportProperty(auxJSON, "temporada"));
		// Fase
		if (!auxJSON.isNull("fase") && auxJSON.get("fase") != null)
			item.setFase(getSportProperty(auxJSON, "fase"));
		// Grupo
		if (!auxJSON.isNull("grupo") && auxJSON.get("grupo") != null)
			item.setGrupo(getSportProperty(auxJSON, "grupo"));
		return item;
	}

	/**
	 * Entry 0 is the local side and entry 1 the away side; an array with fewer than two entries
	 * throws JSONException. A third entry, if present, is stored as a third participant.
	 */
	private ResultHomeItem readEntidadRelacionada(JSONArray arrayJSON, ResultHomeItem item) throws JSONException
	{
		JSONObject teamJSON = arrayJSON.getJSONObject(0);
		if (teamJSON.has("id") && !teamJSON.isNull("id"))
		{
			item.setLocalTeamId(teamJSON.getString("id"));
		}
		if (teamJSON.has("nombreCorto") && !teamJSON.isNull("nombreCorto"))
		{
			item.setLocalTeamName(teamJSON.getString("nombreCorto"));
		}
		if (teamJSON.has("abreviatura") && !teamJSON.isNull("abreviatura"))
		{
			item.setLocalTeamAbrev(teamJSON.getString("abreviatura"));
		}
		if (teamJSON.has("resultado") && !teamJSON.isNull("resultado"))
		{
			JSONObject resultJSON = teamJSON.getJSONObject("resultado");
			// Each part is classified by its literal: "Total" gives the main marker, "Penaltis"
			// the auxiliary marker, and any literal containing "Set" (case-sensitive) becomes a
			// tennis set; other literals are ignored. For example, parts Total=2 and Penaltis=4
			// set marker "2" and aux marker "4".
			if (resultJSON.has("partes"))
			{
				// Parts are walked in whatever order keys() yields; a "partes" value or part that
				// is not an object throws ClassCastException, caught in parseHomeResults.
				JSONObject partesJSON = (JSONObject) resultJSON.get("partes");
				ArrayList<ResultTennisSet> currentSets = new ArrayList<ResultTennisSet>();
				ResultTennisSet currentResultItem;
				Iterator<String> iterator = partesJSON.keys();
				while (iterator.hasNext())
				{
					String key = iterator.next();
					JSONObject parte = (JSONObject) partesJSON.get(key);

					if (parte.has("literal") && !parte.isNull("literal"))
					{
						String literal = parte.getString("literal");
						if (literal.equalsIgnoreCase("Total"))
						{
							item.setLocalTeamMarker(parte.getString("val"));
						}
						else if (literal.equalsIgnoreCase("Penaltis"))
						{
							item.setLocalTeamAuxMarker(parte.getString("val"));
						}
						else if (literal.contains("Set"))
						{
							currentResultItem = new ResultTennisSet();
							currentResultItem.setLiteral(literal);
							if (parte.has("tipo") && !parte.isNull("tipo"))
							{
								currentResultItem.setTipo(parte.getString("tipo"));
							}

							if (parte.has("val") && !parte.isNull("val"))
							{
								currentResultItem.setVal(parte.getString("val"));
							}
							currentSets.add(currentResultItem);
						}

					}
				}
				// Sets are only stored when at least one was found, so matches without sets leave
				// the field untouched.
				if (currentSets != null && currentSets.size() > 0)
				{
					item.setSetsTenisArrayHome(currentSets);
				}
			}
		}
		// Mirrors the local-side parsing for the away entry, except that finding a set also
		// changes the data url.
		teamJSON = arrayJSON.getJSONObject(1);
		if (teamJSON.has("id") && !teamJSON.isNull("id"))
		{
			item.setAwayTeamId(teamJSON.getString("id"));
		}
		if (teamJSON.has("nombreCorto") && !teamJSON.isNull("nombreCorto"))
		{
			item.setAwayTeamName(teamJSON.getString("nombreCorto"));
		}
		if (teamJSON.has("abreviatura") && !teamJSON.isNull("abreviatura"))
		{
			item.setAwayTeamAbrev(teamJSON.getString("abreviatura"));
		}
		if (teamJSON.has("resultado") && !teamJSON.isNull("resultado"))
		{
			JSONObject resultJSON = teamJSON.getJSONObject("resultado");
			if (resultJSON.has("partes"))
			{
				JSONObject partesJSON = (JSONObject) resultJSON.get("partes");
				ArrayList<ResultTennisSet> currentSets = new ArrayList<ResultTennisSet>();
				ResultTennisSet currentResultItem;
				Iterator<String> iterator = partesJSON.keys();
				while (iterator.hasNext())
				{
					String key = iterator.next();
					JSONObject parte = (JSONObject) partesJSON.get(key);
					if (parte.has("literal"))
					{
						String literal = parte.getString("literal");
						if (literal.equalsIgnoreCase("Total"))
						{
							item.setAwayTeamMarker(parte.getString("val"));
						}
						else if (literal.equalsIgnoreCase("Penaltis"))
						{
							item.setAwayTeamAuxMarker(parte.getString("val"));
						}
						else if (literal.contains("Set"))
						{
							currentResultItem = new ResultTennisSet();
							currentResultItem.setLiteral(literal);
							if (parte.has("tipo") && !parte.isNull("tipo"))
							{
								currentResultItem.setTipo(parte.getString("tipo"));
							}

							if (parte.has("val") && !parte.isNull("val"))
							{
								currentResultItem.setVal(parte.getString("val"));
							}
							currentSets.add(currentResultItem);
							// Every away-side set rewrites ws to the tennis scoreboard address,
							// replacing the url_datos value read earlier.
							item.setWs("https://scores.example/Directo_tenis/marcador.js2");
						}
					}
				}
				if (currentSets != null && currentSets.size() > 0)
				{
					item.setSetsTenisArrayAway(currentSets);
				}
			}
		}
		// A third related entity is treated as a race: its data is stored and ws is pointed at the
		// race scoreboard, again replacing url_datos.
		if (arrayJSON.length() > 2)
		{
			// Carrera
			teamJSON = arrayJSON.getJSONObject(2);
			if (teamJSON.has("id") && !teamJSON.isNull("id"))
			{
				item.setThirdTeamId(teamJSON.getString("id"));
			}
			if (teamJSON.has("nombreCorto") && !teamJSON.isNull("nombreCorto"))
			{
				item.setThirdTeamName(teamJSON.getString("nombreCorto"));
			}
			if (teamJSON.has("abreviatura") && !teamJSON.isNull("abreviatura"))
			{
				item.setThirdTeamAbrev(teamJSON.getString("abreviatura"));
			}
			item.setWs("https://scores.example/F1-marcador.js2");
		}
		return item;

	}

	/**
	 * Returns the "nombre" of the named nested object, or null when the property or its name is
	 * missing or null; a property that exists but is not an object throws JSONException.
	 */
	private String getSportProperty(JSONObject eventSportJSON, String property) throws JSONException
	{
		JSONObject auxJSON = null;
		String propertyValue = null;

		if (eventSportJSON.has(property) && !eventSportJSON.isNull(property))
		{
			auxJSON = eventSportJSON.getJSONObject(property);
			if (auxJSON.has("nombre") && !auxJSON.isNull("nombre"))
			{
				propertyValue = auxJSON.getString("nombre");
			}
		}
		return propertyValue;
	}

	/**
	 * Unlike parseHomeResults, any failure resets the result to null, so callers get either a
	 * fully parsed Quiniela or nothing.
	 */
	public Quiniela parseQuiniela(String strFileContents)
	{
		Quiniela quiniela = null;
		JSONObject json;

		if (strFileContents != null)
		{
			try
			{
				json = new JSONObject(strFileContents);
				quiniela = new Quiniela();
				// These keys are checked with has only; a present value of the wrong type throws
				// and discards the whole Quiniela.
				if (json.has("jornada"))
					quiniela.setNum(json.getInt("jornada"));
				if (json.has("fecha"))
					quiniela.setDate(json.getString("fecha"));
				if (json.has("referencias"))
				{
					JSONObject referenceJson = json.getJSONObject("referencias");
					if (referenceJson.has("ant"))
					{
						quiniela.setPreviousUrl(referenceJson.getString("ant"));
					}

					if (referenceJson.has("sig"))
					{
						quiniela.setNextUrl(referenceJson.getString("sig"));
					}

				}
				if (json.has("premios"))
				{
					JSONObject premiosJSON = json.getJSONObject("premios");
					if (premiosJSON.has("bote"))
						quiniela.setBote(readDouble(premiosJSON, "bote"));
					if (premiosJSON.has("total_rec"))
						quiniela.setTotalRec(readDouble(premiosJSON, "total_rec"));
					if (premiosJSON.has("total_pre"))
						quiniela.setTotalPre(readDouble(premiosJSON, "total_pre"));
					
					JSONObject auxJSON;					
					// Each prize tier from 10 to 15 needs both "premio" and "apuestas_ok"; either
					// missing throws and the Quiniela becomes null.
					if (premiosJSON.has("10"))
					{
						auxJSON = (JSONObject) premiosJSON.get("10");											
						quiniela.setWinnersReward10(readDouble(auxJSON, "premio"));
						quiniela.setWinnersNumber10(readInteger(auxJSON, "apuestas_ok"));
					}
					if (premiosJSON.has("11"))
					{						
						auxJSON = premiosJSON.getJSONObject("11");
						quiniela.setWinnersReward11(readDouble(auxJSON, "premio"));
						quiniela.setWinnersNumber11(readInteger(auxJSON, "apuestas_ok"));
					}
					if (premiosJSON.has("12"))
					{						
						auxJSON = premiosJSON.getJSONObject("12");
						quiniela.setWinnersReward12(readDouble(auxJSON, "premio"));
						quiniela.setWinnersNumber12(readInteger(auxJSON, "apuestas_ok"));
					}
					if (premiosJSON.has("13"))
					{						
						auxJSON = premiosJSON.getJSONObject("13");
						quiniela.setWinnersReward13(readDouble(auxJSON, "premio"));
						quiniela.setWinnersNumber13(readInteger(auxJSON, "apuestas_ok"));
					}
					if (premiosJSON.has("14"))
					{						
						auxJSON = premiosJSON.getJSONObject("14");
						quiniela.setWinnersReward14(readDouble(auxJSON, "premio"));
						quiniela.setWinnersNumber14(readInteger(auxJSON, "apuestas_ok"));
					}
					if (premiosJSON.has("15"))
					{						
						auxJSON = premiosJSON.getJSONObject("15");
						quiniela.setWinnersReward15(readDouble(auxJSON, "premio"));
						quiniela.setWinnersNumber15(readInteger(auxJSON, "apuestas_ok"));
					}
				}
				// Rows are added in key order 1 to 15 and absent keys are skipped, so positions
				// shift: without key "3", list index 2 holds match 4.
				ArrayList<QuinielaItem> liga = new ArrayList<QuinielaItem>();
				if (json.has("1"))
				{
					liga.add(getQuinielaItem(json.getJSONObject("1")));
				}
				if (json.has("2"))
				{
					liga.add(getQuinielaItem(json.getJSONObject("2")));
				}
				if (json.has("3"))
				{
					liga.add(getQuinielaItem(json.getJSONObject("3")));
				}
				if (json.has("4"))
				{
					liga.add(getQuinielaItem(json.getJSONObject("4")));
				}
				if (json.has("5"))
				{
					liga.add(getQuinielaItem(json.getJSONObject("5")));
				}
				if (json.has("6"))
				{
					liga.add(getQuinielaItem(json.getJSONObject("6")));
				}
				if (json.has("7"))
				{
					liga.add(getQuinielaItem(json.getJSONObject("7")));
				}
				if (json.has("8"))
				{
					liga.add(getQuinielaItem(json.getJSONObject("8")));
				}
				if (json.has("9"))
				{
					liga.add(getQuinielaItem(json.getJSONObject("9")));
				}
				if (json.has("10"))
				{
					liga.add(getQuinielaItem(json.getJSONObject("10")));
				}
				if (json.has("11"))
				{
					liga.add(getQuinielaItem(json.getJSONObject("11")));
				}
				if (json.has("12"))
				{
					liga.add(getQuinielaItem(json.getJSONObject("12")));
				}
				if (json.has("13"))
				{
					liga.add(getQuinielaItem(json.getJSONObject("13")));
				}
				if (json.has("14"))
				{
					liga.add(getQuinielaItem(json.getJSONObject("14")));
				}
				if (json.has("15"))
				{
					// Row 15 is built by getQuinielaItem15 rather than getQuinielaItem.
					liga.add(getQuinielaItem15(json.getJSONObject("15")));
				}
				quiniela.setResults(liga);
			}
			catch (JSONException e)
			{
				Log.e("PARSEPLISTRESULT", "Error al crear el JSON general: " + e.getMessage());
				quiniela = null;
			}
			catch (Exception e)
			{
				Log.e("PARSEPLISTRESULT", "Error al parsear el datacontainer: " + e.getMessage());
				quiniela = null;
			}
		}
		return quiniela;
	}
	
	/**
	 * Reads the value as text and parses it; non-numeric text throws NumberFormatException, which
	 * parseQuiniela catches.
	 */
	private Integer readInteger(JSONObject auxJSON, String name) throws JSONException
	{
		return Integer.valueOf(auxJSON.getString(name));		
	}

	/**
	 * Swaps every comma for a period before parsing, e.g. "3,75" becomes 3.75; unparseable text
	 * throws NumberFormatException.
	 */
	private Double readDouble(JSONObject premiosJSON, String name) throws JSONException
	{
		return Double.valueOf(premiosJSON.getString(name).replace(",", "."));		
	}

	private QuinielaItem getQuinielaItem(JSONObject jsonObject) throws JSONException
	{
		// Declared as the base type, so the sign and live-url setters below need casts to
		// QuinielaItemNormal.
		QuinielaItem item = new QuinielaItemNormal();
		if (jsonObject.has("competicion"))
		{
			// Each nested team or competition object must carry "nombre", otherwise JSONException
			// discards the whole Quiniela.
			item.setCompetitionName(jsonObject.getJSONObject("competicion").getString("nombre"));
		}
		if (jsonObject.has("local"))
		{
			item.setLocalName(jsonObject.getJSONObject("local").getString("nombre"));
		}
		if (jsonObject.has("visitante"))
		{
			item.setAwayName(jsonObject.getJSONObject("visitante").getString("nombre"));
		}
		if (jsonObject.has("signo"))
		{
			((QuinielaItemNormal) item).setSign(jsonObject.getString("signo"));
		}
		if (jsonObject.has("url_directo"))
		{
			((QuinielaItemNormal) item).setUrlLive(jsonObject.getString("url_directo"));
		}
		if (jsonObject.has("url_datos"))
		{
			item.setUrlLink(jsonObject.getString("url_datos"));
		}
		return item;
	}

	private QuinielaItem getQuinielaItem15(JSONObject jsonObject) throws JSONException
	{	
		QuinielaItem item = new QuinielaItem15();
		if (jsonObject.has("competicion"))
		{
			item.setCompetitionName(jsonObject.getJSONObject("competicion").getString("nombre"));
		}
		if (jsonObject.has("local"))
		{
			item.setLocalName(jsonObject.getJSONObject("local").getString("nombre"));
		}
		if (jsonObject.has("visitante"))
		{
			item.setAwayName(jsonObject.getJSONObject("visitante").getString("nombre"));
		}
		if (jsonObject.has("signo"))
		{
			String sign = jsonObject.getString("signo");
			if (sign != null && !sign.equalsIgnoreCase(""))
			{
				// The sign is split on "-" into a local and an away part, e.g. "1-2" gives local
				// "1" and away "2"; an empty sign is skipped, and a sign without "-" throws
				// ArrayIndexOutOfBoundsException, caught by parseQuiniela.
				String[] signo = sign.split("-");
				((QuinielaItem15) item).setLocalSign(signo[0]);
				((QuinielaItem15) item).setAwaySign(signo[1]);
			}
		}
		if (jsonObject.has("url_directo"))
		{
			item.setUrlLive(jsonObject.getString("url_directo"));
		}
		if (jsonObject.has("url_datos"))
		{
			item.setUrlLink(jsonObject.getString("url_datos"));
		}
		return item;
	}
}
