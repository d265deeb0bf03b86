/*
 * Error view for card details that encodes the card's number as a QR code and draws it in the
 * layout's qrcode image once setData is called. getLayoutId supplies the layout that holds that
 * image.
 */
package com.gardenor.ccgsocle.views.error;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bratadex.model.interfaces.ICard;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.base.ErrorView;

import net.glxn.qrgen.android.QRCode;

public class CardDetailsErrorView extends ErrorView {
    public CardDetailsErrorView(Context context) {
        super(context);
    }

    public CardDetailsErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardDetailsErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CardDetailsErrorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setData(ICard card) {
        // setData needs the layout already in place; otherwise findViewById returns null and
        // setImageBitmap fails.
        ImageView imageView = findViewById(R.id.qrcode);
        QRCode qrCode = QRCode.from(card.getNumber());
        // A fixed 700 by 700 bitmap is built on each call, whatever the ImageView's measured size.
        qrCode.withSize(700, 700);
        imageView.setImageBitmap(qrCode.bitmap());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_error_card_details;
    }
}
