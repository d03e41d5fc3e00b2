/*
 * Binds the community-rules layout, giving typed access to its toolbar and its web view through
 * two final fields. Callers use either inflate overload, which inflates the layout and hands its
 * root to bind, or call bind on an existing root. bind looks up the toolbar first and then the web
 * view, and throws naming the first one it cannot find.
 */
package es.braratra.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.braratra.comments.R;

public final class ActivityComunityRulesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar commentComunityRulesToolbar;

  /**
   * Only looked up; this class applies no settings, client or content, so the caller must
   * configure it and load what it shows.
   */
  @NonNull
  public final WebView rulesWebView;

  private ActivityComunityRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar commentComunityRulesToolbar, @NonNull WebView rulesWebView) {
    this.rootView = rootView;
    this.commentComunityRulesToolbar = commentComunityRulesToolbar;
    this.rulesWebView = rulesWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComunityRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComunityRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; when attachToParent is true it must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_comunity_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComunityRulesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comment_comunity_rules__toolbar;
      Toolbar commentComunityRulesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commentComunityRulesToolbar == null) {
        break missingId;
      }

      id = R.id.rules_web_view;
      WebView rulesWebView = ViewBindings.findChildViewById(rootView, id);
      if (rulesWebView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityComunityRulesBinding((ConstraintLayout) rootView,
          commentComunityRulesToolbar, rulesWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
