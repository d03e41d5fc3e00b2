// Stand-in for the native-ads SDK's item converter (see NativeAds.java): the steps the app
// implements to turn an ad into one of its own items.
package com.taptap.nativeads;

import java.util.ArrayList;
import java.util.Date;

public abstract class NativeItemConverter<T> {
    public abstract T instanciateItem();

    public abstract ArrayList<T> instanciateItemArrayList();

    public abstract T setAuthor(T item, String author);

    public abstract T setCategory(T item, String category);

    public abstract T setDescription(T item, String description);

    public abstract T setGuid(T item, String guid);

    public abstract T setImageHighQuality(T item, NativeItem.NativeImage.NativeImageInfo image);

    public abstract T setIsNativeAds(T item, boolean isNativeAds);

    public abstract T setLink(T item, String link);

    public abstract T setNativeAdsTrack(T item, String nativeAdTrack);

    public abstract T setNativeBackgroundCellColor(T item, String color);

    public abstract T setNativeBackgroundDetailColor(T item, String color);

    public abstract T setNativeBrand(T item, String brand);

    public abstract T setNativeMiniLogoUrl(T item, String url);

    public abstract T setNativeSponsoredText(T item, String text);

    public abstract T setPubDate(T item, Date pubDate);

    public abstract T setSubtitle(T item, String subtitle);

    public abstract T setThumbnail(T item, NativeItem.NativeImage.NativeImageInfo image);

    public abstract T setTitle(T item, String title);
}
