/*
 * Shows a row of bullet ImageViews matching a ViewPager's page count and current page.
 * setViewPager listens to page changes and calls onAdapterChanged, which moves a DataSetObserver
 * onto the pager's adapter. Every adapter or data change ends in refreshAll: it resizes the
 * bullets, then re-marks the current page. Only the selected bullet is activated, so the bullet
 * drawable needs an activated state to show selection. Subclasses change the count and position
 * mapping by overriding getNbBullets and onPageSelected.
 */
package com.gardenor.core.carousel;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gardenor.core.R;

import java.util.ArrayList;
import java.util.List;

public class EasyPagerStrip extends LinearLayout implements ViewPager.OnPageChangeListener {

    protected ViewPager mViewPager;
    /**
     * Adapter currently holding mObserver; kept so the observer can be unregistered when the
     * adapter changes.
     */
    protected PagerAdapter mAdapter;
    protected int mPagerDrawableId;
    protected int mDrawableSpace;
    /**
     * Kept parallel to the children: list index i is child i, because createBullets removes with
     * removeViewAt(i), so the strip must hold no other children.
     */
    protected List<ImageView> mBullets;

    public EasyPagerStrip(Context context) {
        super(context);
        commonInit(context, null, 0);
    }

    public EasyPagerStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        commonInit(context, attrs, 0);
    }

    public EasyPagerStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        commonInit(context, attrs, defStyleAttr);
    }

    protected void commonInit(Context context, AttributeSet attrs, int defStyleAttr) {
        // Built from code (attrs null) or in edit mode, no attributes are read, so the drawable id
        // and spacing stay 0.
        if (isInEditMode() || attrs == null) {
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EasyPagerStrip, defStyleAttr, 0);

        mPagerDrawableId = ta.getResourceId(R.styleable.EasyPagerStrip_pageDrawable, R.drawable.easy_carousel_bullet);
        mDrawableSpace = ta.getDimensionPixelOffset(R.styleable.EasyPagerStrip_pageDrawableSpace, context.getResources().getDimensionPixelOffset(R.dimen.easy_carousel_bullet_space));

        // The TypedArray must be recycled once the values are copied out.
        ta.recycle();
    }

    protected ImageView createBullet(boolean last) {
        ImageView bullet = new ImageView(getContext());
        bullet.setImageResource(mPagerDrawableId);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        // Only non-last bullets get a right margin, so spacing falls between bullets and never
        // after the last.
        if (!last) {
            lp.rightMargin = mDrawableSpace;
        }
        bullet.setLayoutParams(lp);
        return bullet;
    }

    protected int getNbBullets() {
        if (mAdapter == null) {
            return 0;
        } else {
            return mAdapter.getCount();
        }
    }

    protected void createBullets() {
        int nbBullets = getNbBullets();
        int nbViews = mBullets == null ? 0 : mBullets.size();
        // An unchanged count skips all work; with zero bullets the list may stay null, which
        // updateStrips allows.
        if (nbBullets == nbViews) {
            return;
        }
        if (mBullets == null) {
            mBullets = new ArrayList<>(nbBullets);
        }
        if (nbViews > nbBullets) {
            // Removing from the end keeps lower indices valid: going from 5 to 3 removes index 4,
            // then 3.
            for (int i=nbViews-1; i>=nbBullets; --i) {
                removeViewAt(i);
                mBullets.remove(i);
            }
            // The new last bullet no longer needs a trailing space
            if (nbBullets > 0) {
                ImageView iv = mBullets.get(nbBullets-1);
                LayoutParams lp = (LayoutParams) iv.getLayoutParams();
                lp.rightMargin = 0;
                iv.setLayoutParams(lp);
            }
        } else {
            // The old last bullet had no margin and now has bullets after it, so it gets the
            // spacing back.
            if (nbViews > 0) {
                ImageView iv = mBullets.get(nbViews-1);
                LayoutParams lp = (LayoutParams) iv.getLayoutParams();
                lp.rightMargin = mDrawableSpace;
                iv.setLayoutParams(lp);
            }
            for (int i=nbViews; i<nbBullets; ++i) {
                // Growing from 2 to 4 gives bullet 1 its margin, then adds bullet 2 with a margin
                // and bullet 3, the last, without one.
                ImageView bullet = createBullet(i == nbBullets-1);
                mBullets.add(bullet);
                addView(bullet);
            }
        }
    }

    protected void updateStrips(int position) {
        if (mBullets == null) {
            return;
        }
        for (int i=0; i< mBullets.size(); ++i) {
            // Exactly one bullet is activated; a position outside the list activates none.
            mBullets.get(i).setActivated(i == position);
        }
    }

    protected DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            refreshAll();
        }

        @Override
        public void onInvalidated() {
            refreshAll();
        }
    };

    protected void refreshAll() {
        createBullets();
        // Goes through onPageSelected, not updateStrips, so subclass mappings such as the modulo
        // apply after a resize too.
        onPageSelected(mViewPager.getCurrentItem());
    }

    public void onAdapterChanged() {
        if (mAdapter != null) {
            // Unregistering from the previous adapter stops it from refreshing this strip after it
            // is replaced.
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        // The adapter is read from the pager at call time, so this must be called again if the
        // pager's adapter is swapped later.
        mAdapter = mViewPager.getAdapter();
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        refreshAll();
    }

    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            // Detaches from the previous pager so only one pager drives the strip.
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        // Runs before the listener is added; refreshAll reads getCurrentItem, so viewPager must
        // not be null.
        onAdapterChanged();
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updateStrips(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
