/*
 * Shows one theater's fares as a single-column list that is not paged and has no swipe-to-refresh.
 * The theater comes from the fragment arguments when the fragment is first created, and from the
 * saved-instance bundle when it is recreated. onCreate reads it back before calling the
 * superclass. requestPage loads either the fare list or one EmptyParcelable placeholder, and the
 * inner adapter picks a fare row or an empty row from the type of each data item. Tapping a fare
 * row marks its position as the expanded one and rebinds both the old and the new row.
 */
package com.gardenor.ccgsocle.fragments.mytheater;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bratadex.model.interfaces.IFare;
import com.bratadex.model.interfaces.ITheater;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.utils.BundleManager;
import com.gardenor.ccgsocle.utils.parcelables.EmptyParcelable;
import com.gardenor.ccgsocle.views.viewholders.mytheater.FareViewHolder;
import com.gardenor.ccgsocle.views.viewholders.ondisplay.EmptyViewHolder;
import com.gardenor.core.discovery.models.EasyDiscoveryConfig;
import com.gardenor.core.recycler.adapters.EasyAdapter;
import com.gardenor.core.recycler.fragments.EasyRecyclerFragment;
import com.gardenor.core.recycler.views.EasyRecyclerContainerView;
import com.gardenor.util.collection.IterUtil;

import java.util.ArrayList;
import java.util.List;

public class FaresFragment extends EasyRecyclerFragment<Parcelable> {

  /**
   * Theater whose fares are listed; set in onCreate and written back out in onSaveInstanceState.
   */
  private ITheater mTheater;

  public static FaresFragment getInstance(ITheater theater) {
    FaresFragment fragment = new FaresFragment();
    new BundleManager()
        .attachTheater(theater)
        .into(fragment);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // A saved state, when present, wins over the arguments bundle; both were filled through
    // attachTheater, so extractTheater reads either one the same way.
    BundleManager bundleManager = savedInstanceState != null
        ? new BundleManager().from(savedInstanceState)
        : new BundleManager().from(this);
    mTheater = bundleManager.extractTheater();
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    new BundleManager()
        .attachTheater(mTheater)
        .into(outState);
  }

  @Override
  public void requestPage(boolean refresh) {
    // The fares are copied into a new list of Parcelable for onPageLoaded. With no fares, a single
    // EmptyParcelable is loaded instead, so the list still has one row to show the empty layout.
    if (!IterUtil.isEmpty(mTheater.getFares())) {
      onPageLoaded(new ArrayList<>(mTheater.getFares()));
    } else {
      List<Parcelable> parcelables = new ArrayList<>();
      parcelables.add(new EmptyParcelable());
      onPageLoaded(parcelables);
    }
  }

  @Override
  protected EasyAdapter<?> createAdapter(EasyRecyclerContainerView<Parcelable> containerView) {
    return new Adapter();
  }

  @Override
  protected Class<?> getDataClass() {
    return IFare.class;
  }

  @Override
  protected boolean hasSwipeToRefresh() {
    return false;
  }

  @Override
  public int getNbColumns() {
    return 1;
  }

  @Override
  public boolean isPageable() {
    return false;
  }

  private class Adapter extends EasyAdapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private static final int TYPE_FARE = 0;
    private static final int TYPE_EMPTY = 1;
    /**
     * Adapter position of the fare row shown expanded; -1 means none, so the first click has no
     * earlier row to refresh.
     */
    private int expandedPosition = -1;

    @Override
    public int getItemViewType(int position) {
      // The row type follows the loaded data: any item that is not an IFare, such as the
      // EmptyParcelable placeholder, gets TYPE_EMPTY.
      if (FaresFragment.this.getData().get(position) instanceof IFare) {
        return TYPE_FARE;
      } else {
        return TYPE_EMPTY;
      }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      if (viewType == TYPE_FARE) {
        View itemView = inflater.inflate(R.layout.item_fare, parent, false);
        // The adapter itself listens for clicks on fare rows; onClick expects each clicked view's
        // tag to hold its FareViewHolder.
        itemView.setOnClickListener(this);
        return new FareViewHolder(itemView);
      } else {
          View view = inflater.inflate(R.layout.item_empty_fare, parent, false);
          return new EmptyViewHolder(view);
      }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Empty rows need no binding. Fare rows read the theater's fare list by position and also
      // get expandedPosition alongside their own position.
      if (holder instanceof FareViewHolder) {
        ((FareViewHolder) holder).bind(mTheater.getFares().get(position), position, expandedPosition);
      }
    }

    @Override
    public int getItemCount() {
      // Counts one row when there are no fares, which matches the single placeholder that
      // requestPage loads.
      return IterUtil.isEmpty(mTheater.getFares()) ? 1 : mTheater.getFares().size();
    }

    @Override
    public void onClick(View v) {
      FareViewHolder holder = (FareViewHolder) v.getTag();
      // The previously expanded row is rebound first, then the tapped one. For example, with row 3
      // expanded, tapping row 5 refreshes 3 and then 5; tapping row 3 again refreshes it twice,
      // and it stays the expanded row.
      if (expandedPosition >= 0) notifyItemChanged(expandedPosition);
      expandedPosition = holder.getAdapterPosition();
      notifyItemChanged(expandedPosition);
    }

    @Override
    public int getScrollableHeaderCount() {
      return 0;
    }

    @Override
    public boolean isFullLine(int i) {
      return false;
    }

    @Override
    public void setDiscoveryConfig(Context context, EasyDiscoveryConfig easyDiscoveryConfig) {

    }
  }
}
