package com.gardenor.ccgsocle.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spanned;
import android.text.TextUtils;

import com.bratadex.model.interfaces.IOrder;
import com.bratadex.model.interfaces.ITheater;
import com.gardenor.ccgsocle.R;
import com.gardenor.local_sdk.utils.ModelDateUtil;

public class ShareUtil {
    public static Intent buildContactUsDrawer(Context context, String email) {
        return getMailToIntent(email, context.getString(R.string.theater_contact_fid_subject));
    }

    /**
     * When the theater has no email, a fixed default address is used, while the subject still
     * names the theater.
     */
    public static Intent buildContactUsTheater(Context context, ITheater theater) {
        return getMailToIntent(TextUtils.isEmpty(theater.getEmail())
                ? "contact@cinema.example"
                : theater.getEmail(), context.getString(R.string.theater_contact_subject, theater.getName()));
    }

    private static Intent getMailToIntent(String contactAddress, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // A bare mailto: Uri with ACTION_SENDTO limits handling to email apps; the recipient goes
        // in EXTRA_EMAIL, which expects a String array.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {
            contactAddress
        });
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        return intent;
    }

    public static void updateOrderIntentForMail(final Context context, Intent intent, IOrder order, Bitmap bitmap) {
        addImageToIntent(context, intent, order, bitmap);
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_order_mail_object, order.getOrderShowtime().getOrderMovie().getTitle(), order.getOrderShowtime().getTheater().getName()));
        // A seats count of 0 falls back to the number of ticket lines; example: seats 0 with 3
        // ticket lines gives 3, and seats 2 gives 2.
        int numberOfTickets = order.getSeatsCount() != 0 ? order.getSeatsCount() : order.getTicketLines().size();
        // The title is HTML-encoded because the body string is parsed as HTML by
        // getSpannedFromHtml, so characters such as & or < in a title are shown as text.
        intent.putExtra(Intent.EXTRA_TEXT, ResourceUtil.getSpannedFromHtml(context.getString(R.string.share_mail_body, TextUtils.htmlEncode(order.getOrderShowtime().getOrderMovie().getTitle()),
                order.getStartDateStr(), numberOfTickets, order.getHourStr())));
    }

    public static void updateOrderIntentForMessageApp(Context context, Intent intent, IOrder order, Bitmap bitmap) {
        // The start date is formatted with the shared order-share format from ModelDateUtil.
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_order_default_message, order.getOrderShowtime().getOrderMovie().getTitle(),
                ModelDateUtil.INSTANCE.getFormatForOrderShare().format(order.getOrderShowtime().getStartDate())));
        addImageToIntent(context, intent, order, bitmap);
    }

    public static void updateOrderIntentForOtherApps(Context context, Intent intent, IOrder order) {
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_order_default_message, order.getOrderShowtime().getOrderMovie().getTitle(),
                ModelDateUtil.INSTANCE.getFormatForOrderShare().format(order.getOrderShowtime().getStartDate())));
        // Text only with no image, so plain text suits apps that don't accept image streams.
        intent.setType("text/plain");
    }

    private static void addImageToIntent(Context context, Intent intent, IOrder order, Bitmap bitmap) {
        addImageToIntent(context, intent, order.getCCGId(), bitmap);
    }

    /**
     * The order's CCG id is passed to the cache helper along with the bitmap; the same intent is
     * returned for chaining.
     */
    public static Intent addImageToIntent(Context context, Intent intent, String ccgId, Bitmap bitmap) {
        Uri bmpUri = ShareImageHelper.putImageInCache(context, bitmap, ccgId);
        intent.putExtra(Intent.EXTRA_STREAM, bmpUri);
        intent.setType("image/*");
        return intent;
    }

    /**
     * Type text/html with a Spanned body; the one-argument overload below does the same without a
     * subject and takes a plain String.
     */
    public static Intent getShareHtmlIntent(String subject, Spanned text) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/html");
        i.putExtra(Intent.EXTRA_SUBJECT, subject);
        i.putExtra(Intent.EXTRA_TEXT, text);
        return i;
    }

    public static Intent getShareHtmlIntent(String text) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/html");
        i.putExtra(Intent.EXTRA_TEXT, text);
        return i;
    }

    public static Intent getTextShareIntent(String text) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, text);
        return i;
    }

    public static void updateIntentWithSubject(Intent intent, String subject) {
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
    }

}
