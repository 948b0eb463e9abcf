/*
 * Wraps the dark progress-bar layout: inflate creates the view tree, and bind checks that
 * innerProgressBar exists under the FrameLayout root before exposing it. A caller holding an
 * already inflated included view calls bind directly; a fresh copy comes from inflate.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import pl.garrofen.R;

/**
 * Binding for view_dark_progress_bar: a centred progress bar over a dimmed background (included as "progressBar").
 */
public final class ViewDarkProgressBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar innerProgressBar;

  private ViewDarkProgressBarBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar innerProgressBar) {
    this.rootView = rootView;
    this.innerProgressBar = innerProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDarkProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDarkProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own FrameLayout; addView is then done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_dark_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDarkProgressBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.innerProgressBar;
      ProgressBar innerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (innerProgressBar == null) {
        break missingId;
      }

      // Reached only after innerProgressBar was found; a root that is not a FrameLayout fails the
      // cast.
      return new ViewDarkProgressBarBinding((FrameLayout) rootView, innerProgressBar);
    }
    // id holds the lookup that failed, so the message names innerProgressBar's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
