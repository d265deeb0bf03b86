/*
 * Lets the user add a fidelity card by typing its number or scanning a barcode. Two view models
 * from ViewModelProviders scoped to this fragment split the work: AddFidelityCardVM emits the
 * resulting user or an error, ScanFidelityCardVM emits scan clicks. A result sends the user back
 * to the calling activity and finishes it, an error shows a dialog, and a scan click launches
 * ScanFidelityCardActivity through ZXing's IntentIntegrator, whose text returns through
 * onActivityResult into the add-card view model.
 */
package com.gardenor.ccgsocle.fragments.cardholder;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.bratadex.model.interfaces.IUser;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.cardholder.ScanFidelityCardActivity;
import com.gardenor.ccgsocle.databinding.FragmentAddFidelityCardBinding;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;
import com.gardenor.ccgsocle.fragments.dialog.OrientableDialogFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.AddFidelityCardVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ScanFidelityCardVM;

public class AddFidelityCardFragment extends BaseFragment implements OrientableDialogFragment.OrientableDialogButtonListener {

    /**
     * One of the two request codes that onActivityResult routes to the scan parser.
     */
    public final static int CUSTOMIZED_REQUEST_CODE = 4584;
    /**
     * Extra key under which the user is returned to the calling activity.
     */
    public final static String USER_KEY = "User_key";

    private AddFidelityCardVM viewModelAddCard;
    private ScanFidelityCardVM viewModelScanCard;

    public static AddFidelityCardFragment getInstance() {
        return new AddFidelityCardFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentAddFidelityCardBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_fidelity_card, container, false);

        // Scoped to this fragment, so the same instances are returned after a configuration change
        // while the fragment lives.
        AddFidelityCardVM addFidelityViewModelCard = ViewModelProviders.of(this).get(AddFidelityCardVM.class);
        ScanFidelityCardVM scanFidelityCardVM = ViewModelProviders.of(this).get(ScanFidelityCardVM.class);

        binding.setViewModelAddCard(addFidelityViewModelCard);
        binding.setViewModelScanCard(scanFidelityCardVM);

        viewModelAddCard = addFidelityViewModelCard;
        viewModelScanCard = scanFidelityCardVM;

        // Observing with the view lifecycle owner removes observers when the view is destroyed, so
        // a new onCreateView does not stack duplicates.
        addFidelityViewModelCard.getCardLiveData().observe(getViewLifecycleOwner(), user -> {

            Intent intent = new Intent();

            intent.putExtra(USER_KEY, user);

            // The caller receives result code 456 with the user under USER_KEY, then the activity
            // closes.
            getActivity().setResult(456, intent);

            getActivity().finish();


        });
        // Each error emission builds and shows a new dialog.
        viewModelAddCard.getErrorLiveData().observe(getViewLifecycleOwner(), error -> {

            OrientableDialogFragment dialogFragment = OrientableDialogFragment.getInstance(
                    getString(R.string.error),
                    getString(R.string.card_not_valid),
                    getString(R.string.ok),
                    null,
                    R.style.DialogStyle);
            dialogFragment.setOrientableDialogButtonListener(AddFidelityCardFragment.this);
            dialogFragment.show(getChildFragmentManager(), "dialog");

        });

        viewModelScanCard.getScanClick().observe(getViewLifecycleOwner(), scanClick -> {

            // Only true values start a scan.
            if (scanClick) {

                scanFidelityCard();
            }

        });


        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == AddFidelityCardFragment.CUSTOMIZED_REQUEST_CODE || requestCode == 49374) {
            // When the scan yields no contents, for example when cancelled, the current card
            // number is left unchanged.
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result.getContents() != null) {

                viewModelAddCard.setCardNumber(result.getContents());
                // notifyChange makes data binding re-read the view model so the field shows the
                // scanned number.
                viewModelAddCard.notifyChange();

            }
        } else {

            // Other request codes go to the default handling.
            super.onActivityResult(requestCode, resultCode, data);

        }
    }

    @Override
    public void onDialogPositiveButtonClicked(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public void onDialogNegativeButtonClicked(DialogInterface dialog) {
        //ignored
    }


    void scanFidelityCard() {
        // forSupportFragment routes the scan result to this fragment's onActivityResult.
        IntentIntegrator integrator = IntentIntegrator.forSupportFragment(this);
        integrator.setBeepEnabled(false);
        // Replaces the library's default capture screen with the app's own scanning activity.
        integrator.setCaptureActivity(ScanFidelityCardActivity.class);
        integrator.initiateScan();
    }
}
