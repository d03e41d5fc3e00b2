/*
 * Binds rows for a motor-racing classification. Only NewsVideoArticle items are shown: each row
 * gets the title, and the header row can also get a flag image loaded from videoId. A videoUrl of
 * "1", "2" or "3" draws a coloured circle behind the title in white text; any other non-empty
 * value, or an empty one, clears that image and uses black text. The titleView and flagView fields
 * carry the current row's views from bindItems into applyPositionColor, so that method is only
 * valid after bindItems has set titleView for a row.
 */
package app.classification;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.facebook.drawee.view.SimpleDraweeView;

import app.interop.LinkUtils;
import app.news.model.NewsArticle;
import app.news.model.NewsVideoArticle;
import app.setup.BaseApplication;

import es.eltavia.prisacom.as.R;

import java.util.List;

import network.NetworkComponent;

public final class MotorClassificationAdapter extends ClassificationAdapter {

    /**
     * Set again for each row in bindItems and read by applyPositionColor.
     */
    public TextView titleView;

    /**
     * Stays null for a reused non-header row, so that row's flag image is not reloaded.
     */
    public SimpleDraweeView flagView;

    public MotorClassificationAdapter(List items) {
        super(items);
    }

    @Override
    public void bindItem(ItemViewHolder holder, Object item, int position) {
        bindItems((ClassificationHolder) holder, (List<NewsArticle>) item);
    }

    @Override
    public void bindItems(ClassificationHolder holder, List<NewsArticle> newsArticles) {
        for(int i = 0; i < newsArticles.size(); i++) {
            // Items of other types are skipped but still use up their index i, so rows are matched
            // to items by list position.
            if (newsArticles.get(i) instanceof NewsVideoArticle) {
                final NewsVideoArticle article = (NewsVideoArticle)newsArticles.get(i);

                titleView = null;
                flagView = null;

                if (holder.container.getChildCount() > i) {
                    // In a reused header RelativeLayout, child 0 is the flag and child 1 is the
                    // title; other reused rows give the title through their tag.
                    if (holder.container.getChildAt(i) instanceof RelativeLayout) {
                        RelativeLayout viewInner = (RelativeLayout) holder.container.getChildAt(i);
                        if (i == 0) {
                            flagView = (SimpleDraweeView) viewInner.getChildAt(i);
                            titleView = (TextView) viewInner.getChildAt(i + 1);
                        } else {
                            titleView = (TextView) viewInner.getTag();
                        }
                    } else {
                        titleView = (TextView) holder.container.getChildAt(i).getTag();
                    }
                } else {
                    LayoutInflater mInflater = LayoutInflater.from(holder.container.getContext());
                    View view;
                    if (i == 0) {
                        view = mInflater.inflate(R.layout.widget_clasification_motor_header_data_item, holder.container, false);
                    } else {
                        view = mInflater.inflate(R.layout.widget_clasification_motor_item, holder.container, false);
                    }

                    titleView = (TextView) view.findViewById(R.id.widget_clasification_item_text);
                    flagView = (SimpleDraweeView) view.findViewById(R.id.widget_clasification_motor_data_item__flag_image);
                    // The tag is what the reuse branch reads on later binds.
                    view.setTag(titleView);

                    holder.container.addView(view);
                }

                titleView.setText(article.title);

                // Positions 1 to 3 get a coloured circle behind the text
                if (!TextUtils.isEmpty(article.videoUrl)) {
                    // Matching is on exact strings, so a value such as "4" or "01" falls to the
                    // default branch.
                    switch (article.videoUrl) {
                        case "1":
                            applyPositionColor(es.braratra.comments.R.color.motor_classification_position_1);
                            titleView.setTextColor(ContextCompat.getColor(titleView.getContext(), es.braratra.comments.R.color.white_pure));
                            break;
                        case "2":
                            applyPositionColor(es.braratra.comments.R.color.motor_classification_position_2);
                            titleView.setTextColor(ContextCompat.getColor(titleView.getContext(), es.braratra.comments.R.color.white_pure));
                            break;
                        case "3":
                            applyPositionColor(es.braratra.comments.R.color.motor_classification_position_3);
                            titleView.setTextColor(ContextCompat.getColor(titleView.getContext(), es.braratra.comments.R.color.white_pure));
                            break;
                        default:
                            // Clearing the image here stops a reused row from keeping the circle
                            // drawn for an earlier top-three rank.
                            if (titleView.getParent() instanceof FrameLayout && ((FrameLayout) titleView.getParent()).getChildAt(0) instanceof ImageView) {
                                ImageView imageView = (ImageView) ((FrameLayout) titleView.getParent()).getChildAt(0);
                                imageView.setImageBitmap(null);
                                titleView.setTextColor(ContextCompat.getColor(titleView.getContext(), es.braratra.comments.R.color.black_two));
                            }
                    }
                } else {
                    // This branch casts the first child to ImageView without checking its type, so
                    // that child must be an ImageView.
                    if (titleView.getParent() instanceof FrameLayout) {
                        ImageView imageView = (ImageView) ((FrameLayout) titleView.getParent()).getChildAt(0);
                        imageView.setImageBitmap(null);
                        titleView.setTextColor(ContextCompat.getColor(titleView.getContext(), es.braratra.comments.R.color.black_two));
                    }
                }

                if (flagView != null) {
                    // videoId is used as the image source, loaded through the application's Glide
                    // component.
                    LinkUtils.loadImageOrSvg(flagView, article.videoId, true, ((NetworkComponent) BaseApplication.instance.component).getPictureDrawableGlide());
                }

                // Trimming runs inside the loop after each video article; for example, 5 rows and
                // 3 items removes 2 rows the first time, and later passes find offset ≤ 0. If no
                // item is a video article, no rows are removed.
                int offset = holder.container.getChildCount() - newsArticles.size();
                if (offset > 0) {
                    holder.container.removeViews(newsArticles.size(), offset);
                }
            }
        }
    }

    // Draws a filled circle of the given colour resource into the image behind the text
    public void applyPositionColor(int colorId) {
        FrameLayout parent = ((FrameLayout) titleView.getParent());
        if (parent.getChildAt(0) instanceof ImageView) {
            ImageView imageView = (ImageView) parent.getChildAt(0);

            Bitmap mutableBitmap  = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mutableBitmap);

            Paint circle = new Paint();
            circle.setStyle(Paint.Style.FILL);
            circle.setColor(colorId);
            circle.setColor(ResourcesCompat.getColor(imageView.getResources(), colorId, null));
            circle.setAntiAlias(true);

            int w = canvas.getWidth();
            int h = canvas.getHeight();
            // For the 100×100 bitmap, bigRadius = min(100, 50) = 50, so the circle has radius 45
            // and is centred at (50, 50).
            int bigRadius = Math.min(w, h / 2);
            canvas.drawCircle(w / 2, h / 2, bigRadius - 5, circle);

            imageView.setImageBitmap(mutableBitmap);
        }
    }
}
