/*
 * Holds an old and a new version string plus a news block and a sports block of notification
 * settings. Its lookups all search the sports block, so it must be set before they are called.
 * getBlockSport matches items by name. findEntidad and findBloq walk each item's groupings
 * depth-first to find an entity by name. Every name comparison ignores case, and the first match
 * in list order wins.
 */
package es.eltavia.prisacom.as.dao.model.alert;

import java.util.Iterator;

public class ConfigAlert {
	private String oldVersion;
	private String newVersion;
    
    private NotificationNewsBloq blockNews;
    private NotificationSportsBloq blockSports;
    
	public String getOldVersion() {
		return oldVersion;
	}
	public void setOldVersion(String oldVersion) {
		this.oldVersion = oldVersion;
	}
	public String getNewVersion() {
		return newVersion;
	}
	public void setNewVersion(String newVersion) {
		this.newVersion = newVersion;
	}
	public NotificationNewsBloq getBlockNews() {
		return blockNews;
	}
	public void setBlockNews(NotificationNewsBloq blockNews) {
		this.blockNews = blockNews;
	}
	public NotificationSportsBloq getBlockSports() {
		return blockSports;
	}
	public void setBlockSports(NotificationSportsBloq blockSports) {
		this.blockSports = blockSports;
	}
	
	/**
	 * Scans the sports items in order and returns the first whose name equals the argument
	 * ignoring case, or null if none does.
	 */
	public NotificationSportItem getBlockSport(String notificationName){
		Iterator<NotificationSportItem> iterator = blockSports.getItems().iterator();
		NotificationSportItem nsi =null;
		while(iterator.hasNext()){
			NotificationSportItem block = iterator.next();
			if(block.getName().equalsIgnoreCase(notificationName)){
				nsi=block;				
				break;
			}
		}
		
		return nsi;
	}
	
	/**
	 * Searches every grouping of every item in order and returns the first entity with a matching
	 * name, or null when nothing matches.
	 */
	public Entidad findEntidad(String entidadName){
		Iterator<NotificationSportItem> itBlop = blockSports.getItems().iterator();
		Entidad ret = null;
		while(itBlop.hasNext()){
			NotificationSportItem block = itBlop.next();
			Iterator<Agrupacion> itG = block.getAgrupaciones().iterator();
			while(itG.hasNext()){
				Agrupacion ag = itG.next();
				ret = findEntidad(ag, entidadName);
				if(ret!=null){
					return ret;
				}
			}
			
		}
		return ret;
	}
	/**
	 * Uses the same traversal as findEntidad but returns the item that holds the matching entity.
	 */
	public NotificationSportItem findBloq(String entidadName){
		Iterator<NotificationSportItem> itBlop = blockSports.getItems().iterator();
		while(itBlop.hasNext()){
			NotificationSportItem block = itBlop.next();
			Iterator<Agrupacion> itG = block.getAgrupaciones().iterator();
			while(itG.hasNext()){
				Agrupacion ag = itG.next();
				Entidad ent = findEntidad(ag, entidadName);
				if(ent!=null){
					return block;
				}
			}
			
		}
		return null;
	}
	
	/**
	 * A simple grouping scans its own entities. Any other grouping is cast to AgrupacionComplex
	 * and its child groupings are searched recursively, stopping at the first hit. Nesting depth
	 * is therefore limited only by the data.
	 */
	private Entidad findEntidad(Agrupacion ag, String entidadName){
		Entidad ret = null;
		if(ag instanceof AgrupacionSimple ){
			Iterator<Entidad> itE = ((AgrupacionSimple)ag).getEntidades().iterator();
			while(itE.hasNext()){
				Entidad ent = itE.next();
				if(ent.getName().equalsIgnoreCase(entidadName)){
					ret = ent;
					break;
				}
			}
		}else{
			Iterator<Agrupacion> itAgrups = ((AgrupacionComplex)ag).getAgrupaciones().iterator();
			while(itAgrups.hasNext()){
				Agrupacion agrup = itAgrups.next();				
				ret = findEntidad(agrup, entidadName);				
				if(ret!=null)
					break;
			}
		}
		
		return ret;
	}
}
