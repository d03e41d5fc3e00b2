/*
 * Binds a news card with an image, section, title and subtitle. The image is made clickable
 * through ItemClickListener only when the model has an image URL. The title block always opens
 * through ActionClickListener, and both get a ripple background.
 */
package app.live.holders;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import es.braratra.comments.R;

import org.greenrobot.eventbus.EventBus;
import app.interop.DrawableUtils;
import app.matchcard.ItemCallback;
import app.newsdetail.model.NewsVO;
import app.ui.clicks.ItemClickListener;
import app.viewholders.ActionClickListener;
import network.NetworkGraph;
import network.NetworkComponent;

public final class TaboolaNewsViewHolder extends RecyclerView.ViewHolder implements ItemCallback<NewsVO> {
  public static final int DEFAULT_INDEX = 0;

  public final EventBus eventBus;
  public final ViewGroup rootLayout;
  public final TextView sectionView;
  public final TextView titleView;
  public final TextView subtitleView;
  public final SimpleDraweeView imageView;
  public final ViewGroup titleLayout;

  public TaboolaNewsViewHolder(@NonNull final View itemView, @NonNull final NetworkGraph component) {
    super(itemView);
    // root comes from a different R class than the other ids, so this layout needs ids from both
    // resource sets.
    this.rootLayout = itemView.findViewById(R.id.root);
    this.titleLayout = itemView.findViewById(es.eltavia.prisacom.as.R.id.ll_news_title);
    this.sectionView = itemView.findViewById(es.eltavia.prisacom.as.R.id.tv_news_section);
    this.titleView = itemView.findViewById(es.eltavia.prisacom.as.R.id.tv_news_title);
    this.imageView = itemView.findViewById(es.eltavia.prisacom.as.R.id.iv_news_image);
    this.subtitleView = itemView.findViewById(es.eltavia.prisacom.as.R.id.tv_news_subtitle);
    // The host must be a NetworkComponent; any other NetworkGraph throws ClassCastException here.
    this.eventBus = ((NetworkComponent) component).bus;
  }

  @Override public void accept(@NonNull final NewsVO model) {
    // #Image.
    imageView.setImageURI(Uri.EMPTY);
    imageView.setOnClickListener(null);
    if (!TextUtils.isEmpty(model.getImageUrl())) {
      imageView.setImageURI(Uri.parse(model.getImageUrl()));
      imageView.setBackground(DrawableUtils.getRippleDrawable(itemView.getContext()));
      // The listener receives this holder and the bound model along with the code 7; the title
      // block below uses 5.
      imageView.setOnClickListener(new ItemClickListener(7, this, model));
    }

    // #Texts
    com.cyratra.android.utils.a_2.F(titleView, model.getTitle());
    com.cyratra.android.utils.a_2.F(sectionView, model.getTitleFront());
    com.cyratra.android.utils.a_2.F(subtitleView, model.getSubtitleDetail());

    // #Click.
    titleLayout.setBackground(DrawableUtils.getRippleDrawable(itemView.getContext()));
    titleLayout.setOnClickListener(new ActionClickListener(5, this, model));
  }
}
