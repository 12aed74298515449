package com.lorririx.freevpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.lorririx.freevpn.R;
import com.lorririx.freevpn.generated.callback.OnClickListener;
import com.lorririx.freevpn.ui.fragment.AboutFragment;
import com.lorririx.freevpn.viewmodel.state.AboutViewModel;

/**
 * Typed handles into fragment_about. setVm shows the app version; taps on the logo and on the
 * rate button go to the ProxyClick given to setClick.
 */
public final class FragmentAboutBinding extends ViewDataBinding
    implements OnClickListener.Listener {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  private final TextView aboutVersion;

  @NonNull
  public final RelativeLayout rl;

  @Nullable
  private AboutViewModel mVm;

  @Nullable
  private AboutFragment.ProxyClick mClick;

  private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView aboutLogo,
      @NonNull Button aboutRate, @NonNull TextView aboutVersion, @NonNull RelativeLayout rl) {
    super(rootView);
    this.rootView = rootView;
    this.aboutVersion = aboutVersion;
    this.rl = rl;
    // The source ids are the cases of _internalCallbackOnClick.
    aboutLogo.setOnClickListener(new OnClickListener(this, 1));
    aboutRate.setOnClickListener(new OnClickListener(this, 2));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** The version is a plain String, so it is shown once here and not observed. */
  public void setVm(@Nullable AboutViewModel vm) {
    mVm = vm;
    if (vm != null) {
      aboutVersion.setText(vm.getAppVersion());
    }
  }

  @Nullable
  public AboutViewModel getVm() {
    return mVm;
  }

  public void setClick(@Nullable AboutFragment.ProxyClick click) {
    mClick = click;
  }

  @Nullable
  public AboutFragment.ProxyClick getClick() {
    return mClick;
  }

  @Override
  public void _internalCallbackOnClick(int sourceId, View view) {
    if (mClick == null) {
      return;
    }
    switch (sourceId) {
      case 1:
        mClick.toClick7();
        break;
      case 2:
        mClick.toPlayScore();
        break;
    }
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the screen, not the parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null; id then names that view in the exception.
    missingId: {
      id = R.id.about_logo;
      ImageView aboutLogo = ViewBindings.findChildViewById(rootView, id);
      if (aboutLogo == null) {
        break missingId;
      }

      id = R.id.about_rate;
      Button aboutRate = ViewBindings.findChildViewById(rootView, id);
      if (aboutRate == null) {
        break missingId;
      }

      id = R.id.about_version;
      TextView aboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersion == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new FragmentAboutBinding((LinearLayout) rootView, aboutLogo, aboutRate, aboutVersion,
          rl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
