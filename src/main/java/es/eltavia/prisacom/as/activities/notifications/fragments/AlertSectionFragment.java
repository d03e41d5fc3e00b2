/*
 * Builds the alert settings screen with three lists: news alerts that toggle on tap, sport alert
 * groups that open a separate screen and show a count of active groupings, and collapsible rows
 * for followed teams whose tags toggle one by one. configureView reads the alert configuration
 * once and fills the news and sport lists. onStart does nothing until that configuration is set;
 * after that it refreshes the counters and rebuilds the team rows from the teams the notifications
 * store reports as active. Each toggle writes the new state to the store and then plays a frame
 * animation on the switch icon, and the shared isLoadingAnimation flag makes taps ignored while
 * one runs. Views are found again later by their tags: team rows by entity name, tag rows by tag
 * name, count labels by sport item name, and switches and headers by the integer state constants.
 */
package es.eltavia.prisacom.as.activities.notifications.fragments;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.activities.general.fragment.SectionFragment;
import es.eltavia.prisacom.as.activities.notifications.AlertAgroupActivity;
import es.eltavia.prisacom.as.dao.model.alert.Agrupacion;
import es.eltavia.prisacom.as.dao.model.alert.ConfigAlert;
import es.eltavia.prisacom.as.dao.model.alert.Entidad;
import es.eltavia.prisacom.as.dao.model.alert.NotificationNews;
import es.eltavia.prisacom.as.dao.model.alert.NotificationSportItem;
import es.eltavia.prisacom.as.dao.model.alert.TagAlert;
import es.eltavia.prisacom.as.dao.reader.NotificationsDAO;
import es.eltavia.prisacom.as.dao.reader.RemoteDataDAO;
import es.eltavia.prisacom.as.utils.AlertManager;
import es.eltavia.prisacom.as.utils.FontUtils;
import es.eltavia.prisacom.as.utils.animation.CustomAnimationDrawable;
import es.eltavia.prisacom.as.utils.animation.MyScaler;
import es.eltavia.prisacom.as.utils.imageutils.DrawableUtils;
import es.eltavia.prisacom.as.utils.imageutils.MemoryReleaseUtils;

import java.util.ArrayList;

public class AlertSectionFragment extends SectionFragment {

