/*
 * Base for the news screens: it reads the fragment arguments, runs the view setup and first load,
 * and drives a frame-by-frame loading spinner. onCreate copies the url, sectionName and
 * isFromFrontpage arguments into fields. onViewCreated then calls the configureView hook and
 * loadInformation, in that order. Every view lookup goes through generalView, so a subclass must
 * set it in onCreateView. startAnimation and stopAnimation share the isLoadingAnimation flag, so
 * spinner bitmaps are decoded once per start and freed on stop or in onDestroy.
 */
package es.eltavia.prisacom.as.activities.news.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.activities.match.MatchDetailActivity;
import es.eltavia.prisacom.as.dao.model.match.Match;
import es.eltavia.prisacom.as.utils.DimenUtils;
import es.eltavia.prisacom.as.utils.FontUtils;
import es.eltavia.prisacom.as.utils.imageutils.DrawableUtils;
import es.eltavia.prisacom.as.utils.imageutils.MemoryReleaseUtils;

import java.util.ArrayList;

public abstract class NewsFragment extends Fragment{

	/**
	 * Root of the inflated layout, assigned by the subclass; the spinner, spinnerContent and
	 * errorContent lookups all search inside it.
	 */
	protected View generalView = null;
	protected View errorContainer = null;
	protected LayoutInflater inflater = null;
	protected Context mContext = null;
	protected String url = null;
	protected String sectionName = null;
	/**
	 * Starts true and is cleared by the first loadInformation call; retries and later loads see it
	 * as false.
	 */
	protected boolean isFirstRequestInformation = true;
	protected boolean isFromFrontpage = false;
	/**
	 * Set by startAnimation and cleared by stopAnimation, so a second start while running, or a
	 * stop while idle, does nothing.
	 */
	private boolean isLoadingAnimation = false;
	
	public boolean isFirstRequestInformation() {
		return isFirstRequestInformation;
	}

	public void setFirstRequestInformation(boolean isFirstRequestInformation) {
		this.isFirstRequestInformation = isFirstRequestInformation;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initialVariables();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Skipped when onCreateView never ran, since both the spinner release and the unbinding
		// search this view.
		if (generalView != null) {
			releaseAnimationImages();
			MemoryReleaseUtils.unbindDrawables(generalView);
		}
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Setup runs before the load so the widgets that the load callbacks touch already exist.
		configureView();
		loadInformation();
	}
	
	protected void configureView() {}
	
	private void initialVariables() {
		// A missing url or sectionName argument leaves the field null, and a missing
		// isFromFrontpage reads as false.
		mContext = getActivity().getApplicationContext();
		url = getArguments().getString("url");
		sectionName = getArguments().getString("sectionName");
		isFromFrontpage = getArguments().getBoolean("isFromFrontpage",false);
	}
	
