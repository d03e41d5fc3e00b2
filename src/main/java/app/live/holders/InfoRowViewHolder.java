/*
 * Binds one key-value row in a RecyclerView. The constructor looks up both text views once, and
 * each bind copies a NewsTitleItem's title into the key text and its subtitle into the value text.
 */
package app.live.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.matchcard.ItemCallback;
import app.model3.NewsTitleItem;
import es.eltavia.prisacom.as.R;

public final class InfoRowViewHolder extends RecyclerView.ViewHolder implements ItemCallback<NewsTitleItem> {
    public final TextView keyText;
    public final TextView valueText;

    public InfoRowViewHolder(View itemView) {
        super(itemView);
        this.keyText = itemView.findViewById(R.id.tv_info_key);
        this.valueText = itemView.findViewById(R.id.tv_info_value);
    }

    @Override
    public void accept(NewsTitleItem data) {
        keyText.setText(data.title);
        valueText.setText(data.subtitle);
    }
}