    /**
     * True from the moment a switch animation actually starts until stopAnimation runs. While it
     * is set, news and tag taps are dropped and startAnimation returns at once, so only one switch
     * animates at a time.
     */
    private boolean isLoadingAnimation = false;
    /**
     * Integer view tags holding a switch's state, read back by unboxing view.getTag(), so every
     * switch view must have one of them set before it can be clicked.
     */
    private static final int TAG_ACTIVE = 1;
    private static final int TAG_INACTIVE = 0;
    /**
     * Header tags for collapsed and expanded team rows. findViewWithTag(TAG_VISIBLE) searches the
     * whole team list, so these values must differ from each other and from the switch tags 0 and
     * 1.
     */
    private static final int TAG_INVISIBLE = 18040;
    private static final int TAG_VISIBLE = 14080;
    /**
     * Set by configureView; onStart skips all its work while this is still null.
     */
    private ConfigAlert alertConfig;
    /**
     * myTeams receives one row per active team; myTeamsContent is the container shown or hidden as
     * a whole depending on the active count.
     */
    private LinearLayout myTeams;
    private LinearLayout myTeamsContent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so the item builders can inflate their rows later.
        this.inflater = inflater;
        generalView = inflater.inflate(R.layout.alert_alert_fragment, container, false);
        return generalView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rows are cleared before rebuilding, which keeps them from being duplicated when onStart
        // runs again.
        if (alertConfig != null) {
            myTeams.removeAllViews();
            // Also rewrites every sport item's count label; only whether the result is above zero
            // is used here.
            int numTotal = checkNotificationNumbers();
            if (numTotal > 0) {
                myTeamsContent.setVisibility(View.VISIBLE);
                ArrayList<String> teams = NotificationsDAO.getInstance(mContext).getActiveTeams();
                if (teams != null && teams.size() > 0) {
                    for (String team : teams) {
                        // Active teams that the configuration does not know are skipped.
                        Entidad entidadTeam = alertConfig.findEntidad(team);
                        if (entidadTeam != null) {
                            // The block found for the team gives the grouping name passed to
                            // getTeamItem and the type names used for the tag labels.
                            NotificationSportItem block = alertConfig.findBloq(team);
                            Agrupacion agrup = block.findAgrup(team);
                            myTeams.addView(getTeamItem(entidadTeam, agrup.getName(), block));
                        }
                    }
                }
            } else {
                myTeamsContent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void configureView() {
        FontUtils.setCustomfont(mContext, generalView.findViewById(R.id.alertConfigurationLabel), "Roboto-Bold");
        FontUtils.setCustomfont(mContext, generalView.findViewById(R.id.alertMyTeamsLabel), "Roboto-Bold");
        myTeamsContent = ((LinearLayout) generalView.findViewById(R.id.myTeamsContent));
        myTeams = ((LinearLayout) generalView.findViewById(R.id.myTeams));
        // Reads the alert part of the remote general settings; every list on the screen is built
        // from this value.
        alertConfig = RemoteDataDAO.getInstance(mContext).getGeneralSettings().getAlertSettings();
        LinearLayout myAlerts = ((LinearLayout) generalView.findViewById(R.id.myAlerts));
        // Cleared so that a second call does not add the rows twice. News rows are added first,
        // then sport rows.
        myAlerts.removeAllViews();
        if (alertConfig.getBlockNews() != null) {
            for (NotificationNews noti : alertConfig.getBlockNews().getNotis()) {
                myAlerts.addView(getNotificationNewsItem(noti));
            }
        }
        if (alertConfig.getBlockSports() != null) {
            for (NotificationSportItem noti : alertConfig.getBlockSports().getItems()) {
                myAlerts.addView(getNotificationSportItem(noti));
            }
        }
    }


    /**
     * Builds a row for one sport alert group. Its count label is tagged with the group name so
     * checkNotificationNumbers can find it with findViewWithTag, and a tap opens the grouping
     * screen.
     */
    private LinearLayout getNotificationSportItem(final NotificationSportItem noti) {
        LinearLayout itemALertNotification;
        itemALertNotification = (LinearLayout) inflater.inflate(R.layout.alert_alert_arrow_item, null);
        TextView alertSportNumber = (TextView) itemALertNotification.findViewById(R.id.alertSportNumber);
        FontUtils.setCustomfont(mContext, alertSportNumber, "Roboto-Bold");
        TextView alertInforLabel = (TextView) itemALertNotification.findViewById(R.id.alertSportLabel);
        FontUtils.setCustomfont(mContext, alertInforLabel, "Roboto-Bold");
        alertInforLabel.setText(noti.getName());
        itemALertNotification.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onClickNotificationSport(noti);
            }

        });
        alertSportNumber.setTag(noti.getName());
        return itemALertNotification;
    }

    /**
     * Builds a switch row for a news alert. The row's own tag holds TAG_ACTIVE or TAG_INACTIVE and
     * is set from the store before the row is returned. Each tap saves the opposite state, starts
     * the switch animation and then flips the tag.
     */
    private LinearLayout getNotificationNewsItem(final NotificationNews noti) {
        LinearLayout itemALertNotification;
        itemALertNotification = (LinearLayout) inflater.inflate(R.layout.alert_alert_switch_item, null);
        TextView alertInforLabel = (TextView) itemALertNotification
                .findViewById(R.id.alertInforLabel);
        FontUtils.setCustomfont(mContext, alertInforLabel, "Roboto-Bold");
        alertInforLabel.setText(noti.getName());

        itemALertNotification.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps during a running animation are dropped, so neither the stored state nor the
                // tag changes while a switch is moving.
                if (!isLoadingAnimation) {
                    if ((Integer) v.getTag() == TAG_INACTIVE) {
                        onClickNotificationNews(noti,
                                v.findViewById(R.id.alertInforSwitchIcon), true);
                        v.setTag(TAG_ACTIVE);
                    } else if ((Integer) v.getTag() == TAG_ACTIVE) {
                        onClickNotificationNews(noti,
                                v.findViewById(R.id.alertInforSwitchIcon), false);
                        v.setTag(TAG_INACTIVE);
                    }
                }
            }
        });
        // Active alerts start with the last frame, the switch shown on, as background; inactive
        // ones keep whatever background the layout gives.
        if (NotificationsDAO.getInstance(mContext).isActiveAlert(noti.getTag())) {
            itemALertNotification.setTag(TAG_ACTIVE);
            DrawableUtils.setBackGround(itemALertNotification.findViewById(R.id.alertInforSwitchIcon),
                    getResources().getDrawable(drawables[drawables.length - 1]));
        } else {
            itemALertNotification.setTag(TAG_INACTIVE);
        }
        return itemALertNotification;
    }

    /**
     * The store is updated before animating, so the state is saved even when startAnimation
     * ignores the call.
     */
    private void onClickNotificationNews(NotificationNews noti,
                                         View alertInforSwitchIcon, boolean activate) {

        NotificationsDAO.getInstance(mContext).activeAlert(noti.getTag(), activate);
        startAnimation(alertInforSwitchIcon, activate);

    }


    /**
     * Opens the grouping screen for one sport item, passing its name, its groupings and the
     * section's naming fields as extras.
     */
    protected void onClickNotificationSport(NotificationSportItem noti) {


        Intent intent = new Intent(mContext,
                AlertAgroupActivity.class);
        intent.putExtra("name", noti.getName());
        intent.putExtra("sectionName", section.getName());
        intent.putExtra("omSectionName", section.getOmSection());
        intent.putExtra("omSubSection", section.getOmSubSection());
        intent.putExtra("omSubSubSection", section.getOmSubSubSection());
        intent.putExtra("omPageName", section.getOmPageName());
        intent.putExtra("agrupaciones", noti.getAgrupaciones());
        intent.putExtra("notificationName", noti.getName());
        // Started through the host activity with request code 1, so the result goes to that
        // activity's onActivityResult and not to this fragment.
        getActivity().startActivityForResult(intent, 1);
        getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

    }

    /**
     * Builds a collapsible team row. The header expands or collapses the tag list, and each tag
     * row is a switch whose first state comes from the store.
     */
    private View getTeamItem(final Entidad entidad, final String nameAgrupacion, final NotificationSportItem block) {


        LinearLayout itemAlertNotification = (LinearLayout) inflater.inflate(R.layout.alert_alert_complex_arrow_item, null);
        // The entity name tag is how removeTeam and changeNotificationStatus find this row again
        // inside myTeams.
        itemAlertNotification.setTag(entidad.getName());
        TextView alertInforLabel = (TextView) itemAlertNotification
                .findViewById(R.id.alertSportLabel);
        FontUtils.setCustomfont(mContext, alertInforLabel, "Roboto-Bold");
        alertInforLabel.setText(entidad.getName());
        // Every header starts collapsed.
        itemAlertNotification.findViewById(R.id.titleContainer).setTag(TAG_INVISIBLE);
        itemAlertNotification.findViewById(R.id.titleContainer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding a header first collapses whichever header is tagged TAG_VISIBLE, so at
                // most one team is open at a time. The header's parent is the whole row, which is
                // what makeItVisible and makeItInVisible expect.
                if ((Integer) v.getTag() == TAG_INVISIBLE) {
                    if (myTeams.findViewWithTag(TAG_VISIBLE) != null) {
                        makeItInVisible((View) myTeams.findViewWithTag(TAG_VISIBLE).getParent());
                    }
                    makeItVisible((View) v.getParent());
                } else {
                    makeItInVisible((View) v.getParent());
                }
            }
        });

        LinearLayout tagsLayout = (LinearLayout) itemAlertNotification.findViewById(R.id.tagContainer);
        for (int i = 0; i < entidad.getTags().size(); i++) {
            View tagItem = getTagItem(entidad, nameAgrupacion, i, block);
            // The tag's first alert id alone decides whether its switch starts on.
            setSwitchPosition(entidad.getTags().get(i).getTags().get(0), tagItem);
            tagsLayout.addView(tagItem);
        }

        // Shows the team's status icon for its current tag states.
        checkGeneralIcon((ImageView) itemAlertNotification.findViewById(R.id.alertSportIcon), entidad);
        return itemAlertNotification;


    }

    /**
     * Shrinks a team row to zero height and then removes it. The count is taken before the
     * animation starts, which also refreshes the sport counters. When that count is zero, the
     * whole team section is hidden once the row is gone. The row must still be in myTeams, because
     * its tag lookup and height are needed up front.
     */
    protected void removeTeam(String entidadName) {
        final int numTotal = checkNotificationNumbers();
        final View itemAlertNotification = myTeams.findViewWithTag(entidadName);
        // The row's height is read now, while it is still laid out.
        MyScaler animation = new MyScaler(1, 1, 1, 0, 200, itemAlertNotification, 0, -itemAlertNotification.getHeight());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                itemAlertNotification.setVisibility(View.GONE);
                myTeams.removeView(itemAlertNotification);
                if (numTotal == 0) {
                    myTeamsContent.setVisibility(View.GONE);
                }
            }
        });
        itemAlertNotification.startAnimation(animation);

    }

    /**
     * Builds one tag row. The label comes from getNormalizeName, while the row's tag keeps the raw
     * tag name so changeNotificationStatus can find it.
     */
    private View getTagItem(final Entidad entidad, final String nameAgrupacion, final int numTag, NotificationSportItem block) {
        TagAlert tag = entidad.getTags().get(numTag);
        View itemTag = inflater.inflate(R.layout.alert_tag_item, null);
        TextView alertTagLabel = (TextView) itemTag
                .findViewById(R.id.alertTagLabel);
        FontUtils.setCustomfont(mContext, alertTagLabel, "Roboto-Bold");
        String name = getNormalizeName(tag.getName(), block);
        alertTagLabel.setText(name);
        itemTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTagItemClick(entidad, nameAgrupacion, numTag, v);
            }
        });
        itemTag.setTag(tag.getName());
        return itemTag;
    }

    /**
     * Toggles one team tag. Turning on a team's first tag first calls activeAgrupacion with 1.
     * Turning off its last active tag asks for confirmation; when confirmed, it calls
     * activeAgrupacion with -1, turns the tag off and removes the whole team row. Example: with
     * two tags on, switching one off just flips it, but with one on the dialog appears.
     */
    private void onTagItemClick(final Entidad entidad, final String nameAgrupacion, final int numTag, View v) {
        if (!isLoadingAnimation) {
            View alertTagSwitch = v.findViewById(R.id.alertTagSwitch);
            // Counted before the switch changes, so 0 means this tap turns on the team's first tag
            // and 1 means it turns off the last one.
            int numNotisActive = NotificationsDAO.getInstance(mContext).getNumTagsActive(entidad);
            if ((Integer) alertTagSwitch.getTag() == TAG_INACTIVE) {
                if (numNotisActive == 0)
                    NotificationsDAO.getInstance(mContext).activeAgrupacion(entidad.getName(), nameAgrupacion, 1);
                changeNotificationStatus(entidad, numTag, true, true);


            } else if ((Integer) alertTagSwitch.getTag() == TAG_ACTIVE) {
                // Only the listener passed here changes anything; until it runs, the switch and
                // the store stay as they were.
                if (numNotisActive == 1) {
                    AlertManager.showAlertOkCancelDialog(getActivity(),
                            getString(R.string.notification_team_messagelastitem_message),
                            getString(R.string.notification_team_messagelastitem_title),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    NotificationsDAO.getInstance(mContext).activeAgrupacion(entidad.getName(), nameAgrupacion, -1);
                                    changeNotificationStatus(entidad, numTag, false, true);
                                    removeTeam(entidad.getName());

                                }
                            });
                } else changeNotificationStatus(entidad, numTag, false, true);

            }
        }
    }

    /**
     * Applies a tag's new state. It finds the team row and tag row by their tags, sets the switch
     * tag and saves every alert id of the tag in the store. It then shows the switch either
     * animated or directly in its final frame, and refreshes the team's status icon from the now
     * updated store.
     */
    private void changeNotificationStatus(Entidad entidad, int numTag, boolean activate, boolean animation) {
        //getting different views involved
        TagAlert tagAlert = entidad.getTags().get(numTag);
        View itemAlertNotification = myTeams.findViewWithTag(entidad.getName());
        View itemTag = itemAlertNotification.findViewWithTag(tagAlert.getName());
        View alertTagSwitchIcon = itemTag.findViewById(R.id.alertTagSwitchIcon);

        //setting the state tag of the switch
        if (activate) {
            itemTag.findViewById(R.id.alertTagSwitch).setTag(TAG_ACTIVE);
        } else
            itemTag.findViewById(R.id.alertTagSwitch).setTag(TAG_INACTIVE);

        //Activate or deactivate the notifications on the DAO
        NotificationsDAO.getInstance(mContext).activeAlert(tagAlert.getTags(), activate);

        //do the animation
        if (animation) {
            // With animation off, the switch jumps straight to the first or last frame.
            startAnimation(alertTagSwitchIcon, activate);
        } else {
            if (activate) {
                DrawableUtils.setBackGround(alertTagSwitchIcon, getResources().getDrawable(drawables[drawables.length - 1]));
            } else {
                DrawableUtils.setBackGround(alertTagSwitchIcon, getResources().getDrawable(drawables[0]));
            }
        }
        //update the general icon according to the active tags
        checkGeneralIcon((ImageView) itemAlertNotification.findViewById(R.id.alertSportIcon), entidad);

    }

    /**
     * The icon resource comes from the store's status for the entity, so this must run after the
     * store has been updated.
     */
    private void checkGeneralIcon(ImageView alertSportIcon, Entidad entidad) {
        alertSportIcon.setImageDrawable(getResources().getDrawable(NotificationsDAO.getInstance(mContext).getStatusIcon(entidad)));


    }

    /**
     * Sets both the state tag and the static on or off frame without animating; used when tag rows
     * are first built.
     */
    private void setSwitchPosition(String tag, View tagItem) {
        if (NotificationsDAO.getInstance(mContext).isActiveAlert(tag)) {
            tagItem.findViewById(R.id.alertTagSwitch).setTag(TAG_ACTIVE);
            DrawableUtils.setBackGround(tagItem.findViewById(R.id.alertTagSwitchIcon), getResources().getDrawable(drawables[drawables.length - 1]));
        } else {
            tagItem.findViewById(R.id.alertTagSwitch).setTag(TAG_INACTIVE);
            DrawableUtils.setBackGround(tagItem.findViewById(R.id.alertTagSwitchIcon), getResources().getDrawable(drawables[0]));
        }


    }

    /**
     * Returns the display name of a tag type for the given block, or the name itself when there is no block.
     *
     * @param name  tag name
     * @param block block holding the type names
     * @return the normalized name
     */
    private String getNormalizeName(String name, NotificationSportItem block) {
        return block != null ? block.getTypes().get(name) : name;
    }

    /**
     * Walks every sport item, adds up the active count of each of its groupings from the store,
     * and writes that sum into the item's count label. Items without groupings show 0. The labels
     * must already exist, so configureView has to have run first. onStart tests only whether the
     * result is above zero, and removeTeam tests only whether it is zero.
     */
    private int checkNotificationNumbers() {
        int numTotal = 0;
        for (NotificationSportItem noti : alertConfig.getBlockSports().getItems()) {
            // Found by the item name that getNotificationSportItem set as the label's tag.
            TextView alertSportNumber = (TextView) generalView
                    .findViewWithTag(noti.getName());
            int num = 0;
            if (noti.getAgrupaciones() != null) {
                for (Agrupacion agrup : noti.getAgrupaciones()) {
                    num += NotificationsDAO.getInstance(mContext).getNumAgrupacionActive(agrup);
                    if (num > 0) numTotal += num;
                }
            }
            // The label shows this item's sum, independent of the returned total.
            alertSportNumber.setText(String.valueOf(num));
        }
        return numTotal;
    }

    /***************************************ANIMATION PART***********************/

    public void startAnimation(final View alertInforSwitchIcon, final boolean activate) {
        // Ignored when the view is gone or another switch animation is running.
        if (generalView != null && !isLoadingAnimation) {

            // Up to API 10 only the final frame is set, above it the animation runs
            if (Build.VERSION.SDK_INT <= 10) {
                if (activate) {
                    // These are the same images as the last and first entries of drawables;
                    // isLoadingAnimation is never raised on this path.
                    alertInforSwitchIcon.setBackgroundResource(R.drawable.elementos_comunes_tickoff_on_00030);
                } else {
                    alertInforSwitchIcon.setBackgroundResource(R.drawable.elementos_comunes_tickoff_on_00000);
                }
            } else {
                // Configuring the animation
                final CustomAnimationDrawable animationDrawable = configureloadingAnimationDrawable(alertInforSwitchIcon, activate);
                // Setting the animation
                DrawableUtils.setBackGround(alertInforSwitchIcon, animationDrawable);

                // Starting is posted to the icon's queue so it runs after the new background is in
                // place, and the busy flag is raised only at that point.
                alertInforSwitchIcon.post(new Runnable() {
                    @Override
                    public void run() {
                        if (animationDrawable != null) {
                            isLoadingAnimation = true;
                            animationDrawable.start();
                        }

                    }
                });
            }
        }
    }

    /**
     * Builds a one-shot frame animation from drawables, decoding each frame into a new bitmap.
     * Switching on plays all 16 frames forward. Switching off plays from the last frame down to
     * index 1, which is 15 frames, and the finish listener then shows frame 0. At 5 ms a frame,
     * that is about 80 ms on and 75 ms off.
     */
    @SuppressLint("NewApi")
    private CustomAnimationDrawable configureloadingAnimationDrawable(final View alertInforSwitchIcon, final boolean activate) {
        // Initializing the animation... and with the listener to stop the
        // animation
        CustomAnimationDrawable animationDrawable = new CustomAnimationDrawable();

        animationDrawable
                .setAnimationFinishListener(new CustomAnimationDrawable.IAnimationFinishListener() {

                    // When the animation finishes
                    @Override
                    public void onAnimationFinished() {

                        // Stopping the animation
                        stopAnimation(alertInforSwitchIcon, activate);

                    }
                });
        // Milliseconds each frame stays on screen.
        int duration = 5;
        BitmapDrawable[] bitmapDrawable = new BitmapDrawable[drawables.length];
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inScaled false keeps each decoded bitmap at the resource's pixel size instead of scaling
        // it to screen density.
        options.inScaled = false;
        options.inDither = false;
        options.inPurgeable = true;

        // Filling all the frames for the animation
        if (activate) {
            // Store frame on memory
            for (int i = 0; i < drawables.length; i++) {
                // Setting a new bitmapdrawable
                bitmapDrawable[i] = new BitmapDrawable(
                        mContext.getResources(),
                        BitmapFactory.decodeResource(getResources(),
                                drawables[i], options));

                // Adding frame to the animation
                animationDrawable.addFrame(bitmapDrawable[i], duration);
            }
        } else {
            for (int i = drawables.length - 1; i > 0; i--) {
                bitmapDrawable[i] = new BitmapDrawable(
                        mContext.getResources(),
                        BitmapFactory.decodeResource(getResources(),
                                drawables[i], options));
                animationDrawable.addFrame(bitmapDrawable[i], duration);
            }
        }
        // Plays the frames once instead of looping.
        animationDrawable.setOneShot(true);
        return animationDrawable;
    }

    /**
     * Stops the finished animation, hands its frames to the release helper and swaps in the static
     * on or off image from resources. The background is cast to AnimationDrawable, so it must be
     * the animation set by startAnimation.
     */
    private void stopAnimation(View alertInforSwitchIcon, boolean activate) {
        if (alertInforSwitchIcon.getBackground() != null) {
            // Stopping the animation and release memory
            AnimationDrawable frameAnimation = (AnimationDrawable) alertInforSwitchIcon.getBackground();
            frameAnimation.stop();
            MemoryReleaseUtils.releaseAnimationDrawables(frameAnimation, true);

            if (activate) {
                DrawableUtils.setBackGround(alertInforSwitchIcon, getResources().getDrawable(drawables[drawables.length - 1]));
            } else {
                DrawableUtils.setBackGround(alertInforSwitchIcon, getResources().getDrawable(drawables[0]));
            }
        }
        // Cleared even when there was no background, which lets the next tap through.
        isLoadingAnimation = false;
    }

