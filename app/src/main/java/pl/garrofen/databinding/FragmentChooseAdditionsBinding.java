/*
 * Binds the fragment_choose_additions layout to typed view references, so callers avoid repeated
 * findViewById calls. Either inflate overload inflates the layout and passes its root to bind.
 * bind looks up nine required views under that root, wraps the nextStepLayout include in its own
 * binding, and only then calls the private constructor. If any lookup fails, bind throws instead
 * of returning a partial binding, so every public field of a returned instance refers to a view.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.garrofen.R;
import pl.garrofen.base.ui.view.CustomToolbar;
import pl.garrofen.base.ui.view.webview.ProgressWebView;

public final class FragmentChooseAdditionsBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's root class; getRoot exposes it and narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView additionsCategoriesRecycler;

  @NonNull
  public final ProgressWebView additionsInfo;

  /**
   * Holds a nested binding rather than a View, so the included layout's own children are reached
   * through that binding's fields.
   */
  @NonNull
  public final BottomBarNextStepBinding nextStepLayout;

  @NonNull
  public final TextView numbersOfOrders;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView shield;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Private, so bind, after checking every lookup, is the only way an instance gets built.
   */
  private FragmentChooseAdditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView additionsCategoriesRecycler, @NonNull ProgressWebView additionsInfo,
      @NonNull BottomBarNextStepBinding nextStepLayout, @NonNull TextView numbersOfOrders,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull ImageView shield,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.additionsCategoriesRecycler = additionsCategoriesRecycler;
    this.additionsInfo = additionsInfo;
    this.nextStepLayout = nextStepLayout;
    this.numbersOfOrders = numbersOfOrders;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.shield = shield;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseAdditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseAdditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root that bind needs;
    // parent only supplies layout params, and attaching is done by the explicit addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choose_additions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseAdditionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, and a null result breaks out of this
    // labeled block, skipping every later lookup, so the code after the block reports the first
    // missing view in this order; e.g. if additionsInfo is absent, id still equals
    // R.id.additionsInfo when the exception is built.
    missingId: {
      id = R.id.additionsCategoriesRecycler;
      RecyclerView additionsCategoriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (additionsCategoriesRecycler == null) {
        break missingId;
      }

      id = R.id.additionsInfo;
      ProgressWebView additionsInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionsInfo == null) {
        break missingId;
      }

      id = R.id.nextStepLayout;
      // Looked up as a plain View because it is the root of an included layout;
      // BottomBarNextStepBinding.bind is handed that view and its returned binding is what the
      // field stores.
      View nextStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextStepLayout == null) {
        break missingId;
      }
      BottomBarNextStepBinding binding_nextStepLayout = BottomBarNextStepBinding.bind(nextStepLayout);

      id = R.id.numbersOfOrders;
      TextView numbersOfOrders = ViewBindings.findChildViewById(rootView, id);
      if (numbersOfOrders == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shield;
      ImageView shield = ViewBindings.findChildViewById(rootView, id);
      if (shield == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a ConstraintLayout; any other root type
      // fails here with ClassCastException even though every child was found.
      return new FragmentChooseAdditionsBinding((ConstraintLayout) rootView,
          additionsCategoriesRecycler, additionsInfo, binding_nextStepLayout, numbersOfOrders,
          progressBar, recyclerView, scrollView, shield, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
