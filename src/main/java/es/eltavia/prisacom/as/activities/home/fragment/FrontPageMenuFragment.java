/*
 * Builds the sliding side menu from the groups and sections held in the remote general settings,
 * and keeps its highlights in step with the section the hosting FrontPageActivity shows.
 * configureView fills the list through fillSlidingMenu and the recursive getMenuItem. getMenuItem
 * attaches click listeners that lead to onClickParentSection for expandable entries and to
 * onClickSection for the rest. State lives in view tags rather than fields: integer tags mark the
 * expanded parent, the lit root icon and the lit child icon, and each title carries its section id
 * so that clicks, onClickViewMoreAcces and reloadMenu can find it again. The current section and
 * the changed flag are read and written on the activity, so the fragment must be attached to a
 * FrontPageActivity.
 */
package es.eltavia.prisacom.as.activities.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.activities.home.FrontPageActivity;
import es.eltavia.prisacom.as.dao.model.general.Group;
import es.eltavia.prisacom.as.dao.model.general.Section;
import es.eltavia.prisacom.as.dao.reader.RemoteDataDAO;
import es.eltavia.prisacom.as.dao.reader.StatisticsDAO;
import es.eltavia.prisacom.as.utils.DimenUtils;
import es.eltavia.prisacom.as.utils.FontUtils;
import es.eltavia.prisacom.as.utils.animation.MyScaler;
import es.eltavia.prisacom.as.utils.imageutils.DrawableUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Sliding menu
 */
public class FrontPageMenuFragment extends Fragment
{
	Context mContext = null;
	
	/**
	 * Root of the inflated menu layout; every tag lookup starts here, so only configureView guards
	 * against it being null before onCreateView has run.
	 */
	View generalView = null;
	/**
	 * Kept from onCreateView because getMenuItem inflates item layouts later, outside that
	 * callback.
	 */
	LayoutInflater mInflater = null;
	
	/**
	 * Marker tags stored on views and found again with findViewWithTag, which compares with
	 * equals, so autoboxed Integers of the same value match. Each value marks one state: lit root
	 * icon, expanded item, lit child icon, marked parent header, collapsed item.
	 */
	private static final int TAG_ICON_ACTIVE = 87454;
	private static final int TAG_VISIBLE = 14080;
	private static final int TAG_CHILD_VISIBLE = 357545;
	private static final int TAG_PARENT_VISIBLE = 87635;
	private static final int TAG_INVISIBLE = 18040;
	/**
	 * Duration in milliseconds of the expand and collapse scale animations.
	 */
	private static final int TIME_TO_APPEAR_SUBMENU = 200;	
	
