/*
 * Loads the movies of the current locality once, today's showtimes and then the coming-soon list,
 * into a map keyed by movie code. It then filters that map by the query each time the query
 * changes. requestMovies runs from onViewCreated. updateSearch may come before or after the load
 * ends, and filtering waits for mMoviesLoaded, so an early query is applied when loading finishes.
 * The screen is built in code as a FrameLayout stacking a RecyclerView fed from mResults, an
 * empty-state text and a progress bar.
 */
package com.gardenor.ccgsocle.fragments.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratadex.model.ApiRequestParams;
import com.bratadex.model.interfaces.IApiResultTheaterShowtimeList;
import com.bratadex.model.interfaces.ILocality;
import com.bratadex.model.interfaces.IMovie;
import com.bratadex.rx.subscriber.BaseSubscriber;
import com.gardenor.analytics.TagManager;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;
import com.gardenor.ccgsocle.mvvm.listing.movie.WithCastingHorizontalMovieVM;
import com.gardenor.ccgsocle.utils.BundleManager;
import com.gardenor.local_sdk.api.classic.ApiObservableCache;
import com.gardenor.local_sdk.utils.ModelDateUtil;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observable;

/**
 * Movies of the current theater (now showing, then coming soon) whose title contains the query.
 */
public class SearchFragment extends BaseFragment {

    /**
     * Variable id of "viewModel" in the bound layouts (BR.viewModel).
     */
    private static final int BR_VIEW_MODEL = 1;

    /**
     * Query text, taken from the arguments at creation and replaced by updateSearch. It may be
     * null, which normalize turns into "".
     */
    private String mQuery;
    /**
     * Kept in insertion order, so results follow the load order: now-showing movies first, then
     * coming soon. Because entries are keyed by code, a movie present in both feeds appears once,
     * as its now-showing entry.
     */
    private final Map<String, IMovie> mMovies = new LinkedHashMap<>();
    /**
     * Set when loading ends, even after a failure or with no locality, so showResults works on
     * whatever mMovies holds.
     */
    private boolean mMoviesLoaded;
    /**
     * Filtered subset of mMovies in map order. It is the adapter's only data source and is rebuilt
     * in full by showResults.
     */
    private final List<IMovie> mResults = new ArrayList<>();

