/*
 * Loads a home section in two chained steps: first a section-block structure, then the news for
 * the URL that structure carries. When offline, the same chain runs from the database cache.
 * onSuccessSectionBlockfulExecute stores the block and starts the news load. onSuccessfulExecute
 * attaches the news to that block and may insert native ad items into the first block of the
 * "noticia" tab before it reports success. The shared instance keeps at most one listener, and its
 * sectionBlock field is the state that the getters read afterwards.
 */
package es.eltavia.prisacom.as.dao.reader;

import android.content.Context;

import com.taptap.nativeads.NativeAds;
import com.taptap.nativeads.listener.NativeAdsItemsListener;

import es.eltavia.prisacom.as.dao.model.home.Block;
import es.eltavia.prisacom.as.dao.model.home.BlockNews;
import es.eltavia.prisacom.as.dao.model.home.Item;
import es.eltavia.prisacom.as.dao.model.home.SectionBlock;
import es.eltavia.prisacom.as.dao.model.home.SectionBlockItem;
import es.eltavia.prisacom.as.dao.model.home.SectionNewsHome;
import es.eltavia.prisacom.as.dao.model.home.TabPageSection;
import es.eltavia.prisacom.as.dao.reader.async.AsyncHomeBlocksReader;
import es.eltavia.prisacom.as.dao.reader.async.AsyncHomeNewsReader;
import es.eltavia.prisacom.as.utils.Reachability;

import java.util.ArrayList;
import java.util.List;

public class RemoteHomeNewsDAO implements AsyncHomeNewsReader.AsyncHomeNewsReaderListener, AsyncHomeBlocksReader.AsyncHomeBlocksReaderListener {
	// Attributes * * * * * * * * * *
    private static final String TAG = "RemoteHomeNewsDAO"; 
    
    private static RemoteHomeNewsDAO sInstance = null;
    private AsyncHomeBlocksReader asynSectionBlocksReader = null;
    private AsyncHomeNewsReader asyncHomeNewsReader = null;
    /**
     * Replaced on each successful block load. Its news stays unset until the second step attaches
     * it.
     */
    private SectionBlock sectionBlock = null;
    
	// Listener * * * * * * * * * *
	public interface RemoteHomeNewsDAOListener {
        public void onSuccessNewsRemoteconfig();
        public void onFailureNewsRemoteconfig();
        public void onFailureSectionBlockRemoteconfig();
    }

	private Context mContext = null;
	private ArrayList<RemoteHomeNewsDAOListener> listeners;
	
	// Singleton * * * * * * * * * *
	public static RemoteHomeNewsDAO getInstance (Context ctx) {
		if (sInstance == null) {
			sInstance = new RemoteHomeNewsDAO();
			sInstance.mContext = ctx;
			sInstance.listeners = new ArrayList<RemoteHomeNewsDAO.RemoteHomeNewsDAOListener>();
		}
		return sInstance;
	}
	
	// Listener Implements * * * * * * * * * *

    public void addListener(RemoteHomeNewsDAOListener listener) {
    	// Adding a different listener removes the current one, so only the most recent listener is
    	// kept; adding the current listener again does nothing.
    	if (listeners != null && !listeners.contains(listener)) {
        	sInstance.listeners.clear();
        	sInstance.listeners.add(listener);
        }
    }

    public void removeListener(RemoteHomeNewsDAOListener listener) {
    	if (listeners != null) {
        	if (sInstance.listeners.contains(listener))
        		sInstance.listeners.remove(listener);
        	
        	// Once no listener remains, an ongoing news load is cancelled. The block reader is not
        	// cancelled here.
        	if (listeners.size() == 0 && asyncHomeNewsReader != null) {
    			asyncHomeNewsReader.cancel(true);
    			asyncHomeNewsReader = null;
    		}
        }
    }

    private void responseSectionBlockFailureToListeners() {
    	// The loop runs over a copy, so a listener that adds or removes listeners during its
    	// callback does not change this loop.
    	List<RemoteHomeNewsDAOListener> iterateList = new ArrayList<RemoteHomeNewsDAOListener>(listeners);
        if (iterateList != null) {
        	int numListeners = iterateList.size();
            for (int i = 0; i < numListeners; i++) {
            	if (iterateList.get(i) != null)
            		iterateList.get(i).onFailureSectionBlockRemoteconfig();
            }
        }
    }
    
    private void responseNewsFailureToListeners() {
    	List<RemoteHomeNewsDAOListener> iterateList = new ArrayList<RemoteHomeNewsDAOListener>(listeners);
        if (iterateList != null) {
        	int numListeners = iterateList.size();
            for (int i = 0; i < numListeners; i++) {
            	if (iterateList.get(i) != null)
            		iterateList.get(i).onFailureNewsRemoteconfig();
            }
        }
    }
    
