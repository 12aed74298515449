/*
 * Wraps an inflated fragment_main view tree. bind looks up each required child by id and fails on
 * the first one missing. It then hands the found views to the private constructor, which exposes
 * ten of them as fields and wires three to click listeners. Both inflate overloads end in bind, so
 * every entry point runs the same checks. Each wired view reports its tap to
 * _internalCallbackOnClick with a fixed source id, and that method maps the id to one ProxyClick
 * action read from mClick at tap time. setClick may therefore come before or after inflation, and
 * a later call replaces the target.
 */
package com.lorririx.freevpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.lorririx.freevpn.R;
import com.lorririx.freevpn.app.weight.ConnectProgressView;
import com.lorririx.freevpn.generated.callback.OnClickListener;
import com.lorririx.freevpn.ui.fragment.MainFragment;

/**
 * Typed handles into fragment_main. Taps on the line row, the connect circle and the notice go to
 * the ProxyClick given to setClick; before that they do nothing.
 */
public final class FragmentMainBinding extends ViewDataBinding
    implements OnClickListener.Listener {
  /**
   * The same object as the view passed to bind, cast to its layout type, so getRoot returns it
   * without another cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView homeImageOffOn;

  @NonNull
  public final ImageView homeImageVpn;

  @NonNull
  public final ImageView homeLineImage;

  @NonNull
  public final TextView homeTextLineName;

  @NonNull
  public final Chronometer homeVoiceTime;

  @NonNull
  public final TextView homeVpnConnectText;

  @NonNull
  public final ConnectProgressView superview;

  @NonNull
  public final TextView txPmd;

  @NonNull
  public final TextView vpnConnectStateText;

  /**
   * Read on every tap rather than captured by the listeners, so replacing or clearing it takes
   * effect on the next tap.
   */
  @Nullable
  private MainFragment.ProxyClick mClick;

  /**
   * homeLineLayout arrives only to receive a click listener and is not kept; the other views
   * become fields. Only bind calls this, and only after every lookup has returned non-null.
   */
  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull ImageView homeImageOffOn, @NonNull ImageView homeImageVpn,
      @NonNull ImageView homeLineImage, @NonNull LinearLayout homeLineLayout,
      @NonNull TextView homeTextLineName, @NonNull Chronometer homeVoiceTime,
      @NonNull TextView homeVpnConnectText, @NonNull ConnectProgressView superview,
      @NonNull TextView txPmd, @NonNull TextView vpnConnectStateText) {
    super(rootView);
    this.rootView = rootView;
    this.adView = adView;
    this.homeImageOffOn = homeImageOffOn;
    this.homeImageVpn = homeImageVpn;
    this.homeLineImage = homeLineImage;
    this.homeTextLineName = homeTextLineName;
    this.homeVoiceTime = homeVoiceTime;
    this.homeVpnConnectText = homeVpnConnectText;
    this.superview = superview;
    this.txPmd = txPmd;
    this.vpnConnectStateText = vpnConnectStateText;
    // The source ids are the cases of _internalCallbackOnClick.
    homeLineLayout.setOnClickListener(new OnClickListener(this, 1));
    homeImageVpn.setOnClickListener(new OnClickListener(this, 2));
    // One callback method serves all three views because each listener object carries its own id;
    // for example, a tap on txPmd arrives with sourceId 3 and runs toNoticeWeb.
    txPmd.setOnClickListener(new OnClickListener(this, 3));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only stores the target; nothing is re-registered, because the listeners already call back into
   * this binding.
   */
  public void setClick(@Nullable MainFragment.ProxyClick click) {
    mClick = click;
  }

  @Nullable
  public MainFragment.ProxyClick getClick() {
    return mClick;
  }

  @Override
  public void _internalCallbackOnClick(int sourceId, View view) {
    // Taps before setClick, or after setClick(null), end here with no effect.
    if (mClick == null) {
      return;
    }
    // There is no default, so an id outside 1 to 3 does nothing; a new clickable view needs both a
    // listener id in the constructor and a case here.
    switch (sourceId) {
      case 1:
        mClick.toLine();
        break;
      case 2:
        mClick.toConnectVpn();
        break;
      case 3:
        mClick.toNoticeWeb();
        break;
    }
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the screen, not the parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      // addView appends the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null; id then names that view in the exception.
    missingId: {
      id = R.id.ad_view;
      // The lookup order only decides which view is reported when several are absent: with both
      // ad_view and tx_pmd gone, the exception names ad_view.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.home_image_off_on;
      ImageView homeImageOffOn = ViewBindings.findChildViewById(rootView, id);
      if (homeImageOffOn == null) {
        break missingId;
      }

      id = R.id.home_image_vpn;
      ImageView homeImageVpn = ViewBindings.findChildViewById(rootView, id);
      if (homeImageVpn == null) {
        break missingId;
      }

      id = R.id.home_line_image;
      ImageView homeLineImage = ViewBindings.findChildViewById(rootView, id);
      if (homeLineImage == null) {
        break missingId;
      }

      id = R.id.home_line_layout;
      // Required even though no field keeps it, because the constructor attaches the line-row
      // listener to it.
      LinearLayout homeLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLineLayout == null) {
        break missingId;
      }

      id = R.id.home_text_line_name;
      TextView homeTextLineName = ViewBindings.findChildViewById(rootView, id);
      if (homeTextLineName == null) {
        break missingId;
      }

      id = R.id.home_voice_time;
      Chronometer homeVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (homeVoiceTime == null) {
        break missingId;
      }

      id = R.id.home_vpn_connect_text;
      TextView homeVpnConnectText = ViewBindings.findChildViewById(rootView, id);
      if (homeVpnConnectText == null) {
        break missingId;
      }

      id = R.id.superview;
      ConnectProgressView superview = ViewBindings.findChildViewById(rootView, id);
      if (superview == null) {
        break missingId;
      }

      id = R.id.tx_pmd;
      TextView txPmd = ViewBindings.findChildViewById(rootView, id);
      if (txPmd == null) {
        break missingId;
      }

      id = R.id.vpn_connect_state_text;
      TextView vpnConnectStateText = ViewBindings.findChildViewById(rootView, id);
      if (vpnConnectStateText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException.
      return new FragmentMainBinding((ConstraintLayout) rootView, adView, homeImageOffOn,
          homeImageVpn, homeLineImage, homeLineLayout, homeTextLineName, homeVoiceTime,
          homeVpnConnectText, superview, txPmd, vpnConnectStateText);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
