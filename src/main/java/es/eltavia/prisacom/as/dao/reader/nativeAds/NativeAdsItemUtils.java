/*
 * Maps the fields of a native ad item, supplied through the library's NativeItemConverter, onto
 * the app's home Item model. Each setter override receives the Item being built and returns that
 * same Item. Several overrides (category, guid, both colours, brand, sponsored text) return it
 * unchanged and ignore their value. Both image setters append a new ItemMedia photo, so an Item
 * given a thumbnail and a high-quality image ends up with two photos, tagged "thumbnail" and
 * "big".
 */
package es.eltavia.prisacom.as.dao.reader.nativeAds;

import com.taptap.nativeads.NativeItem;
import com.taptap.nativeads.NativeItemConverter;

import es.eltavia.prisacom.as.dao.model.home.Item;
import es.eltavia.prisacom.as.dao.model.home.ItemMedia;

import java.util.ArrayList;
import java.util.Date;

public class NativeAdsItemUtils extends NativeItemConverter<Item> {

    @Override
    public Item instanciateItem() {
        return new Item();
    }

    @Override
    public ArrayList<Item> instanciateItemArrayList() {
        return new ArrayList<Item>();
    }

    @Override
    public Item setAuthor(Item itemModel, String author) {
        // The author argument is ignored; every native ad item gets this fixed label instead.
        itemModel.setAuthor("Contenido promocionado");
        return itemModel;
    }

    @Override
    public Item setCategory(Item itemModel, String author) {
        return itemModel;
    }

    @Override
    public Item setDescription(Item itemModel, String description) {
        // The ad description is stored as the Item body.
        itemModel.setBody(description);
        return itemModel;
    }

    @Override
    public Item setGuid(Item itemModel, String guid) {
        return itemModel;
    }

    @Override
    public Item setImageHighQuality(Item itemModel, NativeItem.NativeImage.NativeImageInfo image) {
    	// Url and photo url both take the same image URL; the category "big" tells this entry
    	// apart from the one setThumbnail adds to the same photo list.
    	ItemMedia currentMedia = new ItemMedia();
    	currentMedia.setUrl(image.getUrl());
    	currentMedia.setUrlPhoto(image.getUrl());
    	currentMedia.setCategory("big");
    	itemModel.addPhoto(currentMedia);
        return itemModel;
    }

    @Override
    public Item setIsNativeAds(Item itemModel, boolean isNativeAds) {
    	itemModel.setNativeAds(isNativeAds);
        return itemModel;
    }

    @Override
    public Item setLink(Item itemModel, String link) {
    	itemModel.setLink(link);
        return itemModel;
    }


    @Override
    public Item setNativeAdsTrack(Item itemModel, String nativeAdTrack) {
    	// The tracking value is kept as the Item's track key.
    	itemModel.setTrackKey(nativeAdTrack);
        return itemModel;
    }

    @Override
    public Item setNativeBackgroundCellColor(Item itemModel, String nativeColor) {
        return itemModel;
    }

    @Override
    public Item setNativeBackgroundDetailColor(Item itemModel, String nativeColor) {
        return itemModel;
    }

    @Override
    public Item setNativeBrand(Item itemModel, String nativeBrand) {
        return itemModel;
    }

    @Override
    public Item setNativeMiniLogoUrl(Item itemModel, String nativeMiniLogoUrl) {
    	itemModel.setNativeMiniLogoUrl(nativeMiniLogoUrl);
        return itemModel;
    }

    @Override
    public Item setNativeSponsoredText(Item itemModel, String nativeText) {
        return itemModel;
    }

    @Override
    public Item setPubDate(Item itemModel, Date pubData) {
    	if (pubData != null) {
    		// Milliseconds are divided down to whole seconds before narrowing to int, e.g.
    		// 1,500,000,000,123 ms becomes 1,500,000,000 s; a null date leaves the timestamp
    		// unset.
    		itemModel.setTimeStamp((int) (pubData.getTime() / 1000L));
    	}
        return itemModel;
    }

    @Override
    public Item setSubtitle(Item itemModel, String subtitle) {
    	itemModel.setSubtitle(subtitle);
    	// The same subtitle text fills both the subtitle and the pre-title.
    	itemModel.setPreTitle(subtitle);
        return itemModel;
    }

    @Override
    public Item setThumbnail(Item itemModel, NativeItem.NativeImage.NativeImageInfo image) {
    	ItemMedia currentMedia = new ItemMedia();
    	currentMedia.setUrl(image.getUrl());
    	currentMedia.setUrlPhoto(image.getUrl());
    	currentMedia.setCategory("thumbnail");
    	itemModel.addPhoto(currentMedia);
        return itemModel;
    }

    @Override
    public Item setTitle(Item itemModel, String title) {
    	itemModel.setTitle(title);
        return itemModel;
    }

}
