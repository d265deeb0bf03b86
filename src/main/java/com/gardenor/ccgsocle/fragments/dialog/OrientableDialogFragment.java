/*
 * Builds an AlertDialog only from values stored in the fragment's argument bundle, so the
 * framework can rebuild the same dialog from those arguments alone. onCreateDialog first settles
 * which listeners to call. It uses one set through the setters, or else the parent fragment and
 * then the host activity. It then shows either a message body or a checkable list, depending on
 * whether an items array is present. Every button and checkbox callback goes through the two
 * listener fields and checks them for null, so a dialog without a listener still closes on its
 * buttons. Checkbox changes are written back into the boolean array held in the arguments.
 */
package com.gardenor.ccgsocle.fragments.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Two-button alert dialog built from its arguments, so it survives an orientation change. After a
 * re-creation the listener is found again on the parent fragment or the activity when they listen.
 */
public class OrientableDialogFragment extends DialogFragment {

    /**
     * The ARG_ITEMS and ARG_CHECKED_ITEMS keys are filled only by getMultipleChoiceInstance, and
     * the presence of items switches onCreateDialog into list mode.
     */
    protected static final String ARG_TITLE = "title";
    protected static final String ARG_MESSAGE = "message";
    protected static final String ARG_POSITIVE_BUTTON = "positive_button";
    protected static final String ARG_NEGATIVE_BUTTON = "negative_button";
    protected static final String ARG_STYLE = "style";
    protected static final String ARG_ITEMS = "items";
    protected static final String ARG_CHECKED_ITEMS = "checked_items";

    /**
     * These listeners live outside the arguments. A fragment re-created by the framework starts
     * with both null, and onCreateDialog has to resolve them again.
     */
    private OrientableDialogButtonListener mOrientableDialogButtonListener;
    private OrientableDialogMultipleChoicesListener mOrientableDialogMultipleChoicesListener;

    /**
     * A null negative text gives a dialog with the positive button only.
     */
    public static OrientableDialogFragment getInstance(String title, String message, String positiveButton, @Nullable String negativeButton, @StyleRes int style) {
        // The negative text is stored even when null. onCreateDialog adds the negative button only
        // when that text is neither null nor empty.
        OrientableDialogFragment dialogFragment = new OrientableDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_POSITIVE_BUTTON, positiveButton);
        args.putString(ARG_NEGATIVE_BUTTON, negativeButton);
        // The style resource id is passed as the theme of AlertDialog.Builder; 0 makes the builder
        // fall back to the context's default alert dialog theme.
        args.putInt(ARG_STYLE, style);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    /**
     * A dialog with a list of choices to check (the message, if any, is not shown with the list).
     */
    public static OrientableDialogFragment getMultipleChoiceInstance(String title, @Nullable String message, String positiveButton, @Nullable String negativeButton,
                                                                     String[] items, boolean[] checkedItems, @StyleRes int style) {
        // getArguments() cannot be null here because getInstance has just set the bundle. items
        // and checkedItems should have the same length, since each tap writes checkedItems[which]
        // for the tapped index.
        OrientableDialogFragment dialogFragment = getInstance(title, message, positiveButton, negativeButton, style);
        dialogFragment.getArguments().putStringArray(ARG_ITEMS, items);
        dialogFragment.getArguments().putBooleanArray(ARG_CHECKED_ITEMS, checkedItems);
        return dialogFragment;
    }

    public OrientableDialogMultipleChoicesListener getOrientableDialogMultipleChoicesListener() {
        return mOrientableDialogMultipleChoicesListener;
    }

    /**
     * A listener set here before the dialog is shown takes precedence, because the lookup in
     * onCreateDialog runs only while the field is still null.
     */
    public void setOrientableDialogMultipleChoicesListener(OrientableDialogMultipleChoicesListener orientableDialogMultipleChoicesListener) {
        mOrientableDialogMultipleChoicesListener = orientableDialogMultipleChoicesListener;
    }

    public OrientableDialogButtonListener getOrientableDialogButtonListener() {
        return mOrientableDialogButtonListener;
    }

