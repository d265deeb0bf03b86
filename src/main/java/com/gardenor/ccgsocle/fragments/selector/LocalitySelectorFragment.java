/*
 * Loads the network's localities once through the cached API and keeps them in mNetwork and
 * LocalityManager. It shows them through a hand-built adapter whose rows are rebuilt from
 * mShownLocalities, mExpandedPosition and the current locality whenever one of these changes. Text
 * filtering, the distance sort and agglomeration taps all end in showLocalities or a rebuild.
 * Choosing a theater sets LocalityManager's current locality and finishes the activity, first
 * opening the home screen when the fragment was created for a first launch. The locate-me menu
 * item asks for location permission when it is missing and sorts by distance once it is granted.
 */
package com.gardenor.ccgsocle.fragments.selector;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratadex.model.ApiRequestParams;
import com.bratadex.model.interfaces.IAgglomeration;
import com.bratadex.model.interfaces.ILocality;
import com.bratadex.model.interfaces.INetwork;
import com.bratadex.model.interfaces.ITheater;
import com.bratadex.rx.subscriber.BaseSubscriber;
import com.gardenor.analytics.TagManager;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.home.MainHomeActivity;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;
import com.gardenor.ccgsocle.mvvm.listing.selector.AggloHeaderVM;
import com.gardenor.ccgsocle.mvvm.listing.selector.AllTheatersOfAggloVM;
import com.gardenor.ccgsocle.mvvm.listing.selector.BaseLocalityVM;
import com.gardenor.ccgsocle.mvvm.listing.selector.TheaterOfAggloVM;
import com.gardenor.ccgsocle.mvvm.listing.selector.UniqueTheaterVM;
import com.gardenor.ccgsocle.utils.BundleManager;
import com.gardenor.ccgsocle.utils.LocalitySearchHelper;
import com.gardenor.ccgsocle.utils.UserLocationHelper;
import com.gardenor.local_sdk.api.classic.ApiObservableCache;

import java.util.ArrayList;
import java.util.List;

/**
 * The theaters and agglomerations of the network: a tap on a theater (or on "all the theaters" of
 * an agglomeration) makes it the current locality; a tap on an agglomeration shows its theaters.
 * The list can be filtered by a text and sorted by distance from the user.
 */
public class LocalitySelectorFragment extends BaseFragment implements BaseLocalityVM.OnLocalityClickListener {

    /**
     * Variable id of "viewModel" in the bound layouts (BR.viewModel).
     */
    private static final int BR_VIEW_MODEL = 1;
    /**
     * Lets onRequestPermissionsResult recognise the answer to this screen's own request; other
     * codes are ignored.
     */
    private static final int LOCATION_REQUEST_CODE = 21;

    /**
     * Read from the arguments in onCreate. When true, a choice opens MainHomeActivity before
     * finishing.
     */
    private boolean mFirstTimeEver;
    /**
     * Null until the first successful load. Until then, filter only stores the text and the
     * distance sort changes nothing.
     */
    private INetwork mNetwork;
    /**
     * Localities currently listed, after the text filter or the distance sort. mExpandedPosition
     * is an index into this list.
     */
    private List<ILocality> mShownLocalities = new ArrayList<>();
    private String mQuery = "";
    /**
     * Index in mShownLocalities of the open agglomeration, or -1 when none is open. It is reset
     * whenever the list is replaced, since an old index could point at another entry.
     */
    private int mExpandedPosition = -1;

    private RecyclerView mRecyclerView;
    private ProgressBar mProgressBar;
    private TextView mErrorText;
    /**
     * Created with the fragment and reused for each new RecyclerView.
     */
    private final Adapter mAdapter = new Adapter();

