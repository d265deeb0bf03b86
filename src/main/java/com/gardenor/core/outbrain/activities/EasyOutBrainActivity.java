/*
 * Opens a URL in an in-app page with an optional toolbar title. Callers start it through openMe,
 * or fill their own intent through addExtra, which stores the URL and title as extras under
 * EASY_URL_KEY and EASY_TITLE. The base coordinator activity then asks getContentFragment for the
 * page fragment, which reads the URL extra from this activity's intent, and asks
 * createToolbarParams for the toolbar, which reads the title extra. The toolbar's up button closes
 * the activity.
 */
package com.gardenor.core.outbrain.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gardenor.core.coordinator.activities.EasyCoordinatorActivity;
import com.gardenor.core.coordinator.models.EasyToolbarParams;
import com.gardenor.core.outbrain.fragments.EasyOutBrainFragment;

public class EasyOutBrainActivity extends EasyCoordinatorActivity {

    public static final String EASY_URL_KEY = "easy_url_key";
    public static final String EASY_TITLE = "easy_uri_title";


    public static void openMe(Context context, String url, String title) {
        Intent intent = new Intent(context, EasyOutBrainActivity.class);
        addExtra(intent, url, title);
        context.startActivity(intent);
    }

    /**
     * The title is stored only when it is non-empty, so an empty or null title leaves the toolbar
     * without a title from this class. The URL is always stored, even when it is null.
     */
    public static void addExtra(Intent it, String url, String title) {
        if (!TextUtils.isEmpty(title)) {
            it.putExtra(EASY_TITLE, title);
        }
        it.putExtra(EASY_URL_KEY, url);
    }

    @Override
    public Fragment getContentFragment() {
        return EasyOutBrainFragment.getInstance();
    }

    @Override
    public EasyToolbarParams createToolbarParams() {
        EasyToolbarParams easyToolbarParams = new EasyToolbarParams();
        // If no title extra was stored, the params keep their default title.
        if (getIntent().hasExtra(EASY_TITLE)) {
            easyToolbarParams.title = getIntent().getStringExtra(EASY_TITLE);
        }
        easyToolbarParams.isCollapsing = false;
        return easyToolbarParams;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class's toolbar becomes the action bar before the up arrow is enabled, so the
        // arrow shows on that toolbar.
        setSupportActionBar(getEasyToolbar());
        activateHomeAsUp();
    }

    public void activateHomeAsUp() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int idMenu = item.getItemId();
        // android.R.id.home is the id the action bar reports for the up button.
        if (idMenu == android.R.id.home) {
            onHomeAsUpClicked();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public void onHomeAsUpClicked() {
        // finishAfterTransition exists only from API 21 (Lollipop), so older devices fall back to
        // the normal back behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            onBackPressed();
        }
    }

}
