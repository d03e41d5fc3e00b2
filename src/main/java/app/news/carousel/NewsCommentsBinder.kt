/*
 * Looks up the comments section and comment-count label of a news view and exposes them as plain
 * Java fields, while the item and listener are only held.
 */
package app.news.carousel

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.newsdetail.model.AuthorVO
import es.eltavia.prisacom.`as`.R

class NewsCommentsBinder(view: View, val item: AuthorVO, val listener: Listener) {

    interface Listener {
    }

    @JvmField val commentsSection: ConstraintLayout = view.findViewById(R.id.news_comments_section_view)

    init {
        view.findViewById<ImageView>(es.braratra.comments.R.id.news__image__comment)
    }

    @JvmField val commentsLabel = view.findViewById<TextView>(es.braratra.comments.R.id.news__label__num_comments)
}
