/*
 * Starts the onboarding activity with a welcome page plus three content pages, then checks what
 * the user sees at each step. The welcome caption must be visible and the seen flag must already
 * be set once the activity has started. After the welcome button is tapped, the pager and the tab
 * dots must each count exactly the three content pages. The pager must then move from page 0 to
 * page 1 without any swipe. The two helpers build a page's params and test whether a text is on
 * screen.
 */
package com.gardenor.core.onboarding;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.gardenor.ccgsocle.AppHost;
import com.gardenor.ccgsocle.AppTestRunner;
import com.gardenor.core.views.textview.EasyTextUiParams;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Onboarding: the welcome page's button leads to the paged onboarding, one page and one dot per
 * page given, which turns to the next page by itself; the onboarding is then marked as seen.
 */
@RunWith(AppTestRunner.class)
public class EasyOnBoardingActivityTest {

    /**
     * Every page shares one Lottie file name; a null button leaves the button params null, so only
     * the welcome page gets a button here.
     */
    private static EasyOnBoardingParams page(String caption, String button) {
        EasyOnBoardingParams params = new EasyOnBoardingParams();
        params.setLottieFileName("easy_onboarding_placeholder.json");
        params.setFirstCaptionParams(new EasyTextUiParams(caption, (String) null));
        params.setButtonParams(button == null ? null : new EasyTextUiParams(button, (String) null));
        return params;
    }

    /**
     * Only the first view whose text matches is checked with isShown; no match at all gives false.
     */
    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty() && found.get(0).isShown();
    }

    @Test
    public void theWelcomeLeadsToPagesThatTurnByThemselves() {
        Application app = RuntimeEnvironment.getApplication();
        AppHost host = new AppHost();
        ArrayList<EasyOnBoardingParams> pages = new ArrayList<>();
        pages.add(page("Vos séances", null));
        pages.add(page("Vos billets", null));
        pages.add(page("Vos alertes", null));
        // Checking the flag is false beforehand is what lets the later true prove that starting
        // the activity set it.
        assertFalse(EasyOnBoardingActivity.Companion.isOnBoardingSeen(app));

        // The welcome params go apart from the list, so the pager built later holds only the three
        // content pages.
        Activity activity = host.start(EasyOnBoardingActivity.Companion.getLaunchingIntent(app, page("Bienvenue", "Commencer"), pages, 2000L));
        View root = activity.getWindow().getDecorView();
        assertTrue(shows(root, "Bienvenue"));
        // The flag is already true right after start, before the welcome button is tapped.
        assertTrue(EasyOnBoardingActivity.Companion.isOnBoardingSeen(app));

        AppHost.tap(root, "Commencer");
        // Settling lets the tap's transition run, so the pager exists before it is looked up.
        host.settle();
        ViewPager pager = AppHost.find(root, ViewPager.class);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, AppHost.find(root, TabLayout.class).getTabCount());
        assertTrue(shows(root, "Vos séances"));
        // Nothing swipes here: settleUntil polls for up to 10000 ms until the current item becomes
        // 1.
        assertTrue(host.settleUntil(() -> pager.getCurrentItem() == 1, 10000));
    }
}
