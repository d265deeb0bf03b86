package com.gardenor.ccgsocle.views.viewholders.mytheater;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratadex.model.interfaces.IFare;
import com.gardenor.ccgsocle.R;

/**
 * Row of a theater fare (layout item_fare): name and price, and its description when the row is
 * the expanded one. The holder is the row's tag, so a click listener on the row finds it.
 */
public class FareViewHolder extends RecyclerView.ViewHolder {

    private final TextView mName;
    private final TextView mPrice;
    private final TextView mDescription;
    private final ImageView mArrow;

    public FareViewHolder(@NonNull View itemView) {
        super(itemView);
        itemView.setTag(this);
        mName = itemView.findViewById(R.id.fare_name);
        mPrice = itemView.findViewById(R.id.fare_price);
        mDescription = itemView.findViewById(R.id.fare_description);
        mArrow = itemView.findViewById(R.id.fare_arrow);
    }

    public void bind(IFare fare, int position, int expandedPosition) {
        mName.setText(fare.getName());
        mPrice.setText(fare.getPrice());
        boolean hasDescription = !TextUtils.isEmpty(fare.getDescription());
        boolean expanded = hasDescription && position == expandedPosition;
        mDescription.setText(fare.getDescription());
        mDescription.setVisibility(expanded ? View.VISIBLE : View.GONE);
        mArrow.setVisibility(hasDescription ? View.VISIBLE : View.INVISIBLE);
        mArrow.setImageResource(expanded ? R.drawable.arrow_up : R.drawable.arrow_down);
    }
}