    /**
     * A listener set here also wins over the parent and activity lookup. If it implements
     * OrientableDialogMultipleChoicesListener, it becomes the list listener as well, unless one
     * was set separately.
     */
    public void setOrientableDialogButtonListener(OrientableDialogButtonListener orientableDialogButtonListener) {
        mOrientableDialogButtonListener = orientableDialogButtonListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A parent fragment that implements the interface is preferred over the activity. For
        // example, PersonalInfosFragment adds this dialog through its child fragment manager, so
        // after a re-creation it is found here as the parent.
        if (mOrientableDialogButtonListener == null) {
            if (getParentFragment() instanceof OrientableDialogButtonListener) {
                mOrientableDialogButtonListener = (OrientableDialogButtonListener) getParentFragment();
            } else if (getActivity() instanceof OrientableDialogButtonListener) {
                mOrientableDialogButtonListener = (OrientableDialogButtonListener) getActivity();
            }
        }
        // The list listener is never looked up on its own. It is only taken from the button
        // listener object when that object also implements the multiple-choice interface.
        if (mOrientableDialogMultipleChoicesListener == null && mOrientableDialogButtonListener instanceof OrientableDialogMultipleChoicesListener) {
            mOrientableDialogMultipleChoicesListener = (OrientableDialogMultipleChoicesListener) mOrientableDialogButtonListener;
        }
        // Without arguments an empty Bundle is used: the style reads as 0, the strings come back
        // null, and the dialog still builds with no title, text or negative button.
        final Bundle args = getArguments() != null ? getArguments() : new Bundle();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), args.getInt(ARG_STYLE))
                .setTitle(args.getString(ARG_TITLE))
                .setPositiveButton(args.getString(ARG_POSITIVE_BUTTON), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no listener the click does nothing extra, and the AlertDialog
                        // button still dismisses the dialog as usual.
                        if (mOrientableDialogButtonListener != null) {
                            mOrientableDialogButtonListener.onDialogPositiveButtonClicked(dialog);
                        }
                    }
                });
        // When an items array is stored, the body becomes a checkable list and the message is
        // never set. Without one, the message is shown.
        String[] items = args.getStringArray(ARG_ITEMS);
        if (items != null) {
            // The checked states are kept in the arguments, so a re-created dialog shows them.
            final boolean[] checkedItems = args.getBooleanArray(ARG_CHECKED_ITEMS);
            builder.setMultiChoiceItems(items, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                    // checkedItems may be null if the caller passed null; the list then starts all
                    // unchecked and only the listener learns of changes. Otherwise, tapping index
                    // 2 to checked sets checkedItems[2] = true, and a rebuilt dialog shows it
                    // checked.
                    if (checkedItems != null) {
                        checkedItems[which] = isChecked;
                    }
                    if (mOrientableDialogMultipleChoicesListener != null) {
                        mOrientableDialogMultipleChoicesListener.onSelectedChoice(dialog, which, isChecked);
                    }
                }
            });
        } else {
            builder.setMessage(args.getString(ARG_MESSAGE));
        }
        // TextUtils.isEmpty is true for both null and "", so either value gives a dialog with the
        // positive button only.
        String negativeButton = args.getString(ARG_NEGATIVE_BUTTON);
        if (!TextUtils.isEmpty(negativeButton)) {
            builder.setNegativeButton(negativeButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mOrientableDialogButtonListener != null) {
                        mOrientableDialogButtonListener.onDialogNegativeButtonClicked(dialog);
                    }
                }
            });
        }
        return builder.create();
    }

    /**
     * Receives each checkbox toggle with the tapped index and its new state.
     */
    public interface OrientableDialogMultipleChoicesListener {
        void onSelectedChoice(DialogInterface dialog, int which, boolean isChecked);
    }

    /**
     * Called for the two buttons with the dialog, so the listener can dismiss it or act on it.
     */
    public interface OrientableDialogButtonListener {
        void onDialogPositiveButtonClicked(DialogInterface dialog);

        void onDialogNegativeButtonClicked(DialogInterface dialog);
    }
}
