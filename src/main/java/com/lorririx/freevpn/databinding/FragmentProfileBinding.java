/*
 * Wraps an inflated fragment_profile tree whose root is a LinearLayout. bind requires six text
 * rows by id, and the constructor gives each a listener with its own source id. Only the Google
 * Play row is kept, for later visibility updates. Taps come back to _internalCallbackOnClick,
 * which reads mClick at that moment and calls the matching ProxyClick action. setVm registers a
 * callback that copies the model's visiteGooglePlay value into that row's visibility, so the model
 * decides whether the row shows. setVm and setClick are independent and may be called in either
 * order.
 */
package com.lorririx.freevpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.lorririx.freevpn.R;
import com.lorririx.freevpn.generated.callback.OnClickListener;
import com.lorririx.freevpn.ui.fragment.ProfileFragment;
import com.lorririx.freevpn.viewmodel.state.ProfileViewModel;

/**
 * Typed handle on fragment_profile. Each row's tap goes to the ProxyClick given to setClick; setVm
 * keeps the rate-on-Play row's visibility in step with vm.visiteGooglePlay.
 */
public final class FragmentProfileBinding extends ViewDataBinding
    implements OnClickListener.Listener {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a field only because the setVm callback writes its visibility; the other five rows
   * need nothing after the constructor.
   */
  @NonNull
  private final TextView profileGooglePlay;

  /**
   * Stored only for getVm; the observer callback uses the vm argument it captured, not this field.
   */
  @Nullable
  private ProfileViewModel mVm;

  @Nullable
  private ProfileFragment.ProxyClick mClick;

  /**
   * All six rows are required views, even though five are dropped once their listeners are set.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView profileAbout,
      @NonNull TextView profileContact, @NonNull TextView profileGooglePlay,
      @NonNull TextView profileLanguage, @NonNull TextView profilePrivacy,
      @NonNull TextView profileTerms) {
    super(rootView);
    this.rootView = rootView;
    this.profileGooglePlay = profileGooglePlay;
    // The source ids are the cases of _internalCallbackOnClick.
    profileContact.setOnClickListener(new OnClickListener(this, 1));
    profileAbout.setOnClickListener(new OnClickListener(this, 2));
    profileTerms.setOnClickListener(new OnClickListener(this, 3));
    profilePrivacy.setOnClickListener(new OnClickListener(this, 4));
    profileLanguage.setOnClickListener(new OnClickListener(this, 5));
    // Ids 1 to 6 each match one case below; for example, a tap on profileLanguage carries 5 and
    // runs toLanguage.
    profileGooglePlay.setOnClickListener(new OnClickListener(this, 6));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public void setVm(@Nullable ProfileViewModel vm) {
    mVm = vm;
    // A null vm only clears mVm and adds no observer.
    if (vm != null) {
      // The callback re-reads get() each time it runs, so it applies the model's current value.
      // That value goes straight to setVisibility as a View visibility code; View.GONE, for
      // example, hides the row and frees its space.
      observe(vm.getVisiteGooglePlay(),
          () -> profileGooglePlay.setVisibility(vm.getVisiteGooglePlay().get()));
    }
  }

  @Nullable
  public ProfileViewModel getVm() {
    return mVm;
  }

  public void setClick(@Nullable ProfileFragment.ProxyClick click) {
    mClick = click;
  }

  @Nullable
  public ProfileFragment.ProxyClick getClick() {
    return mClick;
  }

  @Override
  public void _internalCallbackOnClick(int sourceId, View view) {
    // Ignored until setClick supplies a target.
    if (mClick == null) {
      return;
    }
    // There is no default, so ids other than 1 to 6 are ignored.
    switch (sourceId) {
      case 1:
        mClick.toContact();
        break;
      case 2:
        mClick.toAbout();
        break;
      case 3:
        // Id 3 belongs to the terms row, which is routed to toService.
        mClick.toService();
        break;
      case 4:
        mClick.toPrivacy();
        break;
      case 5:
        mClick.toLanguage();
        break;
      case 6:
        mClick.toGooglePlay();
        break;
    }
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the screen, not the parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null; id then names that view in the exception.
    missingId: {
      id = R.id.profile_about;
      // The lookups run in this fixed order: if both profile_about and profile_terms are absent,
      // the message names profile_about.
      TextView profileAbout = ViewBindings.findChildViewById(rootView, id);
      if (profileAbout == null) {
        break missingId;
      }

      id = R.id.profile_contact;
      TextView profileContact = ViewBindings.findChildViewById(rootView, id);
      if (profileContact == null) {
        break missingId;
      }

      id = R.id.profile_google_play;
      // Required because the constructor keeps it for the visibility binding as well as for its
      // listener.
      TextView profileGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (profileGooglePlay == null) {
        break missingId;
      }

      id = R.id.profile_language;
      TextView profileLanguage = ViewBindings.findChildViewById(rootView, id);
      if (profileLanguage == null) {
        break missingId;
      }

      id = R.id.profile_privacy;
      TextView profilePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (profilePrivacy == null) {
        break missingId;
      }

      id = R.id.profile_terms;
      TextView profileTerms = ViewBindings.findChildViewById(rootView, id);
      if (profileTerms == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new FragmentProfileBinding((LinearLayout) rootView, profileAbout, profileContact,
          profileGooglePlay, profileLanguage, profilePrivacy, profileTerms);
    }
    // Reached only through a break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
