/*
 * Backs a filter bar for movie listings. One button opens a multiple-choice dialog of the
 * available amenity filters, and a separate premium button toggles one premium filter that
 * subclasses supply. All state lives in the shared FilteringWrapperParcelable: opening the dialog
 * calls initTempFiltersWithSelectedFilters, each checkbox toggle edits the temporary list, and the
 * positive button commits through updateSelectedFilters and reports to the
 * OnFilterSelectedListener. Dialog positions are tied to filters by their place number. Button
 * labels and visibilities are computed on each call from the selected filters, split into normal
 * and premium ones.
 */
package com.gardenor.ccgsocle.mvvm.listing.ondisplay;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bratadex.model.IFilterUI;
import com.bratadex.model.interfaces.IMovie;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.fragments.dialog.OrientableDialogFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.local_sdk.model.FilteringWrapperParcelable;
import com.gardenor.util.collection.IterUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAmenitiesFilterVM extends BaseViewModel implements OrientableDialogFragment.OrientableDialogButtonListener, OrientableDialogFragment.OrientableDialogMultipleChoicesListener
{
    public static final int LAYOUT_ID = R.layout.item_amenities_filter;
    private FragmentManager mFragmentManager;
    /**
     * Shared with the caller; it holds the available, selected and temporary filter lists that
     * this class reads and edits.
     */
    protected final FilteringWrapperParcelable mFilteringWrapper;
    private OnFilterSelectedListener mOnFilterSelectedListener;
    /**
     * Controls only whether the premium button and its cancel button may show; the premium filter
     * itself comes from getPremiumFilterUi.
     */
    protected boolean hasPremiumFilter;

    // region Filters button
    public BaseAmenitiesFilterVM(FilteringWrapperParcelable filteringWrapper, FragmentManager fragmentManager, OnFilterSelectedListener onFilterSelectedListener)
    {
        this.mFragmentManager = fragmentManager;
        this.mFilteringWrapper = filteringWrapper;
        this.mOnFilterSelectedListener = onFilterSelectedListener;
        this.hasPremiumFilter = false;
    }

    /**
     * Same as the three-argument constructor, but lets the caller turn the premium button on.
     */
    public BaseAmenitiesFilterVM(FilteringWrapperParcelable filteringWrapper, FragmentManager fragmentManager, OnFilterSelectedListener onFilterSelectedListener, boolean hasPremiumFilter)
    {
        this.mFragmentManager = fragmentManager;
        this.mFilteringWrapper = filteringWrapper;
        this.mOnFilterSelectedListener = onFilterSelectedListener;
        this.hasPremiumFilter = hasPremiumFilter;
    }

    /**
     * Builds the dialog labels in the order of getAvailableFilters, using each filter's UI name,
     * and gives an empty array when the available list is null.
     */
    private String[] getFilters(Context context)
    {
        List<String> listAmenitiesName = new ArrayList<>();
        if (mFilteringWrapper.getAvailableFilters() != null)
        {
            for (IFilterUI amenity : mFilteringWrapper.getAvailableFilters())
            {
                listAmenitiesName.add(amenity.getFilter().getUiName(context));
            }
        }
        return listAmenitiesName.toArray(new String[listAmenitiesName.size()]);
    }

    public void onClick(View v)
    {
        Context context = v.getContext();

        // Runs before the dialog is shown, because onSelectedChoice edits getTempFilters and the
        // positive button reports that list.
        mFilteringWrapper.initTempFiltersWithSelectedFilters();

        // This object is passed as both the button listener and the choice listener, so the
        // callbacks below drive the selection.
        OrientableDialogFragment dialog = OrientableDialogFragment.getMultipleChoiceInstance(getString(context, R.string.filter_showtimes), null,
                getString(context, R.string.validate), getString(context, R.string.cancel), getFilters(context), getSelectedFilters(context), R.style.DialogStyle);
        dialog.setOrientableDialogButtonListener(this);
        dialog.setOrientableDialogMultipleChoicesListener(this);
        dialog.show(mFragmentManager, "dialog");
    }

    public String getFilterButtonText(Context context)
    {
        // The label lists only the selected normal filters; premium ones never appear in it, and
        // with no normal filter selected the plain title is used.
        if (hasNormalFiltersSelected())
        {
            return getFormattedFilterButtonText(context);
        }
        else
        {
            return getString(context, R.string.filter_showtimes);
        }
    }

    public void onCancelFilterButtonClick(View view)
    {
        // Reports getTempFilters as it stands after clearFilters.
        mFilteringWrapper.clearFilters();
        if (mOnFilterSelectedListener != null)
        {
            mOnFilterSelectedListener.onFilterSelected(mFilteringWrapper.getTempFilters());
        }
    }

    private boolean[] getSelectedFilters(Context context)
    {
        // Index i of the checked array is matched to the filter whose place number is i, so the
        // flags line up with getFilters only when place numbers run 0, 1, 2 in the order of
        // getAvailableFilters.
        int size = getFilters(context).length;
        boolean[] booleans = new boolean[size];
        for (int i = 0; i < size; i++)
        {
            booleans[i] = isContainedInSelectedFilters(getFilterWithPlace(i));
        }
        return booleans;
    }

    private boolean isContainedInSelectedFilters(IFilterUI filterUI)
    {
        List<IFilterUI> selectedFilters = mFilteringWrapper.getSelectedFilters();

        for (int i = 0, len = selectedFilters.size(); i < len; ++i)
        {
            // Compares the underlying filter objects by identity, not with equals, so a different
            // IFilterUI wrapping the same filter still counts as selected.
            if (filterUI.getFilter() == selectedFilters.get(i).getFilter())
            {
                return true;
            }
        }

        return false;
    }

    protected boolean hasNormalFiltersSelected()
    {
        // True as soon as any selected filter is not premium; an empty selection gives false.
        if (!IterUtil.isEmpty(mFilteringWrapper.getSelectedFilters())) {
            for (IFilterUI filterUI: mFilteringWrapper.getSelectedFilters()) {
                if (!filterUI.isPremiumFilter()) return true;
            }
            return false;
        }
        else {
            return false;
        }
    }

    protected boolean hasPremiumFiltersSelected()
    {
        // Mirror of hasNormalFiltersSelected: true as soon as any selected filter is premium.
        if (!IterUtil.isEmpty(mFilteringWrapper.getSelectedFilters())) {
            for (IFilterUI filterUI: mFilteringWrapper.getSelectedFilters()) {
                if (filterUI.isPremiumFilter()) return true;
            }
            return false;
        }
        else {
            return false;
        }
    }

    /**
     * Linear search by place number; returns null when the available list is null or no filter has
     * that place.
     */
    private IFilterUI getFilterWithPlace(int place)
    {
        if (mFilteringWrapper.getAvailableFilters() != null)
        {
            for (IFilterUI filterUI : mFilteringWrapper.getAvailableFilters())
            {
                if (filterUI.getPlaceNumber() == place)
                {
                    return filterUI;
                }
            }
        }
        return null;
    }

    public int getCancelFiltersButtonVisibility()
    {
        return hasNormalFiltersSelected() ? View.VISIBLE : View.GONE;
    }

    /**
     * Joins the short names of the non-premium selected filters in selection order; concatFilter
     * adds ", " only once text exists, so "" then "A" gives "A", and then "B" gives "A, B".
     */
    private String getFormattedFilterButtonText(Context context)
    {
        String formattedFilterButtonText = "";
        for (IFilterUI filterUI : mFilteringWrapper.getSelectedFilters())
        {
            if (!filterUI.isPremiumFilter())
            {
                formattedFilterButtonText = concatFilter(formattedFilterButtonText, filterUI.getFilter().getShortName(context));
            }
        }
        return formattedFilterButtonText;
    }

    private String concatFilter(String formattedFilterButtonText, String filterShortName)
    {
        String separator = TextUtils.isEmpty(formattedFilterButtonText) ? "" : ", ";
        return formattedFilterButtonText + separator + filterShortName;
    }
    // endregion

    // region multiple choices listener
    @Override
    public void onSelectedChoice(DialogInterface dialog, int place, boolean isChecked)
    {
        // Edits only the temporary list, and nothing is reported until the positive button. A
        // check appends the filter at that dialog index; an uncheck removes entries whose place
        // number equals the index.
        List<IFilterUI> selectedFilters = mFilteringWrapper.getTempFilters();
        if (isChecked)
        {
            selectedFilters.add(getFilterWithPlace(place));
        }
        else
        {
            for (int i = 0; i < selectedFilters.size(); i++)
            {
                if (selectedFilters.get(i).getPlaceNumber() == place)
                {
                    selectedFilters.remove(i);
                }
            }
        }
    }
    // endregion

    // region Button Listener
    @Override
    public void onDialogPositiveButtonClicked(DialogInterface dialog)
    {
        // Commits first, then passes getTempFilters to the listener, which may be null.
        mFilteringWrapper.updateSelectedFilters();
        if (mOnFilterSelectedListener != null)
        {
            mOnFilterSelectedListener.onFilterSelected(mFilteringWrapper.getTempFilters());
        }
    }

    @Override
    public void onDialogNegativeButtonClicked(DialogInterface dialog)
    {
        // Only dismisses the dialog; the temporary edits are neither reported nor committed here.
        dialog.dismiss();
    }
    // endregion

    public interface OnFilterSelectedListener
    {
        void onFilterSelected(List<IFilterUI> moviesByFilters);
    }

    // region Premium filter ICE
    public String getPremiumFilterButtonText(Context context)
    {
        if (!hasPremiumFiltersSelected())
        {
            return context.getString(R.string.premium_filter_ice_off);
        }
        return context.getString(R.string.premium_filter_ice_on);
    }

    public int getPremiumFilterButtonVisibility()
    {
        // Depends only on the constructor flag, not on whether the premium filter is currently
        // selected.
        return hasPremiumFilter ? View.VISIBLE : View.GONE;
    }

    public Drawable getPremiumFilterIconDrawable(Context context)
    {
        // mutate gives this drawable its own state, so tinting it does not affect other users of
        // the same resource.
        final Drawable filtersDrawable = context.getResources().getDrawable(R.drawable.ic_logo_ice);
        if (filtersDrawable != null)
        {
            return filtersDrawable.mutate();
        }
        return null;
    }

    public int getCancelPremiumFilterButtonVisibility()
    {
        // Shown only when the premium button exists and a premium filter is currently selected.
        return hasPremiumFilter && hasPremiumFiltersSelected() ? View.VISIBLE : View.GONE;
    }

    public void onClickPremiumFilter(View view)
    {
        // Does nothing when the premium filter is already selected, so repeated clicks neither
        // re-add it nor notify again; contains relies on equals, unlike the identity check in
        // isContainedInSelectedFilters.
        if (!mFilteringWrapper.getSelectedFilters().contains(getPremiumFilterUi()))
        {
            activatePremiumFilter();
            mOnFilterSelectedListener.onFilterSelected(mFilteringWrapper.getSelectedFilters());
        }
    }

    protected abstract void deactivatePremiumFilter();

    protected abstract void activatePremiumFilter();

    public void onClickCancelPremiumFilter(View view)
    {
        // Unlike the dialog path, both premium callbacks report getSelectedFilters rather than the
        // temporary list.
        deactivatePremiumFilter();
        mOnFilterSelectedListener.onFilterSelected(mFilteringWrapper.getSelectedFilters());
    }
    // endregion

    public void prepareData(List<IMovie> data)
    {
    }

    /**
     * Supplies the filter the premium button toggles; onClickPremiumFilter looks for it in the
     * selected list.
     */
    protected abstract IFilterUI getPremiumFilterUi();
}
