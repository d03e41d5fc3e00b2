/*
 * Shows a section title row: accept passes the item's title to CoreUtils.setTextOrHide for the
 * row's one text view.
 */
package app.live.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import es.eltavia.prisacom.as.R;
import app.matchcard.ItemCallback;
import app.newsdetail.model.NewsVO;
import com.cyratra.android.utils.CoreUtils;

public final class TitleViewHolder extends RecyclerView.ViewHolder implements ItemCallback<NewsVO> {
    public final TextView title;

    public TitleViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void accept(NewsVO vo) {
        CoreUtils.setTextOrHide(title, vo.getTitle());
    }
}
