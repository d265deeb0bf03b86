package com.gardenor.ccgsocle.mvvm.viewmodels.movie.details;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.bratadex.model.interfaces.IMovie;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.utils.ResourceUtil;

/**
 * Details block of a movie: release text, directors, casting (when asked for), genre and runtime,
 * and the preview warning (when asked for and the movie has preview sessions). Each line is
 * hidden when it has nothing to show.
 */
public abstract class BaseMovieDetailsVM extends BaseViewModel {

    protected final IMovie mMovie;
    private final boolean mHasCasting;
    private final boolean mHasPreviewWarning;

    public BaseMovieDetailsVM(IMovie movie, boolean hasCasting, boolean hasPreviewWarning) {
        mMovie = movie;
        mHasCasting = hasCasting;
        mHasPreviewWarning = hasPreviewWarning;
    }

    public abstract Spanned getReleaseText(Context context);

    public int getReleaseTextVisibility() {
        return mMovie != null && mMovie.getReleaseDate() != null ? View.VISIBLE : View.GONE;
    }

    public Spanned getDirectorsText(Context context) {
        return labelledText(context, R.string.mvvm_views_directors_X, mMovie.getDirectors());
    }

    public int getDirectorsVisibility() {
        return mMovie != null && !TextUtils.isEmpty(mMovie.getDirectors()) ? View.VISIBLE : View.GONE;
    }

    public Spanned getMovieCastingText(Context context) {
        return labelledText(context, R.string.mvvm_views_casting_X, mMovie.getCasting());
    }

    public int getMovieCastingVisibility() {
        return mHasCasting && mMovie != null && !TextUtils.isEmpty(mMovie.getCasting()) ? View.VISIBLE : View.GONE;
    }

    /**
     * Genre and runtime, e.g. "Comédie - 1h45", or whichever of the two is known.
     */
    public String getMovieInfosText(Context context) {
        String genre = mMovie.getMainGenre();
        String runtime = mMovie.getRuntimeInSec() > 0 ? mMovie.getFormattedRuntime() : null;
        if (TextUtils.isEmpty(genre)) {
            return runtime == null ? "" : runtime;
        }
        return runtime == null ? genre : getString(context, R.string.mvvm_views_genre_X_runtime_X, genre, runtime);
    }

    public int getMovieInfosVisibility() {
        return mMovie != null && (!TextUtils.isEmpty(mMovie.getMainGenre()) || mMovie.getRuntimeInSec() > 0) ? View.VISIBLE : View.GONE;
    }

    public int getMoviePreviewWarningVisibility() {
        return mHasPreviewWarning && mMovie != null && mMovie.hasPreviewSession() ? View.VISIBLE : View.GONE;
    }

    private Spanned labelledText(Context context, int labelRes, String value) {
        return ResourceUtil.getSpannedFromHtml(getString(context, labelRes,
                ResourceUtil.getColorForHtml(context, R.color.textColorLabel), TextUtils.htmlEncode(value == null ? "" : value)));
    }
}
