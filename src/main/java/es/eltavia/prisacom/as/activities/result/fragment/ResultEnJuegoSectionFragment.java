/*
 * Shows one day of match results in three tabs (finished, playing, upcoming) and lets the user
 * step to the previous or next day. configureView adds a ResultsPlayFragment child, takes the day
 * URL from the section or the "url" argument, and wires the header. Loads go through the shared
 * RemoteResultsDAO: the fragment registers as listener, requests the URL, and unregisters in every
 * callback. On success the block is stored, the header counts and date are filled, a tab is chosen
 * and its list is passed to the child fragment. On failure an error view replaces the content, and
 * tapping it retries. Fields block, currentPos, prevUrl and currentUrl carry the state between
 * these steps.
 */
package es.eltavia.prisacom.as.activities.result.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.activities.general.fragment.SectionFragment;
import es.eltavia.prisacom.as.dao.model.home.BlockResults;
import es.eltavia.prisacom.as.dao.model.result.ResultHomeItem;
import es.eltavia.prisacom.as.dao.reader.RemoteResultsDAO;
import es.eltavia.prisacom.as.dao.reader.StatisticsDAO;
import es.eltavia.prisacom.as.utils.FontUtils;
import es.eltavia.prisacom.as.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ResultEnJuegoSectionFragment extends SectionFragment implements RemoteResultsDAO.RemotePlayingGamesDAOListener{
	
	/**
	 * Passed to postDelayed as milliseconds: the loading animation keeps running for 1000 ms after
	 * a result has been applied.
	 */
	private static final int NUM_SEC_MIN_TIME_LOADING = 1000;
	/**
	 * Milliseconds the day arrows stay fully visible before they start to fade.
	 */
	private static final int NUM_SEC_ANIMATION_ARROWS_DELAY = 2500;
	/**
	 * Length in milliseconds of the arrow fade-out.
	 */
	private static final int NUM_SEC_ANIMATION_ARROWS_ALPHA = 1000;
	
	private ImageView resultPlayingEndImage = null;
	private TextView resultPlayingEndCircle = null;
	private RelativeLayout resultPlayingEndContent = null;
	
	private ImageView resultPlayingPlayImage = null;
	private TextView resultPlayingPlayCircle = null;
	private RelativeLayout resultPlayingPlayContent = null;
	
	private TextView resultPlayingNextCircle = null;
	private ImageView resultPlayingNextImage = null;
	private RelativeLayout resultPlayingNextContent = null;
	
	/**
	 * Last block loaded without error; null until the first success. changeHeaderState and both
	 * indicator checks do nothing useful while it is null.
	 */
	private BlockResults block = null;
	/**
	 * Selected tab: 0 finished, 1 playing, 2 upcoming; -1 lets configureBlockInformation pick a
	 * tab from the next block.
	 */
	private int currentPos = -1;
	
	/**
	 * URL of the request in flight. It only becomes currentUrl in fillInformationAction, so after
	 * a failed day change currentUrl still names the last day shown, and the error retry reloads
	 * that day.
	 */
	private String prevUrl = null;
	private String currentUrl = null;
	/**
	 * Ensures callToAds runs only on the first successful load, and never when embedded in the
	 * front page.
	 */
	private boolean firstResults=true;
	
	private TextView resultPlayingHeader = null;
	
	private View errorContainer = null;
	
	/**
	 * Set false when a day change starts and back to true when a load succeeds.
	 */
	private boolean allowAccesDirect=true;	
	private boolean isFromFrontpage = false;
	/**
	 * Lets the first tab selection inside the front page skip the analytics call; later selections
	 * report normally.
	 */
	private boolean isfirstTimeFromFrontapge = true;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		// Stored in the inherited inflater field.
		this.inflater = inflater;
		generalView = inflater.inflate(R.layout.fragment_result_playing, container, false);
		return generalView;
	}
	
	@Override
	protected void configureView() {
		
		//Añadir fragment result		
		addFragmentResults();	
			
		// A section supplies the URL; without one, the caller must put it in the "url" argument.
		if(section !=null) {
				
			//Iniciamos los componentes. section no es null.
			currentUrl = section.getUrl();
				
		} else {
			
			currentUrl = getArguments().getString("url");			
		}	
		
		errorContainer = getErrorContainer();
		
		configureHeader();
		
		// Read after configureHeader; in front-page mode the title bar is hidden, the arrows are
		// never toggled and no ads are requested.
		isFromFrontpage = getArguments().getBoolean("isFromFrontpage", false);
		if (isFromFrontpage && generalView!=null) {
			((RelativeLayout)generalView.findViewById(R.id.titleContent)).setVisibility(RelativeLayout.GONE);
		}
	}
	
	/**
	 * Uses the activity's fragment manager, not a child manager, so loadSectionResults must look
	 * the child up on that same manager by R.id.result_fragment. commit only schedules the
	 * transaction, which is why that lookup checks for null.
	 */
	private void addFragmentResults() {
		
		FragmentManager fm = getActivity().getSupportFragmentManager();
		ResultsPlayFragment resultsPlayFragment = new ResultsPlayFragment();
		fm.beginTransaction().add(R.id.result_fragment, resultsPlayFragment).commit();
	}
	
	@Override
	public void loadInformation() {
		
		// A null or empty URL loads nothing and starts no animation.
		if(currentUrl!=null && currentUrl.length()>0){
			
			loadBlokInformation(currentUrl);
		}
	}	
	
	/**
	 * Public refresh of the current day. It does not reset currentPos, so the selected tab
	 * survives the reload.
	 */
	public void updateInformationResults() {
		
		if(currentUrl!=null && currentUrl.length()>0){
			
			// A refresh shows no loading animation. It sets prevUrl to currentUrl, so on success
			// currentUrl stays on the day being refreshed.
			prevUrl = currentUrl;
			RemoteResultsDAO.getInstance(mContext).addPlayingListener(this);
			RemoteResultsDAO.getInstance(mContext).loadPlayingData(currentUrl);
		}
	}
	
	/**
	 * Shared path for the first load, error retry and day navigation. The listener is registered
	 * before each request because every callback removes it.
	 */
	private void loadBlokInformation(String url) {
		
		if(url!=null && url.length()>0) {
			
			startAnimating();		
			prevUrl = url;
			
			RemoteResultsDAO.getInstance(mContext).addPlayingListener(this);
			RemoteResultsDAO.getInstance(mContext).loadPlayingData(url);
		}
	}
	
	private void configureHeader() {
		
		//Titulo
		TextView resultPlayingTitle = (TextView) generalView.findViewById(R.id.resultPlayingTitle);
		FontUtils.setCustomfont(mContext, resultPlayingTitle, "Roboto-Bold");	
		
		//Header
		resultPlayingHeader = (TextView) generalView.findViewById(R.id.resultPlayingHeader);	
		FontUtils.setCustomfont(mContext, resultPlayingHeader, "Roboto-Regular");	
		
		//Boton finalizados.
		resultPlayingEndContent = (RelativeLayout) generalView.findViewById(R.id.resultPlayingEndContent);			
		// The three header buttons map to tab indexes 0, 1 and 2 in changeHeaderState.
		resultPlayingEndContent.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				changeHeaderState(0);
			}
		});		
		
		resultPlayingEndImage = (ImageView) generalView.findViewById(R.id.ciclePlayingEndImage);	
		resultPlayingEndCircle = (TextView) generalView.findViewById(R.id.resultPlayingEndCircle);	
		FontUtils.setCustomfont(mContext, resultPlayingEndCircle, "Roboto-Bold");	
						
		//Boton play.
		resultPlayingPlayContent = (RelativeLayout) generalView.findViewById(R.id.resultPlayingPlayContent);			
		resultPlayingPlayContent.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				changeHeaderState(1);
			}
		});
		
		resultPlayingPlayImage  = (ImageView) generalView.findViewById(R.id.ciclePlayingPlayImage);	
		resultPlayingPlayCircle = (TextView) generalView.findViewById(R.id.resultPlayingPlayCircle);	
		FontUtils.setCustomfont(mContext, resultPlayingPlayCircle, "Roboto-Bold");	
		
		//Botton Next
		resultPlayingNextContent = (RelativeLayout) generalView.findViewById(R.id.resultPlayingNextContent);			
		resultPlayingNextContent.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				changeHeaderState(2);
			}
		});
		
		resultPlayingNextImage = (ImageView) generalView.findViewById(R.id.ciclePlayingNextImage);	
		resultPlayingNextCircle = (TextView) generalView.findViewById(R.id.resultPlayingNextCircle);	
		FontUtils.setCustomfont(mContext, resultPlayingNextCircle, "Roboto-Bold");	
	}
	
	/**
	 * The error view retries currentUrl, which is the last day shown or, before any success, the
	 * initial URL.
	 */
	@Override
	protected View getErrorContainer() {
		View errorContainer = super.getErrorContainer();
		errorContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadBlokInformation(currentUrl);
			}
		});
		return errorContainer;
	}
	

	/**
	 * Ignored until a block exists. All three icons are first set to their off images, then only
	 * the chosen one is turned on and its list is sent to the child. A pos outside 0..2 still sets
	 * currentPos but leaves every icon off and the list unchanged.
	 */
	private void changeHeaderState(int pos) {
		
		if(block!=null) {
			
			//Cambiar las imagenes...
			resultPlayingEndImage.setImageDrawable(getResources().getDrawable(R.drawable.enjuego_btn_finalizadosoff));
			resultPlayingPlayImage.setImageDrawable(getResources().getDrawable(R.drawable.enjuego_icn_enjuegooff));
			resultPlayingNextImage.setImageDrawable(getResources().getDrawable(R.drawable.enjuego_icn_proximosoff));
			
			currentPos = pos;	
			switch(pos) {
				case 0:
					resultPlayingEndImage.setImageDrawable(getResources().getDrawable(R.drawable.enjuego_btn_finalizadoson));
					loadSectionResults(block.getEndedItems());
					break;
				case 1:
					resultPlayingPlayImage.setImageDrawable(getResources().getDrawable(R.drawable.enjuego_icn_enjuegoon));
					loadSectionResults(block.getPlayingItems());
					break;
				case 2:
					resultPlayingNextImage.setImageDrawable(getResources().getDrawable(R.drawable.enjuego_icn_proximoson));
					loadSectionResults(block.getNextItems());
					break;
			}
			
			// When embedded in the front page, the first selection, made automatically on load,
			// sends no statistics.
			if(isFromFrontpage && isfirstTimeFromFrontapge) {
				isfirstTimeFromFrontapge = false;
			} else {
				callToOmniture();
			}
			
		}
	}
	
	private void loadSectionResults(ArrayList<ResultHomeItem> items) {
		
		ResultsPlayFragment resultsPlayFragment = (ResultsPlayFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.result_fragment);
		if(resultsPlayFragment!=null) {
			
			// The ad key comes from the section, else from the front page key; if both are null
			// the child's key is left as it was.
			if(section!=null) {
				//Asignamos la publi key desde las secciones.
				resultsPlayFragment.setPubliKey(section.getPubliSectionDetail());	
			} else if(publiKeyFrontPage!=null) {
				//Asignamos la publi key desde el front page
				resultsPlayFragment.setPubliKey(publiKeyFrontPage);
			}
			
			resultsPlayFragment.configureView(items, isFromFrontpage);
		}
	}
	
	private void configureBlockInformation() {
		
		// Needs the inflated content container; nothing is shown otherwise.
		if(generalView!=null && generalView.findViewById(R.id.yesContent)!=null){
					
			if(block!=null) {
				
				//Mostrar la informacion
				generalView.findViewById(R.id.yesContent).setVisibility(View.VISIBLE);
				
				//Quitar el error container
				errorContainer.setVisibility(View.GONE);
				
				//Crear la fecha
				SimpleDateFormat formatterDate = new SimpleDateFormat("EEEE, dd 'OF' MMMM 'OF' yyyy", Locale.getDefault());	
				String date = formatterDate.format(  Long.valueOf(block.getTimeStamp()) * 1000);					
				date = StringUtils.toCapitalizeSentence(date);
				date = date.replace("OF", getString(R.string.results_playing_formessage));
				
				//Asignamos 
				resultPlayingHeader.setText(date);				
				resultPlayingEndCircle.setText(String.valueOf(block.getNumItemsEnded()));
				resultPlayingPlayCircle.setText(String.valueOf(block.getNumItemsPlaying()));
				resultPlayingNextCircle.setText(String.valueOf(block.getNumItemsNext()));
				
				// Automatic tab choice: playing if it has items, else upcoming if it has items,
				// else finished. For example, 0 playing and 3 upcoming selects tab 2.
				if(currentPos<0) {					
					
					if(block.getPlayingItems().size()>0) {
						currentPos = 1;						
					} else if(block.getNextItems().size()>0) {						
						currentPos = 2;
					} else  {					
						currentPos = 0;
					} 
				}				
				changeHeaderState(currentPos);
				
				checkPaggerState();
				
			}
		}	
	}
	
	/**
	 * Hides both arrows and the content and shows the error view; the stored block and currentUrl
	 * are kept.
	 */
	private void configureNoInformation() {
		
		//Error Layout esta incorporado en la view actual.
		if(generalView!=null) {
			
			ImageView pager_right = (ImageView)  generalView.findViewById(R.id.pager_right);
			ImageView pager_left  = (ImageView)  generalView.findViewById(R.id.pager_left);
			
			pager_left.setVisibility(View.GONE);
			pager_right.setVisibility(View.GONE);
			
			//Ocultar la informacion
			generalView.findViewById(R.id.yesContent).setVisibility(View.GONE);
			
			//Mostrar el error container
			errorContainer.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Arrows are made fully opaque now and faded after NUM_SEC_ANIMATION_ARROWS_DELAY. The Handler
	 * runs the Runnable on the looper of the calling thread.
	 */
	private void configureHidePageIndicators() {
				
		showPageIndicators();
				            
        Runnable mMyRunnable =  new Runnable(){
        	@Override
			public void run() {
        		//Eliminar el alpha visible...
        		hidePageIndicators();
			}};                            
                            
        Handler myHandler = new Handler();
        myHandler.postDelayed(mMyRunnable , NUM_SEC_ANIMATION_ARROWS_DELAY); 
	}
	
	private void hidePageIndicators () {		
		
		if (generalView!=null) {
				
			ImageView pager_right = (ImageView)  generalView.findViewById(R.id.pager_right);
			ImageView pager_left  = (ImageView)  generalView.findViewById(R.id.pager_left);
			
			AlphaAnimation alpha = new AlphaAnimation(1.0F, 0.0F);
			alpha.setDuration(NUM_SEC_ANIMATION_ARROWS_ALPHA);
			// fillAfter keeps the arrows transparent once the fade ends; their visibility is not
			// changed.
			alpha.setFillAfter(true);
                     
	        if(needRightIndicator()){
	        	pager_right.startAnimation(alpha);
	        }
	                           
            if(needLeftIndicator()){
            	pager_left.startAnimation(alpha);
            }
		}		
	}
	
	private void showPageIndicators () {
		
		if(generalView!=null) {
				
			ImageView pager_right = (ImageView)  generalView.findViewById(R.id.pager_right);
			ImageView pager_left  = (ImageView)  generalView.findViewById(R.id.pager_left);
								
			if(pager_right!=null && pager_left!=null){		
				
				//Volver a la maxima visibilidad.
				pager_right.setAnimation(null);
				pager_left.setAnimation(null);
				
				AlphaAnimation alpha = new AlphaAnimation(1.0F, 1.0F);
				alpha.setDuration(0); //no ease animate.
				alpha.setFillAfter(true);
	                     
		        if(needRightIndicator()){
		        	pager_right.startAnimation(alpha);
		        }
		                           
	            if(needLeftIndicator()){
	            	pager_left.startAnimation(alpha);
	            }
			}
		}		
	}
	
	private void checkPaggerState() {
		
		// Front-page mode never changes arrow visibility here.
		if (generalView!=null && !isFromFrontpage) {
			
			ImageView pager_right = (ImageView)  generalView.findViewById(R.id.pager_right);
			ImageView pager_left  = (ImageView)  generalView.findViewById(R.id.pager_left);
			
			if(needLeftIndicator()){				
				pager_left.setVisibility(View.VISIBLE);
			}  else {				
				pager_left.setVisibility(View.GONE);
			}			
			if(needRightIndicator()){
				pager_right.setVisibility(View.VISIBLE);
			}else {
				pager_right.setVisibility(View.GONE);
			}			
		}
	}
	
	/**
	 * A neighbouring day exists only when its URL is non-null, non-empty and not the text "false"
	 * in any letter case.
	 */
	public boolean needRightIndicator() {		
		return (block!=null) && (block.getUrlNextDay()!=null) && (block.getUrlNextDay().length()>0) && (!block.getUrlNextDay().equalsIgnoreCase("false"));
	}
		
	public boolean needLeftIndicator() {
		return (block!=null) && (block.getUrlPrevDay()!=null) && (block.getUrlPrevDay().length()>0) && (!block.getUrlPrevDay().equalsIgnoreCase("false"));
	}
	
	/**
	 * currentPos is reset so the new day picks its own tab, and direct access stays off until the
	 * load succeeds. The banner is refreshed as soon as the request starts.
	 */
	public void prevDayAction() {
		
		if(block!=null && block.getUrlPrevDay()!=null && !block.getUrlPrevDay().equalsIgnoreCase("false") && block.getUrlPrevDay().length()>0) {
			
			currentPos = -1;
			setAllowAccesDirect(false);
			loadBlokInformation(block.getUrlPrevDay());	
			callToBannerAction();
		}
	}
	
	/**
	 * Mirror of prevDayAction using the next-day URL.
	 */
	public void nextDayAction() {
		
		if(block!=null && block.getUrlNextDay()!=null && !block.getUrlNextDay().equalsIgnoreCase("false") && block.getUrlNextDay().length()>0) {
			currentPos = -1;
			setAllowAccesDirect(false);
			loadBlokInformation(block.getUrlNextDay());
			callToBannerAction();
		}
	}

	/**
	 * Page name is the base name plus ":" and the label of the current tab; with currentPos -1 the
	 * base name is sent alone. Section fields are used when a section exists, otherwise the om*
	 * arguments, with "portada" as a fixed value.
	 */
	@Override
	protected void callToOmniture() {
		
		if(section!=null) {
			
			String omPageName = section.getOmPageName();
			switch(currentPos) {
				case 0:
					omPageName+=":"+getString(R.string.results_playing_ended);
					break;
				case 1:
					omPageName+=":"+getString(R.string.results_playing_play);
					break;
				case 2:
					omPageName+=":"+getString(R.string.results_playing_next);
					break;
			}
			StatisticsDAO.getInstance(mContext).sendStatisticsState(getActivity().getApplication(),
					section.getOmSection(), 
					section.getOmSubSection(), 
					section.getOmSubSubSection(), 
					null,
					"portada", 
					omPageName,
					null);
		
		} else {
			
			String omPageName = getArguments().getString("omPageName");
			switch(currentPos) {
				case 0:
					omPageName+=":"+getString(R.string.results_playing_ended);
					break;
				case 1:
					omPageName+=":"+getString(R.string.results_playing_play);
					break;
				case 2:
					omPageName+=":"+getString(R.string.results_playing_next);
					break;
			}
			StatisticsDAO.getInstance(mContext).sendStatisticsState(getActivity().getApplication(),
					getArguments().getString("omSection"), 
					getArguments().getString("omSubSection"), 
					getArguments().getString("omSubSubSection"), 
					null,
					"portada", 
					omPageName,
					null);
		}
	}
	

	@Override
	public void onSuccessRemotePlaying(BlockResults block) {
		
		// Unregisters before applying the block so no further results reach this fragment until
		// the next request registers again.
		RemoteResultsDAO.getInstance(mContext).removePlayingListener(this);		
		fillInformationAction(block);
	}
	
	private void fillInformationAction(BlockResults block) {
		
		// Only now does the requested URL become the current day.
		currentUrl = prevUrl;
		this.block = block;
		
		setAllowAccesDirect(true);
		configureBlockInformation();
		configureHidePageIndicators();
		
		Runnable runnableStopLoading = new Runnable() {
			
			@Override
			public void run() {
				stopAnimating();
			}
		};
		
		// The loading animation stops NUM_SEC_MIN_TIME_LOADING after the content is shown, not at
		// once.
		new Handler().postDelayed(runnableStopLoading , NUM_SEC_MIN_TIME_LOADING);	
		
		if(firstResults && !isFromFrontpage) {
			firstResults = false;
			callToAds();		
		}
	}
	

	/**
	 * On failure the URL is not committed and the previous block stays in memory while hidden
	 * behind the error view.
	 */
	@Override
	public void onFailureRemotePlaying() {
		
		RemoteResultsDAO.getInstance(mContext).removePlayingListener(this);
		configureNoInformation();
		stopAnimating();
	}
	
	@Override
	public void onFailureNotConnectionRemotePlaying() {
		RemoteResultsDAO.getInstance(mContext).removePlayingListener(this);
		configureNoInformation();
		stopAnimating();
	}
	
	@Override
	public void onDestroy() {
		// Unregisters from the shared DAO so no load callback reaches the fragment after it is
		// destroyed.
		RemoteResultsDAO.getInstance(mContext).removePlayingListener(this);
		super.onDestroy();
	}
	
	
	/**
	 * Reads false from the start of a day change until a load succeeds.
	 */
	public boolean isAllowAccesDirect() {
		return allowAccesDirect;
	}

	public void setAllowAccesDirect(boolean allowAccesDirect) {
		this.allowAccesDirect = allowAccesDirect;
	}
}
