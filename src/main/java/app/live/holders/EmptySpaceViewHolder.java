/*
 * Sizes and styles a spacer row. A CountItem model controls shadow visibility, spacer height and
 * spacer colour; any other NewsVO only forces the shadow visible.
 */
package app.live.holders;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import es.eltavia.prisacom.as.R;

import app.interop.DrawableUtils;
import app.matchcard.ItemCallback;
import app.model3.CountItem;
import app.newsdetail.model.NewsVO;

public final class EmptySpaceViewHolder extends RecyclerView.ViewHolder implements ItemCallback<NewsVO> {
  public final View shadowView;
  public final View heightView;

  public EmptySpaceViewHolder(@NonNull final View itemView) {
    super(itemView);
    this.heightView = itemView.findViewById(R.id.empty_height);
    this.shadowView = itemView.findViewById(R.id.empty_shadow);
  }

  @Override public void accept(@NonNull final NewsVO model) {
    // Other models change only the shadow. Height and background keep whatever an earlier bind of
    // this recycled view set.
    if (model instanceof CountItem) {

      final CountItem countItem = (CountItem) model;

      shadowView.setVisibility(countItem.enabled ? View.VISIBLE : View.GONE);

      // #Height.
      if (heightView != null && countItem.maxCount != null) {
        // The cast requires heightView's parent to be a LinearLayout, or it throws
        // ClassCastException. maxCount goes through dpToPx and replaces only the height.
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) heightView.getLayoutParams();
        params.height = DrawableUtils.dpToPx(countItem.maxCount, heightView.getContext());
        heightView.setLayoutParams(params);
      }

      // #Color.
      if (heightView != null && countItem.color != null) {
        // color is a colour resource id resolved through Resources, not a raw ARGB value.
        heightView.setBackgroundColor(heightView.getContext()
                .getResources()
                .getColor(countItem.color));
      }

    } else {

      // #NonCount.
      shadowView.setVisibility(View.VISIBLE);
    }
  }
}
