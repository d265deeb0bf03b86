/*
 * Shows one card full-screen from an EasyCardsParams parcelable carried in the launching intent.
 * openMe and getLaunchingIntent build that intent. onCreate reads the extra back, inflates the
 * layout and hands the params to fillView. fillView binds each section in turn: top band, icon,
 * title, image, button and close. It hides the top band, icon and image when their param is null.
 */
package com.gardenor.core.card.fullscreen;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.gardenor.core.R;
import com.gardenor.core.base.activities.EasyBaseActivity;
import com.gardenor.core.card.EasyCardsParams;
import com.gardenor.core.onboarding.EasyCardOnBoardingClickListener;
import com.gardenor.core.views.textview.EasyTextUiView;

public class EasyFullScreenCardActivity extends EasyBaseActivity {

    /**
     * Intent extra key: getLaunchingIntent writes the params under it and onCreate reads them
     * back, so both sides must use this same constant.
     */
    public final static String EASY_CARD_PARAMS = "EASY_CARD_PARAMS";
    protected EasyCardsParams mEasyCardsParams;

    public static void openMe(@NonNull Context context, @NonNull EasyCardsParams params) {
        context.startActivity(getLaunchingIntent(context, params));
    }

    @NonNull
    public static Intent getLaunchingIntent(@NonNull Context context, @NonNull EasyCardsParams params) {
        Intent intent = new Intent(context, EasyFullScreenCardActivity.class);
        intent.putExtra(EASY_CARD_PARAMS, params);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Params are read before any view exists; fillView takes them as NonNull, so the activity
        // expects to be started through getLaunchingIntent with the extra present.
        mEasyCardsParams = getIntent().getParcelableExtra(EASY_CARD_PARAMS);

        // The layout must be inflated before fillView, since every section is looked up by id in
        // it.
        setContentView(R.layout.easy_fullscreen_card);

        fillView(mEasyCardsParams);
    }

    protected void fillView(@NonNull EasyCardsParams cardParams) {

        // Top
        View top = findViewById(R.id.easy_full_card_top);
        // A null color hides the whole top band instead of showing it uncolored.
        if (cardParams.getColor() != null) {
            Drawable background = ContextCompat.getDrawable(this, R.drawable.easy_full_card_top_rounded_background);
            // SRC_IN keeps the rounded drawable's shape and replaces its pixels with the card
            // color.
            background.setColorFilter(mEasyCardsParams.getColor(), PorterDuff.Mode.SRC_IN);
            top.setBackground(background);
        } else {
            top.setVisibility(View.GONE);
        }
        // Icon
        ImageView icon = (ImageView) findViewById(R.id.easy_full_card_icon);
        if (cardParams.getIcon() != null) {
            icon.setImageDrawable(ContextCompat.getDrawable(this, cardParams.getIcon()));
            // Measuring with UNSPECIFIED gives the icon's natural height before any layout pass,
            // which the margin below depends on.
            icon.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // Negative half height pulls the icon up over the view above it; an 80px icon gets
            // topMargin -40, and integer division truncates an 81px icon to -40 as well.
            int margin = icon.getMeasuredHeight()/-2;
            ((ViewGroup.MarginLayoutParams)icon.getLayoutParams()).topMargin = margin;
        } else {
            icon.setVisibility(View.GONE);
        }

        // Title
        TextView title = (TextView) findViewById(R.id.easy_full_card_title);
        // The title is always bound, with no null check here, unlike the sections around it.
        EasyTextUiView.Companion.applyParams(title, cardParams.getTitle());

        // Image
        ImageView img = (ImageView) findViewById(R.id.easy_full_card_img);
        if (cardParams.getImgUrl() != null) {
            // Glide.with rejects a destroyed activity, so the load is skipped then and the image
            // view stays visible but empty.
            if (!isDestroyed()) {
                Glide.with(this).load(cardParams.getImgUrl()).into(img);
            }
        } else {
            img.setVisibility(View.GONE);
        }

        // Button
        Button button = (Button) findViewById(R.id.easy_full_card_link);
        EasyTextUiView.Companion.applyParams(button, cardParams.getButtonParams());
        // Button params are always applied, but a click listener is attached only when a click is
        // given; otherwise the button gets no listener here.
        if (cardParams.getButtonClick() != null) {
            button.setOnClickListener(new EasyCardOnBoardingClickListener(cardParams.getButtonClick(), "Clic_Button"));
        }

        // Close
        findViewById(R.id.easy_full_card_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only finishes this activity; no result is set.
                finish();
            }
        });

    }
}
