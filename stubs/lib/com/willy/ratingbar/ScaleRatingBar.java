// Stand-in for the rating bar library's ScaleRatingBar: the plain BaseRatingBar (no scale
// animation on tap).
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
