// Stand-in for the Google Mobile Ads banner view: an empty FrameLayout; every load is "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No fill: the view stays empty. */
    public void loadAd(AdRequest request) {
    }
}
