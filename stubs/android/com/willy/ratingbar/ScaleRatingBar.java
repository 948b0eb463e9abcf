/*
 * Stand-in for com.willy.ratingbar.ScaleRatingBar (the scale rating bar library, not served on the registry):
 * a platform RatingBar, which has the members the app calls (rating as a float).
 */
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * The library's is a LinearLayout, not RatingBar.
 */
public class ScaleRatingBar extends RatingBar {

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
