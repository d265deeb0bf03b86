package com.gardenor.ccgsocle.utils;

import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import com.gardenor.ccgsocle.R;

/**
 * Look of the search field in the toolbar.
 */
public class SearchViewUtil {

    public static void setDefaultUI(SearchView searchView) {
        searchView.setIconifiedByDefault(false);
        searchView.setMaxWidth(Integer.MAX_VALUE);
        EditText searchText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        if (searchText != null) {
            searchText.setTextColor(ContextCompat.getColor(searchView.getContext(), R.color.textColorLight));
            searchText.setHintTextColor(ContextCompat.getColor(searchView.getContext(), R.color.textColorUnselectedLight));
        }
    }
}
