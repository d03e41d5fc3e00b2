/*
 * Binds a classification row from a NewsFeed onto a ClasificationView. When the feed's first
 * article is pinned, the list is split into pinned and unpinned lists, each starting with that
 * first article, and the unpinned list is shown. The view's adapter is created once, chosen by
 * whether the first grouped entry is a video article. Later binds only hand it new grouped items.
 */
package app.news.carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import es.braratra.sdosproject.ui.widget.ClasificationView;

import java.util.LinkedList;
import java.util.List;

import app.classification.ClassificationAdapter;
import app.classification.MotorClassificationAdapter;
import app.matchcard.ItemCallback;
import app.navigation6.NewsTabNavigation;
import app.news.model.NewsArticle;
import app.news.model.NewsFeed;
import app.news.model.NewsVideoArticle;
import app.newsdetail.model.NewsVO;

public final class ClassificationViewHolder
        extends RecyclerView.ViewHolder
        implements ItemCallback<NewsFeed>
{
    public NewsTabNavigation.Factory classificationFilter;

    /**
     * Must be assigned before accept is called; the constructor leaves it null.
     */
    public ClasificationView classificationView;

    @Override
    public void accept(NewsVO item1)
    {
        NewsFeed item = (NewsFeed)item1;

        ClasificationView view = classificationView;

        view.feed = item;

        List<NewsArticle> list = item.items;

        if(list.isEmpty() || !list.get(0).pinned)
        {
            view.showItems(list);
        }
        else
        {
            view.unpinnedItems = new LinkedList<>();
            view.pinnedItems = new LinkedList<>();

            // The head goes into both lists so each keeps it on top. For example, pinned A, B,
            // pinned C gives pinned [A, C] and unpinned [A, B].
            view.unpinnedItems.add(list.get(0));
            view.pinnedItems.add(list.get(0));

            for(int i = 1; i < list.size(); ++i)
            {
                NewsArticle obj = list.get(i);

                if(obj.pinned)
                {
                    view.pinnedItems.add(obj);

                    continue;
                }

                view.unpinnedItems.add(obj);
            }

            view.showingPinned = false;
            view.showItems(view.unpinnedItems);
        }

        if(view.adapter == null)
        {
            List<List<NewsArticle>> groupedItems = item.groupedItems;

            // MotorClassificationAdapter is chosen only when the first element of the first group
            // is a NewsVideoArticle. A null or empty list, or a null or empty first group, falls
            // back to ClassificationAdapter.
            if(groupedItems == null || groupedItems.isEmpty() || groupedItems.get(0) == null || groupedItems.get(0).isEmpty() || !(groupedItems.get(0).get(0) instanceof NewsVideoArticle))
            {
                view.adapter = new ClassificationAdapter(groupedItems);
            }
            else
            {
                view.adapter = new MotorClassificationAdapter(groupedItems);
            }

            view.recyclerView.setAdapter(view.adapter);
        }
        else
        {
            view.adapter.setItems(item.groupedItems);
        }
    }

    public ClassificationViewHolder(View itemView)
    {
        super(itemView);
    }
}
