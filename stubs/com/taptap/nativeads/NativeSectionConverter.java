// Stand-in for the native-ads SDK's section converter (see NativeAds.java): the steps the app
// implements to turn an ad section into one of its own blocks.
package com.taptap.nativeads;

import java.util.ArrayList;

public abstract class NativeSectionConverter<T> {
    public abstract ArrayList<T> instanciateSectionArrayList();

    public abstract T instanciateSection();

    public abstract T setBrand(T section, String brand);

    public abstract T setIsNativeAds(T section, boolean isNativeAds);

    public abstract T setNativeAdsTrack(T section, String nativeAdTrack);

    public abstract T setSectionLogoUrl(T section, String url);

    public abstract T setSectionName(T section, String name);

    public abstract T setSectionPosition(T section, int position);

    public abstract T setSectionType(T section, int type);
}