    private void responseNewsSuccessToListeners() {
    	List<RemoteHomeNewsDAOListener> iterateList = new ArrayList<RemoteHomeNewsDAOListener>(listeners);
        if (iterateList != null) {
        	int numListeners = iterateList.size();
            for (int i = 0; i < numListeners; i++) {
            	if (iterateList.get(i) != null)
            		iterateList.get(i).onSuccessNewsRemoteconfig();
            }
        }
    }

	// Aux Methods * * * * * * * * * *
    
    public void loadRemoteData(final String sectionUrl) {
    	if (Reachability.isOnline(mContext)) {
	    	String mSectionUrl = sectionUrl;
			// The "dataServiceURLPrefix" prefix is applied only if every configuration level
			// exists; otherwise the relative URL is used as it is.
			if (!mSectionUrl.startsWith("http://") && !mSectionUrl.startsWith("https://") &&
	                RemoteDataDAO.getInstance(mContext) != null &&
	                RemoteDataDAO.getInstance(mContext).getGeneralSettings() != null &&
	                RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig() != null &&
	                RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getPrefixUrl("dataServiceURLPrefix") != null) {
	            mSectionUrl = RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getPrefixUrl("dataServiceURLPrefix") + mSectionUrl;
	        }
			
			asynSectionBlocksReader = new AsyncHomeBlocksReader(this, mContext);
			asynSectionBlocksReader.execute(mSectionUrl);
    	} else {
			// Offline, the original unprefixed URL is the cache key. A cache hit takes the same
			// path as a network success, which then chains into loadRemoteNews.
			SectionBlock cacheSB = DatabaseDAO.getInstance(mContext).getCachedBlockNews(sectionUrl);
			if (cacheSB != null)
				onSuccessSectionBlockfulExecute(cacheSB);
			else 
				responseSectionBlockFailureToListeners();
		}
    }
    	
    private void loadRemoteNews(final String sectionBlockUrl) {
    	if (Reachability.isOnline(mContext)) {
	    	String mSectionBlockUrl = sectionBlockUrl;
			// News URLs use the "dataURLPrefix" prefix, not the prefix used for block URLs.
			if (!mSectionBlockUrl.startsWith("http://") && !mSectionBlockUrl.startsWith("https://") &&
	                RemoteDataDAO.getInstance(mContext) != null &&
	                RemoteDataDAO.getInstance(mContext).getGeneralSettings() != null &&
	                RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig() != null &&
	                RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getPrefixUrl("dataURLPrefix") != null) {
	            mSectionBlockUrl = RemoteDataDAO.getInstance(mContext).getGeneralSettings().getConfig().getPrefixUrl("dataURLPrefix")+sectionBlockUrl;
	        }
			
			asyncHomeNewsReader = new AsyncHomeNewsReader(this, mContext);
			asyncHomeNewsReader.execute(mSectionBlockUrl);
		} else {
			// Offline, news is read from the cache by block URL; a miss reports news failure to
			// the listener.
			SectionNewsHome cacheSB = DatabaseDAO.getInstance(mContext).getCachedNewsByAllBlocks(sectionBlockUrl);
			if (cacheSB != null) {
				onSuccessfulExecute(cacheSB);
			} else 
				onFailureExecute();
		}
    }

    public boolean isCacheNews (String sbUrl) {    	
    	 boolean cacheResult = true;
    	
    	// If news is already attached, the method returns true without reading the database.
    	// Otherwise it loads the block and its news from the cache into sectionBlock, which can
    	// become null or stay without news; a later call then tries the cache again.
    	if (sInstance.sectionBlock == null || sInstance.sectionBlock.getSectionNews() == null) {
    		sInstance.sectionBlock = DatabaseDAO.getInstance(mContext).getCachedBlockNews(sbUrl);
    		
    		if (sInstance.sectionBlock != null) {
    			sInstance.sectionBlock.setSectionNews(DatabaseDAO.getInstance(mContext).getCachedNewsByAllBlocks(sInstance.sectionBlock.getUrl()));
    			
    			if (sInstance.sectionBlock.getSectionNews() == null)
    				cacheResult = false;
    		} else {
    			cacheResult = false;
    		}
    	}
		
		return cacheResult;
	}

	public Block getNewsBlock (String fullEncTitle) {
    	if (sectionBlock != null &&
    		sectionBlock.getSectionNews() != null &&
    		sectionBlock.getSectionNews().getBlocks() != null) {
    		for (Block blo:sectionBlock.getSectionNews().getBlocks()) {
    			// Titles are compared ignoring case, and the first matching block is returned.
    			if (blo.getTitle().equalsIgnoreCase(fullEncTitle))
    				return blo;
    		}
    	}
		return null;
	}

	public SectionBlockItem getSectionBlock (String tabId, int numBlock) {
    	// numBlock must be below the block count; for example, with 2 blocks, numBlock 2 returns
    	// null.
    	if (sectionBlock != null && sectionBlock.getTab(tabId) != null &&
			sectionBlock.getTab(tabId).getBlocks().size() > numBlock) {
			return sectionBlock.getTab(tabId).getBlocks().get(numBlock);
		}
		return null;
	}

