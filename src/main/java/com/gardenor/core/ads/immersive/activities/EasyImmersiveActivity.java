/*
 * Shows an immersive ad full-screen: a horizontal pager holds one vertical pager fragment per
 * panel of the ad read from the launching intent. A loader overlay fades out over it, and pulsing
 * arrow buttons and a close button are tinted with the skin's text color. Page changes update
 * arrow visibility and are pushed to every vertical pager fragment, while those fragments call
 * back through onVerticalIndexChanged to lock horizontal paging and hide the controls. Analytics
 * tag a loading screen on creation and a single close event with the time spent, sent from
 * whichever of finish or onDestroy runs first.
 */
package com.gardenor.core.ads.immersive.activities;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gardenor.core.R;
import com.gardenor.core.ads.immersive.fragments.EasyVerticalPagerFragment;
import com.gardenor.core.ads.immersive.model.EasyImmersiveAd;
import com.gardenor.core.ads.immersive.model.Loader;
import com.gardenor.core.ads.immersive.model.Panel;
import com.gardenor.core.ads.immersive.model.Skin;
import com.gardenor.core.ads.immersive.utils.EasyImmersiveFragmentCreator;
import com.gardenor.core.ads.immersive.utils.EasyImmersiveManager;
import com.gardenor.core.ads.immersive.widgets.EasyImmersiveViewPager;
import com.gardenor.core.base.activities.EasyBaseActivity;
import com.gardenor.util.view.TextViewUtil;
import com.gardenor.util.view.ViewUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EasyImmersiveActivity extends EasyBaseActivity {
	/**
	 * Delay in milliseconds before the loader overlay starts fading out.
	 */
	private static final int LOADER_DURATION = 2000;
	private static final String AD = "ad";
	private static final String HELPER_CLASS = "helperClass";

	private EasyImmersiveAd mAd;

	private ImageView mLeftButton;
	private ImageView mRightButton;

	private EasyImmersiveViewPager mViewPager;

	private TextView                mCloseButton;
	private EasyImmersiveManager    mImmersiveManager;
    /**
     * Set in onCreate and cleared once the close event is sent, so null means the event has
     * already been reported.
     */
    private Long                    mStartTimestamp;
    /**
     * Kept so the endlessly repeating arrow animations can be cancelled in onDestroy.
     */
    private final List<ObjectAnimator> mArrowAnimators = new ArrayList<>();

    /**
     * The creator class travels as its name string and is handed unchanged to each panel's
     * fragment in Adapter.getItem.
     */
    public static Intent getIntent(Context context, EasyImmersiveAd ad, Class<? extends EasyImmersiveFragmentCreator> creatorClass) {
        Intent intent = new Intent(context, EasyImmersiveActivity.class);
        intent.putExtra(AD, ad);
        intent.putExtra(HELPER_CLASS, creatorClass.getName());
        return intent;
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.easy_activity_immersive);
		mImmersiveManager = EasyImmersiveManager.get(this);
		mStartTimestamp = System.currentTimeMillis();

		mAd = getIntent().getParcelableExtra(AD);
		// Without an ad or a panel list there is nothing to page through, so the screen closes
		// before any view is set up.
		if (mAd == null || mAd.getPanels() == null) {
			finish();
			return;
		}

		Skin skin = mAd.getSkin();
		int mainColor = skin.getTextColor();

		setupLoader(skin);

		mImmersiveManager.ga().screen("loading").customDimens(mImmersiveManager.getCustomDimens(mAd.getId())).tag();

		mCloseButton = findViewById(R.id.easy_close_button);
		if (mCloseButton != null) {
			setupCloseButton(mainColor);

			mCloseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
		}

		// Setup gallery arrows
		mLeftButton = findViewById(R.id.easy_left_button);
		if (mLeftButton != null) {
            // mutate() gives this view its own drawable state, so the multiply tint does not carry
            // over to other users of the same drawable resource.
            mLeftButton.getDrawable().mutate().setColorFilter(mainColor, PorterDuff.Mode.MULTIPLY);
            mLeftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mViewPager is assigned further down in onCreate, and a click can only arrive
                    // after onCreate returns, so the field is set by then.
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
                }
            });
            animateAlpha(mLeftButton);
        }

		mRightButton = findViewById(R.id.easy_right_button);
		if (mRightButton != null) {
            mRightButton.getDrawable().mutate().setColorFilter(mainColor, PorterDuff.Mode.MULTIPLY);
            mRightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                }
            });
            animateAlpha(mRightButton);
        }

		mViewPager = findViewById(R.id.easy_view_pager);
		if (mViewPager != null) {
            mViewPager.setBackgroundColor(skin.getBackgroundColor());
            mViewPager.setAdapter(new Adapter());
            mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    onHorizontalIndexChanged();
                }
            });
            // Called once directly because the listener fires only on later selections, so the
            // arrows and child fragments also get the state for the initial page.
            onHorizontalIndexChanged();
        }
	}

	/**
	 * The left arrow shows only past the first page and the right arrow only before the last: with
	 * 3 panels, index 0 shows just the right arrow and index 2 just the left. Every vertical pager
	 * fragment in the fragment manager is then told to re-check its own state.
	 */
	private void onHorizontalIndexChanged() {
		int index = mViewPager.getCurrentItem();
		mLeftButton.setVisibility(index > 0 ? View.VISIBLE : View.GONE);
		mRightButton.setVisibility(index < mAd.getPanels().size() - 1 ? View.VISIBLE : View.GONE);
		List<Fragment> fragments = getSupportFragmentManager().getFragments();
		if (fragments != null) {
			for (Fragment fragment : fragments) {
				if (fragment instanceof EasyVerticalPagerFragment)
					((EasyVerticalPagerFragment) fragment).onHorizontalIndexChanged();
			}
		}
	}

	/**
	 * With isTop true, horizontal swiping is locked and the close button and both arrows are
	 * hidden; with false they return, the arrows still following the same first and last page
	 * rules.
	 */
	public void onVerticalIndexChanged(boolean isTop) {
		mViewPager.setPagingLocked(isTop);
		int horizontalIndex = mViewPager.getCurrentItem();
		mCloseButton.setVisibility(isTop ? View.GONE : View.VISIBLE);
		mLeftButton.setVisibility(isTop || horizontalIndex == 0 ? View.GONE : View.VISIBLE);
		mRightButton.setVisibility(isTop || horizontalIndex == mAd.getPanels().size() - 1 ? View.GONE : View.VISIBLE);
	}

	private void setupCloseButton(int color) {
		GradientDrawable background = new GradientDrawable();
		background.setStroke(getResources().getDimensionPixelSize(R.dimen.easy_close_button_stroke_width), color);
		// The fill uses the same color with the alpha from resources, while the stroke keeps the
		// full color.
		background.setColor(ColorUtils.setAlphaComponent(color, getResources().getInteger(R.integer.easy_close_button_alpha_value)));

		// Pill shape: height is the measured text height plus the padding above and below, and the
		// corner radius is half of it; text 40px high with 12px padding gives height 64 and radius
		// 32.
		int closeButtonHeight =
				TextViewUtil.measureTextHeight(mCloseButton, Integer.MAX_VALUE)
						+ getResources().getDimensionPixelOffset(R.dimen.easy_close_button_top_bottom_padding) * 2;
		background.setCornerRadius(closeButtonHeight / 2f);

		mCloseButton.setBackground(background);
		mCloseButton.setTextColor(color);
		ViewUtil.setHeight(mCloseButton, closeButtonHeight);
	}

	/**
	 * The ad must carry a loader, since it is read without a null check; each of the three views
	 * is optional in the layout.
	 */
	private void setupLoader(Skin skin) {
		Loader loader = mAd.getLoader();
		ViewGroup loaderView = findViewById(R.id.easy_loader);
		ImageView loaderBg = findViewById(R.id.easy_loader_bg);
		ImageView loaderImage = findViewById(R.id.easy_loader_image);

		if (loaderBg != null) {
			loaderBg.setBackgroundColor(skin.getBackgroundColor());
			if (loader.getBackground() != null) {
				File backgroundFile = mImmersiveManager.getDownloadedFile(loader.getBackground());
				// Images load from local files returned by the manager, with Glide's disk cache
				// turned off.
				RequestOptions requestOptions = new RequestOptions()
						.centerCrop()
						.diskCacheStrategy(DiskCacheStrategy.NONE);
				Glide.with(this)
                        .asBitmap()
						.load(backgroundFile)
						.apply(requestOptions)
						.into(loaderBg);
			}
		}

		if (loaderImage != null && loader.getImage() != null) {
			// Explicitly set view size
			String imageUrl = loader.getImage();
			Point size = mImmersiveManager.getDownloadedImageTargetSize(imageUrl);
			if (size != null) {
				ViewGroup.LayoutParams layoutParams = loaderImage.getLayoutParams();
				layoutParams.width = size.x;
				layoutParams.height = size.y;
				loaderImage.setLayoutParams(layoutParams);
			}

			RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(this)
                    .asGif()
					.load(mImmersiveManager.getDownloadedFile(imageUrl))
					.apply(requestOptions)
					.into(loaderImage);
		}

		if (loaderView != null) {
			// Fades the whole overlay to transparent after LOADER_DURATION over the platform's
			// medium animation time; its visibility is never changed, only its alpha.
			ObjectAnimator animator = ObjectAnimator.ofFloat(loaderView, "alpha", 0f);
			animator.setStartDelay(LOADER_DURATION);
			animator.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
			animator.start();
		}
	}

	/**
	 * Pulses the arrow between full and 30% opacity, 700 ms each way, reversing forever until
	 * onDestroy cancels it.
	 */
	private void animateAlpha(ImageView imageView) {
		ObjectAnimator animation = ObjectAnimator.ofFloat(imageView, "alpha", 1f, .3f);
		animation.setDuration(700);
		animation.setRepeatCount(ObjectAnimator.INFINITE);
		animation.setRepeatMode(ObjectAnimator.REVERSE);
		mArrowAnimators.add(animation);
		animation.start();
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// Once the app's UI is no longer visible the ad closes instead of waiting to be returned
		// to.
		if (level == TRIM_MEMORY_UI_HIDDEN) {
			finish();
		}
	}

    @Override
    protected void onDestroy() {
        for (ObjectAnimator animator : mArrowAnimators) {
            animator.cancel();
        }
        mArrowAnimators.clear();
        sendCloseEvent();
        super.onDestroy();
    }

    @Override
    public void finish() {
        sendCloseEvent();
        super.finish();
    }

    /**
     * finish and onDestroy both call this; clearing mStartTimestamp at the end makes only the
     * first call tag the close event. The time is cut to whole seconds before the float cast, so
     * 2999 ms reports 2.
     */
    private synchronized void sendCloseEvent() {
        if(mStartTimestamp != null) {
            long time = System.currentTimeMillis() - mStartTimestamp;
            if(mAd != null) {
                mImmersiveManager
                        .ga()
                        .event("close", mAd.getName())
                        .label(Integer.toString(mAd.getId()))
                        .customDimens(mImmersiveManager.getCustomDimens(mAd.getId()))
                        .metrics(1, (float) (time / 1000))
                        .tag();
            }
        }
        mStartTimestamp = null;
    }

	/**
	 * Returns -1 without a pager, which never matches a page fragment's position, so no page
	 * counts as visible.
	 */
	public int getCurrentHorizontalPosition() {
		return mViewPager == null ? -1 : mViewPager.getCurrentItem();
    }

	/**
	 * Creates one EasyVerticalPagerFragment per panel; as a state pager adapter it may destroy
	 * off-screen fragments and rebuild them later from their arguments.
	 */
	private class Adapter extends FragmentStatePagerAdapter {

		public Adapter() {
			super(getSupportFragmentManager());
		}

		@Override
		public Fragment getItem(int position) {
			Panel panel = mAd.getPanels().get(position);
			return EasyVerticalPagerFragment.newInstance( mAd.getId(), mAd.getSkin(), panel, getIntent().getStringExtra(HELPER_CLASS));
		}

		@Override
		public int getCount() {
			return mAd.getPanels().size();
		}
	}

	@Override
	protected boolean enableSharedElementTransition() {
		return false;
	}
}
