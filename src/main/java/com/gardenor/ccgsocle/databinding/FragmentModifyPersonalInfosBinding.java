/*
 * Holds direct references to the views of the modify-personal-infos layout. These are a
 * LinearLayout root, three EditablePersonalInfoView fields (email, firstname, name) and a
 * RoundedButton. Both inflate overloads inflate the layout and hand its root to bind. bind looks
 * each view up by id in a fixed order and builds the binding only when all four are present. If
 * one is missing, it throws a NullPointerException naming the first absent id, so a layout that
 * drops or renames one of these ids fails at binding time.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.ccgsocle.R;

public final class FragmentModifyPersonalInfosBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.gardenor.ccgsocle.views.personalinfos.EditablePersonalInfoView email;

    @NonNull
    public final com.gardenor.ccgsocle.views.personalinfos.EditablePersonalInfoView firstname;

    @NonNull
    public final com.gardenor.ccgsocle.views.personalinfos.EditablePersonalInfoView name;

    @NonNull
    public final com.gardenor.ccgsocle.views.base.RoundedButton validateButton;

    private FragmentModifyPersonalInfosBinding(@NonNull android.widget.LinearLayout rootView,
            @NonNull com.gardenor.ccgsocle.views.personalinfos.EditablePersonalInfoView email,
            @NonNull com.gardenor.ccgsocle.views.personalinfos.EditablePersonalInfoView firstname,
            @NonNull com.gardenor.ccgsocle.views.personalinfos.EditablePersonalInfoView name,
            @NonNull com.gardenor.ccgsocle.views.base.RoundedButton validateButton) {
        this.rootView = rootView;
        this.email = email;
        this.firstname = firstname;
        this.name = name;
        this.validateButton = validateButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentModifyPersonalInfosBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentModifyPersonalInfosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; the root is added by hand afterwards so
        // that inflate still returns the layout root rather than the parent. A true attachToParent
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_modify_personal_infos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentModifyPersonalInfosBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name
        int id;
        // Any failed lookup breaks out to the error path below with id still naming that view;
        // reaching the return means all four views were found.
        missingId: {
            id = R.id.email;
            com.gardenor.ccgsocle.views.personalinfos.EditablePersonalInfoView email = rootView.findViewById(com.gardenor.ccgsocle.R.id.email);
            if (email == null) {
                break missingId;
            }

            id = R.id.firstname;
            com.gardenor.ccgsocle.views.personalinfos.EditablePersonalInfoView firstname = rootView.findViewById(com.gardenor.ccgsocle.R.id.firstname);
            if (firstname == null) {
                break missingId;
            }

            id = R.id.name;
            com.gardenor.ccgsocle.views.personalinfos.EditablePersonalInfoView name = rootView.findViewById(com.gardenor.ccgsocle.R.id.name);
            if (name == null) {
                break missingId;
            }

            id = R.id.validate_button;
            com.gardenor.ccgsocle.views.base.RoundedButton validateButton = rootView.findViewById(com.gardenor.ccgsocle.R.id.validate_button);
            if (validateButton == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout whose root is another type fails here
            // with a ClassCastException.
            return new FragmentModifyPersonalInfosBinding((android.widget.LinearLayout) rootView, email, firstname,
                    name, validateButton);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
