package es.eltavia.prisacom.as.activities.news.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.activities.general.fragment.SectionFragment;
import es.eltavia.prisacom.as.activities.home.FrontPageActivity;
import es.eltavia.prisacom.as.dao.model.general.Section;
import es.eltavia.prisacom.as.dao.reader.NewsDAO;
import es.eltavia.prisacom.as.dao.reader.StatisticsDAO;
import es.eltavia.prisacom.as.utils.FontUtils;
import es.eltavia.prisacom.as.utils.FragmentAdapter;
import es.eltavia.prisacom.as.utils.scroll.CustomHoizontalScroll;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a news section either as a single front list (main section) or as a pager of subsection
 * pages with a tab strip. Swiping the pager and scrolling the tabs each update the other through
 * the two listeners.
 */
public class NewsSectionFragment extends SectionFragment implements ViewPager.OnPageChangeListener,
		CustomHoizontalScroll.ScrollEndListener {

	private ViewPager newsViewPager = null;
	private List<Fragment> currentFragments = null;
	private ArrayList<String> listItems = null;
	private int currentPosition = 0;
	/**
	 * One-shot flag: when set, the next callToOmniture call sends nothing and clears it. It is set
	 * when the pager opens on a page other than the first, because moving there fires
	 * onPageSelected, which already sends statistics.
	 */
	protected boolean needToAvoidStatistics = false;

	/**
	 * Construye la vista dinamica para la seccion concreta inflando el
	 * layout fragment_news_section.xml que es layout general para
	 * este tipo de secciones
	 * @param inflater layout inflater
	 * @param container viewgroup
	 * @param savedInstanceState bundle
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		this.inflater = inflater;
		generalView = inflater.inflate(R.layout.fragment_news_section, container, false);

		return generalView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		// Only a start page other than index 0 sets the flag. Opening on page 0 selects no new
		// page, so no extra statistics event is sent.
		if (checkIfNeedToMoveViewPager()) {
			needToAvoidStatistics = true;
		}

		super.onActivityCreated(savedInstanceState);

	}

	@Override
	protected void configureView() {

		// Si se va a lanzar publiespots no queremos que se lance la llamada
		// ppal de publiespots.
		needToCallAdsOnResume = false;

		configureSectionTitle();

		// Primero iniciamos el loading
		startAnimating();
		// Creamos el viewpager en el siguiente ciclo del hilo principal
		Handler handler = new Handler();
		// Posting delays building the pager until the current main-thread work has finished, so
		// the loading animation started above can show first.
		handler.post(new Runnable() {

			@Override
			public void run() {

				configureViewPager();

			}
		});

		// Paramos la animacion luego de un segundo
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// The loading indicator stops after a fixed 1000 ms, whether or not the pages have
				// finished loading.
				stopAnimating();
			}
		}, 1000);

	}

	/**
	 * Configura el título de la sección, al lado del icono
	 */
	private void configureSectionTitle() {

		// Busqueda del titulo de la seccion
		TextView section_title = (TextView) generalView.findViewById(R.id.section_title);
		// Cambiar la fuente y establecer el nombre
		FontUtils.setCustomfont(getActivity().getApplicationContext(), section_title, "Roboto-Bold");

		// Establecemos el nombre
		section_title.setText(section.getName());

		// Configurar el icono
		ImageView icon_section_title = (ImageView) generalView.findViewById(R.id.icon_section_title);
		icon_section_title.setImageDrawable(NewsDAO.getInstance(mContext).getIconDrawable(section.getId()));

	}

	/**
	 * getFragments also fills listItems and currentPosition, so it must run before setCurrentItem.
	 * The listener is registered before setCurrentItem so that a non-zero start page fires
	 * onPageSelected. ViewPager raises an offscreen limit below 1 to 1, so neighbouring pages are
	 * still created.
	 */
	private void configureViewPager() {

		// Referencia al viewpager
		newsViewPager = (ViewPager) generalView.findViewById(R.id.newsViewPager);

		// Obtenemos la lista de fragments a meter en el viewpager
		currentFragments = getFragments();

		// Le configuramos el adaptador padre lista de fragments
		newsViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), currentFragments));
		// establecemos los listeners
		newsViewPager.setOnPageChangeListener(this);

		// Configuramos el limite de cargas anteriores de paginas
		newsViewPager.setOffscreenPageLimit(0);
		// establecemos el item currente
		newsViewPager.setCurrentItem(currentPosition);
	}

	/**
	 * Metodo para chequear si se debe cambiar la posicion del viewpager de
	 * hijos
	 * @return true si se debe cambiar, false si no
	 */
	private boolean checkIfNeedToMoveViewPager() {

		// Solo debemos ocuparnos de este metodo si la seccion es subseccion o
		// sub subseccion
		if (section.getType().equalsIgnoreCase("subsection_view")
				|| section.getType().equalsIgnoreCase("sub_subsection_view")) {

			for (int i = 0, page = 0; i < section.getSubSections().size(); i++) {

				Section subsection = section.getSubSections().get(i);

				// Se debe mover si alguna posicion distinta de la primera es
				// la que se debe mostrar
				if (subsection.isAvailable() && getPageFragment(subsection, new Bundle()) != null) {
					// Returns on the first subsection with a page after page 0 that
					// isNextFragmentToScreen selects.
					if (isNextFragmentToScreen(i) && page != 0) {
						return true;
					}
					page++;
				}

			}
		}

		return false;
	}

	/**
	 * Configura el estado de las flechas para indicar que se debe mover cada
	 * flecha segun la posicion del pager
	 * @param currentPosition posicion a configurar
	 */
	private void configureTabsIndicatorsForPosition(int currentPosition) {

		ImageView home_btn_picker_left = (ImageView) generalView.findViewById(R.id.home_btn_picker_left);
		ImageView home_btn_picker_right = (ImageView) generalView.findViewById(R.id.home_btn_picker_right);

		// Procedemos a revisar si se debe mostrar una flecha o dos.
		if (currentPosition == 0) { // Es la primera posicion
			// Ocultar el de la izquierda
			home_btn_picker_left.setVisibility(View.INVISIBLE);
			home_btn_picker_right.setVisibility(View.VISIBLE);
		} else if (currentPosition == listItems.size() - 1) {// Es la ultima
																// posicion

			// Ocultar el de la derecha
			home_btn_picker_right.setVisibility(View.INVISIBLE);
			home_btn_picker_left.setVisibility(View.VISIBLE);

		} else { // Hay que mostrar las dos flechas
			// Son visibles las dos flechas
			home_btn_picker_left.setVisibility(View.VISIBLE);
			home_btn_picker_right.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Método para saber si se debe o nno mostrar la siguiente vista al abrir
	 * una sección no principal.
	 * @param nextPosition posicion a revisar
	 * @return true si se debe mostrar esta vista
	 */
	private boolean isNextFragmentToScreen(int nextPosition) {

		// Rule: a subsection with the pointer flag wins. Only when no entry in the whole list has
		// that flag does isDefaultSection decide. For example, with no pointers and the default at
		// index 2, only nextPosition 2 returns true. A null or empty list always gives false.
		if (section.getSubSections() != null && section.getSubSections().size() > 0) {

			int numSubSections = section.getSubSections().size();
			boolean hasAnyPointerDefault = false;

			for (int i = 0; i < numSubSections; i++) {
				// Si en la posición que deseo pintar está el pointer
				if (i == nextPosition) {

					if (section.getSubSections().get(i) != null) {

						if (section.getSubSections().get(i).isDefaultSectionPointer()) {
							return true;
						}

					}
				}

				// Revisamos si hay alguno con el puntero elegido
				if (section.getSubSections().get(i).isDefaultSectionPointer()) {
					hasAnyPointerDefault = true;
				}
			}

			// Si no hay ni un pointer, comprobamos si es la seccion por defecto
			if (!hasAnyPointerDefault) {
				// Reached only when the whole list has been scanned and no pointer flag was found.
				if (section.getSubSections().get(nextPosition).isDefaultSection()) {
					return true;
				}
			}
		}

		return false;
	}

	/** Obtiene los fragmentos a pintar en la sección */
	private List<Fragment> getFragments() {
		
		// Besides building the pages, this fills listItems, sets currentPosition, requests ads and
		// shows or hides the tab strip.
		List<Fragment> fList = new ArrayList<Fragment>();

		if (section.getType().equalsIgnoreCase("subsection_view")
				|| section.getType().equalsIgnoreCase("sub_subsection_view")) {

			// Lista de los items de las seccciones
			listItems = new ArrayList<String>();

			// Recorremos las sub secciones y cogemos las que tengan
			// activable
			for (int i = 0; i < section.getSubSections().size(); i++) {

				NewsFragment fragment = null;
				// Se crea el bundle para agregar todos los datos para pintar.
				Bundle args = new Bundle();

				Section subsection = section.getSubSections().get(i);

				if (subsection.isAvailable()) {

					// Tab names are added for every subsection that gets a page, in the same order
					// as the pages.

					fragment = getPageFragment(subsection, args);

					args.putString("url", subsection.getUrl());
					args.putString("sectionName", section.getName());
					args.putString("publiKey", subsection.getPubliSectionDetail());
					args.putString("omSection", subsection.getOmSection());
					args.putString("omSubSection", subsection.getOmSubSection());
					args.putString("omSubSubSection", subsection.getOmSubSubSection());
					args.putString("omPageName", subsection.getOmPageNameDetail());

					// A subsection that matches no fragment type gets no page, and its bundle is
					// discarded.
					if (fragment != null) {
						if (isNextFragmentToScreen(i)) {

							// Only a first-page start requests its ad here. Other start pages get
							// theirs from onPageSelected when the pager moves to them.
							if (fList.size() == 0) { // Solo ponemos anuncio para la primera
											// posicion.
								// Llamada a publispots de titularHome Subsection
								callToAds(section.getSubSection(i).getPubliSectionHome());
							}

							// If several subsections qualify, the last one wins.
							currentPosition = fList.size();
						}
						fragment.setArguments(args);
						fList.add(fragment);
						listItems.add(section.getSubSection(i).getName());
					}
				}

			}

		} else { // Es principal_view
					// Se crea el frontFragment
			NewsFragment fragment = new NewsListFrontFragment();

			// Se crea el bundle para agregar todos los datos para
			// pintar.
			Bundle args = new Bundle();
			args.putString("url", section.getUrl());
			args.putString("sectionName", section.getName());
			args.putString("omSection", section.getOmSection());
			args.putString("omSubSection", section.getOmSubSection());
			args.putString("omSubSubSection", section.getOmSubSubSection());
			args.putString("omPageName", section.getOmPageNameDetail());
			args.putString("publiKey", section.getPubliSectionDetail());

			fragment.setArguments(args);

			fList.add(fragment);

			// Llamada a publispots de home
			callToAds(section.getPubliSectionHome());
		}

		// Configurar las tabs si existe mas de un fragment
		if (fList.size() > 1) {
			// Tabs are shown only with two or more pages; with a single page the tab strip is
			// hidden.
			configureTabs();
		} else {
			RelativeLayout tabsLayout = (RelativeLayout) generalView.findViewById(R.id.picker_tabs);
			tabsLayout.setVisibility(View.GONE);
		}

		return fList;
	}

	/** The page of an available subsection, by its id and type, or null when it gets none. */
	private NewsFragment getPageFragment(Section subsection, Bundle args) {

		NewsFragment fragment = null;
		// Ids are matched by substring in this order, so the first keyword found
		// decides the fragment type. For example, an id containing both "noticias" and
		// "ranking" becomes a news page.
		if (subsection.getId().contains("noticias")) {
			if (subsection.getType().equalsIgnoreCase("principal_view")) {
				fragment = new NewsListFrontFragment();
			} else if (subsection.getType().equalsIgnoreCase("tag_view")) {
				fragment = new NewsFrontTagFragment();

			}

		} else if (subsection.getId().contains("clasificacion")) {
			fragment = new NewsClasificationFragment();
		} else if (subsection.getId().contains("resultados")) {
			fragment = new NewsResultsFragment();
		} else if (subsection.getId().contains("calendario")) {
			fragment = new NewsCalendarFragment();
		} else if (subsection.getId().contains("ranking")) {
			if (subsection.getId().contains("jugadores")) {
				fragment = new NewsRankingsFragment();
				// Players and teams share one fragment class; this flag tells it which
				// ranking to show.
				args.putBoolean("isRankingPlayer", true);
			} else if (subsection.getId().contains("equipos")) {
				fragment = new NewsRankingsFragment();
				args.putBoolean("isRankingPlayer", false);
			}
		}
		return fragment;
	}

	/** The subsection shown on page [page]: the available subsections that get a page, in order. */
	private Section getPageSubsection(int page) {

		for (int i = 0; i < section.getSubSections().size(); i++) {
			Section subsection = section.getSubSections().get(i);
			if (subsection.isAvailable() && getPageFragment(subsection, new Bundle()) != null && page-- == 0) {
				return subsection;
			}
		}
		return null;
	}

	/** Configura las tabs para la navegación */
	private void configureTabs() {

		// Establecer los tabs
		CustomHoizontalScroll tabsScroll = (CustomHoizontalScroll) generalView.findViewById(R.id.scrollTabs);

		tabsScroll.addScrollEndListener(this);

		// Requires the host activity to be a FrontPageActivity; any other host throws
		// ClassCastException.
		tabsScroll.setScreenWidth(((FrontPageActivity) getActivity()).getWidth());
		tabsScroll.setFont("Roboto-Regular");
		tabsScroll.setMainColor(getResources().getColor(R.color.black));
		tabsScroll.setSecondColor(getResources().getColor(R.color.medium_gray));

		// Indicamos cual es el item a situar por defecto
		tabsScroll.setInitPosition(currentPosition);

		// Se añaden los items al layout
		tabsScroll.addViews(listItems, R.layout.tab_horizontal_scroll);

	}

	@Override
	public void callToOmniture() {
		// Skips exactly one statistics send, then normal sending resumes.
		if (needToAvoidStatistics) {
			needToAvoidStatistics = false;
		} else {
			// Si es una seccion de subseccion se tiene que obtener por
			// currentPosition la subseccion para lanzar las stats
			if (section.getType().equalsIgnoreCase("subsection_view")
					|| section.getType().equalsIgnoreCase("sub_subsection_view")) {
				// Obtenemos los datos de la sub seccion
				Section subsection = getPageSubsection(currentPosition);

				// Se envia portada con los datos de section. A section with no page sends none.
				if (subsection != null) {
					StatisticsDAO.getInstance(mContext).sendStatisticsState(getActivity().getApplication(),
							subsection.getOmSection(), subsection.getOmSubSection(),
							subsection.getOmSubSubSection(), null, "portada", subsection.getOmPageName(),
							null);
				}

			} else { // Seccion principal

				// Se envia portada con los datos de section
				StatisticsDAO.getInstance(mContext).sendStatisticsState(getActivity().getApplication(),
						section.getOmSection(), section.getOmSubSection(),
						section.getOmSubSubSection(), null, "portada", section.getOmPageName(), null);

			}
		}

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int pos) {

		// Keeps currentPosition in step so that callToOmniture reports the page actually on
		// screen.
		currentPosition = pos;

		// Modificar los tabs
		CustomHoizontalScroll tabsScroll = (CustomHoizontalScroll) generalView.findViewById(R.id.scrollTabs);
		tabsScroll.setHeaderPosition(pos);

		// Obtenemos los datos de la sub seccion
		Section subsection = getPageSubsection(pos);
		// Llamada a publispots de titular Subsection
		callToAds(subsection.getPubliSectionHome());

		// Se envia articulo con los datos de la seccion correspondiente.
		StatisticsDAO.getInstance(mContext).sendStatisticsState(getActivity().getApplication(),
				subsection.getOmSection(), subsection.getOmSubSection(), subsection.getOmSubSubSection(),
				null, "articulo", subsection.getOmPageName(), null);

	}

	@Override
	public void onScrollEnd(int x, int y, int oldx, int oldy, int pos) {

	}

	@Override
	public void onScrolledToPosition(int position) {

		currentPosition = position;

		configureTabsIndicatorsForPosition(position);

		// newsViewPager is null until the posted runnable has run. The position check avoids
		// re-selecting the current page, which would otherwise bounce between the tabs and
		// onPageSelected.
		if (newsViewPager != null && newsViewPager.getCurrentItem() != position) {
			newsViewPager.setCurrentItem(position);
		}

	}

}