	/**
	 * Rebuilds the row from scratch. Each width-0, weight-1 icon gets an even share of the row and
	 * a 2dp margin on each side. Keys with no matching drawable (id 0) are skipped and do not
	 * count toward the limit of four. For example, keys a, b (no drawable), c, d, e, f show the
	 * icons for a, c, d and e.
	 */
	protected void paintTVs(ArrayList<String> tvs,LinearLayout tvContainer) {
		tvContainer.removeAllViews();
		int margin = DimenUtils.getRegularPixelFromDp(getActivity().getApplicationContext(), 2.0f);
		int i = 0;
		for (String key : tvs) {
			int id = DrawableUtils.getDrawableId(mContext, "elementos_comunes_icn_"+key, 4);
			if (id != 0) {
				ImageView tvIcon = new ImageView(mContext);
				tvIcon.setImageDrawable(getResources().getDrawable(id));
				LinearLayout.LayoutParams paramsCell = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT);
			    paramsCell.weight = 1.0f;
			    paramsCell.leftMargin = margin;
			    paramsCell.rightMargin = margin;
				tvContainer.addView(tvIcon,paramsCell);
				i++;
				// At most four channel icons are shown
				if (i == 4) {
					break;
				}
			}
		}
	}
	
	/**
	 * Returns null when the layout has no errorContent. Otherwise it sets the message font and
	 * makes a tap on the whole area rerun loadInformation as a retry.
	 */
	protected View getErrorContainer() {
		RelativeLayout errorContent = (RelativeLayout)generalView.findViewById(R.id.errorContent);
		if (errorContent != null) {
			TextView message = (TextView)errorContent.findViewById(R.id.errorMessage);
			FontUtils.setCustomfont(mContext, message, "Roboto-Regular");
			errorContent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					loadInformation();
				}
			});
		}
		return errorContent;
	}
	
	/**
	 * Subclasses call this first and then start their own request.
	 */
	public void loadInformation() {
		if (isFirstRequestInformation) {
			isFirstRequestInformation = false;
		}
	}
	
	/**
	 * Matches with a null or empty data link open nothing. The activity, not this fragment,
	 * launches the screen, so the result for request code 700 arrives in the activity's
	 * onActivityResult.
	 */
	protected void goToDetail(Match match, String sportName) {
		if (match.getDataLink()!= null && match.getDataLink().length() > 0) {
			Intent intent = new Intent(mContext, MatchDetailActivity.class);
			intent.putExtra("urlShare", match.getLink());
			intent.putExtra("dataLink", match.getDataLink());
			intent.putExtra("publiKey", getArguments().getString("publiKey"));
			getActivity().startActivityForResult(intent, 700);
			getActivity().overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
		}
	}
	
	/**
	 * Builds a looping animation of 14 frames at 50 ms each, which is one 700 ms cycle. inScaled
	 * false keeps each bitmap at its resource pixel size instead of scaling it to the screen
	 * density. Fresh bitmaps are decoded on every call and are freed by releaseAnimationImages.
	 */
	private void configureLoadingView() {
		RelativeLayout mspinner = (RelativeLayout) generalView.findViewById(R.id.spinner);
		if (mspinner != null) {
			AnimationDrawable animationDrawable = new AnimationDrawable();
			BitmapDrawable[] bitmapDrawable = new BitmapDrawable[drawables.length];
			
			BitmapFactory.Options o = new BitmapFactory.Options(); 
			o.inScaled = false;
			o.inDither = false;
			o.inPurgeable = true;
			for (int i = 0; i < drawables.length; i++) {
				
				bitmapDrawable[i] = new BitmapDrawable(mContext.getResources(), BitmapFactory.decodeResource(getResources(),drawables[i],o));
				
				animationDrawable.addFrame(bitmapDrawable[i], 50);
			}
			animationDrawable.setOneShot(false);

			DrawableUtils.setBackGround((RelativeLayout)generalView.findViewById(R.id.spinner), animationDrawable);
			generalView.findViewById(R.id.spinnerContent).setVisibility(View.VISIBLE);
		}
	}
	
	private void releaseAnimationImages() {
		// The cast assumes the spinner background was set only by configureLoadingView. Clearing
		// it afterwards makes a second release do nothing.
		if ((RelativeLayout) generalView.findViewById(R.id.spinner) != null
				&& ((RelativeLayout) generalView.findViewById(R.id.spinner)).getBackground() != null) {
			MemoryReleaseUtils.releaseAnimationDrawables((AnimationDrawable) ((RelativeLayout) generalView.findViewById(R.id.spinner)).getBackground(),
					true);
			DrawableUtils.setBackGround((RelativeLayout) generalView.findViewById(R.id.spinner), null);
		}
	}
	protected void startAnimation() {
		if (!isLoadingAnimation
				&& generalView != null
				&& generalView.findViewById(R.id.spinnerContent) != null) {
			configureLoadingView();
			View parent = generalView.findViewById(R.id.spinnerContent);
			parent.setVisibility(View.VISIBLE);
			isLoadingAnimation = true;
			((RelativeLayout)generalView.findViewById(R.id.spinner)).setVisibility(View.VISIBLE);
			((RelativeLayout)generalView.findViewById(R.id.spinner)).post(new Runnable() {
				@Override
				public void run() {
					 if ((RelativeLayout)generalView.findViewById(R.id.spinner) != null) {
						 	AnimationDrawable frameAnimation = (AnimationDrawable) ((RelativeLayout)generalView.findViewById(R.id.spinner))
								.getBackground();
							if (frameAnimation != null) {
								frameAnimation.start();
							}
					 }
				}
			});
		}
	}
	
	protected void stopAnimation() {
		if (isLoadingAnimation && generalView != null
					&& generalView.findViewById(R.id.spinnerContent) != null) {
				isLoadingAnimation = false;
			// The frame animation is stopped only when a background is present.
			if (((RelativeLayout)generalView.findViewById(R.id.spinner)).getBackground() != null) {
				((RelativeLayout)generalView.findViewById(R.id.spinner)).setVisibility(View.GONE);
				 AnimationDrawable frameAnimation = (AnimationDrawable) ((RelativeLayout)generalView.findViewById(R.id.spinner))
						.getBackground();
				frameAnimation.stop();
			}
			View parent = generalView.findViewById(R.id.spinnerContent);
			parent.setVisibility(View.GONE);
			// Frees the decoded frames, so the next startAnimation decodes them again.
			releaseAnimationImages();
		}
	}
	
	/**
	 * Frame resource ids in play order; the array length sets the frame count.
	 */
	protected final int[] drawables = { R.drawable.elementos_comunes_icn_spinner02_000,
		R.drawable.elementos_comunes_icn_spinner02_001,
		R.drawable.elementos_comunes_icn_spinner02_002,
		R.drawable.elementos_comunes_icn_spinner02_003,
		R.drawable.elementos_comunes_icn_spinner02_004,
		R.drawable.elementos_comunes_icn_spinner02_005,
		R.drawable.elementos_comunes_icn_spinner02_006,
		R.drawable.elementos_comunes_icn_spinner02_007,
		R.drawable.elementos_comunes_icn_spinner02_008,
		R.drawable.elementos_comunes_icn_spinner02_009,
		R.drawable.elementos_comunes_icn_spinner02_010,
		R.drawable.elementos_comunes_icn_spinner02_011,
		R.drawable.elementos_comunes_icn_spinner02_012,
		R.drawable.elementos_comunes_icn_spinner02_013  };
}
