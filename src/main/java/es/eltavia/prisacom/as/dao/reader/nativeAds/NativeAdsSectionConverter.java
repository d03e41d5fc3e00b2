/*
 * Plugs BlockNews into the library's NativeSectionConverter as the section type. Each override
 * returns null without reading or changing its arguments, including the two instanciate methods.
 */
package es.eltavia.prisacom.as.dao.reader.nativeAds;

import com.taptap.nativeads.NativeSectionConverter;

import es.eltavia.prisacom.as.dao.model.home.BlockNews;

import java.util.ArrayList;

public class NativeAdsSectionConverter extends NativeSectionConverter<BlockNews> {

	@Override
	public ArrayList<BlockNews> instanciateSectionArrayList() {
		return null;
	}
	
    @Override
    public BlockNews instanciateSection() {
        return null;
    }

    @Override
    public BlockNews setBrand(BlockNews section, String brand) {
        return null;
    }

    @Override
    public BlockNews setIsNativeAds(BlockNews section, boolean isNativeAds) {
        return null;
    }


    @Override
    public BlockNews setNativeAdsTrack(BlockNews section, String nativeAdTrack) {
        return null;
    }


    @Override
    public BlockNews setSectionLogoUrl(BlockNews section, String sectionLogoUrl) {
        return null;
    }
 
    @Override
    public BlockNews setSectionName(BlockNews section, String sectionName) {
        return null;
    }

    @Override
    public BlockNews setSectionPosition(BlockNews section, int position) {
    	return null;
    
    }

	@Override
	public BlockNews setSectionType(BlockNews section, int type) {
		return null;
	}
}
