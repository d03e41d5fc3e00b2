/*
 * Inflates fragment_garsa_tec and pairs its news list with a nested Skeleton binding for the
 * shimmer view. inflate looks both up and builds the Skeleton first, since the outer constructor
 * takes it as an argument.
 */
package app.binding.myzone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import es.eltavia.prisacom.as.R;

/**
 * The news page of one interest (fragment_garsa_tec): the news list and its loading skeleton.
 */
public final class GarsaTecBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView fragmentHomeRvBlocks;

  /**
   * A nested binding rather than a bare view, so the skeleton's root keeps its ShimmerFrameLayout
   * type.
   */
  @NonNull
  public final Skeleton skeleton;

  public GarsaTecBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView fragmentHomeRvBlocks,
      @NonNull Skeleton skeleton) {
    this.root = rootView;
    this.fragmentHomeRvBlocks = fragmentHomeRvBlocks;
    this.skeleton = skeleton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static GarsaTecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_garsa_tec, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // The skeleton view is passed straight into the Skeleton constructor, so it must be a
    // ShimmerFrameLayout or the inferred cast throws ClassCastException.
    return new GarsaTecBinding((FrameLayout) root, root.findViewById(R.id.fragment_home_rv_blocks),
        new Skeleton(root.findViewById(R.id.skeleton)));
  }

  /** The included skeleton: its shimmer root. */
  public static final class Skeleton implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout root;

    public Skeleton(@NonNull ShimmerFrameLayout root) {
      this.root = root;
    }

    /**
     * Returns the ShimmerFrameLayout type itself, so callers can start or stop the shimmer on it
     * without a cast.
     */
    @Override
    @NonNull
    public final ShimmerFrameLayout getRoot() {
      return root;
    }
  }
}
