/*
 * Lists the user's current orders and lets each one be shared to another app. The listing
 * container reports a share request with an order and its image; the fragment stores both, checks
 * the write-external-storage permission, and hands itself to MainHomeActivity once that permission
 * is held. When the sharer later reports the chosen target, onShare rewrites the outgoing intent
 * for a messaging app, for mail or for any other app, using the stored order and image. The
 * fragment also refreshes the list on each resume, tags a screen view when it becomes visible, and
 * shows a snackbar after an anonymous order syncs.
 */
package com.gardenor.ccgsocle.fragments.mytickets;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.provider.Telephony;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bratadex.model.interfaces.IOrder;
import com.google.android.material.snackbar.Snackbar;
import com.gardenor.analytics.TagManager;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity;
import com.gardenor.ccgsocle.activities.home.MainHomeActivity;
import com.gardenor.ccgsocle.analytics.ga.CustomDimGABuilder;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.databinding.FragmentCurrentTicketsBinding;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.CurrentOrdersFragmentVM;
import com.gardenor.ccgsocle.utils.ShareUtil;
import com.gardenor.ccgsocle.views.listing.mytickets.CurrentOrdersVerticalListingContainerView;
import com.gardenor.core.share.managers.EasySharerManager;
import com.gardenor.core.share.models.EasyShareEvent;
import com.gardenor.core.share.models.ShareCandidateInfo;

public class CurrentOrdersFragment extends BaseFragment implements CurrentOrdersVerticalListingContainerView.OnShareOrderListener, CurrentOrdersVerticalListingContainerView.OnSynchAnonymousOrderSuccessListener, EasySharerManager.OnShareListener {

    private CurrentOrdersVerticalListingContainerView mListingContainerView;
    /**
     * Order and image from the latest share request; onShare reads them, so a share always uses
     * the order that was requested most recently.
     */
    private IOrder mOrderShared;
    private Bitmap mImageShared;

    public static CurrentOrdersFragment getInstance() {

        return new CurrentOrdersFragment();
    }

    /**
     * Used below KitKat, where Telephony.Sms.getDefaultSmsPackage is not available. It reads the
     * default SMS app from secure settings and resolves that app's launch activity to get its
     * package name.
     */
    public static String getDefaultSmsPackage(Context context) {
        String packageName = Settings.Secure.getString(context.getContentResolver(), "sms_default_application");
        PackageManager pm = context.getApplicationContext().getPackageManager();
        return pm.resolveActivity(pm.getLaunchIntentForPackage(packageName), 0).activityInfo.packageName;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the listing on every resume, not only on first display.
        mListingContainerView.updateView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Screen tracking runs when the fragment becomes visible to the user rather than when it
        // is created.
        if (isVisibleToUser) {
            TagManager.ga().screen("My_Tickets_Current")
                    .customDimens(new CustomDimGABuilder()
                            .buildLocality(LocalityManager.get().getCurrentLocality())
                            .build())
                    .tag();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentCurrentTicketsBinding layout = FragmentCurrentTicketsBinding.inflate(inflater);
        // A new view model is bound on each view creation, and the listing container from the
        // binding gets both listeners before the root view is returned.
        layout.setViewModel(new CurrentOrdersFragmentVM());
        mListingContainerView = layout.ticketListing;
        mListingContainerView.setOnShareOrderListener(this);
        mListingContainerView.setOnSynchAnonymousOrderSuccessListener(this);
        return layout.getRoot();
    }

    @Override
    public void onShareOrder(IOrder order, Bitmap img) {

        this.mOrderShared = order;
        this.mImageShared = img;
        //ask permission to save the chosen ticket before sharing it
        if (ContextCompat.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            // The permission request and the grant callback both go through MainHomeActivity;
            // under any other host activity, neither branch does anything.
            if (getActivity() instanceof MainHomeActivity) {
                MainHomeActivity.requestWriteExternalStoragePermission((AppCompatActivity) getActivity(), 15, this);
            }
        } else if (getActivity() instanceof MainHomeActivity) {
            MainHomeActivity.onPermissionsGrant(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permission state is checked again instead of reading grantResults, so any result
        // that leaves the permission granted continues the share, whatever the request code.
        if (ContextCompat.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            if (getActivity() instanceof MainHomeActivity) {
                MainHomeActivity.onPermissionsGrant(this);
            }
        }
    }

    @Override
    public void onShare(EasyShareEvent easyShareEvent) {

        ShareCandidateInfo infos = easyShareEvent.getInfos();
        Intent sharedIntent = easyShareEvent.getSharedIntent();
        String packageSms;
        // The default SMS package comes from the platform API on KitKat and later, and from the
        // settings lookup above on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            packageSms = Telephony.Sms.getDefaultSmsPackage(getContext());
        } else {
            packageSms = getDefaultSmsPackage(getContext());
        }

        // Targets are matched by substring of their package name, in this order: WhatsApp and then
        // the default SMS app get the messaging variant, and Gmail gets the mail variant. Both of
        // these receive the image. Any other target, or missing target info, gets the variant that
        // takes no image.
        if (infos != null && infos.getPackageName().contains("com.whatsapp")) {
            ShareUtil.updateOrderIntentForMessageApp(getContext(), sharedIntent, mOrderShared, mImageShared);
        } else if (infos != null && infos.getPackageName().contains(packageSms)) {
            ShareUtil.updateOrderIntentForMessageApp(getContext(),sharedIntent,mOrderShared,  mImageShared);
        } else if (infos != null && infos.getPackageName().contains("com.google.android.gm")) {
            ShareUtil.updateOrderIntentForMail(getContext(), sharedIntent,mOrderShared, mImageShared);
        } else {
            ShareUtil.updateOrderIntentForOtherApps(getContext(), sharedIntent, mOrderShared);
        }
    }

    @Override
    public void onSynchAnonymousOrderSuccess(IOrder order) {
        // Expects the host to be a BaseToolbarActivity, so that the snackbar anchors to its
        // coordinator layout.
        Snackbar.make(((BaseToolbarActivity) getActivity()).getEasyCoordinatorLayout(), R.string.order_synch_successful, Snackbar.LENGTH_SHORT).show();
    }
}