    private ProgressBar mProgressBar;
    private TextView mEmptyText;
    /**
     * Created with the fragment, so the same adapter is reused if the view is rebuilt. Every row
     * uses the single WithCastingHorizontalMovieVM layout.
     */
    private final RecyclerView.Adapter<BindingHolder> mAdapter = new RecyclerView.Adapter<BindingHolder>() {
        @NonNull
        @Override
        public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), WithCastingHorizontalMovieVM.LAYOUT_ID, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
            // A new view model is bound for each position. executePendingBindings applies it right
            // away, so a recycled row does not briefly show the previous movie.
            holder.mBinding.setVariable(BR_VIEW_MODEL, new WithCastingHorizontalMovieVM(mResults.get(position)));
            holder.mBinding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return mResults.size();
        }
    };

    public static SearchFragment getInstance(String query) {
        SearchFragment fragment = new SearchFragment();
        new BundleManager().attachString(query).into(fragment);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mQuery = new BundleManager().from(this).extractString();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(mAdapter);
        root.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mEmptyText = new TextView(inflater.getContext());
        mEmptyText.setGravity(Gravity.CENTER);
        int padding = getResources().getDimensionPixelSize(R.dimen.common_padding_side);
        mEmptyText.setPadding(padding, padding, padding, padding);
        mEmptyText.setVisibility(View.GONE);
        root.addView(mEmptyText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mProgressBar = new ProgressBar(inflater.getContext());
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressParams.gravity = Gravity.CENTER;
        root.addView(mProgressBar, progressParams);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called here rather than in onCreate because requestMovies and showResults touch
        // mProgressBar and mEmptyText, which exist only after onCreateView.
        requestMovies();
    }

    @Override
    protected void tagScreen() {
        TagManager.ga().screen("Search").tag();
    }

    /**
     * Before the movies arrive only the query is kept, and ultimately() applies it once loading
     * ends.
     */
    public void updateSearch(String query) {
        mQuery = query;
        if (mMoviesLoaded) {
            showResults();
        }
    }

    private void requestMovies() {
        ILocality locality = LocalityManager.get().getCurrentLocality();
        // With no current locality there is nothing to load, so the screen goes straight to the
        // filtered empty state.
        if (locality == null) {
            mMoviesLoaded = true;
            showResults();
            return;
        }
        mProgressBar.setVisibility(View.VISIBLE);
        ApiRequestParams onDisplayParams = new ApiRequestParams();
        onDisplayParams.theaterCode = locality.getFormattedCodeForAPI();
        // Only the now-showing request carries a date, today's, formatted the way the API call
        // expects. The coming-soon request has none.
        onDisplayParams.date = ModelDateUtil.INSTANCE.getFormatToPerformCall().format(new Date());
        ApiRequestParams comingSoonParams = new ApiRequestParams();
        comingSoonParams.theaterCode = locality.getFormattedCodeForAPI();

        // concat subscribes to the coming-soon source only after the showtime source completes,
        // which fixes the insertion order in mMovies. If the first source errors, concat stops
        // there and the second is not requested.
        Observable.<IApiResultTheaterShowtimeList>concat(ApiObservableCache.INSTANCE.getShowtimeList(onDisplayParams),
                ApiObservableCache.INSTANCE.getCleanComingSoonList(comingSoonParams))
                .subscribe(new BaseSubscriber<IApiResultTheaterShowtimeList>() {
                    @Override
                    public void next(IApiResultTheaterShowtimeList result) {
                        if (result.getFeed() != null && result.getFeed().getMovies() != null) {
                            for (IMovie movie : result.getFeed().getMovies()) {
                                // The first entry for a code wins, so a coming-soon entry never
                                // replaces one already put by the showtime feed.
                                if (!mMovies.containsKey(movie.getCode())) {
                                    mMovies.put(movie.getCode(), movie);
                                }
                            }
                        }
                    }

                    @Override
                    public void ultimately() {
                        // The flag is set before the isAdded check, so a later updateSearch can
                        // still filter the loaded movies.
                        mMoviesLoaded = true;
                        if (isAdded()) {
                            mProgressBar.setVisibility(View.GONE);
                            showResults();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // ultimately() follows: what was found is shown.
                    }
                });
    }

    private void showResults() {
        // Example: the query " Etoile " normalizes to "etoile", and the title "La Belle Étoile"
        // becomes "la belle etoile", which contains it and matches. An empty or null query keeps
        // every movie. Movies with a null title are never listed.
        mResults.clear();
        String query = normalize(mQuery);
        for (IMovie movie : mMovies.values()) {
            if (movie.getTitle() != null && (TextUtils.isEmpty(query) || normalize(movie.getTitle()).contains(query))) {
                mResults.add(movie);
            }
        }
        mAdapter.notifyDataSetChanged();
        // The no-result text is refreshed on every pass but shown only when mResults is empty,
        // with a null query shown as "".
        mEmptyText.setText(getString(R.string.search_no_result, mQuery != null ? mQuery : ""));
        mEmptyText.setVisibility(mResults.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Lower case without accents, so that "etoile" finds "Étoile".
     */
    private static String normalize(String text) {
        // Mapping null to "" makes a null query behave like an empty one, which lists every titled
        // movie.
        if (text == null) {
            return "";
        }
        // NFD splits accented letters into a base letter plus combining marks, and \p{M} removes
        // the marks. Lower-casing with a fixed locale keeps matching independent of the device
        // language. Trimming drops leading and trailing spaces from both query and title.
        return Normalizer.normalize(text, Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "")
                .toLowerCase(Locale.FRANCE)
                .trim();
    }

    /**
     * Keeps the binding so onBindViewHolder can set the view model without looking up views.
     */
    private static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding mBinding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
