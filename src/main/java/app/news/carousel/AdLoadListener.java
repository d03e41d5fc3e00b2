/*
 * Moves a loaded ad view into a carousel row's ad container when its ad item reports the load, and
 * shows the row's adLine for native items.
 */
package app.news.carousel;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import app.newsdetail.model.AdNewsItem;
import timber.log.Timber;

public final class AdLoadListener
        implements AdNewsItem.Listener
{
    public final AdNewsItem adItem;

    public final AdViewHolder holder;

    public AdLoadListener(AdViewHolder holder, AdNewsItem adItem)
    {
        this.holder = holder;

        this.adItem = adItem;
    }

    @Override
    public void onAdLoaded(AdManagerAdView view)
    {
        // A view can have only one parent, so any earlier container releases it before addView.
        if(view.getParent() != null)
        {
            ((ViewGroup) view.getParent()).removeView(view);
        }

        holder.adContainer.addView(view);

        AdNewsItem item = adItem;

        if(item.isNative)
        {
            holder.adLine.setVisibility(View.VISIBLE);

            Timber.e("onAddLoaded: NATIVE SHOWN", new Object[0]);
        }
    }
}
