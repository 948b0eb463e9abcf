/*
 * A ViewPager that sizes itself to its tallest child when its parent doesn't fix the height. Each
 * child is measured with an unspecified height and the largest result is kept. That value then
 * becomes an exact height for the normal ViewPager measure.
 */
package pl.teldator.autopay.sdk.views.paymentcard.cardmock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Pages the card mock's front and back; as tall as its tallest page. */
public class APCardMockViewPager extends ViewPager {

    public APCardMockViewPager(Context context) {
        super(context);
    }

    public APCardMockViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an EXACTLY spec, the parent's height is kept and no extra measuring is done.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // An unspecified height lets each page report its natural size: pages of 180 and
                // 220 px give 220.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
