/*
 * Home-page block of match results split into three lists: ended, in play and upcoming, each
 * starting empty. It exposes them as one flat sequence through getNumItems and getItem, in the
 * order ended, playing, next. It also counts, for each list separately, only the items whose sport
 * id is 1, 3, 4 or 9, and keeps links to the previous and next day and a timestamp.
 */
package es.eltavia.prisacom.as.dao.model.home;

import es.eltavia.prisacom.as.dao.model.result.ResultHomeItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Bloque de resultados para el home
 */
public class BlockResults extends Block implements Serializable {

	private static final long serialVersionUID = -8372929973324987566L;

	private String urlNextDay;
	private String urlPrevDay;
	private int timeStamp;
	/**
	 * Lista de partidos jugados
	 */
	private ArrayList<ResultHomeItem> endedItems = new ArrayList<ResultHomeItem>();
	/**
	 * Lista de partidos jugándose
	 */
	private ArrayList<ResultHomeItem> playingItems = new ArrayList<ResultHomeItem>();
	/**
	 * Lista de partidos por jugar
	 */
	private ArrayList<ResultHomeItem> nextItems = new ArrayList<ResultHomeItem>();

    public String getUrlPrevDay() {
        return urlPrevDay;
    }

    public void setUrlPrevDay(String urlPrevDay) {
        this.urlPrevDay = urlPrevDay;
    }

    public String getUrlNextDay() {
        return urlNextDay;
    }

    public void setUrlNextDay(String urlNextDay) {
        this.urlNextDay = urlNextDay;
    }

    /**
     * Counts ended items whose getIdSport is 1, 3, 4 or 9; any other id is skipped, so the result
     * can be smaller than the list size. A null or empty list gives 0.
     */
    public int getNumItemsEnded(){
		int i=0;
		if (endedItems!=null && endedItems.size()>0) {
			int maxItems = endedItems.size();
			for (int j=0; j<maxItems; j++) {
				ResultHomeItem resultItem = endedItems.get(j);
				if (resultItem.getIdSport()==1) {
					i++;
				}
				else if (resultItem.getIdSport()==3) {
					i++;
				}
				else if (resultItem.getIdSport()==4) {
					i++;
				}
				else if (resultItem.getIdSport()==9) {
					i++;
				}
			}
		}
		return i;
	}

	/**
	 * Same sport filter and null handling as getNumItemsEnded, applied to the playing list.
	 */
	public int getNumItemsPlaying() {
		int i=0;
		if (playingItems!=null && playingItems.size()>0) { 
			int maxItems = playingItems.size();
			for (int j=0; j<maxItems; j++) {
				ResultHomeItem resultItem = playingItems.get(j);
				if (resultItem.getIdSport()==1) {
					i++;
				}
				else if (resultItem.getIdSport()==3) {
					i++;
				}
				else if (resultItem.getIdSport()==4) {
					i++;
				}
				else if (resultItem.getIdSport()==9) {
					i++;
				}
			}
		}
		return i;
	}

	/**
	 * Same sport filter and null handling, applied to the upcoming list.
	 */
	public int getNumItemsNext() {
		int i=0;
		if (nextItems!=null && nextItems.size()>0) {
			int maxItems = nextItems.size();
			for (int j=0; j<maxItems; j++) {
				ResultHomeItem resultItem = nextItems.get(j);
				if (resultItem.getIdSport()==1) {
					i++;
				}
				else if (resultItem.getIdSport()==3) {
					i++;
				}
				else if (resultItem.getIdSport()==4) {
					i++;
				}
				else if (resultItem.getIdSport()==9) {
					i++;
				}
			}
		}
		return i;
	}

	public ArrayList<ResultHomeItem> getEndedItems() {
		return endedItems;
	}

	public void setEndedItems(ArrayList<ResultHomeItem> endedItems) {
		this.endedItems = endedItems;
	}

	public ArrayList<ResultHomeItem> getPlayingItems() {
		return playingItems;
	}

	public void setPlayingItems(ArrayList<ResultHomeItem> playingItems) {
		this.playingItems = playingItems;
	}

	public ArrayList<ResultHomeItem> getNextItems() {
		return nextItems;
	}

	public void setNextItems(ArrayList<ResultHomeItem> nextItems) {
		this.nextItems = nextItems;
	}

	/**
	 * Counts every item in the three lists with no sport filter, so it can exceed the sum of the
	 * three filtered counts.
	 */
	@Override
	public int getNumItems() {
		return endedItems.size()+playingItems.size()+nextItems.size();
	}
	
	/**
	 * Maps a flat index onto the lists in the order ended, playing, next. With 2 ended, 1 playing
	 * and 3 next, index 2 gives playing item 0, index 4 gives next item 1, and index 6 or more
	 * gives null. A negative index falls to endedItems.get and throws.
	 */
	public ResultHomeItem getItem(int index) {
		int endedItemsCount = endedItems.size();
		int playingItemsCount = playingItems.size();
		int nextItemsCount = nextItems.size();
		
		if (index<endedItemsCount) return endedItems.get(index);
		else if (index<endedItemsCount+playingItemsCount) return playingItems.get(index-endedItemsCount);
		else if (index<endedItemsCount+playingItemsCount+nextItemsCount) return nextItems.get(index-endedItemsCount-playingItemsCount);
		else return null;
	}

	public int getTimeStamp() {
		return this.timeStamp;
	}
	
	public void setTimeStamp(int timestamp) {
		this.timeStamp = timestamp;
	}
}
