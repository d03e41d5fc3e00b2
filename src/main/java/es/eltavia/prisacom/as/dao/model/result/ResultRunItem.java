/*
 * Extends ResultItem with an ordered list of runners. Each runner is a name, a scuderia, a
 * finishing position and a time string. Runners are added one at a time, either as ready-made
 * objects or from their four values.
 */
package es.eltavia.prisacom.as.dao.model.result;

import java.io.Serializable;
import java.util.ArrayList;

public class ResultRunItem extends ResultItem {
	private static final long serialVersionUID = -2603167580654004144L;
	private ArrayList<RunnerItem> runners;
	
	public ResultRunItem () {
		this.runners = new ArrayList<RunnerItem>();
	}

	public ArrayList<RunnerItem> getRunners() {
		return runners;
	}

	public void setRunners(ArrayList<RunnerItem> runners) {
		this.runners = runners;
	}
	
	/**
	 * Appends the runner at the end with no check for null or duplicates. The list keeps the order
	 * of insertion and is never sorted by position.
	 */
	public void addRunner (RunnerItem run) {
		this.runners.add(run);
	}
	
	/**
	 * The new RunnerItem is created inside this ResultRunItem, so it is bound to this instance as
	 * its enclosing object.
	 */
	public void addRunner (String name, String scuderia, int position, String time) {
		this.runners.add(new RunnerItem(name, scuderia, position, time));
	}
	
	/**
	 * This is a non-static inner class, so each instance holds a reference to an enclosing
	 * ResultRunItem. Code outside this class needs an existing instance to create one, in the form
	 * outer.new RunnerItem().
	 */
	public class RunnerItem implements Serializable {
		private static final long serialVersionUID = 3332934063736872594L;
		private String name;
		private String scuderia;
		private int position;
		private String time;
		
		public RunnerItem () {}
		
		
		public RunnerItem (String name, String scuderia, 
										int position, String time) {
			this.name = name;
			this.scuderia = scuderia;
			this.position = position;
			this.time = time;
		}


		public String getName() {
			return name;
		}


		public void setName(String name) {
			this.name = name;
		}


		public String getScuderia() {
			return scuderia;
		}


		public void setScuderia(String scuderia) {
			this.scuderia = scuderia;
		}


		public int getPosition() {
			return position;
		}


		public void setPosition(int position) {
			this.position = position;
		}


		public String getTime() {
			return time;
		}


		public void setTime(String time) {
			this.time = time;
		}
		
	}

}