    public static LocalitySelectorFragment getInstance(boolean firstTimeEver) {
        LocalitySelectorFragment fragment = new LocalitySelectorFragment();
        new BundleManager().attachBoolean(firstTimeEver).into(fragment);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mFirstTimeEver = new BundleManager().from(this).extractBoolean();
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the locate-me item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        mRecyclerView = new RecyclerView(inflater.getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mRecyclerView.setAdapter(mAdapter);
        root.addView(mRecyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mErrorText = new TextView(inflater.getContext());
        mErrorText.setText(R.string.sites_error_message);
        mErrorText.setVisibility(View.GONE);
        int padding = getResources().getDimensionPixelSize(R.dimen.common_padding_side);
        mErrorText.setPadding(padding, padding, padding, padding);
        root.addView(mErrorText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mProgressBar = new ProgressBar(inflater.getContext());
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressParams.gravity = android.view.Gravity.CENTER;
        root.addView(mProgressBar, progressParams);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Started here because requestLocalities shows and hides views created in onCreateView.
        requestLocalities();
    }

    @Override
    protected void tagScreen() {
        TagManager.ga().screen("Theater_Selector").tag();
    }

    private void requestLocalities() {
        // Each attempt starts with the progress bar shown and any earlier error text hidden.
        mProgressBar.setVisibility(View.VISIBLE);
        mErrorText.setVisibility(View.GONE);
        ApiRequestParams params = new ApiRequestParams();
        params.theaterCode = "null";
        ApiObservableCache.INSTANCE.localities(params).subscribe(new BaseSubscriber<INetwork>() {
            @Override
            public void next(INetwork network) {
                mNetwork = network;
                // The shared list in LocalityManager is updated before the isAdded check, so it is
                // kept even if the screen was left.
                LocalityManager.get().setLocalityList(network.getLocalities());
                if (isAdded()) {
                    mProgressBar.setVisibility(View.GONE);
                    showLocalities(network.getLocalities());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (isAdded()) {
                    mProgressBar.setVisibility(View.GONE);
                    mErrorText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Shows the localities matching the current text.
     */
    public void filter(String query) {
        // A null text is stored as "". Before the first load only the text is kept, and next()
        // applies it through showLocalities.
        mQuery = query != null ? query : "";
        if (mNetwork != null) {
            showLocalities(mNetwork.getLocalities());
        }
    }

    private void showLocalities(List<ILocality> localities) {
        // The text filter is applied to whichever list is passed in, the network order or the
        // distance order. A null result from the helper becomes an empty list.
        List<ILocality> matching = LocalitySearchHelper.findLocalityWithText(mQuery, localities);
        mShownLocalities = matching != null ? matching : new ArrayList<ILocality>();
        mExpandedPosition = -1;
        mAdapter.rebuild();
    }

    //region Location

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.add(Menu.NONE, R.id.locate_me, Menu.NONE, R.string.around_me)
                .setIcon(R.drawable.fab_location)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.locate_me) {
            // Only fine location is checked. If granted, the list is sorted right away; otherwise
            // both fine and coarse are requested, and the answer arrives in
            // onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                sortByDistance();
            } else {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_REQUEST_CODE);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result, fine location, is checked. A denial, an empty result or another
        // request code leaves the list as it is.
        if (requestCode == LOCATION_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            sortByDistance();
        }
    }

    private void sortByDistance() {
        new UserLocationHelper(requireContext()).subscribe().subscribe(new BaseSubscriber<Location>() {
            @Override
            public void next(Location location) {
                // A null location, a network not yet loaded or a detached fragment leaves the list
                // unchanged.
                if (location != null && mNetwork != null && isAdded()) {
                    // The text filter is dropped, and the distance-sorted list goes through
                    // showLocalities with an empty query.
                    mQuery = "";
                    showLocalities(mNetwork.sortLocationsByDistanceFromUser(location));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }

    //endregion

    //region Choice

    @Override
    public void onLocalityClick(View view, ILocality locality, boolean fromGPS) {
        // Tapping an agglomeration in the list only opens or closes it. The same agglomeration
        // coming from GPS is chosen directly, like a theater.
        if (locality instanceof IAgglomeration && !fromGPS) {
            // The agglomeration's header opens or closes the list of its theaters.
            int position = mShownLocalities.indexOf(locality);
            // Example: with position 3 open, tapping that header again gives -1 and closes it.
            // With 1 open, tapping the header at 3 gives 3, so at most one agglomeration is open
            // at a time.
            mExpandedPosition = mExpandedPosition == position ? -1 : position;
            mAdapter.rebuild();
            return;
        }
        // Any other tap, whether a theater, an "all theaters" row or a GPS result, ends the choice
        // by making that locality current.
        LocalityManager.get().updateCurrentLocality(locality);
        if (mFirstTimeEver) {
            // On a first launch the home screen is opened before this activity finishes.
            MainHomeActivity.openMe(requireContext());
        }
        requireActivity().finish();
    }

    //endregion

    /**
     * One row per theater or agglomeration; an open agglomeration is followed by "all its
     * theaters" and then its theaters.
     */
    private class Adapter extends RecyclerView.Adapter<Adapter.BindingHolder> {

        /**
         * Parallel lists: mRows holds the view model bound to each row, and mLayouts holds that
         * row's layout id, also used as its view type. add keeps both the same length.
         */
        private final List<Object> mRows = new ArrayList<>();
        private final List<Integer> mLayouts = new ArrayList<>();

        void rebuild() {
            mRows.clear();
            mLayouts.clear();
            // The current locality is read once per rebuild and given to every row view model.
            ILocality selected = LocalityManager.get().getCurrentLocality();
            for (int i = 0; i < mShownLocalities.size(); i++) {
                ILocality locality = mShownLocalities.get(i);
                if (locality instanceof IAgglomeration) {
                    IAgglomeration agglomeration = (IAgglomeration) locality;
                    add(new AggloHeaderVM(locality, selected, LocalitySelectorFragment.this, mExpandedPosition, i), AggloHeaderVM.LAYOUT_ID);
                    // Example: shown [agglomeration A with two theaters, theater T] with A open
                    // gives five rows: A's header, "all theaters" of A, its two theaters, then T.
                    if (i == mExpandedPosition) {
                        add(new AllTheatersOfAggloVM(agglomeration, selected, LocalitySelectorFragment.this), AllTheatersOfAggloVM.LAYOUT_ID);
                        if (agglomeration.getTheaters() != null) {
                            for (ITheater theater : agglomeration.getTheaters()) {
                                add(new TheaterOfAggloVM(theater, selected, LocalitySelectorFragment.this), TheaterOfAggloVM.LAYOUT_ID);
                            }
                        }
                    }
                } else {
                    add(new UniqueTheaterVM(locality, selected, LocalitySelectorFragment.this), UniqueTheaterVM.LAYOUT_ID);
                }
            }
            // A full refresh is used because opening or closing an agglomeration changes both the
            // row count and the row types.
            notifyDataSetChanged();
        }

        private void add(Object viewModel, int layoutId) {
            mRows.add(viewModel);
            mLayouts.add(layoutId);
        }

        @Override
        public int getItemViewType(int position) {
            // The layout resource id itself is the view type, so onCreateViewHolder can inflate it
            // directly.
            return mLayouts.get(position);
        }

        @NonNull
        @Override
        public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
            return new BindingHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
            // Rows are bound generically as Object, so each layout's viewModel variable has to
            // accept the view model type added with it.
            holder.mBinding.setVariable(BR_VIEW_MODEL, mRows.get(position));
            holder.mBinding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }

        /**
         * Keeps the binding so onBindViewHolder can set the row's view model without looking up
         * views.
         */
        class BindingHolder extends RecyclerView.ViewHolder {
            final ViewDataBinding mBinding;

            BindingHolder(ViewDataBinding binding) {
                super(binding.getRoot());
                mBinding = binding;
            }
        }
    }
}
