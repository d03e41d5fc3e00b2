/*
 * Shows a section of photo galleries as a two-column grid of cover tiles that the user can pull to
 * refresh. In front-page mode the list is built locally from cached news blocks. Otherwise any
 * galleries the RemoteGalleryDAO singleton has preloaded are drawn at once, and a fresh fetch is
 * started whose callback redraws the grid. The fragment registers itself as a listener just before
 * each fetch, and removes itself on success, on failure, on no connection and in onStop.
 * configureView binds the views that loadInformation and the callbacks rely on, so it has to run
 * first. A tile stores its index into galleries, and openPictureDetail turns that index into the
 * extras for PhotoSectionGalleryActivity.
 */
package es.eltavia.prisacom.as.activities.photos.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.activities.general.fragment.SectionFragment;
import es.eltavia.prisacom.as.activities.home.FrontPageActivity;
import es.eltavia.prisacom.as.activities.home.fragment.FrontPageFragment;
import es.eltavia.prisacom.as.activities.photos.PhotoSectionGalleryActivity;
import es.eltavia.prisacom.as.dao.model.home.BlockNews;
import es.eltavia.prisacom.as.dao.model.home.Item;
import es.eltavia.prisacom.as.dao.model.home.ItemMedia;
import es.eltavia.prisacom.as.dao.model.home.SectionBlockItem;
import es.eltavia.prisacom.as.dao.model.photo.GalleryMediaItem;
import es.eltavia.prisacom.as.dao.reader.ImageDAO;
import es.eltavia.prisacom.as.dao.reader.RemoteGalleryDAO;
import es.eltavia.prisacom.as.dao.reader.RemoteHomeNewsDAO;
import es.eltavia.prisacom.as.utils.FontUtils;

import java.util.ArrayList;

/**
 * Grid fragment that is also the callback target for RemoteGalleryDAO gallery requests.
 */
public class PhotosSectionFragment extends SectionFragment implements RemoteGalleryDAO.RemotePhotosDAOListener {

    private ScrollView refreshableContentView = null;
    private SwipeRefreshLayout swipeRefreshLayout = null;
    /**
     * The list the current grid was drawn from. Each load replaces it as a whole and then calls
     * fillInformation, so the index tags on the tiles stay valid for openPictureDetail.
     */
    private ArrayList<GalleryMediaItem> galleries = null;
    private View errorContainer = null;
    private RelativeLayout headerContent=null;
    private LinearLayout  galleryList = null;



    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Kept for getPhotoElement, which inflates each tile long after onCreateView returns.
        this.inflater = inflater;
        generalView = inflater.inflate(R.layout.fragment_photo_section, container, false);

