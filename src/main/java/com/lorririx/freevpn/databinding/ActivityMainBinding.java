package com.lorririx.freevpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.lorririx.freevpn.R;

/**
 * Typed handle on activity_main, whose root is the navigation host itself. Code reaches it by
 * R.id.host_fragment, so no field is kept.
 */
public final class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  private final FragmentContainerView rootView;

  private ActivityMainBinding(@NonNull FragmentContainerView rootView) {
    super(rootView);
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the layout's own root; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Nothing to look up; a root of another type throws ClassCastException.
    return new ActivityMainBinding((FragmentContainerView) rootView);
  }
}
