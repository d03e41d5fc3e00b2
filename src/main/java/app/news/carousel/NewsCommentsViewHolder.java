/*
 * Binds the author and comments strip of a news detail: author name, date and body text, then a
 * comments section inflated from a ViewStub. The section's visibility, count label and click
 * handling come from the item's comments fields. A NewsCommentsBinder is built on every bind
 * around the inflated view, with this holder as its listener.
 */
package app.news.carousel;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import es.eltavia.prisacom.as.R;
import es.braratra.comments.ui.commentslist.DelegatingClickListener;

import app.matchcard.ItemCallback;
import app.navigation6.MonolithOutNavigatorImpl;
import app.navigation6.NewsTabNavigation;
import app.newsdetail.model.AuthorVO;
import app.newsdetail.model.NewsVO;
import app.ui.utils.ViewExtensionsKt;
import app.util.AppUtils;
import network.NetworkComponent;
import network.NetworkGraph;

public final class NewsCommentsViewHolder
        extends RecyclerView.ViewHolder
        implements ItemCallback<AuthorVO>, NewsCommentsBinder.Listener
{
    public final TextView hourText;

    /**
     * Holds the session helper's navigator factory, passed to requireNonNullReturn in the
     * constructor.
     */
    public final NewsTabNavigation.Factory commentsBinder;

    public final TextView authorDateText;

    public final TextView authorNameText;

    public final ViewStub commentsStub;

    public NewsCommentsViewHolder(View itemView, NetworkGraph activityCallbacks)
    {
        super(itemView);

        authorDateText = itemView.findViewById(R.id.news_author_date);
        
        authorNameText = itemView.findViewById(R.id.news_author_name);
        
        hourText = itemView.findViewById(R.id.news_hour);

        commentsStub = itemView.findViewById(R.id.news_comments_section);

        // A graph of any other type than NetworkComponent throws ClassCastException here.
        NetworkComponent networkComponent = (NetworkComponent)activityCallbacks;

        MonolithOutNavigatorImpl.MonolithOutNavigatorFactoryImpl navigationComponent2 = networkComponent.sessionHelper.getNavigatorFactory();

        AppUtils.requireNonNullReturn(navigationComponent2);

        commentsBinder = navigationComponent2;
    }

    @Override
    public void accept(NewsVO item)
    {
        // accept expects an AuthorVO; the cast throws for any other NewsVO.
        AuthorVO self = (AuthorVO)(Object)item;

        String body = self.body;

        hourText.setText(body);

        // INVISIBLE rather than GONE, so the hidden hour and date views still hold their space in
        // the layout.
        if(self.isShouldHideAuthor)
        {
            hourText.setVisibility(View.INVISIBLE);
            authorDateText.setVisibility(View.INVISIBLE);
        }
        else
        {
            hourText.setVisibility(View.VISIBLE);
            authorDateText.setVisibility(View.VISIBLE);
        }

        String str = self.authorName;

        // Both branches write the date followed by " ·"; only the author name differs, upper-cased
        // or blank.
        if(!TextUtils.isEmpty(str))
        {
            authorNameText.setText(str != null ? str.toUpperCase() : "");

            authorDateText.setText(self.date + " \u00b7");
        }
        else
        {
            authorNameText.setText("");

            authorDateText.setText(self.date + " \u00b7");
        }

        ViewStub stub = commentsStub;

        // A ViewStub has a parent only until it is inflated. The comments section is therefore
        // built on the first bind of this holder only, and every bind sets it for its own item.
        if(stub.getParent() != null)
        {
            stub.setLayoutResource(es.braratra.comments.R.layout.row_detail_comment_style_d);

            stub.inflate();
        }

        View inflated = itemView.findViewById(R.id.news_comments_section_view);

        NewsCommentsBinder commentsBinder = new NewsCommentsBinder(inflated, self, this);

        View commentsSection = commentsBinder.commentsSection;

        Integer commentsNumMessages = self.numMessages;

        boolean commentsActive = self.commentsActive;

        // The section shows only with a comments id, active comments and a known count. For
        // example, active comments with a null count stay hidden.
        if(self.commentsId == null || !commentsActive || commentsNumMessages == null)
        {
            ViewExtensionsKt.hide(commentsSection);
        }
        else
        {
            ViewExtensionsKt.show(commentsSection);
        }

        // Skipped when comments are inactive or the count is null. The label text and click
        // listener then keep whatever an earlier bind set on the reused view.
        if(commentsActive && commentsNumMessages != null)
        {
            int comments = commentsNumMessages.intValue();

            TextView commentsLabel = commentsBinder.commentsLabel;

            if(commentsLabel != null)
            {
                commentsLabel.setText(String.valueOf(comments));
            }

            // A zero count leaves the section unclickable with no listener, so "0" shows but a tap
            // does nothing. Otherwise a DelegatingClickListener built with the binder and 3 takes
            // the taps.
            commentsSection.setOnClickListener(comments != 0 ? new DelegatingClickListener(commentsBinder, 3) : null);
            commentsSection.setClickable(comments != 0);
        }
    }
}