	public FrontPageMenuFragment ()
	{
		super();
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
       
		// The application context outlives the activity, so holding it in a field does not keep
		// the activity alive.
		mContext= this.getActivity().getApplicationContext();
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		mInflater = inflater;
		generalView = inflater.inflate( R.layout.left_menu, container, false);		
		
		return generalView; 
	}
	
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		
		configureView();
	}
	
	public void configureView()
	{
		if (generalView != null)
		{
			LinearLayout tableSection = (LinearLayout) generalView.findViewById(R.id.tableSection);
			// Clearing first lets configureView be called again to rebuild the menu without
			// duplicating rows.
			tableSection.removeAllViews();
			
			fillSlidingMenu(tableSection);
		}
	}
	
	/**
	 * Method to create menu from available sections of the general settings
	 * @param tableSection
	 */
	private void fillSlidingMenu(LinearLayout tableSection)
	{
		// Each level of the settings chain is checked for null; if any is missing, the menu stays
		// empty, with not even the closing gap.
		if (RemoteDataDAO.getInstance(getActivity().getApplicationContext()).getGeneralSettings() != null 
				&& RemoteDataDAO.getInstance(getActivity().getApplicationContext()).getGeneralSettings().getConfig() != null
				&& RemoteDataDAO.getInstance(getActivity().getApplicationContext()).getGeneralSettings().getConfig().getAvailableGroups() != null)
		{
			ArrayList<Group> groups = RemoteDataDAO.getInstance(getActivity().getApplicationContext()).getGeneralSettings().getConfig().getAvailableGroups();
			
			int numGroups = groups.size();
			int numAvailableSection = 0;
			Section section;
			
			for (int i=0; i< numGroups; i++)
			{
				// Expected count of available sections, used to spot the last visible row; it
				// assumes getNumAvailableSections agrees with isAvailable.
				int numSections = groups.get(i).getNumAvailableSections();
				// The counter restarts per group because "last item" is judged within each group.
				numAvailableSection = 0;
				
				for (int j=0; j< groups.get(i).getSections().size(); j++)
				{
					section = groups.get(i).getSections().get(j);
					
					if (section.isAvailable())
					{
						// The pre-increment makes the comparison true only for the final available
						// section. Example: three sections with the middle one unavailable and
						// numSections 2 gives 1==2 (false) for the first and 2==2 (true) for the
						// third. The last-group flag is true only on the final group.
						tableSection.addView(getMenuItem(section, true, (numSections == ++numAvailableSection), (i == (numGroups-1)), 0));
					}
				}
				
				// A shadow separates groups, but none follows the last group or a group that
				// produced no rows.
				if (i != (numGroups-1) && numAvailableSection > 0)
				{
					tableSection.addView(getShadowItem());
				}
			}
			
			// Closing gap, twice the separator height, so the last row is not flush with the
			// bottom edge.
			tableSection.addView(getGapItem());
		}
	}
	
	/**
	 * Method to get the shadow between groups
	 * @return
	 */
	private View getShadowItem()
	{
		View shadowItem = new View(getActivity().getApplicationContext());
		DrawableUtils.setBackGround(shadowItem, getResources().getDrawable(R.drawable.home_resultados_icn_separadormenulateral));
		
		// The separator height comes from the same dimension the closing gap doubles.
		android.view.ViewGroup.LayoutParams layoutParamsSeparator = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.gap_dimen_home_sliding_menu));
		shadowItem.setLayoutParams(layoutParamsSeparator);
		
		return shadowItem;
	}
	
	/**
	 * Method to get gap at the end of the menu
	 * @return
	 */
	private View getGapItem()
	{
		View gapItem = new View(getActivity().getApplicationContext());
		LinearLayout.LayoutParams layoutParamsGap = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
				(int) (getResources().getDimension(R.dimen.gap_dimen_home_sliding_menu)*2));					
		
		gapItem.setLayoutParams(layoutParamsGap);
		
		return gapItem;
	}
	
	/**
	 * Method to create a menu item
	 * @param section appearing in the menu
	 * @param mainSection if its father of other
	 * @param lastItem if its the last item in group
	 * @param lastGroup If the group is the last group
	 * @param margin of the column
	 * @return
	 */
	private View getMenuItem(final Section section, boolean mainSection, final boolean lastItem, final boolean lastGroup, final int margin)
	{
		View item = null;
		String name = section.getName(); 
		
		// Sections of type subsection_view become expandable headers holding their children; every
		// other type becomes a plain clickable row.
		if (section.getType().equalsIgnoreCase("subsection_view"))
		{
			item = mInflater.inflate(R.layout.left_menu_section_complex, null);
			
			// New headers start collapsed; onClickParentSection reads this tag to decide whether
			// to expand or collapse.
			item.setTag(TAG_INVISIBLE);				
			item.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View currentView) 
				{
					onClickParentSection(currentView);					
				}
			});
			
			// Each nesting level indents children by a further 20dp, converted to pixels for the
			// device density.
			int newMargin = margin + DimenUtils.getRegularPixelFromDp(getActivity().getApplicationContext(), 20);
			
			// Add subsections
						
			int numSections = section.getNumAvailableSections();
			int numAvailableSection = 0;
			Section subSection;
			for (int i=0; i< section.getSubSections().size(); i++)
			{				
				subSection = section.getSubSections().get(i);	
				
				if (subSection.isAvailable())
				{
					numAvailableSection++;
					// Children are built recursively with lastGroup forced true, so a child row's
					// click sends statistics only when it is the last available child.
					View subItem = getMenuItem(subSection, false, (numSections == numAvailableSection), true, newMargin);
					
					LinearLayout subSectionsContainer = (LinearLayout) item.findViewById(R.id.subsections);
					subSectionsContainer.addView(subItem);
				}
			}
		}
		else
		{						
			item = mInflater.inflate(R.layout.left_menu_section, null);
			
			// Only nested rows have a positive margin, so top-level rows keep the layout's own
			// left margin.
			if (margin > 0)
			{
				// Margin
				 
				RelativeLayout sectionContainer = (RelativeLayout) item.findViewById(R.id.sectionContainer);
				
				// Modifying the existing params and setting them back keeps the other
				// RelativeLayout rules from the layout file.
				RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams) sectionContainer.getLayoutParams();
				layoutParams.leftMargin = margin;
				
				sectionContainer.setLayoutParams(layoutParams);
			}
			
			item.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View currentView) 
				{
					// The last row of the last group is the only case where onClickSection sends
					// the statistics event.
					onClickSection(section, margin, lastItem && lastGroup, currentView, false);					
				}
			});
		}
		
		
		TextView txtSectionNameTextView = (TextView) item.findViewById(R.id.sectionTitle);
		FontUtils.setCustomfont(getActivity().getApplicationContext(), txtSectionNameTextView, "Roboto-Regular");
		txtSectionNameTextView.setText(name);
		// The section id on the title view is how onClickViewMoreAcces, reloadMenu and
		// onClickSection locate this row later.
		txtSectionNameTextView.setTag(section.getId());
		
		// The current section gets the lit icon. Top-level rows otherwise get the plain icon, and
		// nested rows that are not current get none.
		if (section.getId().equalsIgnoreCase(getCurrentSection().getId()))
		{
			// Load icon hightlighted
			loadIcon(section.getIcon(), ((ImageView) item.findViewById(R.id.sectionIcon)), true);
		}
		else if (margin == 0)
		{
			// Load icon plain
			loadIcon(section.getIcon(), ((ImageView) item.findViewById(R.id.sectionIcon)), false);
		}
		
		// The last row of a list hides its separator line, using INVISIBLE rather than GONE so the
		// row height stays the same.
		if (lastItem)
		{
			View sectionSeparator = item.findViewById(R.id.sectionSeparator);
			sectionSeparator.setVisibility(View.INVISIBLE);
		}
				
		return item;
	}
	
	/**
	 * Method to get section in activity
	 * @return
	 */
	private Section getCurrentSection()
	{
		// The cast assumes the fragment is attached to FrontPageActivity; the other accessors
		// below make the same assumption.
		return ((FrontPageActivity) getActivity()).getCurrentSection();		
	}
	
	/**
	 * Method to set section in activity
	 * @param currentSection
	 */
	private void setCurrentSection(Section currentSection)
	{
		((FrontPageActivity) getActivity()).setCurrentSection(currentSection);		
	}
	
	/**
	 * Method to know if a section changed
	 * @return
	 */
	private boolean isSectionChanged()
	{
		return ((FrontPageActivity) getActivity()).isSectionChanged();		
	}
	
	/**
	 * Method to set section is changed
	 * @param isChanged
	 */
	private void setSectionChanged(boolean isChanged)
	{
		((FrontPageActivity) getActivity()).setSectionChanged(isChanged);		
	}	
	
	/**
	 * Method to manage event click on parent section
	 * @param currentView of the parent section
	 */
	private void onClickParentSection(View currentView)
	{		
		// The tag is set to TAG_INVISIBLE when the header is built and is toggled by makeItVisible
		// and makeItInVisible, so it always holds one of those two Integers.
		if (((Integer) currentView.getTag()).intValue() == TAG_INVISIBLE)
		{
			// Marks this parent's header so that a later click on one of its children can find it
			// and light the parent icon. Any earlier parent marker is cleared first.
			View previousParentView = generalView.findViewWithTag(TAG_PARENT_VISIBLE);
			if (previousParentView != null)
			{
				previousParentView.setTag(null);
			}
			// The container, not the header itself, carries the parent marker, so it does not
			// overwrite the expand state tag on currentView.
			currentView.findViewById(R.id.sectionContainer).setTag(TAG_PARENT_VISIBLE);
			
			// Only one header stays expanded: any previously expanded one is collapsed before this
			// one opens.
			View previousTagView = generalView.findViewWithTag(TAG_VISIBLE);
			makeItInVisible(previousTagView);
							
			makeItVisible(currentView);
		}
		else
		{
			makeItInVisible(currentView);
		}
	}
	
	/**
	 * Method to process click event on one section
	 * @param section to be processed
	 * @param margin of the column in the fragment
	 * @param lastItem If the statistics event has to be sent
	 * @param currentView View attached to the model
	 * @param isMoreResults If is triggered by more result button
	 */
	private void onClickSection(Section section, int margin, boolean lastItem, View currentView, boolean isMoreResults)
	{
		// realSection is the same object as section at first, so the removal below acts on the
		// clicked section itself.
		Section realSection = section;
		realSection.removeDefualtPointerPostion();
		// A pointer_view section only refers to another one; the target is fetched by openBy when
		// it is set, otherwise by its own id.
		if (section.getType().equalsIgnoreCase("pointer_view"))
		{
			if (section.getOpenBy() != null && section.getOpenBy().length() > 0)
			{
				realSection = RemoteDataDAO.getInstance(getActivity().getApplicationContext()).getSectionById(section.getOpenBy());
			}
			else
			{
				realSection = RemoteDataDAO.getInstance(getActivity().getApplicationContext()).getSectionById(section.getId());
			}
			
			if (realSection != null && realSection.getSubSections() != null && realSection.getSubSections().size() > 0)
			{
				int numSubSections = realSection.getSubSections().size();
				for (int i = 0; i < numSubSections; i++)
				{		
					// Within the target, the subsection whose id matches openBy becomes the
					// default pointer after any earlier default is cleared.
					if (realSection.getSubSection(i).getId() != null && realSection.getSubSection(i).getId().equalsIgnoreCase(section.getOpenBy()))
					{
						realSection.removeDefualtPointerPostion();
						realSection.getSubSection(i).setDefaultSectionPointer(true);
					}
				}				
			}
		}
		// Galleries only close the pane and open the gallery; the current section and the menu
		// highlights are left unchanged.
		if (section.getType().equalsIgnoreCase("gallery_view"))
		{
			((FrontPageActivity) getActivity()).toggleSlidingPane();
			((FrontPageActivity) getActivity()).loadGalleryFromSection(realSection);				
		}			
		else if (getCurrentSection() == null || !getCurrentSection().equals(realSection) || section.getType().equalsIgnoreCase("pointer_view"))
		{			
			resetLeftChildMenuIcons();
			
			if (isMoreResults)
			{
				resetLeftMenuIcons();
				// A "more results" jump can land anywhere, so all highlights are cleared and any
				// expanded header is collapsed.
				makeItInVisible(generalView.findViewWithTag(TAG_VISIBLE));	
				
				if (realSection != null && realSection.getParentId() == null)
				{
					String sectionId = realSection.getId();				
					
					View menuItem = generalView.findViewWithTag(sectionId);
					
					if (menuItem != null)
					{
						// Going two parents up from the title view reaches the element that holds
						// the row's sectionIcon.
						ImageView imageView = (ImageView) ((View) menuItem.getParent().getParent()).findViewById(R.id.sectionIcon);
						
						// The image tag holds the icon base name stored by an earlier loadIcon, so
						// the row is lit again with the same icon.
						loadIcon((String) imageView.getTag(), imageView, true);
					}													
				}
				else if (realSection != null)
				{
					//...Subsection
					String sectionId = realSection.getId(); 
					View menuSubItem = generalView.findViewWithTag(sectionId);
					// Subsection target: its own row gets the child dot, and the parent header's
					// icon is lit below.
					loadIconSubsection((View) menuSubItem.getParent().getParent());
					
					sectionId = realSection.getParentId();						
					View menuItem = generalView.findViewWithTag(sectionId);
					
					if (menuItem != null)
					{
						// For the parent header the title is only one level below the element
						// holding sectionIcon, unlike the two levels used for plain rows.
						ImageView imageView = (ImageView) ((View) menuItem.getParent()).findViewById(R.id.sectionIcon);
						
						loadIcon((String) imageView.getTag(), imageView, true);
					}
				}			
			}
			else if (margin > 0)
			{
				// Nested row clicked: the header marked in onClickParentSection becomes the single
				// lit root icon, and the clicked row gets the child dot.
				View visibleView = generalView.findViewWithTag(TAG_PARENT_VISIBLE);
				
				if (visibleView != null)
				{
					resetLeftMenuIcons();					
					ImageView imageView = (ImageView) visibleView.findViewById(R.id.sectionIcon);
					loadIcon((String) imageView.getTag(), imageView, true);
				}
				
				if (currentView != null)
				{
					loadIconSubsection(currentView);
				}
			}
			else
			{
				// Top-level row clicked: it becomes the single lit icon, and any expanded header
				// is collapsed.
				resetLeftMenuIcons();
				if (currentView != null)
				{
					ImageView imageView = (ImageView) currentView.findViewById(R.id.sectionIcon);
					loadIcon(realSection.getIcon(), imageView, true);
				}
				
				View visibleView = generalView.findViewWithTag(TAG_VISIBLE);
				makeItInVisible(visibleView);	
			}
			
			// Set before loading, because loadSection and the pane logic on the activity read the
			// current section.
			setCurrentSection(realSection);					

			if (isMoreResults)
			{
				((FrontPageActivity) getActivity()).loadSection();
				// The section is loaded directly here, so the changed flag is cleared rather than
				// left for a pane toggle.
				setSectionChanged(false);
			}
			else if (isSectionChanged())
			{					
				((FrontPageActivity) getActivity()).toggleSlidingPane();
			}
							
			if (lastItem)
			{
				//To Statistics
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("event33", "Position:" + section.getId());
				// Only the event map is passed; every other argument is null.
				StatisticsDAO.getInstance(getActivity().getApplicationContext()).sendStatisticsAction(getActivity().getApplication(), null, null, null, null, null, null, params);
			}
		}
	}
	
	/**
	 * Method to manage a more results button click
	 * @param id of the section that wants to open more results
	 */
	public void onClickViewMoreAcces(String id)
	{
		// A bare pointer section carrying only the id is enough, because onClickSection resolves
		// the full section from RemoteDataDAO.
		Section section = new Section();
		section.setId(id);
		section.setType("pointer_view");
		
		LinearLayout tableSection = (LinearLayout) generalView.findViewById(R.id.tableSection);		
		// The search finds the title view tagged with the id; its parent is passed as the clicked
		// row so that row can receive the highlight.
		View sectionView = tableSection.findViewWithTag(id);
		
		if (sectionView != null && sectionView.getParent() != null)
		{
			onClickSection(section, 0, false, (View) sectionView.getParent(), true);
		}
		else
		{
			// With no matching row, the section still loads, but no row icon is lit through
			// currentView.
			onClickSection(section, 0, false, null, true);
		}
	}
	
	/**
	 * Method to reload menu icons for a section
	 * @param section which menu will reloaded
	 */
	public void reloadMenu(Section section)
	{		
		// Both markers are cleared first so that only the given section ends up highlighted; no
		// expand or collapse animation runs here.
		resetLeftMenuIcons();
		resetLeftChildMenuIcons();
		
		if (section.getParentId() == null)
		{
			String sectionId = section.getId();				
			
			View menuItem = generalView.findViewWithTag(sectionId);
			
			if (menuItem != null)
			{
				ImageView imageView = (ImageView) ((View) menuItem.getParent().getParent()).findViewById(R.id.sectionIcon);
				
				loadIcon((String) imageView.getTag(), imageView, true);
			}								
		}
		else
		{
			//...Subsection
			String sectionId = section.getId(); 
			View menuSubItem = generalView.findViewWithTag(sectionId);
			// A subsection's row gets the child dot, and its parent's icon is lit below, as in the
			// more-results path of onClickSection.
			loadIconSubsection((View) menuSubItem.getParent().getParent());
			
			sectionId = section.getParentId();						
			View menuItem = generalView.findViewWithTag(sectionId);
			
			if (menuItem != null)
			{
				ImageView imageView = (ImageView) ((View) menuItem.getParent()).findViewById(R.id.sectionIcon);
				
				loadIcon((String) imageView.getTag(), imageView, true);
			}
			
		}
	}
		
	/**
	 * Method to apply animation to make invisible complex menu items
	 * @param itemView to be applied animation
	 */
	private void makeItInVisible(View itemView)
	{
		if (itemView != null)
		{
			// The tag is reset at once, so a click during the animation already sees the header as
			// collapsed.
			itemView.setTag(TAG_INVISIBLE);
			final View subsections =  itemView.findViewById(R.id.subsections);
						
			// Scales the subsection list vertically from full height to zero over
			// TIME_TO_APPEAR_SUBMENU milliseconds.
			MyScaler animation = new MyScaler(1.0f, 1.0f, 1.0f, 0.0f, TIME_TO_APPEAR_SUBMENU, subsections, 0, - subsections.getHeight());
			
			animation.setAnimationListener(new Animation.AnimationListener()
			{
				@Override
				public void onAnimationStart(Animation animation)  {}			
				@Override
				public void onAnimationRepeat(Animation animation) {}
				
				@Override
				public void onAnimationEnd(Animation animation)
				{
					// GONE after the animation makes the collapsed list stop taking space; the
					// animation alone only changes how it is drawn.
					subsections.setVisibility(View.GONE);
				}
			});
			
			subsections.startAnimation(animation);
						
			ImageView imageView = (ImageView) itemView.findViewById(R.id.arrowIcon);
						
			Animation rotate = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.quarte_rotation_out);
			// fillAfter keeps the arrow at its final rotation instead of snapping back when the
			// animation ends.
			rotate.setFillAfter(true);		
			imageView.startAnimation(rotate);
		}
	}
	
	/**
	 * Method to apply animation to make visible invisible menu items
	 * @param itemView to be applied animation
	 */
	private void makeItVisible(View itemView)
	{
		if (itemView != null)
		{
			itemView.setTag(TAG_VISIBLE);
			View subsections =  itemView.findViewById(R.id.subsections);
			// The list must be visible before the scale-up starts, or the animation would have
			// nothing to show.
			subsections.setVisibility(View.VISIBLE);
			
			MyScaler animation = new MyScaler(1.0f, 1.0f, 0.0f, 1.0f, TIME_TO_APPEAR_SUBMENU, subsections, 0, 0);
      
			subsections.startAnimation(animation);
			
			ImageView imageView = (ImageView) itemView.findViewById(R.id.arrowIcon);
			
			Animation rotate = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.quarte_rotation_in);
			rotate.setFillAfter(true);		
			imageView.startAnimation(rotate);
		}
	}
	
	/**
	 * Method to set off current root menu icon
	 */
	protected void resetLeftMenuIcons()
	{		
		LinearLayout tableSection = (LinearLayout) generalView.findViewById(R.id.tableSection);
		
		// The lit root row is found through the marker that loadIcon places on the image's parent
		// container.
		View menuItem = tableSection.findViewWithTag(TAG_ICON_ACTIVE);
		
		if (menuItem != null)
		{
			int idResource = 0;
			
			ImageView imageView = ((ImageView) menuItem.findViewById(R.id.sectionIcon));
			
			if (imageView.getTag() != null)
			{
				// Zero is passed as the fallback, so a missing "_off" drawable leaves idResource
				// at 0 and triggers the generic icon below.
				idResource = DrawableUtils.getDrawableId(getActivity().getApplicationContext(), ((String) imageView.getTag()) + "_off", idResource);				
			}
			
			if (idResource == 0)
			{
				idResource = R.drawable.home_resultados_icn_especial_off;
			}			
			imageView.setImageDrawable(getResources().getDrawable(idResource));
			// Removing the marker means a later reset does not find this row again.
			menuItem.setTag(null);
		}
	}
	
	/**
	 * Method to set off current child menu icon
	 */
	protected void resetLeftChildMenuIcons()
	{		
		LinearLayout tableSection = (LinearLayout) generalView.findViewById(R.id.tableSection);
		
		// The marker sits on the image view itself, and findViewById on a view whose id matches
		// returns that view, so the lookup below yields the same image.
		View menuItem = tableSection.findViewWithTag(TAG_CHILD_VISIBLE);
		
		if (menuItem != null)
		{
			ImageView imageView = ((ImageView) menuItem.findViewById(R.id.sectionIcon));
			// Child rows show no icon unless selected, so resetting means clearing the image
			// rather than loading an off variant.
			imageView.setImageDrawable(null);
			menuItem.setTag(null);
		}
	}
	
	/**
	 * Method to set hightlight icon to a sub item
	 * @param menuItem sub item to be hightlighted
	 */
	private void loadIconSubsection(View menuItem)
	{
		ImageView imageView = (ImageView) menuItem.findViewById(R.id.sectionIcon);
		if (imageView != null)
		{
			imageView.setImageDrawable(getResources().getDrawable(R.drawable.home_resultados_icn_bolamenulateral));
			imageView.setTag(TAG_CHILD_VISIBLE);
		}
	}
	
	/**
	 * Method to load icon
	 * @param imageString String of the icon
	 * @param imageView ImageView to be loaded
	 * @param availability If the section image has to use the on icon
	 */
	private void loadIcon (String imageString, ImageView imageView, boolean availability)
	{
		if (imageView != null)
		{
			// The marker goes on the image's parent so that resetLeftMenuIcons can later find the
			// whole row container.
			View sectionContainer = (View) imageView.getParent();
			
			int idResource = 0;
			
			if (availability)
			{
				sectionContainer.setTag(TAG_ICON_ACTIVE);
				// The drawable name is the base name plus a suffix. For example, icon base "x"
				// looks up "x_on" when lit and "x_off" when not, with 0 passed as the value for
				// not found.
				idResource = DrawableUtils.getDrawableId(getActivity().getApplicationContext(), imageString + "_on", idResource);				
			}
			else
			{
				idResource = DrawableUtils.getDrawableId(getActivity().getApplicationContext(), imageString + "_off", idResource);				
			}
			
			// When neither named variant exists, the generic special icon is used in its matching
			// on or off state.
			if(idResource == 0)
			{								
				if (availability)
				{
					sectionContainer.setTag(TAG_ICON_ACTIVE);
					idResource = R.drawable.home_resultados_icn_especial_on;	
				}
				else
				{
					idResource = R.drawable.home_resultados_icn_especial_off;
				}											
			}
			else
			{
				// The base name is stored only when a named drawable was found, so
				// resetLeftMenuIcons and later re-highlights rebuild the same icon's variants.
				imageView.setTag(imageString);
			}				
			
			imageView.setImageDrawable(getResources().getDrawable(idResource));
		}
	}
}
