/*
 * Shows the signed-in user's current orders as a recycler list, sorted with OrderDateComparator,
 * with one CurrentOrderVM per row and an empty-state cell when there are none. Rows are not paged
 * in: requestOrders reads the whole list from OrderSynchManager, and updateView clears and reloads
 * it. While the view is attached, an inner listener registered with OrderSynchManager handles sync
 * results. On success it marks the matching row as no longer anonymous, drops the order from the
 * anonymous user's failed list, refetches the user from the API and then reloads. Row buttons call
 * back here: sync asks for confirmation first, while share is passed to an outside listener. A
 * banner ad is also configured, and its links starting with "ccg" are opened in-app through
 * DeepLinkResolver.
 */
package com.gardenor.ccgsocle.views.listing.mytickets;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bratadex.data.IOrderSynchManager;
import com.bratadex.model.IApiResultUser;
import com.bratadex.model.interfaces.IOrder;
import com.bratadex.rx.subscriber.BaseSubscriber;
import com.google.android.material.snackbar.Snackbar;
import com.smartadserver.android.library.ui.SASBannerView;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.data.DeepLinkResolver;
import com.gardenor.ccgsocle.data.OrderSynchManager;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.ccgsocle.mvvm.base.BindingViewHolder;
import com.gardenor.ccgsocle.mvvm.listing.base.SmartBindingListingContainerView;
import com.gardenor.ccgsocle.mvvm.listing.empty.EmptyVM;
import com.gardenor.ccgsocle.mvvm.listing.myorders.CurrentOrderVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.utils.SmartHelper;
import com.gardenor.ccgsocle.utils.comparators.OrderDateComparator;
import com.gardenor.ccgsocle.views.listing.base.itemdecorations.SpaceItemDecoration;
import com.gardenor.core.ads.smart.interfaces.EasySASAdClickHandler;
import com.gardenor.core.ads.smart.models.EasySmartArgs;
import com.gardenor.core.ads.smart.views.EasySASBannerView;
import com.gardenor.core.recycler.models.DataContainer;
import com.gardenor.local_sdk.api.classic.ApiObservable;
import com.gardenor.local_sdk.model.object.Order;
import com.gardenor.local_sdk.model.object.User;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("CheckResult")
public class CurrentOrdersVerticalListingContainerView extends SmartBindingListingContainerView implements CurrentOrderVM.OnButtonsClickedListener
{
    private OnShareOrderListener mOnShareOrderListener;
    private OnSynchAnonymousOrderSuccessListener mOnSynchAnonymousOrderSuccessListener;
    /**
     * Kept in a field so the exact instance registered in onAttachedToWindow can be unregistered
     * in onDetachedFromWindow.
     */
    private OrderSynchedListener mOrderSynchedListener;

    public CurrentOrdersVerticalListingContainerView(Context context)
    {
        super(context);
    }

    public CurrentOrdersVerticalListingContainerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CurrentOrdersVerticalListingContainerView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Clears the base class's list state, then refills it from OrderSynchManager; also called once
     * a refreshed user has been stored after a successful sync.
     */
    public void updateView()
    {
        resetView();
        requestOrders();
    }

    public interface OnShareOrderListener
    {
        void onShareOrder(IOrder order, Bitmap qrCodeBitmap);
    }

    public interface OnSynchAnonymousOrderSuccessListener
    {
        void onSynchAnonymousOrderSuccess(IOrder order);
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // A fresh listener is created on every attach and paired with the unregister on detach, so
        // the stored field always names the instance currently registered.
        mOrderSynchedListener = new OrderSynchedListener();
        OrderSynchManager.INSTANCE.registerListener(mOrderSynchedListener);
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        OrderSynchManager.INSTANCE.unregisterListener(mOrderSynchedListener);
    }

    @Override
    protected int getAdapterCellViewLayoutId(int viewType)
    {
        // Every row uses the same cell layout whatever the viewType.
        return CurrentOrderVM.Companion.getLAYOUT_ID();
    }

    @Override
    protected BaseViewModel getRealViewModel(BindingViewHolder viewHolder, DataContainer dataContainer, int position)
    {
        // The cast relies on requestOrders filling the list only with orders; each bound row gets
        // a new view model with this view as its button listener.
        CurrentOrderVM adapter = new CurrentOrderVM((IOrder) dataContainer.getData());
        adapter.setOnButtonsClickedListener(this);
        return adapter;
    }

    /**
     * Intentionally empty because requestOrders loads all current orders in one call, so there is
     * no previous or next page to fetch.
     */
    @Override
    protected void request(boolean prev)
    {
        // Do nothing
    }

    public void requestOrders()
    {
        // Uses the order list for whatever user UserManager holds now, so it must run after
        // setUser for the new user to show; the raw list is then sorted in place before being
        // handed to onPageLoaded.
        List data = OrderSynchManager.INSTANCE.getOrderList(UserManager.INSTANCE.getUser()).getCurrentOrders();
        Collections.sort(data, new OrderDateComparator());
        onPageLoaded(data);
    }

