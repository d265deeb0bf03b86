/*
 * Lists the stored user's fidelity cards in a RecyclerView, with this fragment as the cells' click
 * listener. Taps open the card details and long presses ask to remove the card. A removal calls
 * the server and then fetches the user again, stores the result in UserManager, and rebuilds the
 * list. The list is also rebuilt on every resume, so cards changed elsewhere show up.
 */
package com.gardenor.ccgsocle.fragments.cardholder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratadex.model.ApiRequestParams;
import com.bratadex.model.IApiResultUser;
import com.bratadex.model.interfaces.ICard;
import com.bratadex.model.interfaces.IUser;
import com.bratadex.rx.subscriber.BaseSubscriber;
import com.gardenor.analytics.TagManager;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.cardholder.CardsHolderActivity;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.ccgsocle.databinding.FragmentCardsHolderBinding;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;
import com.gardenor.ccgsocle.mvvm.base.BindingViewHolder;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.FidelityCardVM;
import com.gardenor.local_sdk.api.classic.ApiObservable;
import com.gardenor.local_sdk.model.object.PostCard;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's fidelity cards, one cell each (a tap shows the card, a long press offers to remove
 * it), and the button to add one.
 */
public class CardsHolderFragment extends BaseFragment implements FidelityCardVM.OnFidelityCardClickListener {

    private FragmentCardsHolderBinding mBinding;
    /**
     * Created once per fragment, so it is kept when the view is recreated and set on each new
     * RecyclerView.
     */
    private final CardsAdapter mAdapter = new CardsAdapter();

    public static CardsHolderFragment getInstance() {
        return new CardsHolderFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_cards_holder, container, false);
        mBinding.cardsList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mBinding.cardsList.setAdapter(mAdapter);
        mBinding.addCardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CardsHolderActivity.openAddCardForResult(CardsHolderFragment.this);
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the cells from UserManager each time the screen comes back, including after the
        // add-card screen closes.
        showCards();
    }

    @Override
    protected void tagScreen() {
        TagManager.ga().screen("My_Cards").tag();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results that onAddCardResult does not handle go to the default handling.
        if (!CardsHolderActivity.onAddCardResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onFidelityCardClick(ICard card) {
        CardsHolderActivity.openCardDetails(requireContext(), card);
    }

    @Override
    public void onFidelityCardLongClick(final ICard card) {
        // The message names the card by its number. Only the positive button removes the card, and
        // cancel just closes the dialog.
        new AlertDialog.Builder(requireContext(), R.style.DialogStyle)
                .setTitle(R.string.remove_card)
                .setMessage(getString(R.string.remove_card_question, card.getNumber()))
                .setPositiveButton(R.string.remove_card, (dialog, which) -> removeCard(card))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * The server names the card by its number; the user is then read again with its cards left.
     */
    private void removeCard(ICard card) {
        // The progress bar stays shown until either callback hides it.
        mBinding.progressBar.setVisibility(View.VISIBLE);
        ApiRequestParams params = new ApiRequestParams();
        // Only the number is filled in; the other fields are empty strings and false.
        params.postCard = new PostCard(card.getNumber(), "", "", "", false);
        // The user is fetched only after the removal succeeds, and an error in either call ends in
        // onFailure.
        ApiObservable.INSTANCE.removeCard(params)
                .flatMap(removed -> ApiObservable.INSTANCE.getUser())
                .subscribe(new BaseSubscriber<IApiResultUser>() {
                    @Override
                    public void next(IApiResultUser result) {
                        // The user is stored even if the fragment is no longer added, so the next
                        // showCards reflects the removal.
                        UserManager.INSTANCE.setUser(result.getFeed().getUser());
                        // The views are touched only while the fragment is added, because mBinding
                        // and requireContext need it.
                        if (isAdded()) {
                            mBinding.progressBar.setVisibility(View.GONE);
                            showCards();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (isAdded()) {
                            mBinding.progressBar.setVisibility(View.GONE);
                            new AlertDialog.Builder(requireContext(), R.style.DialogStyle)
                                    .setTitle(R.string.error)
                                    .setMessage(R.string.remove_card_error)
                                    .setPositiveButton(R.string.ok, null)
                                    .show();
                        }
                    }
                });
    }

    private void showCards() {
        IUser user = UserManager.INSTANCE.getUser();
        List<FidelityCardVM> cells = new ArrayList<>();
        // A null user or a null card list gives no cells, so the adapter shows its empty cell.
        if (user != null && user.getCards() != null) {
            for (ICard card : user.getCards()) {
                cells.add(new FidelityCardVM(card, this));
            }
        }
        mAdapter.setCells(cells);
    }

    /**
     * One item_fidelity_card cell a card, or the empty cell when there is none.
     */
    private static class CardsAdapter extends RecyclerView.Adapter<BindingViewHolder> {

        private List<FidelityCardVM> mCells = new ArrayList<>();

        void setCells(List<FidelityCardVM> cells) {
            // The list is replaced, not copied, and the full refresh redraws every row.
            mCells = cells;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is the layout id itself. Example: with 0 cards getItemCount is 1 and
            // that row uses item_empty_cards_holder; with 2 cards both rows use
            // FidelityCardVM.LAYOUT_ID.
            return mCells.isEmpty() ? R.layout.item_empty_cards_holder : FidelityCardVM.LAYOUT_ID;
        }

        @NonNull
        @Override
        public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is a layout id from getItemViewType, so it is inflated directly.
            return new BindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
            // The empty cell has no model to bind.
            if (!mCells.isEmpty()) {
                holder.bind(mCells.get(position));
            }
        }

        @Override
        public int getItemCount() {
            // Never returns less than 1, so there is always a row for the empty cell.
            return Math.max(1, mCells.size());
        }
    }
}
