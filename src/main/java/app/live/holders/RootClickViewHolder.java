/*
 * Makes the whole row clickable. A click posts a GoToDetailEvent with the bound model and 0 on the
 * EventBus taken from the NetworkComponent, and the event's subscribers handle navigation.
 */
package app.live.holders;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import es.braratra.comments.R;

import org.greenrobot.eventbus.EventBus;
import app.events.GoToDetailEvent;
import app.matchcard.ItemCallback;
import app.newsdetail.model.NewsVO;
import network.NetworkGraph;
import network.NetworkComponent;

public final class RootClickViewHolder extends RecyclerView.ViewHolder implements ItemCallback<NewsVO> {
  public final EventBus eventBus;
  public final ViewGroup rootLayout;

  public RootClickViewHolder(@NonNull final View itemView, @NonNull final NetworkGraph component) {
    super(itemView);
    this.rootLayout = itemView.findViewById(R.id.root);
    // Throws ClassCastException unless component is a NetworkComponent.
    this.eventBus = ((NetworkComponent) component).bus;
  }

  @Override public void accept(@NonNull final NewsVO model) {
    // A new listener on each bind replaces the old one, so the event carries the current model.
    final View.OnClickListener listener = new View.OnClickListener() {
      @Override public void onClick(final View v) {
        eventBus.post(new GoToDetailEvent(model, 0));
      }
    };

    rootLayout.setOnClickListener(listener);
  }
}
