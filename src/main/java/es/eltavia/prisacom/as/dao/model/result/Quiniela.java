/*
 * Holds one pool-results record: a list of QuinielaItem rows, the numeric fields num, bote,
 * totalRec and totalPre, a date string, a winner count and reward for each tier numbered 15 down
 * to 10, and links to the next and previous records. The class has only accessors and no logic of
 * its own. The constructor starts the row list empty so that rows can be added through getResults
 * straight away. The link fields stay null until they are set.
 */
package es.eltavia.prisacom.as.dao.model.result;

import java.util.ArrayList;

public class Quiniela {
	
	/**
	 * getResults returns this same list object and not a copy, so adding rows through it changes
	 * this record.
	 */
	private ArrayList <QuinielaItem> results;
	private int num;
	private double bote;
	private double totalRec;
	private double totalPre;
	private String date;
	/**
	 * Six pairs of count and reward follow, one pair for each tier from 15 down to 10. A tier that
	 * is never set reads as 0 winners and 0.0 reward, which cannot be told apart from a tier that
	 * was set to zero.
	 */
	private int winnersNumber15;
	private double winnersReward15;
	private int winnersNumber14;
	private double winnersReward14;
	private int winnersNumber13;
	private double winnersReward13;
	private int winnersNumber12;
	private double winnersReward12;
	private int winnersNumber11;
	private double winnersReward11;
	private int winnersNumber10;
	private double winnersReward10;
	/**
	 * A null link means no link was set, because nothing else assigns these fields.
	 */
	private String nextUrl = null; 
	private String previousUrl = null; 
	
	public Quiniela () {
		this.results = new ArrayList<QuinielaItem>();
	}
	
	public ArrayList <QuinielaItem> getResults() {
		return results;
	}

	/**
	 * Stores the given list itself. Passing null replaces the empty list made by the constructor,
	 * and getResults will then return null.
	 */
	public void setResults(ArrayList <QuinielaItem> results) {
		this.results = results;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public double getBote() {
		return bote;
	}

	public void setBote(double bote) {
		this.bote = bote;
	}

	public double getTotalRec() {
		return totalRec;
	}

	public void setTotalRec(double totalRec) {
		this.totalRec = totalRec;
	}

	public double getTotalPre() {
		return totalPre;
	}

	public void setTotalPre(double totalPre) {
		this.totalPre = totalPre;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getWinnersNumber15() {
		return winnersNumber15;
	}

	public void setWinnersNumber15(int winnersNumber15) {
		this.winnersNumber15 = winnersNumber15;
	}

	public double getWinnersReward15() {
		return winnersReward15;
	}

	public void setWinnersReward15(double winnersReward15) {
		this.winnersReward15 = winnersReward15;
	}

	public int getWinnersNumber14() {
		return winnersNumber14;
	}

	public void setWinnersNumber14(int winnersNumber14) {
		this.winnersNumber14 = winnersNumber14;
	}

	public double getWinnersReward14() {
		return winnersReward14;
	}

	public void setWinnersReward14(double winnersReward14) {
		this.winnersReward14 = winnersReward14;
	}

	public int getWinnersNumber13() {
		return winnersNumber13;
	}

	public void setWinnersNumber13(int winnersNumber13) {
		this.winnersNumber13 = winnersNumber13;
	}

	public double getWinnersReward13() {
		return winnersReward13;
	}

	public void setWinnersReward13(double winnersReward13) {
		this.winnersReward13 = winnersReward13;
	}

	public int getWinnersNumber12() {
		return winnersNumber12;
	}

	public void setWinnersNumber12(int winnersNumber12) {
		this.winnersNumber12 = winnersNumber12;
	}

	public double getWinnersReward12() {
		return winnersReward12;
	}

	public void setWinnersReward12(double winnersReward12) {
		this.winnersReward12 = winnersReward12;
	}

	public int getWinnersNumber11() {
		return winnersNumber11;
	}

	public void setWinnersNumber11(int winnersNumber11) {
		this.winnersNumber11 = winnersNumber11;
	}

	public double getWinnersReward11() {
		return winnersReward11;
	}

	public void setWinnersReward11(double winnersReward11) {
		this.winnersReward11 = winnersReward11;
	}

	public int getWinnersNumber10() {
		return winnersNumber10;
	}

	public void setWinnersNumber10(int winnersNumber10) {
		this.winnersNumber10 = winnersNumber10;
	}

	public double getWinnersReward10() {
		return winnersReward10;
	}

	public void setWinnersReward10(double winnersReward10) {
		this.winnersReward10 = winnersReward10;
	}

	public String getNextUrl() {
		return nextUrl;
	}

	public void setNextUrl(String nextUrl) {
		this.nextUrl = nextUrl;
	}

	public String getPreviousUrl() {
		return previousUrl;
	}

	public void setPreviousUrl(String previousUrl) {
		this.previousUrl = previousUrl;
	}
}
