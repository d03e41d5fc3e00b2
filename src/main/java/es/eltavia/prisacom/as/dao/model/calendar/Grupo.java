/*
 * Serializable group holding a name, a default flag, an ordered list of days and a classification.
 * The days can be read whole or by index, appended or replaced. getNumMatches totals the matches
 * over every day.
 */
package es.eltavia.prisacom.as.dao.model.calendar;

import es.eltavia.prisacom.as.dao.model.clasification.Clasificacion;

import java.io.Serializable;
import java.util.ArrayList;

public class Grupo implements Serializable
{
	private static final long serialVersionUID = -5575325176119693309L;

	private ArrayList<Day>   jornadas = new ArrayList<Day>();
	private String           name;
	private boolean          defecto;
	private Clasificacion clasificacion;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public boolean isDefecto()
	{
		return defecto;
	}

	public void setDefecto(boolean defecto)
	{
		this.defecto = defecto;
	}

	public ArrayList<Day> getJornadas()
	{
		return jornadas;
	}

	public Day getJornada(int index)
	{
		// Index must be between 0 and size minus one, otherwise the list throws
		// IndexOutOfBoundsException.
		return jornadas.get(index);
	}

	public void setJornadas(ArrayList<Day> jornadas)
	{
		this.jornadas = jornadas;
	}

	public void addJornada(Day jornada)
	{
		this.jornadas.add(jornada);
	}

	/**
	 * Adds up the sizes of each day's match list: days holding 3 and 2 matches give 5, and an
	 * empty list of days gives 0.
	 */
	public int getNumMatches()
	{
		int num = 0;
		for (Day jornada : jornadas)
		{
			num+=jornada.getMatches().size();
		}
		return num;
	}

	public Clasificacion getClasificacion()
	{
		return clasificacion;
	}

	public void setClasificacion(Clasificacion clasificacion)
	{
		this.clasificacion = clasificacion;
	}
}
