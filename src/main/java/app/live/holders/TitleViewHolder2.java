/*
 * Shows the model's titleFront in the single title view and reads nothing else from the model.
 */
package app.live.holders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import es.eltavia.prisacom.as.R;

import app.matchcard.ItemCallback;
import app.newsdetail.model.NewsVO;

public final class TitleViewHolder2 extends RecyclerView.ViewHolder implements ItemCallback<NewsVO> {
  public final TextView titleView;

  public TitleViewHolder2(@NonNull final View itemView) {
    super(itemView);
    this.titleView = itemView.findViewById(R.id.tv_title);
  }

  @Override public void accept(@NonNull final NewsVO model) {
    // A null titleFront leaves the view empty, since TextView shows null text as empty.
    titleView.setText(model.getTitleFront());
  }
}
