/*
 * On tap, opens the gallery detail screen for one gallery item. It first points the holder back at
 * its own item, so the album URL is read from the right entry even if the holder was rebound
 * since. It then attaches the album to the item and passes both the item and an album as intent
 * extras.
 */
package app.live.holders;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import es.braratra.sdosproject.ui.gallery.activities.GalleryDetailActivity;
import newsdetail.GalleryNewsVO;

public final class NewsClickListener implements View.OnClickListener {
    public final GalleryViewHolder holder;
    public final GalleryNewsVO news;

    public NewsClickListener(GalleryViewHolder holder, GalleryNewsVO news) {
        this.holder = holder;
        this.news = news;
    }

    @Override
    public final void onClick(View view) {
        holder.news = news;
        Context context = view.getContext();
        Intent intent = new Intent(context, GalleryDetailActivity.class);
        news.setGalleryAlbumDto(GalleryViewHolder.buildAlbum(holder, news));
        intent.putExtra("NEWS_DETAIL", news);
        intent.putExtra("COMING_FROM_SUMMARY", GalleryViewHolder.buildAlbum(holder, news));
        context.startActivity(intent);
    }
}
