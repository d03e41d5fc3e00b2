/*
 * Abstract base for section screens. onCreate reads the section, the front-page section, an ad key
 * and a front-page flag from the fragment arguments. onViewCreated then runs the configureView and
 * loadInformation hooks, followed by the sponsor setup. The first resume sends a section analytics
 * event unless the fragment is on the front page, and getAdSection feeds the inherited ad logic
 * from the same arguments. A frame-by-frame loading spinner is built in startAnimating and torn
 * down with its bitmaps in stopAnimating, all through generalView, which onDestroy clears along
 * with the other shared references.
 */
package es.eltavia.prisacom.as.activities.general.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.dao.model.general.Section;
import es.eltavia.prisacom.as.dao.model.home.TabPageSection;
import es.eltavia.prisacom.as.dao.reader.ImageDAO;
import es.eltavia.prisacom.as.dao.reader.StatisticsDAO;
import es.eltavia.prisacom.as.utils.FontUtils;
import es.eltavia.prisacom.as.utils.imageutils.DrawableUtils;
import es.eltavia.prisacom.as.utils.imageutils.MemoryReleaseUtils;

import java.util.Date;

/**
 * Global class for section fragment
 *
 */
public abstract class SectionFragment extends GeneralPBSGoogleAdFragment {

	/**
	 * Application context taken in onCreate and cleared in onDestroy.
	 */
	protected Context mContext = null;
	/**
	 * Root view for every lookup here; this class only clears it, so subclasses must set it, and
	 * the spinner and error helpers need it to be non-null.
	 */
	protected View generalView = null;
	/**
	 * Lets the analytics call run on the first qualifying resume only.
	 */
	protected boolean firstExecution = true;
	protected Section section=null;
    protected LayoutInflater inflater = null;
    protected TabPageSection frontPageSection = null;
    /**
     * Ad key from the "publiKey" argument, used by getAdSection when the section has no home ad
     * key.
     */
    protected String publiKeyFrontPage = null;
	