/*************************************************ANIMATION PARTS**********************************************************/


    protected final int[] drawables = {R.drawable.elementos_comunes_tickoff_on_00000,
            R.drawable.elementos_comunes_tickoff_on_00002,
            R.drawable.elementos_comunes_tickoff_on_00004,
            R.drawable.elementos_comunes_tickoff_on_00006,
            R.drawable.elementos_comunes_tickoff_on_00008,
            R.drawable.elementos_comunes_tickoff_on_00010,
            R.drawable.elementos_comunes_tickoff_on_00012,
            R.drawable.elementos_comunes_tickoff_on_00014,
            R.drawable.elementos_comunes_tickoff_on_00016,
            R.drawable.elementos_comunes_tickoff_on_00018,
            R.drawable.elementos_comunes_tickoff_on_00020,
            R.drawable.elementos_comunes_tickoff_on_00022,
            R.drawable.elementos_comunes_tickoff_on_00024,
            R.drawable.elementos_comunes_tickoff_on_00026,
            R.drawable.elementos_comunes_tickoff_on_00028,
            R.drawable.elementos_comunes_tickoff_on_00030};

    /**
     * Collapses a team row. It marks the header collapsed at once, shrinks the tag list over 200
     * ms and sets it GONE only when the shrink ends, so the motion stays visible. It also rotates
     * the arrow back, and fillAfter keeps the arrow at its end angle.
     */
    private void makeItInVisible(View view) {
        if (view != null) {
            view.findViewById(R.id.titleContainer).setTag(TAG_INVISIBLE);
            final View tagContainer = view.findViewById(R.id.tagContainer);
            MyScaler animation = new MyScaler(1, 1, 1, 0, 200, tagContainer, 0, -tagContainer.getHeight());
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    tagContainer.setVisibility(View.GONE);
                }
            });
            // The tag list's height was read above, before the animation starts.
            tagContainer.startAnimation(animation);
            ImageView arrowIcon = ((ImageView) view.findViewById(R.id.alertSportArrow));
            Animation rotation = AnimationUtils.loadAnimation(mContext, R.anim.quarte_rotation_out);
            rotation.setFillAfter(true);
            arrowIcon.startAnimation(rotation);
        }

    }

    /**
     * Expands a team row. The tag list is made VISIBLE before the grow animation so it takes space
     * while it animates, and the arrow turns, with fillAfter keeping its end angle.
     */
    private void makeItVisible(View view) {
        if (view != null) {
            view.findViewById(R.id.titleContainer).setTag(TAG_VISIBLE);
            View tagContainer = view.findViewById(R.id.tagContainer);
            // Made visible first, because a GONE view would not show the animation.
            tagContainer.setVisibility(View.VISIBLE);
            MyScaler animation = new MyScaler(1, 1, 0, 1, 200, tagContainer, 0, 0);
            tagContainer.startAnimation(animation);
            ImageView arrowIcon = ((ImageView) view.findViewById(R.id.alertSportArrow));
            Animation rotation = AnimationUtils.loadAnimation(mContext, R.anim.quarte_rotation_in);
            rotation.setFillAfter(true);
            arrowIcon.startAnimation(rotation);
        }

    }
}
