/*
 * Exposes an event's title, type, site, subtitle, description and poster as display values,
 * pairing texts with a visibility that hides them when empty. Type and site are capitalized, and
 * the description is converted from HTML to styled text. onClick routes the event's link. A URL
 * opens in the web view with the app marker added to its query. Otherwise a movie link opens the
 * movie screen.
 */
package com.gardenor.ccgsocle.mvvm.listing.events;

import android.net.Uri;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bratadex.model.constants.LinkType;
import com.bratadex.model.interfaces.IEvent;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.movie.BaseMovieActivity;
import com.gardenor.ccgsocle.activities.webview.WebViewActivity;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.utils.ResourceUtil;
import com.gardenor.util.string.StringUtil;

public abstract class BaseEventVM extends BaseViewModel {

  public static final int LAYOUT_ID = R.layout.item_event_as_landscape;
  protected final IEvent mEvent;
  /**
   * Added to the query of the link URL before the web view opens.
   */
  private static final String TYPE_ANDROID = "?app=android";

  public BaseEventVM(IEvent event) {
    mEvent = event;
  }

  public String getTitle() {
    return mEvent.getTitle();
  }

  public int getTitleVisibility() {
    return TextUtils.isEmpty(getTitle()) ? View.GONE : View.VISIBLE;
  }

  /**
   * The shared row shows when at least one of its two parts is shown, and hides only when both
   * type and site are empty.
   */
  public int getTypeAndSiteLayoutVisibility() {
    return getTypeVisibility() == View.VISIBLE || getSiteVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE;
  }

  public String getType() {
    return StringUtil.capitalize(mEvent.getType());
  }

  public int getTypeVisibility() {
    return TextUtils.isEmpty(mEvent.getType()) ? View.GONE : View.VISIBLE;
  }

  /**
   * A missing site gives null rather than an exception. getSiteVisibility makes the same null
   * check, so the row hides in that case.
   */
  public String getSite() {
    if (mEvent.getSite() == null) {
      return null;
    }
    return StringUtil.capitalize(mEvent.getSite().getName());
  }

  public int getSiteVisibility() {
    return mEvent.getSite() == null || TextUtils.isEmpty(mEvent.getSite().getName()) ? View.GONE : View.VISIBLE;
  }

  public Spanned getDescription() {
    return ResourceUtil.getSpannedFromHtml(StringUtil.capitalize(mEvent.getDescription()));
  }

  public int getDescriptionVisibility() { return View.GONE; }

  public String getSubtitle() {
    return mEvent.getSubtitle();
  }

  public int getSubtitleVisibility() {
    return TextUtils.isEmpty(getSubtitle()) ? View.GONE : View.VISIBLE;
  }

  public String getPosterUrl() {
    return mEvent.getPoster();
  }

  public void onClick(View v) {
    if(mEvent.getLink() == null) {
      return;
    }
    // A URL takes priority over the link type, so a movie link that also carries a URL opens the
    // web view.
    if(mEvent.getLink().getUrl() != null) {
      final Uri base = Uri.parse(mEvent.getLink().getUrl());
      final String query = base.getEncodedQuery();
      // substring(1) drops the leading question mark to get the bare parameter. A query "id=3"
      // becomes "id=3&app=android", and an empty or missing query becomes just "app=android".
      final String extra = TYPE_ANDROID.substring(1);
      final Uri url = base.buildUpon().encodedQuery(TextUtils.isEmpty(query) ? extra : query + "&" + extra).build();
      WebViewActivity.openMe(v.getContext(), url);
    } else if (mEvent.getLink().getLinkType() == LinkType.MOVIE) {
      final ImageView posterView = v.findViewById(R.id.bg_image);
      BaseMovieActivity.openMe(v.getContext(), mEvent.getLink().getMovie(), posterView);
    }
  }
}
