/*
 * Inflates the screen laid out in fragment_my_zone_logged_splash and binds its two included parts:
 * a content block turned into a GroupButtonsBinding and a toolbar bound through
 * MyZoneToolbarBinding.bind. inflate checks every expected child before building anything, using
 * two nested labeled blocks: the outer one covers ids under the screen root, the inner one ids
 * under the content block. Several ids are only checked for presence and then dropped, so removing
 * them from the layout still fails inflation even though no field holds them.
 */
package app.binding.myzone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.viewbinding.MyZoneToolbarBinding;

import es.eltavia.prisacom.as.R;

public final class MyZoneSplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GroupButtonsBinding content;

  @NonNull
  public final MyZoneToolbarBinding toolbar;

  public MyZoneSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull GroupButtonsBinding content, @NonNull MyZoneToolbarBinding toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyZoneSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Not attaching to parent keeps the return value the screen's own root, which the
    // ConstraintLayout cast needs.
    View rootView = inflater.inflate(R.layout.fragment_my_zone_logged_splash, parent, false);
    int id;
    missingId: {
      // The content block's id comes from com.facebook.R; it must equal the id set on the included
      // block in the layout, or the lookup returns null and the error names this id.
      id = com.facebook.R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The included content layout is bound here; its missing views are reported against it
      ConstraintLayout contentLayout = (ConstraintLayout) content;
      // contentId plays the part of id for the inner block, holding the child id being tried
      // inside content.
      int contentId;
      missingContentId: {
        contentId = R.id.loading;
        if (ViewBindings.findChildViewById(content, contentId) == null) {
          break missingContentId;
        }

        contentId = R.id.loading_background;
        View loadingBackground = ViewBindings.findChildViewById(content, contentId);
        if (loadingBackground == null) {
          break missingContentId;
        }

        contentId = R.id.loading_group;
        Group loadingGroup = ViewBindings.findChildViewById(content, contentId);
        if (loadingGroup == null) {
          break missingContentId;
        }

        contentId = R.id.my_zone_button_register;
        Button buttonRegister = ViewBindings.findChildViewById(content, contentId);
        if (buttonRegister == null) {
          break missingContentId;
        }

        contentId = R.id.my_zone_button_start_preferences;
        Button buttonStartPreferences = ViewBindings.findChildViewById(content, contentId);
        if (buttonStartPreferences == null) {
          break missingContentId;
        }

        contentId = R.id.my_zone_gif;
        ImageView gif = ViewBindings.findChildViewById(content, contentId);
        if (gif == null) {
          break missingContentId;
        }

        // The four guide ids are checked for presence only, in the order end button, end title,
        // start button, start title; the first missing one is the one reported.
        contentId = R.id.my_zone__guide_end_button;
        if (ViewBindings.findChildViewById(content, contentId) == null) {
          break missingContentId;
        }

        contentId = R.id.my_zone__guide_end_title;
        if (ViewBindings.findChildViewById(content, contentId) == null) {
          break missingContentId;
        }

        contentId = R.id.my_zone__guide_start_button;
        if (ViewBindings.findChildViewById(content, contentId) == null) {
          break missingContentId;
        }

        contentId = R.id.my_zone__guide_start_title;
        if (ViewBindings.findChildViewById(content, contentId) == null) {
          break missingContentId;
        }

        contentId = R.id.my_zone__label_subtitle;
        TextView labelSubtitle = ViewBindings.findChildViewById(content, contentId);
        if (labelSubtitle == null) {
          break missingContentId;
        }

        contentId = R.id.my_zone__label_title;
        if (ViewBindings.findChildViewById(content, contentId) == null) {
          break missingContentId;
        }

        // The content root plus six of its children reach GroupButtonsBinding, in this order.
        GroupButtonsBinding binding_content = new GroupButtonsBinding(contentLayout,
            loadingBackground, loadingGroup, buttonRegister, buttonStartPreferences, gif,
            labelSubtitle);

        // The toolbar is looked up only after the whole content block has passed, so when both are
        // broken the content error is thrown; a missing toolbar breaks the outer block and is
        // named through rootView's resources.
        id = R.id.toolbar;
        View toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }
        MyZoneToolbarBinding binding_toolbar = MyZoneToolbarBinding.bind(toolbar);

        return new MyZoneSplashBinding((ConstraintLayout) rootView, binding_content, binding_toolbar);
      }
      // Reached only from the inner block, so the message names the missing child of content.
      String missingContentId = content.getResources().getResourceName(contentId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingContentId));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
