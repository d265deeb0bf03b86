/*
 * View model for one row of a locality picker, where the row is either a theater or an
 * agglomeration of theaters. The row's locality, the current selection and the click listener are
 * fixed at construction. The getters derive the title, subtitle, accessibility text, checkmark and
 * indentation from them, and onClick hands the row's locality back to the listener. Theater rows
 * show the city as title and the theater name as subtitle; any other locality is treated as an
 * agglomeration whose subtitle lists its theaters.
 */
package com.gardenor.ccgsocle.mvvm.listing.selector;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bratadex.model.interfaces.IAgglomeration;
import com.bratadex.model.interfaces.ILocality;
import com.bratadex.model.interfaces.ITheater;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.utils.Constants;

import java.util.List;

public abstract class BaseLocalityVM extends BaseViewModel {

    /**
     * May be null when nothing is selected; it is compared to the row by code only.
     */
    protected final ILocality mSelectedLocality;
    protected ILocality mLocality;
    /**
     * True for a theater row nested under an agglomeration; it only drives the indent from
     * getMarginLeft.
     */
    private final boolean mTheaterOfAgglomeration;

    protected OnLocalityClickListener mOnLocalityClickListener;

    public BaseLocalityVM(ILocality locality, ILocality selectedLocality, OnLocalityClickListener onLocalityClickListener) {
        this(locality, selectedLocality, onLocalityClickListener, false);
    }

    public BaseLocalityVM(ILocality locality, ILocality selectedLocality, OnLocalityClickListener onLocalityClickListener, boolean theaterOfAgglomeration) {
        mLocality = locality;
        mSelectedLocality = selectedLocality;
        mOnLocalityClickListener = onLocalityClickListener;
        mTheaterOfAgglomeration = theaterOfAgglomeration;
    }

    public static void setMarginLeft(LinearLayout linearLayout, int marginLeft) {
        // The cast requires the layout to sit directly in a FrameLayout, otherwise a
        // ClassCastException is thrown; top, right and bottom margins are reset to zero.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)linearLayout.getLayoutParams();
        params.setMargins(marginLeft, 0, 0, 0);
        // From API 17 the start margin is also set, so the indent follows the layout direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            params.setMarginStart(marginLeft);
        }
    }

    public static String capitalizeString(String str) {
        if(str == null) return null;
        // Lowercases everything, then uppercases the first letter at the start or after a space,
        // dot, apostrophe or hyphen: "SAINT-jean d'ARC" becomes "Saint-Jean D'Arc". Digits do not
        // reset the flag, so "2nd" becomes "2Nd".
        char[] chars = str.toLowerCase().toCharArray();
        boolean found = false;
        for (int i = 0; i < chars.length; i++) {
            if (!found && Character.isLetter(chars[i])) {
                chars[i] = Character.toUpperCase(chars[i]);
                found = true;
            } else if (Character.isWhitespace(chars[i]) || chars[i]=='.' || chars[i]=='\'' || chars[i]=='-') { // You can add other chars here
                found = false;
            }
        }
        return String.valueOf(chars);
    }

    public int getCheckmarkVisibility() {
        // Visible only when a selection exists and both codes are equal and non-empty, so two
        // localities with empty codes never show the checkmark.
        return (mSelectedLocality != null
                && !TextUtils.isEmpty(mLocality.getCode())
                && mLocality.getCode().equals(mSelectedLocality.getCode())
        )? View.VISIBLE:View.GONE;
    }

    public String getTitle() {
        String text = (mLocality instanceof ITheater) ? ((ITheater)mLocality).getCity() : mLocality.getName();
        //Set the first letter in upper case
        return capitalizeString(text);
    }

    public String getSubtitle() {
        String subtitle;
        if(mLocality instanceof ITheater) {
            subtitle = mLocality.getName();
        } else {
            // Any locality that is not an ITheater must be an IAgglomeration here, or the cast
            // fails.
            subtitle = getTheatersNames(((IAgglomeration)mLocality).getTheaters());
        }
        return subtitle;
    }

    public String getContentDescription() {
        // For a theater this is the capitalized city followed by the raw city. Then, when the
        // state is a STATE_MAP key, every occurrence of that abbreviation text in the string is
        // replaced by the full state name.
        String contentDescription = getTitle();
        if (mLocality instanceof ITheater){
            contentDescription += " " + ((ITheater)mLocality).getCity();
            if(Constants.STATE_MAP.containsKey(((ITheater)mLocality).getState())){
                String state = ((ITheater) mLocality).getState();
                contentDescription = contentDescription.replace(state, Constants.getStateFromAbbreviation(state));
            }
        }

        return contentDescription;
    }

    public int getMarginLeft(Context context) {
        // Indents only theaters listed inside an agglomeration, by the side padding dimension in
        // pixels.
        return mTheaterOfAgglomeration ? context.getResources().getDimensionPixelSize(R.dimen.common_padding_side) : 0;
    }

    public int getLocalityNameVisibility() {
        return mLocality instanceof ITheater ? View.VISIBLE : View.GONE;
    }

    public void onClick(View view) {
        if(mOnLocalityClickListener != null) {
            // A row tap always reports fromGPS as false.
            mOnLocalityClickListener.onLocalityClick(view, mLocality, false);
        }
    }

    private String getTheatersNames(List<? extends ITheater> theaters) {
        // Joins the names with ", " and no trailing separator: [A, B, C] gives "A, B, C"; a null
        // or empty list gives an empty string.
        String theatersText = "";
        if(theaters != null) {
            int theatersCount = theaters.size();
            for(int i = 0; i < theatersCount; i++) {
                theatersText += theaters.get(i).getName();
                if(i != theatersCount - 1) {
                    theatersText += ", ";
                }
            }
        }

        return theatersText;
    }

    public interface OnLocalityClickListener {
        void onLocalityClick(View view, ILocality locality, boolean fromGPS);
    }
}
