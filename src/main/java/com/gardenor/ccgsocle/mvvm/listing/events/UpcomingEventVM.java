package com.gardenor.ccgsocle.mvvm.listing.events;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bratadex.model.constants.LinkType;
import com.bratadex.model.interfaces.IEvent;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.movie.BaseMovieActivity;
import com.gardenor.ccgsocle.activities.webview.WebViewActivity;

/**
 * Upfront event row at the top of the on-display and coming-soon lists: poster, title, subtitle
 * and a "more infos" button when the event links to a page or a movie.
 */
public class UpcomingEventVM extends BaseEventVM {

    public static final int LAYOUT_ID = R.layout.item_upcoming_event;
    private static final String TYPE_ANDROID = "?app=android";

    public UpcomingEventVM(IEvent event) {
        super(event);
    }

    public String getTitleText() {
        return mEvent.getTitle();
    }

    public String getSubtitleText() {
        return mEvent.getSubtitle();
    }

    public int getMoreInfosButtonVisibility() {
        return mEvent.getLink() != null
                && (mEvent.getLink().getUrl() != null || mEvent.getLink().getLinkType() == LinkType.MOVIE)
                ? View.VISIBLE : View.GONE;
    }

    /**
     * Opens the event's page in a web view, or its movie with the poster as shared view.
     */
    public void onMoreInfosButtonClick(View view, ImageView poster) {
        if (mEvent.getLink() == null) {
            return;
        }
        if (mEvent.getLink().getUrl() != null) {
            final Uri base = Uri.parse(mEvent.getLink().getUrl());
            final String query = base.getEncodedQuery();
            final String extra = TYPE_ANDROID.substring(1);
            WebViewActivity.openMe(view.getContext(), base.buildUpon().encodedQuery(TextUtils.isEmpty(query) ? extra : query + "&" + extra).build());
        } else if (mEvent.getLink().getLinkType() == LinkType.MOVIE) {
            BaseMovieActivity.openMe(view.getContext(), mEvent.getLink().getMovie(), poster);
        }
    }
}
