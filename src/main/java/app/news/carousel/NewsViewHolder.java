/*
 * Binds a news card in a carousel, with two sets of rules chosen by the item's view type ordinal:
 * one for ordinals 21 and 22, one for every other type. Many views are looked up by id and may be
 * absent from a given row layout, so most uses are null-checked. Both branches clear the image
 * before loading, build one ScoreClickHandler per bind and attach it to the tappable views. Both
 * also share setupPlayButton for the play button's visibility and click.
 */
package app.news.carousel;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import es.eltavia.prisacom.as.R;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;

import app.matchcard.ItemCallback;
import app.matchcard.ScoreClickHandler;
import app.newsdetail.model.NewsVO;
import network.NetworkGraph;

public final class NewsViewHolder
        extends RecyclerView.ViewHolder
        implements ItemCallback<NewsVO>
{
    /**
     * Passed to every ScoreClickHandler this holder builds.
     */
    public final NetworkGraph listener;

    public final TextView titleText;

    public final TextView sectionText;

    public final ImageView galleryMarker;

    public final SimpleDraweeView imageView;

    public final ImageView blogImage;

    public final TextView blogAuthor;

    public final TextView blogName;

    /**
     * The blog bubble and its name, author and photo views exist only in some row layouts.
     */
    public final ConstraintLayout blogBubble;

    public final RelativeLayout secondLevelVideo;

    public final LinearLayout newsContainer;

    public final LinearLayout firstContainer;

    public final ImageView playButton;

    /**
     * Every path except the blog one sets its guideBegin to 0.
     */
    public final Guideline guideline;

    /**
     * Looks every view up once; ids absent from the inflated layout leave their field null, which
     * the bind code checks for most of them.
     */
    public NewsViewHolder(View itemView, NetworkGraph listener)
    {
        super(itemView);

        firstContainer = (LinearLayout)itemView.findViewById(R.id.first_container_root);

        playButton = itemView.findViewById(R.id.iv_news_play_button);
        
        galleryMarker = itemView.findViewById(R.id.iv_gallery_marker);
        
        imageView = itemView.findViewById(R.id.iv_news_image);
        
        blogImage = itemView.findViewById(R.id.iv__news__blog_image);
        
        blogAuthor = itemView.findViewById(R.id.tv__news__blog_author);
        
        blogName = itemView.findViewById(R.id.tv__news__blog_name);
        
        blogBubble = itemView.findViewById(R.id.cl__news__blog_bubble);
        
        guideline = itemView.findViewById(es.braratra.comments.R.id.guideline);
        
        secondLevelVideo = itemView.findViewById(R.id.container_second_level_video);
        
        newsContainer = itemView.findViewById(R.id.container__news);
        
        titleText = itemView.findViewById(R.id.tv_news_title);
        
        sectionText = itemView.findViewById(R.id.tv_news_section);

        this.listener = listener;
    }

    @Override
    public void accept(NewsVO news)
    {
        // The switch is on the enum's ordinal, so reordering NewsViewTypeEnum constants changes
        // which types take the first branch.
        switch(news.getViewType().ordinal())
        {
            case 21:
            case 22:
            {
                com.cyratra.android.utils.a_2.F(sectionText, news.getSectionName());

                TextView title = titleText;

                LinearLayout newsContainer1 = newsContainer;

                // Blog items fill the bubble only if all five of bubble, name, author, image and
                // guideline exist in this layout. If any is missing, nothing in this block runs
                // and the bubble keeps its earlier visibility.
                if(news.getContentType() != null && news.getContentType().equals("blogs"))
                {
                    View view = blogBubble;

                    if(view != null)
                    {
                        TextView blogName = this.blogName;

                        if(blogName != null)
                        {
                            TextView blogAuthor = this.blogAuthor;

                            if(blogAuthor != null)
                            {
                                ImageView blogImage = this.blogImage;

                                if(blogImage != null)
                                {
                                    if(guideline != null)
                                    {
                                        view.setVisibility(View.VISIBLE);

                                        String titleBlog;

                                        // The bubble's name prefers the item's label and falls
                                        // back to the section name when the label is null.
                                        if(news.getLabel() == null)
                                        {
                                            titleBlog = news.getSectionName();
                                        }
                                        else
                                        {
                                            titleBlog = news.getLabel();
                                        }

                                        blogName.setText(titleBlog);

                                        blogAuthor.setText(news.getAuthorName());

                                        title.setVisibility(View.VISIBLE);

                                        sectionText.setVisibility(View.GONE);

                                        title.setPadding(0, 14, 0, 0);

                                        // Glide loads the author photo asynchronously into
                                        // blogImage, showing the fixed drawable resource id as
                                        // placeholder until it arrives.
                                        com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(itemView.getContext()).load(news.getAuthorImageUrl());

                                        int colorDrawable = 2131231360;

                                        request.placeholder(colorDrawable).into(blogImage);
                                    }
                                }
                            }
                        }
                    }
                }
                else if(news.getSectionName() == null)
                {
                    // With no section name the bubble is hidden and the title gets the same top
                    // padding as blogs. Items with a section name hide the bubble without touching
                    // the padding.
                    View view = blogBubble;

                    if(view != null)
                    {
                        View guideLine = guideline;

                        if(guideLine != null)
                        {
                            view.setVisibility(View.GONE);

                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)guideLine.getLayoutParams();

                            layoutParams.guideBegin = 0;

                            guideLine.setLayoutParams(layoutParams);
                        }
                    }

                    title.setPadding(0, 14, 0, 0);
                }
                else
                {
                    View view = blogBubble;

                    if(view != null)
                    {
                        View guideLine = guideline;

                        if(guideLine != null)
                        {
                            view.setVisibility(View.GONE);

                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)guideLine.getLayoutParams();

                            layoutParams.guideBegin = 0;

                            guideLine.setLayoutParams(layoutParams);
                        }
                    }
                }

                // The main title is used when set, else the title; a "fotorrelato" item below
                // replaces it with the short title.
                title.setText(news.getMainTitle() != null ? news.getMainTitle() : news.getTitle());

                SimpleDraweeView imageView = this.imageView;

                // Clearing to Uri.EMPTY first stops a recycled row from keeping the previous
                // item's image when this item has no URL.
                imageView.setImageURI(Uri.EMPTY);

                if(!TextUtils.isEmpty(news.getImageUrl()))
                {
                    Uri fromString = Uri.parse(news.getImageUrl());

                    imageView.setImageURI(fromString);
                }

                // Built with true here and false in the default branch; this one handler is shared
                // by title, container, image and play button.
                ScoreClickHandler clickHandler = new ScoreClickHandler(news, true, listener, null);

                title.setOnClickListener(clickHandler);

                if(newsContainer1 != null)
                {
                    newsContainer1.setOnClickListener(clickHandler);
                }

                imageView.setOnClickListener(clickHandler);

                setupPlayButton(news, clickHandler);

                if(news.isGallery())
                {
                    ImageView galleryMarker = this.galleryMarker;

                    if(galleryMarker != null)
                    {
                        galleryMarker.setVisibility(View.VISIBLE);
                    }

                    imageView.setOnClickListener(clickHandler);
                }
                else
                {
                    ImageView galleryMarker = this.galleryMarker;

                    if(galleryMarker != null)
                    {
                        galleryMarker.setVisibility(View.GONE);
                    }
                }

                // Reset on every bind so a row recycled from a "fotorrelato" item shows its image
                // again.
                imageView.setVisibility(View.VISIBLE);

                // Runs after the image and title are set, so for "fotorrelato" items it overrides
                // both: the image is hidden and the short title replaces the main one.
                if(news.getContentType() != null && news.getContentType().equals("fotorrelato"))
                {
                    imageView.setVisibility(View.GONE);

                    title.setText(news.getShortTitle());

                    title.setVisibility(View.VISIBLE);
                }

                break;
            }
            
            default:
            {
                com.cyratra.android.utils.a_2.F(sectionText, news.getLabel());

                TextView sectionText = this.sectionText;

                sectionText.setText(news.getLabel());

                TextView titleText = this.titleText;

                // For a category named "Actualidad" (any case) the long title is used, else the
                // title. Any other category uses the short title, else the title. With no category
                // the short title is set even if null.
                if(news.getCategory() != null)
                {
                    String title;

                    if(news.getCategory().name.equalsIgnoreCase("Actualidad"))
                    {
                        if(news.getLongTitle() != null)
                        {
                            title = news.getLongTitle();
                        }
                        else
                        {
                            title = news.getTitle();
                        }
                    }
                    else if(news.getShortTitle() != null)
                    {
                        title = news.getShortTitle();
                    }
                    else
                    {
                        title = news.getTitle();
                    }

                    titleText.setText(title);
                }
                else
                {
                    titleText.setText(news.getShortTitle());
                }

                SimpleDraweeView imageView = this.imageView;

                imageView.setImageURI(Uri.EMPTY);

                if(!TextUtils.isEmpty(news.getImageUrl()))
                {
                    Uri fromString = Uri.parse(news.getImageUrl());

                    imageView.setImageURI(fromString);

                    // Focus point (0.5, 0) centres the crop horizontally and keeps the top edge,
                    // so cropping trims from the bottom.
                    PointF focusPoint = new PointF(0.5F, 0.0F);

                    imageView.getHierarchy().setActualImageFocusPoint(focusPoint);
                }

                // In this branch guideBegin is reset to 0 for every item.
                if(guideline != null)
                {
                    View guideLine = this.guideline;

                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)guideLine.getLayoutParams();

                    layoutParams.guideBegin = 0;

                    guideLine.setLayoutParams(layoutParams);
                }

                ScoreClickHandler clickHandler = new ScoreClickHandler(news, false, listener, null);

                setupPlayButton(news, clickHandler);

                if(galleryMarker != null)
                {
                    // Here the marker shows for galleries or any item with images, while the first
                    // branch tests isGallery only.
                    if(news.isGallery() || news.hasImages())
                    {
                        ImageView galleryMarker = this.galleryMarker;

                        galleryMarker.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        ImageView galleryMarker = this.galleryMarker;

                        galleryMarker.setVisibility(View.GONE);
                    }
                }

                if(firstContainer != null)
                {
                    View firstContainer = this.firstContainer;

                    firstContainer.setOnClickListener(clickHandler);
                }

                // Container clicks go only to items with a detail; setupPlayButton applies the
                // same test when a play button exists.
                if(news.hasDetail() && newsContainer != null)
                {
                    LinearLayout newsContainer1 = newsContainer;

                    newsContainer1.setOnClickListener(clickHandler);
                }

                if(secondLevelVideo != null)
                {
                    RelativeLayout secondLevelVideo = this.secondLevelVideo;

                    secondLevelVideo.setOnClickListener(clickHandler);
                }

                // Without a play button the image itself takes the tap.
                if(playButton == null)
                {
                    imageView.setOnClickListener(clickHandler);
                }

                // GALLERIES items with a play button swap its icon for another fixed drawable
                // resource id and force it visible, after setupPlayButton may have hidden it.
                if(news.getViewType().equals(NewsViewTypeEnum.GALLERIES) && playButton != null)
                {
                    ImageView playButton1 = playButton;

                    int image = 2131231642;

                    playButton1.setImageResource(image);

                    playButton1.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Shows the play button only if the item has a video, an external video or an embedded video,
     * and sends its taps to the handler. Rows without a play button skip all of it, including the
     * container listener.
     */
    public void setupPlayButton(NewsVO news, ScoreClickHandler clickHandler)
    {
        ImageView playButton = this.playButton;

        if(playButton != null)
        {
            if(news.getVideo() == null && news.getExternalVideo() == null && news.getEmbeddedVideo() == null)
            {
                playButton.setVisibility(View.GONE);
            }
            else
            {
                playButton.setVisibility(View.VISIBLE);
            }

            playButton.setOnClickListener(clickHandler);

            // Same hasDetail test as the default branch, so the container gets the handler only
            // for items that open a detail.
            if(news.hasDetail() && newsContainer != null)
            {
                LinearLayout newsContainer1 = newsContainer;

                newsContainer1.setOnClickListener(clickHandler);
            }
        }
    }
}