	/**
	 * Inicializando el fragmento
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// getActivity() is non-null during onCreate of an attached fragment.
		mContext = getActivity().getApplicationContext();
        this.configInitVariables();
		
	}

    /**
     * Init variables
     */
    private void configInitVariables()
    {
        // Each argument is optional; a missing key leaves its field unchanged, so, for example, a
        // missing "isFromFrontpage" keeps the inherited value.
        if(getArguments() != null && getArguments().containsKey("section"))
        {
            section=(Section)getArguments().getSerializable("section");
        }
        if(getArguments() != null && getArguments().containsKey("frontPageSection")){
            frontPageSection = (TabPageSection)getArguments().getSerializable("frontPageSection");
        }
        if(getArguments() != null && getArguments().containsKey("publiKey")){
            publiKeyFrontPage = getArguments().getString("publiKey");
        }
        if(getArguments() != null && getArguments().containsKey("isFromFrontpage")){
            isFromFrontpage = getArguments().getBoolean("isFromFrontpage",false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // configureSponsor does nothing unless generalView has been set by the time the two hooks
        // before it return.
        super.onViewCreated(view, savedInstanceState);

        //Init components in the view
        this.configureView();

        //Load the section information
        this.loadInformation();

        //Configure sponsor
        this.configureSponsor();


    }

    @Override
    public void onResume() {
        super.onResume();

        // Front-page fragments never send this event and leave firstExecution true.
        if(firstExecution && !this.isFromFrontpage){
            firstExecution = false;
            //call to omniture
            this.callToOmniture();
        }
    }

    @Override
	public void onDestroy() {
		super.onDestroy();

        if(generalView!=null){
            // Releases the drawables in the view tree before the references below are dropped.
            MemoryReleaseUtils.unbindDrawables(generalView);
        }
		
		mContext = null;
		generalView = null;
        section = null;
        inflater = null;
	}

    // ---------------------------------------------------------------------------------------------
    // Overridable hook methods
    // ---------------------------------------------------------------------------------------------
    /**
     * Config View components
     */
    protected void configureView(){

    }

    /**
     * Load and refresh information to the fragment
     */
    public void loadInformation(){

    }

    /**
     * Method to react with backbuttom action on the phone
     *
     * @return boolean to close
     */
    public boolean onBackPressedAction () {
        // False default to avoid finish activity
        return false;
    }

    /**
     * Obtenemos el container de error
     *
     * @return layout en el que se mostrara el error
     */
    protected View getErrorContainer()
    {
        // Returns null when the layout has no errorContent view; when it has one, the message text
        // gets the Roboto-Regular font on each call.
        RelativeLayout errorContent = (RelativeLayout) generalView.findViewById(R.id.errorContent);
        if(errorContent != null)
        {
            TextView message = (TextView)errorContent.findViewById(R.id.errorMessage);
            if(message != null)
            {
                FontUtils.setCustomfont(mContext, message, "Roboto-Regular");
            }
        }
        return errorContent;
    }

    /**
     * Se lanza el evento cuando el sliding se abre.
     */
    public void onOpenSlidingMenu(){

    }

    /**
     * Se lanza el evento cuando el sliding se esta cerrando.
     */
    public void onCloseSlidingMenu(){

    }

    /**
     * Se lanza el evento cuando el sliding se cierra.
     */
    public void closedSlidingMenu(){

    }

    // ---------------------------------------------------------------------------------------------
    // Custom Methods
    // ---------------------------------------------------------------------------------------------

    /**
     * Call to omniture
     */
    protected void callToOmniture(){
        // Nothing is sent without a section; "portada" and the section's page name fill the detail
        // slots.
        if(this.section!=null && !this.isFromFrontpage){
            StatisticsDAO.getInstance(mContext).sendStatisticsState(this.getActivity().getApplication(),
                    this.section.getOmSection(),
                    this.section.getOmSubSection(),
                    this.section.getOmSubSubSection(),
                    null,
                    "portada",
                    this.section.getOmPageName(),
                    null);

        }
    }

    @Override
    public String getAdSection () {
        // Picks the section's home ad key when it is non-null and non-empty, otherwise the
        // front-page key, otherwise null. For example, a section with a null key and publiKey
        // "abc" yields "abc".
        return  (this.section != null && this.section.getPubliSectionHome() != null && this.section.getPubliSectionHome().length() > 0) ? this.section.getPubliSectionHome() :
                (this.publiKeyFrontPage != null) ? this.publiKeyFrontPage : null;
    }

    /**
     * The sponsor is shown only when the section marks it available and its expiration date is
     * absent or not yet past. The date is compared with the current time at view creation, so a
     * sponsor that expires while the screen is open stays visible.
     */
    private void configureSponsor()
    {
        //Si tenemos seccion, tenemos la vista cargada y la seccion tiene publicidad
        if(generalView != null &&
                section != null &&
                section.isAvailableSponsor() &&
                !(section.getSponsorExpirationDate() != null &&
                section.getSponsorExpirationDate().before(new Date()))) // Comprobamos si la fecha de caducidad no se ha excedido
        {
            //Obtenemos el layout donde se almacena el sponsor
            LinearLayout sponsor_layout =  (LinearLayout)generalView.findViewById(R.id.sponsor_layout);
            // A layout without sponsor_layout skips sponsorship, and with no image URL the layout
            // keeps whatever visibility it already had.
            if(sponsor_layout != null)
            {
                //Comprobamos si existe imagen para pintar
                if(section.getUrlImageSponsor() != null && section.getUrlImageSponsor().length() > 0)
                {
                    sponsor_layout.setVisibility(View.VISIBLE);
                    //Configuramos la imagen
                    ImageView image_sponsor = (ImageView) sponsor_layout.findViewById(R.id.image_sponsor);
                    ImageDAO.getInstance(getActivity()).loadImageNoResize(section.getUrlImageSponsor(), image_sponsor);
                    // Tapping opens the sponsor URL as ACTION_VIEW through the activity, with
                    // request code 1.
                    sponsor_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(section.getUrlSponsor()));
                            getActivity().startActivityForResult(browserIntent,1);
                        }
                    });
                }
            }
        }
    }

	// ---------------------------------------------------------------------------------------------
	// Custom Loading methods
	// ---------------------------------------------------------------------------------------------


    protected final int[] drawables = { R.drawable.elementos_comunes_icn_spinner02_000, R.drawable.elementos_comunes_icn_spinner02_001,
            R.drawable.elementos_comunes_icn_spinner02_002, R.drawable.elementos_comunes_icn_spinner02_003,
            R.drawable.elementos_comunes_icn_spinner02_004, R.drawable.elementos_comunes_icn_spinner02_005,
            R.drawable.elementos_comunes_icn_spinner02_006, R.drawable.elementos_comunes_icn_spinner02_007,
            R.drawable.elementos_comunes_icn_spinner02_008, R.drawable.elementos_comunes_icn_spinner02_009,
            R.drawable.elementos_comunes_icn_spinner02_010, R.drawable.elementos_comunes_icn_spinner02_011,
            R.drawable.elementos_comunes_icn_spinner02_012, R.drawable.elementos_comunes_icn_spinner02_013 };
    /**
     * True between a start and a stop. It blocks a second spinner build while one is running and
     * makes stopAnimating do nothing when none is running.
     */
    private boolean isLoadingAnimation = false;
	
	/**
	 * Configuramos la vista de carga a base de un AnimationDrawable si no ha sido creado
	 */
	private void configureLoadingView()
    {
        final RelativeLayout spinnerContentSection = (RelativeLayout) generalView.findViewById(R.id.spinnerContentSection);

        //Frontpage
        final RelativeLayout spinnerContentSectionFrontPage = (RelativeLayout) generalView.findViewById(R.id.spinnerContentSectionFrontPage);
        // The front-page container takes precedence when both exist; each spinner method repeats
        // this choice so that all of them act on the same container.
        final RelativeLayout spinnerLayout = (spinnerContentSectionFrontPage != null) ? spinnerContentSectionFrontPage : spinnerContentSection;

        if(spinnerLayout != null)
        {
            final RelativeLayout spinnerSection = (RelativeLayout) spinnerLayout.findViewById(R.id.spinnerSection);
            if (spinnerSection != null)
            {

                // specify an animation-list
                final AnimationDrawable animationDrawable = new AnimationDrawable();
                // A fresh bitmap is decoded per resource on each build: 14 frames at 50 ms each
                // give a 700 ms loop, which repeats because oneShot is false.
                final BitmapDrawable[] bitmapDrawable = new BitmapDrawable[drawables.length];
                BitmapFactory.Options o = new BitmapFactory.Options();
                // inScaled false decodes each frame at the resource's own pixel size, without
                // density scaling.
                o.inScaled = false;
                o.inDither = false;
                o.inPurgeable = true;
                for (int i=0; i<drawables.length; i++) {
                    bitmapDrawable[i] = new BitmapDrawable(mContext.getResources(), BitmapFactory.decodeResource(getResources(), drawables[i], o));
                    animationDrawable.addFrame(bitmapDrawable[i], 50);
                }

                animationDrawable.setOneShot(false);

                // Installed as the spinnerSection background, which startAnimating later reads
                // back and starts.
                DrawableUtils.setBackGround(spinnerSection, animationDrawable);
                spinnerLayout.setVisibility(View.VISIBLE);
            }
        }
	}

    /**
     * Free animation images
     */
    private void releaseAnimationImages() {


        final RelativeLayout spinnerContentSection = (RelativeLayout) generalView.findViewById(R.id.spinnerContentSection);

        //Frontpage
        final RelativeLayout spinnerContentSectionFrontPage = (RelativeLayout) generalView.findViewById(R.id.spinnerContentSectionFrontPage);
        final RelativeLayout spinnerLayout = (spinnerContentSectionFrontPage != null) ? spinnerContentSectionFrontPage : spinnerContentSection;

        // The background is cast to AnimationDrawable, which matches what configureLoadingView
        // installs.
        final RelativeLayout spinnerSection = (RelativeLayout) spinnerLayout.findViewById(R.id.spinnerSection);
        if (spinnerSection != null && spinnerSection.getBackground()!=null) {
            // Releases the frame bitmaps and clears the background, so the next start rebuilds
            // fresh frames.
            MemoryReleaseUtils.releaseAnimationDrawables((AnimationDrawable) spinnerSection.getBackground(), true);
            DrawableUtils.setBackGround(spinnerSection, null);
        }

    }
	
	/**
	   * Start animating the spinner
	   */
	public void startAnimating() {


        final RelativeLayout spinnerContentSection = (RelativeLayout) generalView.findViewById(R.id.spinnerContentSection);

        //Frontpage
        final RelativeLayout spinnerContentSectionFrontPage = (RelativeLayout) generalView.findViewById(R.id.spinnerContentSectionFrontPage);
        final RelativeLayout spinnerLayout = (spinnerContentSectionFrontPage != null) ? spinnerContentSectionFrontPage : spinnerContentSection;

		// isLoadingAnimation makes repeated calls harmless until stopAnimating runs.
		if (!isLoadingAnimation && generalView != null && spinnerLayout != null){
            configureLoadingView();
            spinnerLayout.setVisibility(View.VISIBLE);
            isLoadingAnimation = true;
            Log.v("Animating","Section Animating initial");
            ((RelativeLayout)spinnerLayout.findViewById(R.id.spinnerSection)).setVisibility(View.VISIBLE);
            final RelativeLayout spinnerSection = (RelativeLayout) spinnerLayout.findViewById(R.id.spinnerSection);
            // Starting is posted to the view's queue so it runs after the current call returns and
            // the new background is in place; an AnimationDrawable started too early can stay on
            // its first frame.
            spinnerSection.post(new Runnable() { //add to THE QUEUE
                public void run() {
                    AnimationDrawable frameAnimation = (AnimationDrawable)spinnerSection.getBackground();
                    if( frameAnimation != null){
                        frameAnimation.start();
                    }
                }
            });
        }
	}

    /**
     * Stop animating the spinner
     */
    public void stopAnimating() {

        if(generalView != null) {

            final RelativeLayout spinnerContentSection = (RelativeLayout) generalView.findViewById(R.id.spinnerContentSection);

            //Frontpage
            final RelativeLayout spinnerContentSectionFrontPage = (RelativeLayout) generalView.findViewById(R.id.spinnerContentSectionFrontPage);
            final RelativeLayout spinnerLayout = (spinnerContentSectionFrontPage != null) ? spinnerContentSectionFrontPage : spinnerContentSection;

            // The flag is cleared first, so a stop without a prior start, or a second stop,
            // changes nothing.
            if (isLoadingAnimation && generalView != null && spinnerLayout != null){
                isLoadingAnimation = false;
                if(((RelativeLayout) spinnerLayout.findViewById(R.id.spinnerSection)).getBackground() != null){
                    Log.v("Animating","Section Animating finish");
                    ((RelativeLayout) spinnerLayout.findViewById(R.id.spinnerSection)).setVisibility(View.GONE);
                    AnimationDrawable frameAnimation = (AnimationDrawable) ((RelativeLayout) spinnerLayout.findViewById(R.id.spinnerSection)).getBackground();
                    frameAnimation.stop();
                }


                // The container is hidden and the images released even when no background was set,
                // and the next startAnimating builds a new drawable.
                spinnerLayout.setVisibility(View.GONE);
                releaseAnimationImages();
            }
        }
    }
	
	

}
