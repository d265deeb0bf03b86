package com.gardenor.ccgsocle.views.showtime;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.databinding.ViewShowtimeBinding;
import com.gardenor.ccgsocle.views.base.CustomLayout;

/**
 * The ShowTimeView one instance represent an item for an output either Vo or Vf,
 * that is the view corresponding to the {@link ShowtimeViewVM}
 */
public class ShowTimeView extends CustomLayout {

    public ShowTimeView(Context context) {
        super(context);
    }

    public ShowTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(AttributeSet attrs) {
        // Stays hidden until setViewModel gives it data.
        this.setVisibility(View.GONE);
        FrameLayout.inflate(getContext(), R.layout.view_showtime, this);
    }

    /**
     * Setter to set the view model for this item
     *
     * @param viewModel the view model containing the needed info to draw the show time
     */
    public void setViewModel(ShowtimeViewVM viewModel) {
        // The plain copy inflated by init() is replaced by a data-bound one, so the binding has a
        // view model to bind to and the showtime is shown once.
        removeAllViews();
        ViewShowtimeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_showtime, this, true);
        binding.setViewModel(viewModel);
        // Shown only once a view model is bound.
        this.setVisibility(View.VISIBLE);
    }

    /**
     * Gray out the showtime container when the showtime isn't available
     *
     * @param container the showtime container/holder
     * @param available the indicator of whether this show time available or not
     */
    @BindingAdapter(value = "adapter_is_available")
    public static void enableShowtimeAdapter(CardView container, boolean available) {
        // Only the unavailable case changes the colour. An available showtime keeps the card's
        // current background.
        if (!available) {
            container.setCardBackgroundColor(ContextCompat.getColor(container.getContext(), R.color.colorDisabled));
        }
    }
}
