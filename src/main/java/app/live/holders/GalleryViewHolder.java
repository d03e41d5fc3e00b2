/*
 * Binds a GalleryNewsVO to a card with an image, a title and an author line, and builds the
 * one-image album that the gallery screen receives on tap. accept stores the item in the mutable
 * news field before anything else, because buildAlbum reads the image URL from holder.news rather
 * than from its news argument. The click listener created on each bind carries the same item and
 * resets that field before it builds the album.
 */
package app.live.holders;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyratra.android.utils.CoreUtils;

import es.eltavia.prisacom.as.R;
import es.braratra.sdosproject.data.dto.gallery.GalleryAlbumDTO;
import es.braratra.sdosproject.data.dto.gallery.GalleryAlbumItemDTO;
import app.matchcard.ItemCallback;
import app.newsdetail.model.NewsVO;
import newsdetail.GalleryNewsVO;

import java.util.ArrayList;
import java.util.List;

public final class GalleryViewHolder extends RecyclerView.ViewHolder implements ItemCallback<GalleryNewsVO> {
    public final SimpleDraweeView image;
    public final TextView title;
    public final TextView author;
    public GalleryNewsVO news;

    public GalleryViewHolder(View itemView) {
        super(itemView);
        this.image = itemView.findViewById(R.id.iv_news_image);
        this.title = itemView.findViewById(R.id.tv_news_title);
        this.author = itemView.findViewById(R.id.tv_news_author_name);
    }

    /**
     * Returns an album with exactly one item: agency, caption and author come from the news
     * argument, and the URL comes from the holder's current item.
     */
    public static GalleryAlbumDTO buildAlbum(GalleryViewHolder holder, GalleryNewsVO news) {
        GalleryAlbumDTO newsAlbumDto = new GalleryAlbumDTO();
        List<GalleryAlbumItemDTO> albumItems = new ArrayList<>();
        GalleryAlbumItemDTO newsImageDto = new GalleryAlbumItemDTO();
        newsImageDto.setImageAgency(news.getImageAgency());
        newsImageDto.setImageUrl(holder.news.imageUrl);
        newsImageDto.setImageCaption(news.getImageCaption());
        newsImageDto.setImageAuthor(news.getImageAuthor());
        albumItems.add(newsImageDto);
        newsAlbumDto.setItems(albumItems);
        return newsAlbumDto;
    }

    @Override
    public void accept(NewsVO n) {
        GalleryNewsVO vo = (GalleryNewsVO) n;
        this.news = vo;
        CoreUtils.setTextOrHide(this.title, vo.title);

        String authorText = this.news.author;
        // The role is appended in parentheses, so author "Staff" with role "Photos" gives "Staff
        // (Photos)"; an empty role leaves the author as is.
        if (!TextUtils.isEmpty(this.news.authorRole)) {
            authorText += " (" + this.news.authorRole + ")";
        }

        CoreUtils.setTextOrHide(this.author, authorText);

        // The aspect ratio is set only when both dimensions are positive, which avoids dividing by
        // zero; for example, 1600 by 900 gives about 1.78.
        if (this.news.imageWidth > 0 && this.news.imageHeight > 0) {
            this.image.setAspectRatio((float) this.news.imageWidth / (float) this.news.imageHeight);
        }

        this.image.setImageURI(this.news.imageUrl);
        // Each bind sets a new listener that replaces the previous one, so a tap opens the item
        // bound last.
        image.setOnClickListener(new NewsClickListener(this, vo));
    }
}
