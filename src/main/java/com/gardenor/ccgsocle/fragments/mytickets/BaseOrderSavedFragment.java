/*
 * Confirmation screen after a ticket purchase: it reports success or failure and syncs the saved
 * order with the user's account. getInstance packs the order, ticket, success flag, movie,
 * showtime and theater into the arguments, and onCreate unpacks them. On a first successful
 * creation with a ticket, onCreate also sends a booking-complete analytics event and updates local
 * purchase statistics. onViewCreated then picks the outcome: failure shows an error image and
 * title, a missing user caches the order as anonymous, and a signed-in user triggers a user
 * refresh. Every success path ends in updateLayout.
 */
package com.gardenor.ccgsocle.fragments.mytickets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bratadex.model.IApiResultUser;
import com.bratadex.model.interfaces.ILiteTheater;
import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.IOrder;
import com.bratadex.model.interfaces.IShowtime;
import com.bratadex.model.interfaces.ITicket;
import com.bratadex.model.interfaces.IUser;
import com.bratadex.rx.subscriber.BaseSubscriber;
import com.gardenor.analytics.TagManager;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.analytics.ga.CustomDimGABuilder;
import com.gardenor.ccgsocle.analytics.loca.LocaDataManager;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.data.OrderSynchManager;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;
import com.gardenor.ccgsocle.utils.BundleManager;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.local_sdk.api.classic.ApiObservable;
import com.gardenor.util.view.font.FontTextView;

public class BaseOrderSavedFragment extends BaseFragment {

    /**
     * Order just placed; it is also checked against the refreshed user's order list.
     */
    protected IOrder mOrder;
    /**
     * Purchase outcome from the boolean argument; it decides between the error layout and the sync
     * path.
     */
    private boolean mSuccess;
    private TextView mSynchInfoText;
    private ViewGroup mNextLayout;
    private ProgressBar mProgressBar;
    protected IMovie mMovie;
    protected IShowtime mShowtime;
    protected ILiteTheater mTheatre;
    private ImageView mImageView;
    private FontTextView mTitleTextView;

    @SuppressWarnings("unchecked")
    public static BaseOrderSavedFragment getInstance(IOrder order, ITicket ticket, IMovie movie, IShowtime showtime, ILiteTheater theater, boolean success) {
        // An OrderSavedFragment instance is created and returned under this base type, so callers
        // get that subtype's behaviour.
        OrderSavedFragment fragment = new OrderSavedFragment();
        BundleManager bundleManager = new BundleManager()
                .attachOrder(order)
                .attachTicket(ticket)
                .attachBoolean(success)
                .attachMovie(movie)
                .attachShowtime(showtime)
                .attachLiteTheater(theater);
        bundleManager.into(fragment);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only the arguments are read, never savedInstanceState; fragment arguments survive
        // recreation, so these fields come back the same way after a restore.
        BundleManager bundleManager = new BundleManager().from(this);
        mOrder = bundleManager.extractOrder();
        ITicket ticket = bundleManager.extractTicket();
        mSuccess = bundleManager.extractBoolean();
        mMovie = bundleManager.extractMovie();
        mTheatre = bundleManager.extractLiteTheater();
        mShowtime = bundleManager.extractShowtime();
        super.onCreate(savedInstanceState);

        // savedInstanceState is null only on the first creation, so a recreation such as a
        // rotation does not report the same purchase again.
        if (mSuccess && savedInstanceState == null) {
            if (ticket != null) {

                // The label is the ticket price as text. The custom dimensions combine the ticket,
                // the order, the current locality, the theater of the order's showtime, and the
                // movie.
                TagManager.ga().event("Steps_booking", "Booking_Complete")
                        .label(String.valueOf(ticket.getPrice()))
                        .customDimens(
                                new CustomDimGABuilder().buildOrder(ticket, mOrder, LocalityManager.get().getCurrentLocality(), mOrder.getOrderShowtime().getTheater(), mMovie)
                                        .build())
                        .tag();

                // Local purchase statistics: flags that a purchase happened, counts one more
                // purchase, and adds this ticket's price and seat count to the running totals.
                LocaDataManager locaDataManager = LocaDataManager.get();
                locaDataManager.setDidBuy(getContext(), true);
                locaDataManager.incrementPurchaseNumber(getContext());
                locaDataManager.addMoneySpent(getContext(), ticket.getPrice());
                locaDataManager.addSeatsBought(getContext(), ticket.getSeatsCount());
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket_saved, container, false);
        RoundedButton backToHome = (RoundedButton) view.findViewById(R.id.back_to_home_button);
        mSynchInfoText = (TextView) view.findViewById(R.id.synch_info_text);
        mNextLayout = (ViewGroup) view.findViewById(R.id.next_layout);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        mImageView = (ImageView) view.findViewById(R.id.image_view);
        mTitleTextView = (FontTextView) view.findViewById(R.id.title_order_saved);

        // Closes the whole hosting activity, not only this fragment.
        backToHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views were bound in onCreateView, which runs before this, so updateLayout can use
        // them here.
        if (!mSuccess) {

            updateLayout(R.string.error_happened_during_buy);
            mImageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.img_ticket_wrong));
            mTitleTextView.setText(getString(R.string.error_recup_order));

        } else {
            IUser user = UserManager.INSTANCE.getUser();
            if (user == null) {
                // With nobody signed in, the order is cached as anonymous and the success text is
                // shown at once, with no network call.
                OrderSynchManager.INSTANCE.cacheAsNoUser(mOrder);
                updateLayout(R.string.ticket_bought_successfully);
            } else {
                requestUser(user);
            }
        }
    }

    public void requestUser(final IUser user) {

        // The progress bar stays visible until one of these callbacks calls updateLayout.
        ApiObservable.INSTANCE.getUser().subscribe(new BaseSubscriber<IApiResultUser>() {
            @Override
            public void onFailure(Throwable err) {
                err.printStackTrace();
                OrderSynchManager.INSTANCE.cacheAsCurrentUser(mOrder, user);
                updateLayout(R.string.ticket_bought_successfully);
            }

            @Override
            public void next(IApiResultUser apiResultUser) {

                // The refreshed user replaces the stored one. The order is cached only when the
                // refreshed order list does not contain it by equals, and it is cached against the
                // user passed in, not the refreshed one.
                IUser updatedUser = apiResultUser.getFeed().getUser();
                UserManager.INSTANCE.setUser(updatedUser);
                if (!updatedUser.getOrders().contains(mOrder)) {
                    OrderSynchManager.INSTANCE.cacheAsCurrentUser(mOrder, user);
                }
                updateLayout(R.string.ticket_bought_successfully);
            }
        });
    }

    /**
     * Ends the loading state: hides the spinner, shows the given string resource and reveals the
     * next-step layout. It needs the views bound in onCreateView.
     */
    public void updateLayout(int synchInfoText) {
        mProgressBar.setVisibility(View.GONE);
        mSynchInfoText.setText(synchInfoText);
        mSynchInfoText.setVisibility(View.VISIBLE);
        mNextLayout.setVisibility(View.VISIBLE);
    }
}
