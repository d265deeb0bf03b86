package com.gardenor.ccgsocle.mvvm.viewmodels.movie;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.TextUtils;

import com.bratadex.model.interfaces.IMovie;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.utils.ResourceUtil;

/**
 * Row linking to the movie's page in the external movie app (ratings, reviews).
 */
public class MovieACLinkVM extends BaseViewModel {

    private final IMovie mMovie;

    public MovieACLinkVM(IMovie movie) {
        mMovie = movie;
    }

    public Spanned getText(Context context) {
        return ResourceUtil.getSpannedFromHtml(getString(context, R.string.mvvm_views_movie_external_link, TextUtils.htmlEncode(String.valueOf(mMovie.getTitle()))));
    }

    /**
     * Opens the movie's external deep link; nothing happens when the movie has none.
     */
    public void onClick(Context context) {
        Uri deeplink = mMovie.getAllocineDeeplink();
        if (deeplink != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, deeplink);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        }
    }
}
