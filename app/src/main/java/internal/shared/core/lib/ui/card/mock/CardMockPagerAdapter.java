/*
 * Gives a ViewPager two fixed pages, the card front and the card back, created once with the
 * adapter and then reused. Instantiating a page adds the same view to the container and destroying
 * it removes that view, so text set on the mocks survives paging.
 */
package internal.shared.core.lib.ui.card.mock;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import pl.teldator.autopay.sdk.views.paymentcard.cardmock.APCardBackMockView;
import pl.teldator.autopay.sdk.views.paymentcard.cardmock.APCardFrontMockView;

/** The card mock's two pages: the front ({@link #cardMock}) and the back. */
public class CardMockPagerAdapter extends PagerAdapter {

    public final APCardFrontMockView cardMock;
    public final APCardBackMockView cardBackMock;

    public CardMockPagerAdapter(Activity activity) {
        cardMock = new APCardFrontMockView(activity);
        cardBackMock = new APCardBackMockView(activity);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = position == 0 ? cardMock : cardBackMock;
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view must be removed here before it can be added again, because a view can have only
        // one parent.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the view itself, so identity decides.
        return view == object;
    }
}
