/*
 * Shows one news article per page in a swipeable pager, starting from the tapped position. The
 * article list comes either from a cached section looked up by URL or from a block passed in the
 * launching intent. Items that jump to the web are dropped, and the start index is shifted to
 * match. The current index `pos` is shared by paging, sharing, pausing web views and tracking
 * calls. Each resume and each page change also requests a banner.
 */
package es.eltavia.prisacom.as.activities.news;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.activities.general.GeneralFragmentActivity;
import es.eltavia.prisacom.as.activities.news.fragment.NewsDetailFragment;
import es.eltavia.prisacom.as.activities.news.fragment.NewsNativeAdsFragment;
import es.eltavia.prisacom.as.dao.model.home.BlockNews;
import es.eltavia.prisacom.as.dao.model.home.Item;
import es.eltavia.prisacom.as.dao.model.news.SectionNewsSections;
import es.eltavia.prisacom.as.dao.reader.NewsDAO;
import es.eltavia.prisacom.as.utils.FragmentAdapter;
import es.eltavia.prisacom.as.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailActivity extends GeneralFragmentActivity implements ViewPager.OnPageChangeListener {

	private ViewPager newsViewPager;
	/**
	 * Holds only items that stay in the app, in source order, so its indexes match `fragments` one
	 * to one.
	 */
	private ArrayList<Item> newsList = null;
	private List<Fragment> fragments;
	/**
	 * Index into `newsList` of the page on screen; it starts as the intent's position and
	 * `fillNewsArray` lowers it.
	 */
	private Integer pos = -1;
	/**
	 * Keeps the unadjusted position, so `fillNewsArray` can compare source indexes against it
	 * while `pos` changes.
	 */
	private Integer originalPos = -1;
	/**
	 * Milliseconds to wait before the banner request in `onResume`.
	 */
	private final int DELAY_CALL_ADS = 500;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_news_detail);
		
		pos = (Integer)getIntent().getExtras().get("position");
		originalPos = (Integer)getIntent().getExtras().get("position");
		newsList = new ArrayList<Item>();
		// On the section path, items come from the `NewsDAO` cache for the intent's URL; if
		// nothing is cached, `newsList` stays empty.
		if(getIntent().getBooleanExtra("isFromSection", false)){
			if(NewsDAO.getInstance(getApplicationContext()).isCacheNews(getIntent().getStringExtra("url"))){
				SectionNewsSections data = NewsDAO.getInstance(getApplicationContext()).getCacheNews(getIntent().getStringExtra("url"));
				ArrayList<Item> currentItems = data.getItems();
				fillNewsArray(currentItems);
			}
		}
		else{
			// Otherwise the whole block arrives as the serializable `news` extra.
			BlockNews news = (BlockNews)getIntent().getExtras().get("news");
			ArrayList<Item> currentItems = news.getItems();
			fillNewsArray(currentItems);
		}
		
		// Runs only after `newsList` and `pos` are final, because the fragments and the start page
		// are built from them.
		configureView();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		//Retrasamos la petición de anuncio
		final Handler handler = new Handler();
		// The handler is created on the UI thread, so the banner request runs there about half a
		// second after each resume.
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				callToBannerAction();
			}
		}, DELAY_CALL_ADS);
	}
	
	//Descarta las noticias que saltan a web y ajusta la posición inicial
	private void fillNewsArray(ArrayList<Item> currentItems){
		// For example, with items [A, web, B, web, C] and originalPos 4, indexes 1 and 3 each
		// lower `pos`, giving [A, B, C] with pos 2, which is still C.
		for(int i = 0, numItems = currentItems.size(); i < numItems; i++){
			if(currentItems.get(i).getJumpToWeb() != 1){
				newsList.add(currentItems.get(i));
			}
			else if(i <= originalPos){
				// Only web items at or before the tapped index shift it; those after it leave
				// `pos` alone.
				pos --;
			}
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		// Pausing the current page's web view stops its playback while the activity is hidden.
		stopCurrentWebAction();
	}
	
	@Override
    protected void shareAction() {
        super.shareAction();
        
        // After the parent's share handling, a custom chooser is opened for the current article.
        shareActionFilter();
    }

    @SuppressLint({ "NewApi", "Recycle" })
	private void shareActionFilter(){
        // Guards against an empty list or a start index lowered below zero.
        if(pos < 0 || pos >= newsList.size()){
        	return;
        }
        Item item = newsList.get(pos);
        
        // The email body is HTML with a linked title, while `bodyMessage` is plain text for every
        // other app.
        String body = "<a href=\""+item.getLink()+"\">"+item.getTitle()+"</a><br><br>"+
                "Información obtenida de la app <a href=\"https://play.google.com/store/apps/details?id=es.eltavia.prisacom.as&hl=es\">Diario AS</a> para tu android";
        String subject = item.getTitle();
        String bodyMessage = item.getTitle()+" Vía Diario AS "+item.getLink();
        
        //Declaración de variables del email
        Intent emailIntent = new Intent();
        emailIntent.setAction(Intent.ACTION_SEND);

        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // Set the body of the mail itself
        emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(body));
        // The `message/rfc822` type makes the chooser's main intent match email clients.
        emailIntent.setType("message/rfc822");
        
        PackageManager pm = getPackageManager();
        // This intent is never launched; it only serves to list every activity that accepts plain
        // text.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);         
        sendIntent.setType("text/plain");


        Intent openInChooser = Intent.createChooser(emailIntent, getString(R.string.share_mens_title)+" "+getString(R.string.app_name));

        //Añadimos el resto de opciones de compartir
        List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
        List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();        
        for (int i = 0; i < resInfo.size(); i++) {
                // Extract the label and repackage it in a LabeledIntent
                ResolveInfo ri = resInfo.get(i);
                String packageName = ri.activityInfo.packageName;
                // An email package gets no extra entry in the list; it is only set as the package
                // of `emailIntent`.
                if(packageName.contains("android.email")) {
                        emailIntent.setPackage(packageName);
                } else if(packageName.contains("android.gm")) {
                	//Para gmail se añaden de nuevo el asunto y el cuerpo en html
                    Intent gmailIntent = new Intent();
                    // Each extra entry names an explicit component, so picking it opens exactly
                    // that activity.
                    gmailIntent.setComponent(new ComponentName(packageName, ri.activityInfo.name));       
                    gmailIntent.setAction(Intent.ACTION_SEND);
                    gmailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);  
                    gmailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(body));
                    gmailIntent.setType("message/rfc822");
                    // `LabeledIntent` keeps the app's own label and icon in the chooser.
                    intentList.add(new LabeledIntent(gmailIntent, packageName, ri.loadLabel(pm), ri.icon));
                } else {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, bodyMessage);
                        intentList.add(new LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.icon));
                }
        }
        // convert intentList to array
        LabeledIntent[] extraIntents = intentList.toArray( new LabeledIntent[ intentList.size() ]);
        // The initial intents appear next to the chooser's own email matches.
        openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
        startActivity(openInChooser);
    }
	
	
	private void configureView(){
		newsViewPager = (ViewPager)findViewById(R.id.newsViewPager);
		
		fragments = getFragments();
		newsViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
		// Opens on the adjusted index, which points at the tapped article inside the filtered
		// list.
		newsViewPager.setCurrentItem(pos, true);
		
		//Llamada a Omniture para el artículo
		if(newsList.size() > pos){
			// The page name is built as omPageName, a colon, then the article title normalised by
			// `StringUtils.getNormalizeText`.
			callToOmniture(getIntent().getExtras().getString("omSection"), getIntent().getExtras().getString("omSubSection"), getIntent().getExtras().getString("omSubSubSection"), null, "articulo", getIntent().getExtras().getString("omPageName")+":"+StringUtils.getNormalizeText(newsList.get(pos).getTitle(), true, false, true));
		}
		// The listener is registered only after setCurrentItem, so the initial position does not
		// fire onPageSelected and its "articulo" call; the article call above covers that page.
		newsViewPager.setOnPageChangeListener(this);
	}
	/**
	 * Builds one fragment per `newsList` entry in the same order, so `pos` indexes both lists.
	 * Native-ad items get `NewsNativeAdsFragment` and all others get `NewsDetailFragment`; each
	 * receives its item as the `news` argument.
	 */
	private List<Fragment> getFragments(){
		List<Fragment> fList = new ArrayList<Fragment>();
		
		for(int i = 0, numItems = newsList.size(); i < numItems; i++){
			Fragment fragment;
			if(newsList.get(i) != null && newsList.get(i).isNativeAds()){
				fragment = new NewsNativeAdsFragment();
			}
			else{
				fragment = new NewsDetailFragment();
			}
			
			Bundle args = new Bundle();
			args.putSerializable("news", newsList.get(i));
			fragment.setArguments(args);
			fList.add(fragment);
		}
		
		return fList;
	}
	
	//Llamada al método del Fragment para pausar el Webview de la noticia actual
	private void stopCurrentWebAction(){
		// Only `NewsDetailFragment` pages have a web view to pause, so native-ad pages are
		// skipped.
		if(fragments != null && fragments.size() > pos && fragments.get(pos) != null && fragments.get(pos) instanceof NewsDetailFragment){
			NewsDetailFragment previousFragment = (NewsDetailFragment)fragments.get(pos);
			if(previousFragment != null){
				previousFragment.pauseDetailWebView();
			}
		}
	}
	
	//******************************************************************
	//*********************** Métodos abstractos ***********************
	//******************************************************************
	
	@Override
	public void onPageScrollStateChanged(int state) {}
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {}
	/**
	 * Order matters: the page being left is paused while `pos` still holds the old index, and
	 * tracking runs after `pos` is updated so it reports the new article.
	 */
	@Override
	public void onPageSelected(int newPos) {
		
		//La noticia de la que se va se pausa el vídeo
		stopCurrentWebAction();
		
		//Cargamos los nuevos anuncios
		callToBannerAction();
		
		//Nos deslizamos a la nueva posición
		pos = newPos;
		
		//Llamada a Omniture para el artículo
		callToOmniture(getOmSection(), getOmSubSection(), getOmSubSubSection(), null, "articulo", getOmPageName());
		
	}
	
	/**
	 * Prefers the current item's own section and falls back to the `omSection` extra; it returns
	 * null when neither is present.
	 */
	public String getOmSection() {
		String value = null;
		if(newsList != null && newsList.size() > pos){
			value = newsList.get(pos).getSection();
			if(value != null)return value;
		}
		if(getIntent().hasExtra("omSection"))value = getIntent().getExtras().getString("omSection");
		return value;
	}
	public String getOmSubSection() {
		String value = null;
		if(getIntent().hasExtra("omSubSection"))value = getIntent().getExtras().getString("omSubSection");
		return value;
	}
	public String getOmSubSubSection() {
		String value = null;
		if(getIntent().hasExtra("omSubSubSection"))value = getIntent().getExtras().getString("omSubSubSection");
		return value;
	}
	/**
	 * Returns null without the `omPageName` extra; otherwise it uses the same page-name format as
	 * the first article's call.
	 */
	public String getOmPageName() {
		return (getIntent().hasExtra("omPageName")?getIntent().getExtras().getString("omPageName")+":"+StringUtils.getNormalizeText(newsList.get(pos).getTitle(), true, false, true):null);
	}
	@Override
	public String getAdSection() {
		// The ad section key comes from the `publiKey` extra.
		return (String) getIntent().getExtras().get("publiKey");
	}
	@Override
	public void callToAds() {
		//Dehabilitamos los anuncios en el detalle de la noticia
	}
}