        return generalView;
    }


    @Override
    public void onStop() {
        super.onStop();
        // Unregisters from the shared DAO so that a response arriving after the fragment stops
        // does not touch its views.
        RemoteGalleryDAO.getInstance(mContext).removeListener(this);

    }


    @Override
    protected void configureView() {
        errorContainer = getErrorContainer();
        // Starts out empty, so a grid drawn before any load finishes is blank rather than failing
        // on a null list.
        galleries= new ArrayList<GalleryMediaItem>();
        configureListView();
        configureSwipeLoader();

    }


    /**
     * Configura la cabecera y el contenedor desplazable de galerías
     */
    private void configureListView() {
        headerContent= (RelativeLayout)generalView.findViewById(R.id.headerContent);
        TextView headerText= (TextView)headerContent.findViewById(R.id.headerText);
        FontUtils.setCustomfont(mContext, headerText, "Roboto-Bold");
        refreshableContentView = (ScrollView) generalView.findViewById(R.id.contentGallery);
        refreshableContentView.setClickable(false);
        refreshableContentView.setHorizontalScrollBarEnabled(false);
        galleryList = (LinearLayout) generalView.findViewById(R.id.galleryList);

    }

    /**
     * Configura la acción de update por swipe
     */
    private void configureSwipeLoader() {
        swipeRefreshLayout = (SwipeRefreshLayout) generalView.findViewById(R.id.swipe_container);
        // A pull on the front page reloads the FrontPageFragment that owns the data; elsewhere it
        // starts a new remote fetch.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                if(isFromFrontpage){
                    refreshActionFrontpage();
                } else{
                    updateGallery();
                }
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.black,
                R.color.red,
                R.color.white);

    }




    @Override
    protected View getErrorContainer() {
        // Tapping the error view reruns the whole load, which picks the front-page or remote path
        // again.
        View errorContainer = super.getErrorContainer();
        errorContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loadInformation();

            }
        });
        return errorContainer;
    }

    @Override
    public void loadInformation() {

        // Front-page path: the header, gap and bottom space are hidden, and the grid is filled
        // synchronously from cached blocks. No network call is made and no listener is registered.
        if(isFromFrontpage){
            RelativeLayout headerContent= (RelativeLayout)generalView.findViewById(R.id.headerContent);
            headerContent.setVisibility(View.GONE);
            View gap=generalView.findViewById(R.id.Gap);
            gap.setVisibility(View.GONE);
            FrameLayout bottom_space= (FrameLayout)generalView.findViewById(R.id.bottom_space);
            bottom_space.setVisibility(View.GONE);
            galleries  = getGalleriesFromFrontPageInformation();
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            errorContainer.setVisibility(View.GONE);
            fillInformation();

        } else {
            // Preloaded galleries are shown straight away, but the remote fetch below still runs,
            // and its result replaces them.
            if (RemoteGalleryDAO.getInstance(mContext).isGalleryPreLoaded()) {
                galleries = RemoteGalleryDAO.getInstance(mContext).getGalleryPreloaded();
                fillInformation();
            }
            startAnimating();
            updateGallery();
        }
    }

    protected void updateGallery() {
        // The listener is added before the request so that the request's outcome reaches
        // onSuccessRemoteconfig or one of the failure callbacks.
        RemoteGalleryDAO.getInstance(mContext).addListener(this);
        RemoteGalleryDAO.getInstance(mContext).getGalleries(section.getUrl());
    }




    /**
     * Flattens every item of each cached news block into a GalleryMediaItem that carries the
     * item's title, its link and its thumbnail as the cover. Blocks with a null title, no cached
     * block or an empty item list are skipped. For example, blocks holding 3 and 2 items give 5
     * entries in block order. A null or empty frontPageSection gives an empty list.
     */
    private ArrayList<GalleryMediaItem> getGalleriesFromFrontPageInformation() {

        ArrayList<GalleryMediaItem>galleries= new ArrayList<GalleryMediaItem>();
        int numBlocks;
        int numItems=0;
        SectionBlockItem currentBlockItem;
        Item currentItem;
        BlockNews currentBlock;
        GalleryMediaItem currentMediaItem;

        if (frontPageSection != null && frontPageSection.getBlocks() != null && frontPageSection.getBlocks().size() > 0) {
            numBlocks = frontPageSection.getBlocks().size();
            for (int i = 0; i < numBlocks; i++) {
                currentBlockItem = frontPageSection.getBlocks().get(i);
                if (currentBlockItem != null && currentBlockItem.getTitle() != null) {
                    // The cached block is looked up by the block's title and cast to BlockNews, so
                    // whatever is cached under that title must be a BlockNews.
                    currentBlock = (BlockNews) RemoteHomeNewsDAO.getInstance(mContext).getNewsBlock(currentBlockItem.getTitle());
                    if (currentBlock != null && currentBlock.getItems() != null && currentBlock.getItems().size()>0) {
                        numItems = currentBlock.getItems().size();
                        for (int j = 0; j < numItems; j++) {
                            currentItem = currentBlock.getItems().get(j);
                            currentMediaItem = new GalleryMediaItem();
                            currentMediaItem.setTitle(currentItem.getTitle());
                            currentMediaItem.setLink(currentItem.getLink());
                            currentMediaItem.setCoverPhoto(currentItem.getThumbnailPhoto());
                            galleries.add(currentMediaItem);
                        }

                    }
                }
            }

            return galleries;
        }
        return galleries;
    }


    private void refreshActionFrontpage() {
        // Reloads the first fragment whose class is exactly FrontPageFragment; a subclass would
        // not match. The spinner is stopped straight after that call rather than when the front
        // page finishes loading.
        for (Fragment fragment : getFragmentManager().getFragments()) {
            if(fragment != null && fragment.getClass().equals(FrontPageFragment.class)){
                    FrontPageFragment frontPageFragment = (FrontPageFragment) fragment;
                    frontPageFragment.loadInformation();
                break;
            }
        }
        swipeRefreshLayout.setRefreshing(false);
    }



    private LinearLayout getContainer() {
        int heightLeft=0;
        int heightRight=0;
        // Each column gets half the host's width. The host activity must be a FrontPageActivity
        // for this cast to succeed.
        int width= ((FrontPageActivity)getActivity()).getWidth()/2;

        LinearLayout scrollLinearContainer = new LinearLayout(mContext);
        LinearLayout.LayoutParams scrollLinearContainerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        scrollLinearContainer.setLayoutParams(scrollLinearContainerParams);
        scrollLinearContainer.setOrientation(LinearLayout.HORIZONTAL);

        ItemMedia photoFront;
        RelativeLayout imageRelativeLayout;
        int height;



        // Both columns use width 0 with weight 1, so they share the row equally.
        LinearLayout leftColumn= getColumn();
        LinearLayout rightColumn= getColumn();
        // Items without a cover photo or a cover width are skipped, but the tag keeps the index i into galleries,
        // so a click still opens the matching entry and not the nth visible tile.
        for(int i=0;i<galleries.size();i++) {
            if (galleries.get(i).getCoverPhoto() != null && galleries.get(i).getCoverPhoto().getWidth() > 0) {
                photoFront = galleries.get(i).getCoverPhoto();
                // Scales the cover to the column width while keeping its aspect ratio.
                height =getHeightFromWidth(width, photoFront.getWidth(), photoFront.getHeight());
                imageRelativeLayout = getPhotoElement(galleries.get(i),width,height);
                imageRelativeLayout.setTag(i);
                imageRelativeLayout.setVisibility(View.VISIBLE);
                imageRelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPictureDetail((Integer) v.getTag());
                    }
                });
                // Add each photo to the shorter column
                if (heightLeft <= heightRight) {
                    leftColumn.addView(imageRelativeLayout);
                    heightLeft += height;

                } else {
                    rightColumn.addView(imageRelativeLayout);
                    heightRight += height;
                }

            }

        }

        scrollLinearContainer.addView(leftColumn);
        scrollLinearContainer.addView(rightColumn);
        return scrollLinearContainer;
    }




    /**
     * Slide-in animation whose duration grows with the tile index: 200 ms plus 100 ms per index up
     * to index 10, then a flat 1200 ms. Index 3 gives 500 ms and index 15 gives 1200 ms. The view
     * is made visible when the animation starts, since getPhotoElement creates tiles as INVISIBLE.
     */
    private Animation getAnimation(int i,final View view) {
        Animation traslacion;
        int durationMillis =  200;
        if (i <= 10) {
            durationMillis = durationMillis + (100 * i);
        } else {
            durationMillis = durationMillis + 1000;
        }

        traslacion = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_down_photo);
        traslacion.setDuration(durationMillis);
        traslacion.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
        return traslacion;

    }



    /**
     * One vertical column that takes half of the horizontal row through its weight, with a height
     * that wraps its tiles.
     */
    private LinearLayout getColumn() {

        LinearLayout leftColumn = new LinearLayout(mContext);
        LinearLayout.LayoutParams leftColumnParams = new LinearLayout.LayoutParams(0,  LinearLayout.LayoutParams.WRAP_CONTENT);
        leftColumnParams.weight=1;
        leftColumn.setLayoutParams(leftColumnParams);
        leftColumn.setOrientation(LinearLayout.VERTICAL);
        return leftColumn;
    }


    private RelativeLayout getPhotoElement(GalleryMediaItem galleryMediaItem, int width, int height) {
        // Inflated with no parent, so the layout params are set explicitly to the computed tile
        // size. The tile starts INVISIBLE until a caller shows it.
        RelativeLayout imageRelativeLayout = (RelativeLayout) inflater.inflate(R.layout.item_list_photo_small, null);
        imageRelativeLayout.setVisibility(View.INVISIBLE);
        LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(width, height);
        imageRelativeLayout.setLayoutParams(relativeLayoutParams);
        // The cover URL is read without a null check; getContainer only calls this for items whose
        // cover photo is non-null.
        ImageDAO.getInstance(getActivity()).loadPhotoImage(galleryMediaItem.getCoverPhoto().getUrl(), (ImageView) imageRelativeLayout.findViewById(R.id.image));
        TextView title= (TextView)  imageRelativeLayout.findViewById(R.id.title);
        FontUtils.setCustomfont(mContext,title,"Roboto-Bold");
        title.setText(galleryMediaItem.getTitle());
        return imageRelativeLayout;
    }

    private int getHeightFromWidth(int width, int originalWidth, int originalHeight) {
        // Integer division rounds down. For example, a 540-wide column and an 800x600 cover give
        // 540*600/800 = 405. The caller's check for a width above 0 keeps originalWidth from being
        // zero.
        int height = (width*originalHeight) / originalWidth;

        return height;

    }

    /**
     * Blank spacer whose minimum height comes from the footer_height dimension, placed below the
     * grid.
     */
    private View getFooter() {
        View view = new View(mContext);
        view.setMinimumHeight((int) getResources().getDimension(R.dimen.footer_height));
        return view;
    }

    private void fillInformation() {

        // Clears the list first so that repeated loads replace the grid instead of stacking new
        // grids under the old one.
        galleryList.removeAllViews();
        galleryList.addView(getContainer());
        galleryList.addView(getFooter());

    }



    /**
     * position is an index into galleries, taken from a tile's tag. In front-page mode the gallery
     * is passed as its link, and only when the index is in range and the link is non-null;
     * otherwise the index itself is passed. The title is read for any mode.
     */
    protected void openPictureDetail(Integer position) {
        Intent intent = new Intent(getActivity(), PhotoSectionGalleryActivity.class);

        if (isFromFrontpage && galleries != null && galleries.size() > position) {
            if(galleries.get(position) != null && galleries.get(position).getLink() != null){
                intent.putExtra("urlGalleryFromMenu", galleries.get(position.intValue()).getLink());
            }

        } else {
            intent.putExtra("gallery", position);
        }
        intent.putExtra("galleryTitle", galleries.get(position.intValue()).getTitle());

        // Tracking and ad extras come from the section when there is one. Otherwise they come from
        // the fragment arguments, but only when publiKeyFrontPage is set; if neither holds, none
        // of these extras are added.
        if(section!=null){
            intent.putExtra("omSection", section.getOmSection());
            intent.putExtra("omSubSection", section.getOmSubSection());
            intent.putExtra("omSubSubSection", section.getOmSubSubSection());
            intent.putExtra("omPageName", section.getOmPageNameDetail());
            intent.putExtra("publiKey", section.getPubliSectionDetail());
        }else if(publiKeyFrontPage!=null){
            intent.putExtra("omSection", getArguments().getString("omSection"));
            intent.putExtra("omSubSection", getArguments().getString("omSubSection"));
            intent.putExtra("omSubSubSection", getArguments().getString("omSubSubSection"));
            intent.putExtra("omPageName", getArguments().getString("omPageName"));
            intent.putExtra("publiKey", publiKeyFrontPage);
        }

        // Started from the activity with request code 1, so the result is delivered to the
        // activity.
        getActivity().startActivityForResult(intent, 1);
        getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.null_anim);
    }



    @Override
    public void onSuccessRemoteconfig(ArrayList<GalleryMediaItem> galleries) {
        // The listener is removed before the views are updated, which makes each registration last
        // for a single response.
        RemoteGalleryDAO.getInstance(mContext).removeListener(this);
        fillInformationAction(galleries);

        stopAnimation();

    }

    /**
     * Shows the content, hides any earlier error, redraws the grid from the new list and stops
     * both loading indicators.
     */
    private void fillInformationAction(ArrayList<GalleryMediaItem> galleries) {
        this.galleries = galleries;
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        headerContent.setVisibility(View.VISIBLE);
        errorContainer.setVisibility(View.GONE);
        fillInformation();
        stopAnimation();
    }



    @Override
    public void onFailureRemoteconfig() {
        // Any failure unregisters the fragment and switches to the error view, which retries when
        // tapped.
        RemoteGalleryDAO.getInstance(mContext).removeListener(this);
        noInformationTofill();
    }

    @Override
    public void onFailureNotConnection() {
        RemoteGalleryDAO.getInstance(mContext).removeListener(this);
        noInformationTofill();

}

/**
 * Hides the refresh layout and the header and shows the error container. The refresh layout is
 * only touched when it has been bound.
 */
private void noInformationTofill() {
        if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setVisibility(View.GONE);
        }
        headerContent.setVisibility(View.GONE);
        errorContainer.setVisibility(View.VISIBLE);
        stopAnimation();
        }

/**
 * Stops both the inherited loading indicator and the pull-to-refresh spinner, since a load can be
 * started from loadInformation or from a pull.
 */
private void stopAnimation() {
        stopAnimating();
        if (swipeRefreshLayout != null) {
        swipeRefreshLayout.setRefreshing(false);
        }
        }
}
