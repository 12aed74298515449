package com.lorririx.freevpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.freevpn.R;

/**
 * Typed handle on fragment_webview. The fragment finds the toolbar and webcontent by id itself,
 * so no field is kept.
 */
public final class FragmentWebviewBinding extends ViewDataBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentWebviewBinding(@NonNull LinearLayout rootView) {
    super(rootView);
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the layout's own root; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // Nothing to look up; a root of another type throws ClassCastException.
    return new FragmentWebviewBinding((LinearLayout) rootView);
  }
}
