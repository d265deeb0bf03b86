/*
 * Shows the session user's first name, last name and e-mail in three fields, and on validate sends
 * an update request built from the edited fields. The validate button stays disabled while the
 * request runs and is re-enabled on either outcome. Every outcome is reported in an
 * OrientableDialogFragment with a single OK button, with this fragment as its button listener.
 * UserManager holds the user shared with the rest of the app: it is read when the view is built
 * and replaced with the server's answer after a successful update.
 */
package com.gardenor.ccgsocle.fragments.drawer;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratadex.model.ApiRequestParams;
import com.bratadex.model.IApiResultUser;
import com.bratadex.model.interfaces.IUser;
import com.bratadex.rx.subscriber.BaseSubscriber;
import com.gardenor.analytics.TagManager;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.ccgsocle.databinding.FragmentModifyPersonalInfosBinding;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;
import com.gardenor.ccgsocle.fragments.dialog.OrientableDialogFragment;
import com.gardenor.ccgsocle.utils.FormUtil;
import com.gardenor.local_sdk.api.classic.ApiObservable;
import com.gardenor.local_sdk.model.object.User;

/**
 * First name, name and e-mail of the logged-in user; "validate" sends the changes and keeps the
 * updated user.
 */
public class PersonalInfosFragment extends BaseFragment implements OrientableDialogFragment.OrientableDialogButtonListener {

    /**
     * Set in onCreateView. The request callbacks use it only while isAdded() is true.
     */
    private FragmentModifyPersonalInfosBinding mBinding;

    public static PersonalInfosFragment getInstance() {
        return new PersonalInfosFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentModifyPersonalInfosBinding.inflate(inflater, container, false);
        // With no logged-in user the three fields start empty, and updateUser later refuses to
        // send anything.
        IUser user = UserManager.INSTANCE.getUser();
        mBinding.firstname.setData(user != null ? user.getFirstname() : "", R.drawable.ic_personal_info);
        mBinding.name.setData(user != null ? user.getLastname() : "", R.drawable.ic_personal_info);
        mBinding.email.setData(user != null ? user.getEmail() : "", R.drawable.ic_mail);
        mBinding.validateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateUser();
            }
        });
        return mBinding.getRoot();
    }

    @Override
    protected void tagScreen() {
        TagManager.ga().screen("My_Personal_Infos").tag();
    }

    private void updateUser() {
        IUser user = UserManager.INSTANCE.getUser();
        // Only the e-mail is checked; the two names are trimmed and sent even when empty.
        String email = mBinding.email.getText().trim();
        if (user == null || !FormUtil.isValidEmail(email)) {
            showDialog(getString(R.string.error), getString(R.string.personal_infos_invalid_email));
            return;
        }
        // Disabling the button keeps a second tap from sending another request while one is in
        // flight.
        mBinding.validateButton.setEnabled(false);
        ApiRequestParams params = new ApiRequestParams();
        // The server keeps the id, the cards and the orders of the session's user.
        params.user = new User(user.getSiteId(), email, "", mBinding.firstname.getText().trim(), mBinding.name.getText().trim());
        ApiObservable.INSTANCE.updateUser(params).subscribe(new BaseSubscriber<IApiResultUser>() {
            @Override
            public void next(IApiResultUser result) {
                // The returned user is stored before the isAdded check, so the update is kept even
                // if the screen was closed meanwhile.
                UserManager.INSTANCE.setUser(result.getFeed().getUser());
                if (isAdded()) {
                    mBinding.validateButton.setEnabled(true);
                    showDialog(getString(R.string.personal_infos), getString(R.string.personal_infos_updated));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // If the fragment is no longer attached, the UI work is skipped, since getString
                // and showing a child dialog need an attached fragment.
                if (isAdded()) {
                    mBinding.validateButton.setEnabled(true);
                    showDialog(getString(R.string.error), getString(R.string.personal_infos_update_error));
                }
            }
        });
    }

    private void showDialog(String title, String message) {
        // A null negative text gives an OK-only dialog. Adding it through the child fragment
        // manager makes this fragment its parent, so onCreateDialog finds it again as the listener
        // after a re-creation. commitAllowingStateLoss lets the request callbacks commit even
        // after the state has been saved.
        OrientableDialogFragment dialogFragment = OrientableDialogFragment.getInstance(title, message, getString(R.string.ok), null, R.style.DialogStyle);
        dialogFragment.setOrientableDialogButtonListener(this);
        getChildFragmentManager().beginTransaction().add(dialogFragment, "dialog").commitAllowingStateLoss();
    }

    @Override
    public void onDialogPositiveButtonClicked(DialogInterface dialog) {
        // OK only closes the dialog.
        dialog.dismiss();
    }

    /**
     * The dialogs shown here have no negative button, so this is never needed.
     */
    @Override
    public void onDialogNegativeButtonClicked(DialogInterface dialog) {
    }
}