	public long getTimeToUpdate() {
		// The result stays -1 if no news is loaded or if reading the build date throws.
		long result = -1;
		try {
			if (sectionBlock != null && sectionBlock.getSectionNews() != null)
				result = sectionBlock.getSectionNews().gettSBuildDate();
		} catch (Exception e) {	}
		
		return result;
	}
	
	public SectionBlock getSectionBlock() {
		return sectionBlock;
	}

	public void setSectionBlock(SectionBlock sectionBlock) {
		this.sectionBlock = sectionBlock;
	}

	// Implements Listener ASYNC * * * * * * * * * * * 

	@Override
	public void onSuccessSectionBlockfulExecute(SectionBlock data) {
		sectionBlock = data;
		// A successful block load always goes on to load the news for the URL the block carries.
		loadRemoteNews(data.getUrl());
	}

	@Override
	public void onFailureSectionBlockExecute() {
		responseSectionBlockFailureToListeners();
	}
	
	@Override
	public void onSuccessfulExecute(SectionNewsHome data) {
		// This step depends on sectionBlock having been set by the block step, which both the
		// online and the cached paths do first.
		sectionBlock.setSectionNews(data);
		addNativeAdElement();
	}
	
	private void addNativeAdElement() {
		// Ads are considered only for the first block of the tab with type "noticia".
		if (this.sectionBlock != null && this.sectionBlock.getTabByType("noticia") != null) {
			final TabPageSection newsTabSection = this.sectionBlock.getTabByType("noticia");
			
			if (newsTabSection.getBlocks().size() > 0) {
				final SectionBlockItem sectionBlock = newsTabSection.getBlocks().get(0);
				if (sectionBlock != null && sectionBlock.getTitle() != null) {
					// The cast assumes that the block found by that title is a BlockNews.
					BlockNews block = (BlockNews)RemoteHomeNewsDAO.getInstance(mContext).getNewsBlock(sectionBlock.getTitle());
					if (block != null && 
						RemoteDataDAO.getInstance(mContext).getGeneralSettings() != null &&
						RemoteDataDAO.getInstance(mContext).getGeneralSettings().getAdsSettings() != null &&
						RemoteDataDAO.getInstance(mContext).getGeneralSettings().getAdsSettings().getTaptap_native_ads_enable()) {
						
						// Success is reported only when the ad callback runs, so listeners wait
						// for the ad request.
						NativeAds.getNativeItems("_frontpage", new NativeAdsItemsListener() {
							
							@Override
							public void onItemsReceivedListener(List<?> items) {
								
								// Each received item is cast to Item so that it can be merged into
								// the block's item list.
								int numItems = items.size();
								ArrayList<Item> taptapNewsList = new ArrayList<Item>();
							    for (int i = 0; i < numItems; i++) {
							    	Item taptapNews = (Item)items.get(i);
							    	taptapNewsList.add(taptapNews);
							    }
							    
							    if (taptapNewsList != null && taptapNewsList.size() > 0) {
									int positionAd = RemoteDataDAO.getInstance(mContext).getGeneralSettings().getAdsSettings().getTaptap_native_ads_position();
									
									BlockNews block = (BlockNews)RemoteHomeNewsDAO.getInstance(mContext).getNewsBlock(sectionBlock.getTitle());
									if (block != null) {
										// Position check: with getNumItems() at 3 and positionAd
										// at 5, the ads are appended at the end; with positionAd
										// at 2, they are inserted at index 2 and the later news
										// items move down.
										if (block.getNumItems() < positionAd) {
											block.getItems().addAll(taptapNewsList);
										} else {
											block.getItems().addAll(positionAd, taptapNewsList);
										}
									}
							    	
							    	// The flag is set whenever ads were received, even if no
							    	// matching block was found to hold them.
							    	RemoteDataDAO.getInstance(mContext).getGeneralSettings().getAdsSettings().setTaptap_nativeAds_available(true);
									
							    } else {
							    	RemoteDataDAO.getInstance(mContext).getGeneralSettings().getAdsSettings().setTaptap_nativeAds_available(false);
							    }
							    
							    responseNewsSuccessToListeners();
							}
							
							@Override
							public void onItemsReceivedErrorListener(List<?> items, String msg) {
								// An ad error clears the availability flag but still reports news
								// success, because the news itself has loaded.
								RemoteDataDAO.getInstance(mContext).getGeneralSettings().getAdsSettings().setTaptap_nativeAds_available(false);
								responseNewsSuccessToListeners();
							}
						});
					} else {
						// Each branch ends in exactly one success call, so the listener hears once
						// per news load whether or not ads were added.
						responseNewsSuccessToListeners();
					}
				} else {
					responseNewsSuccessToListeners();
				}
			} else {
				responseNewsSuccessToListeners();
			}
		} else {
			responseNewsSuccessToListeners();
		}
	}

	@Override
	public void onFailureExecute() {
		// A news failure is reported after the block step has already replaced sectionBlock, so
		// that block stays stored without news.
		responseNewsFailureToListeners();
	}
}