    @Override
    protected Class<?> getInnerDataClass()
    {
        return Order.class;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration()
    {
        return new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.common_big_padding_top_bottom), false, true);
    }

    @Override
    protected BaseViewModel getEmptyViewModel()
    {
        // Shown in the getAdapterEmptyViewId layout when the sorted list is empty.
        return new EmptyVM(R.string.mvvm_views_no_current_tickets);
    }

    @Override
    protected int getAdapterEmptyViewId()
    {
        return R.layout.item_current_tickets_empty;
    }

    public void setOnShareOrderListener(OnShareOrderListener onShareOrderListener)
    {
        mOnShareOrderListener = onShareOrderListener;
    }

    public void setOnSynchAnonymousOrderSuccessListener(OnSynchAnonymousOrderSuccessListener onSynchAnonymousOrderSuccessListener)
    {
        mOnSynchAnonymousOrderSuccessListener = onSynchAnonymousOrderSuccessListener;
    }

    /**
     * Returns nothing; success or failure comes back asynchronously through
     * OrderSynchedListener.onSynchSuccess or onSynchError.
     */
    private void synchOrder(IOrder order)
    {
        OrderSynchManager.INSTANCE.synchOrder(order, UserManager.INSTANCE.getUser());
    }

    @Override
    public void onSynchButtonClicked(final IOrder order)
    {
        // Only the positive button starts the sync; both buttons dismiss the dialog first.
        new AlertDialog.Builder(getContext(), R.style.DialogStyle)
                .setTitle(R.string.synch)
                .setMessage(R.string.synch_order_to_current_account)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                        synchOrder(order);
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onShareButtonClicked(IOrder order, Bitmap qrCodeBitmap)
    {
        // Without a listener set, a share tap is silently ignored.
        if(mOnShareOrderListener != null)
            mOnShareOrderListener.onShareOrder(order, qrCodeBitmap);
    }

    @Override
    public EasySmartArgs getSmartBannerArgs()
    {
        return EasySmartArgs.Builder.with(SmartHelper.getOnDisplayId(), getResources().getInteger(R.integer.banner_format_id)).siteId(SmartHelper.getSiteId())
                                    .targets(SmartHelper.getVersionAndTheaters()).build();
    }

    @Override
    public void onBannerLoaded(View banner)
    {
        // Intercept in-app deep links so they are handled by the app instead of the browser
        ((EasySASBannerView) banner).setAdClickHandler(new EasySASAdClickHandler<EasySASBannerView>()
        {
            @Override
            public boolean shouldOverrideLink(EasySASBannerView bannerView, String url, boolean isGestureBased)
            {
                // Only links starting with "ccg" are overridden: beforeOpen is called, then
                // onBannerClicked resolves the link in-app, and returning true reports the link as
                // handled; any other link returns false and is left to the banner's default
                // handling.
                boolean overrideUrl = url.startsWith("ccg");
                if(overrideUrl)
                {
                    bannerView.beforeOpen();
                    onBannerClicked(bannerView);
                }
                return overrideUrl;
            }
        });
    }

    @Override
    public void onBannerClicked(View view)
    {
        super.onBannerClicked(view);
        SASBannerView banner = (SASBannerView) view;
        // super is called for every click, but only a click URL starting with "ccg" is passed to
        // DeepLinkResolver.
        String clickUrl = banner.getCurrentAdElement().getClickUrl();
        if(clickUrl.startsWith("ccg"))
            DeepLinkResolver.openFromUri(getContext(), Uri.parse(clickUrl), false);
    }

    private class OrderSynchedListener extends IOrderSynchManager.OnOrderSynchListener
    {
        @Override
        protected void onSynchSuccess(final IOrder order)
        {
            // Finds the synced order among the displayed items by id, clears the anonymous flag on
            // that instance and redraws every row.
            getOrderFromId(order.getCCGId()).setOfAnonymousUser(false);
            getRecyclerView().getAdapter().notifyDataSetChanged();
            // The order has now synced, so it no longer belongs in the anonymous user's list of
            // failed syncs.
            OrderSynchManager.INSTANCE.removeSynchFailedOrder(User.getAnonymousUserInstance(), order);
            // Refresh the user, then reload the orders list
            ApiObservable.INSTANCE.getUser().subscribe(new BaseSubscriber<IApiResultUser>()
            {
                @Override
                public void onFailure(Throwable error)
                {
                    error.printStackTrace();
                }

                @Override
                public void next(IApiResultUser value)
                {
                    // The user must be stored before updateView, because requestOrders reads its
                    // order list from UserManager's current user.
                    UserManager.INSTANCE.setUser(value.getFeed().getUser());
                    updateView();
                }
            });

            // Runs as soon as the user request is subscribed, so the outside listener may be told
            // before the refreshed list is shown.
            if(mOnSynchAnonymousOrderSuccessListener != null)
                mOnSynchAnonymousOrderSuccessListener.onSynchAnonymousOrderSuccess(order);
        }

        @Override
        protected void onSynchError()
        {
            // A failed sync only shows a short snackbar; the list and its data are left unchanged.
            Snackbar.make(getRootView(), R.string.ticket_synch_error, Snackbar.LENGTH_SHORT).show();
        }

        private IOrder getOrderFromId(String id)
        {
            // Linear search comparing ids with equals; it returns the first match, or null when no
            // displayed order has that id.
            for(Parcelable item : mData)
                if(((IOrder) item).getCCGId().equals(id))
                    return (IOrder) item;
            return null;
        }
    }
}
