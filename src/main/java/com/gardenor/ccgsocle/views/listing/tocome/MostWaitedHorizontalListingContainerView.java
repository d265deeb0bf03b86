/*
 * Shows a list of movies in a horizontally scrolling RecyclerView whose adapter is an inner class
 * reading this view's own movie list. Every constructor calls init, which installs a horizontal
 * LinearLayoutManager and the adapter, so the view works the same whether built from a layout or
 * in code. setMovies copies the given movies into mMovies and asks the adapter to redraw
 * everything. Each row inflates the layout named by VerticalMovieVM.LAYOUT_ID and binds a new
 * VerticalMovieVM built around the movie at its position.
 */
package com.gardenor.ccgsocle.views.listing.tocome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratadex.model.interfaces.IMovie;
import com.gardenor.ccgsocle.mvvm.base.BindingViewHolder;
import com.gardenor.ccgsocle.mvvm.listing.movie.VerticalMovieVM;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal carousel of the "most waited" movies: one poster cell per movie; a tap opens the
 * movie.
 */
public class MostWaitedHorizontalListingContainerView extends RecyclerView {

    /**
     * Only setMovies fills this list, and the adapter reads it for both the count and each row.
     * Because the movies are copied in, later changes to the caller's list do not reach the
     * screen.
     */
    private final List<IMovie> mMovies = new ArrayList<>();

    public MostWaitedHorizontalListingContainerView(@NonNull Context context) {
        super(context);
        init();
    }

    public MostWaitedHorizontalListingContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MostWaitedHorizontalListingContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new MoviesAdapter());
    }

    /**
     * Replaces the movies shown; null shows none.
     */
    public void setMovies(List<IMovie> movies) {
        mMovies.clear();
        if (movies != null) {
            mMovies.addAll(movies);
        }
        // Every row is refreshed, since the old and new lists are not compared. getAdapter is not
        // null here because every constructor runs init.
        getAdapter().notifyDataSetChanged();
    }

    private class MoviesAdapter extends RecyclerView.Adapter<BindingViewHolder> {

        @NonNull
        @Override
        public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    VerticalMovieVM.LAYOUT_ID, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
            holder.bind(new VerticalMovieVM(mMovies.get(position)));
        }

        @Override
        public int getItemCount() {
            return mMovies.size();
        }
    }
}
