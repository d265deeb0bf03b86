/*
 * Base for the app's activities: it hands the activity to a transition delegate before the
 * inherited onCreate, turns the toolbar home button into closing the screen, and offers a
 * fragment-swap helper. While an activity is resumed it listens for Didomi consent changes and
 * opts Batch in or out to match. The listener is added in onResume and removed in onPause, so only
 * the activity in the foreground reacts to a consent change.
 */
package com.gardenor.ccgsocle.activities.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.batch.android.Batch;
import com.gardenor.ccgsocle.BaseMainApplication;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.utils.FragmentUtil;
import com.gardenor.core.base.activities.EasyBaseActivity;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.events.ConsentChangedEvent;
import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.exceptions.DidomiNotReadyException;

public abstract class BaseActivity extends EasyBaseActivity {

    public BaseActivity() {

    }

    //region Life cycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Kept ahead of super.onCreate so the delegate receives the activity before the inherited
        // creation steps run.
        getEasyTransitionDelegate().beforeOnCreate(this);
        super.onCreate(savedInstanceState);
    }

    //endregion

    //region Options item

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's Up button; returning true consumes it, so the
        // inherited handling does not also run.
        if (item.getItemId() == android.R.id.home) {
            onHomeAsUpClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * On API 21 and above, finishAfterTransition plays any shared-element return transition before
     * closing, while older devices simply finish. Subclasses can override this to change what Up
     * does.
     */
    public void onHomeAsUpClicked() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            finish();
        }
    }

    //endregion

    //region Fragment

    public void replaceFragment(int pContainerViewId, Fragment pFragment) {
        // Uses this activity's support fragment manager, so the container id must belong to this
        // activity's layout.
        FragmentUtil.replaceFragment(getSupportFragmentManager(), pContainerViewId, pFragment);
    }

    //endregion

    //region Intent

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    //endregion

    //region Didomi

    public EventListener sDidomiListener = new EventListener() {
        @Override
        public void consentChanged(ConsentChangedEvent event) {
            try {
                // Opt-out happens only when the vendor status is known and the
                // vendor-plus-required-purposes status is FALSE. When no choice has been made yet,
                // the first call yields null, the else branch runs, and Batch is opted in.
                if (Didomi.getInstance().getUserConsentStatusForVendor("c:batch-4ncPr3DD") != null
                        && Boolean.FALSE == Didomi.getInstance().getUserConsentStatusForVendorAndRequiredPurposes("c:batch-4ncPr3DD")) {
                    // Stored Batch user data is cleared before opting out.
                    LocalityManager.get().clearBatchUserData();
                    Batch.optOut(BaseMainApplication.instance);
                } else {
                    // After opting in, Batch is started on the current activity and the user data
                    // is sent again.
                    Batch.optIn(BaseMainApplication.instance);
                    Batch.onStart(BaseMainApplication.instance.getCurrentActivity());
                    LocalityManager.get().sendBatchUserData();
                }
            } catch (DidomiNotReadyException e) {
                e.printStackTrace();
            }
        }
    };

    //endregion

    //region Override

    @Override
    protected void onResume() {
        super.onResume();

        Didomi.getInstance().addEventListener(sDidomiListener);
        Didomi.getInstance().setupUI(this);
    }

    @Override
    protected void onPause() {
        Didomi.getInstance().removeEventListener(sDidomiListener);
        super.onPause();
    }

    //endregion
}
