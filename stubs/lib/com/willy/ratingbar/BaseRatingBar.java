// Stand-in for the rating bar library's BaseRatingBar: a row of five star ImageViews; a tap on
// star n sets the rating to n.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {

    /** Called whenever the rating is set, by a tap (fromUser true) or by setRating. */
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int STARS = 5;

    private final ImageView[] stars = new ImageView[STARS];
    private float rating = STARS;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STARS; i++) {
            final int value = i + 1;
            ImageView star = new ImageView(context);
            star.setOnClickListener(v -> setRating(value, true));
            stars[i] = star;
            addView(star);
        }
        showStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float rating, boolean fromUser) {
        this.rating = rating;
        showStars();
        if (listener != null) listener.onRatingChange(this, rating, fromUser);
    }

    private void showStars() {
        for (int i = 0; i < STARS; i++) {
            stars[i].setImageResource(i + 1 <= rating
                    ? android.R.drawable.btn_star_big_on
                    : android.R.drawable.btn_star_big_off);
        }
    }
}
