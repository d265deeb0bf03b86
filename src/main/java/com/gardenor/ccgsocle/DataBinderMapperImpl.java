/*
 * Turns an Android layout resource id and an inflated root view into the matching data binding
 * object, and answers the reverse lookups that the androidx DataBinderMapper contract asks for. A
 * static SparseIntArray, filled when the class loads, maps each R.layout id to a dense internal
 * number from 1 to 76. getDataBinder switches on that number, checks the root view's tag against
 * the tag string expected for the layout, and constructs that layout's BindingImpl class; numbers
 * 1 to 50 are matched in getDataBinder itself and 51 to 76 in internalGetViewDataBinding1. Two
 * nested lookup classes are filled on first use and map tag strings back to layout ids and binding
 * variable ids to names, and collectDependencies hands back one further mapper.
 */
package com.gardenor.ccgsocle;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.databinding.FragmentAddFidelityCardBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentBaseMovieBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentCardDetailsBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentCardsHolderBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentConcessionsBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentCurrentTicketsBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentEventsBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentExpressReservationBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentHomeOnDisplayBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentHomeToComeBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentLoginBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentNotPagedMyTheaterBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentOrderDetailsBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentOrderDetailsStubBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentOrderVersoDetailsStubBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentPagedMyTheaterBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentPagerPricesBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentPersonalInfosBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentSettingsBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentShowLoyaltyCardBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentShowtimeDetailBindingImpl;
import com.gardenor.ccgsocle.databinding.FragmentShowtimeDetailBindingLandImpl;
import com.gardenor.ccgsocle.databinding.FragmentSignupBindingImpl;
import com.gardenor.ccgsocle.databinding.IncludeManualFidelityBindingImpl;
import com.gardenor.ccgsocle.databinding.IncludeScanFidelityBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemAggloHeaderBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemAllTheatersOfAggloBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemAmenitiesFilterBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemConcessionFamilyBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemCurrentOrderBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemCurrentTicketsEmptyBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemEmptyCardsHolderBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemEmptySpecialOffersBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemEventAsLandscapeBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemEventBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemEventsEmptyBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemExpressCinemaInfosBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemExpressEmptyBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemExpressMovieShowtimeBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemFidelityCardBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemHorizontalMovieWithCastingBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemHorizontalMovieWithPreviewWarningBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemHorizontalMovieWithRatingAndCastingBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemMostWaitedMoviesBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemMovieShowtimesBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemOldOrderBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemOldOrderStubBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemOldOrdersEmptyBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemShowtimesEmptyBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemSpecialOfferBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemTabsBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemTheaterBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemTheaterOfAggloBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemTicketFooterBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemTicketHeaderBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemTicketLineBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemTitleBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemTitleColoredBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemUpcomingEventBindingImpl;
import com.gardenor.ccgsocle.databinding.ItemVerticalMovieBindingImpl;
import com.gardenor.ccgsocle.databinding.NoResultWithFiltersBindingImpl;
import com.gardenor.ccgsocle.databinding.VerticalListingBindingBindingImpl;
import com.gardenor.ccgsocle.databinding.ViewCommonBlockMyTheaterBindingImpl;
import com.gardenor.ccgsocle.databinding.ViewExhibitorCommentBindingImpl;
import com.gardenor.ccgsocle.databinding.ViewLocalitySelectorOpenerBindingImpl;
import com.gardenor.ccgsocle.databinding.ViewMovieAllocineLinkBindingImpl;
import com.gardenor.ccgsocle.databinding.ViewMovieCertificateBindingImpl;
import com.gardenor.ccgsocle.databinding.ViewMovieDetailsBindingImpl;
import com.gardenor.ccgsocle.databinding.ViewMovieDetailsFicheBindingImpl;
import com.gardenor.ccgsocle.databinding.ViewMovieHeaderBindingImpl;
import com.gardenor.ccgsocle.databinding.ViewMovieNoteBindingImpl;
import com.gardenor.ccgsocle.databinding.ViewMovieNoteContainerBindingImpl;
import com.gardenor.ccgsocle.databinding.ViewMovieShowtimesBindingImpl;
import com.gardenor.ccgsocle.databinding.ViewMovieSynopsisBindingImpl;
import com.gardenor.ccgsocle.databinding.ViewMovieTagsBindingImpl;
import com.gardenor.ccgsocle.databinding.ViewPersonalInfoBindingImpl;
import com.gardenor.ccgsocle.databinding.ViewShowtimeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once, so all instances answer every
 * call the same way, and the tables are only read after their static initializers finish.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent key and
   * getDataBinder treats 0 as "not a layout of this mapper". A new layout needs an unused number
   * above 0, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in one of the two switches and a key in
   * InnerLayoutIdLookup, or one of the lookup directions will not know it.
   */
  private static final int LAYOUT_FRAGMENTADDFIDELITYCARD = 1;

  private static final int LAYOUT_FRAGMENTBASEMOVIE = 2;

  private static final int LAYOUT_FRAGMENTCARDDETAILS = 3;

  private static final int LAYOUT_FRAGMENTCARDSHOLDER = 4;

  private static final int LAYOUT_FRAGMENTCONCESSIONS = 5;

  private static final int LAYOUT_FRAGMENTCURRENTTICKETS = 6;

  private static final int LAYOUT_FRAGMENTEVENTS = 7;

  private static final int LAYOUT_FRAGMENTEXPRESSRESERVATION = 8;

  private static final int LAYOUT_FRAGMENTHOMEONDISPLAY = 9;

  private static final int LAYOUT_FRAGMENTHOMETOCOME = 10;

  private static final int LAYOUT_FRAGMENTLOGIN = 11;

  private static final int LAYOUT_FRAGMENTNOTPAGEDMYTHEATER = 12;

  private static final int LAYOUT_FRAGMENTORDERDETAILS = 13;

  private static final int LAYOUT_FRAGMENTORDERDETAILSSTUB = 14;

  private static final int LAYOUT_FRAGMENTORDERVERSODETAILSSTUB = 15;

  private static final int LAYOUT_FRAGMENTPAGEDMYTHEATER = 16;

  private static final int LAYOUT_FRAGMENTPAGERPRICES = 17;

  private static final int LAYOUT_FRAGMENTPERSONALINFOS = 18;

  private static final int LAYOUT_FRAGMENTSETTINGS = 19;

  private static final int LAYOUT_FRAGMENTSHOWLOYALTYCARD = 20;

  /**
   * One number covers both the portrait and the landscape showtime detail roots; the case for 21
   * tells them apart by the root tag, not by a second number.
   */
  private static final int LAYOUT_FRAGMENTSHOWTIMEDETAIL = 21;

  private static final int LAYOUT_FRAGMENTSIGNUP = 22;

  private static final int LAYOUT_INCLUDEMANUALFIDELITY = 23;

  private static final int LAYOUT_INCLUDESCANFIDELITY = 24;

  private static final int LAYOUT_ITEMAGGLOHEADER = 25;

  private static final int LAYOUT_ITEMALLTHEATERSOFAGGLO = 26;

  private static final int LAYOUT_ITEMAMENITIESFILTER = 27;

  private static final int LAYOUT_ITEMCONCESSIONFAMILY = 28;

  private static final int LAYOUT_ITEMCURRENTORDER = 29;

  private static final int LAYOUT_ITEMCURRENTTICKETSEMPTY = 30;

  private static final int LAYOUT_ITEMEMPTYCARDSHOLDER = 31;

  private static final int LAYOUT_ITEMEMPTYSPECIALOFFERS = 32;

  private static final int LAYOUT_ITEMEVENT = 33;

  /**
   * A separate layout with its own resource id and number, matched only against a "layout/" tag;
   * it is not the landscape variant of item_event, which would share item_event's number instead.
   */
  private static final int LAYOUT_ITEMEVENTASLANDSCAPE = 34;

  private static final int LAYOUT_ITEMEVENTSEMPTY = 35;

  private static final int LAYOUT_ITEMEXPRESSCINEMAINFOS = 36;

  private static final int LAYOUT_ITEMEXPRESSEMPTY = 37;

  private static final int LAYOUT_ITEMEXPRESSMOVIESHOWTIME = 38;

  private static final int LAYOUT_ITEMFIDELITYCARD = 39;

  private static final int LAYOUT_ITEMHORIZONTALMOVIEWITHCASTING = 40;

  private static final int LAYOUT_ITEMHORIZONTALMOVIEWITHPREVIEWWARNING = 41;

  private static final int LAYOUT_ITEMHORIZONTALMOVIEWITHRATINGANDCASTING = 42;

  private static final int LAYOUT_ITEMMOSTWAITEDMOVIES = 43;

  private static final int LAYOUT_ITEMMOVIESHOWTIMES = 44;

  private static final int LAYOUT_ITEMOLDORDER = 45;

  /**
   * Declared before the stub constant but numbered 47, one above the stub's 46. The values match
   * the order of the lookup puts and of the switch cases below, where item_old_order_stub comes
   * first, so the order of declaration here has no effect; only the uniqueness of each value
   * matters to the switches.
   */
  private static final int LAYOUT_ITEMOLDORDERSEMPTY = 47;

  private static final int LAYOUT_ITEMOLDORDERSTUB = 46;

  private static final int LAYOUT_ITEMSHOWTIMESEMPTY = 48;

  private static final int LAYOUT_ITEMSPECIALOFFER = 49;

  /**
   * 50 is the boundary between the two dispatch methods: numbers up to here are matched in
   * getDataBinder's own switch and numbers from 51 in internalGetViewDataBinding1, so moving a
   * layout across this boundary means moving its case to the other method as well.
   */
  private static final int LAYOUT_ITEMTABS = 50;

  /**
   * First number handled by internalGetViewDataBinding1 rather than by getDataBinder's switch.
   */
  private static final int LAYOUT_ITEMTHEATER = 51;

  private static final int LAYOUT_ITEMTHEATEROFAGGLO = 52;

  private static final int LAYOUT_ITEMTICKETFOOTER = 53;

  private static final int LAYOUT_ITEMTICKETHEADER = 54;

  private static final int LAYOUT_ITEMTICKETLINE = 55;

  private static final int LAYOUT_ITEMTITLE = 56;

  private static final int LAYOUT_ITEMTITLECOLORED = 57;

  private static final int LAYOUT_ITEMUPCOMINGEVENT = 58;

  private static final int LAYOUT_ITEMVERTICALMOVIE = 59;

  private static final int LAYOUT_NORESULTWITHFILTERS = 60;

  private static final int LAYOUT_VERTICALLISTINGBINDING = 61;

  private static final int LAYOUT_VIEWCOMMONBLOCKMYTHEATER = 62;

  private static final int LAYOUT_VIEWEXHIBITORCOMMENT = 63;

  private static final int LAYOUT_VIEWLOCALITYSELECTOROPENER = 64;

  private static final int LAYOUT_VIEWMOVIEALLOCINELINK = 65;

  private static final int LAYOUT_VIEWMOVIECERTIFICATE = 66;

  private static final int LAYOUT_VIEWMOVIEDETAILS = 67;

  private static final int LAYOUT_VIEWMOVIEDETAILSFICHE = 68;

  private static final int LAYOUT_VIEWMOVIEHEADER = 69;

  private static final int LAYOUT_VIEWMOVIENOTE = 70;

  private static final int LAYOUT_VIEWMOVIENOTECONTAINER = 71;

  private static final int LAYOUT_VIEWMOVIESHOWTIMES = 72;

  private static final int LAYOUT_VIEWMOVIESYNOPSIS = 73;

  private static final int LAYOUT_VIEWMOVIETAGS = 74;

  private static final int LAYOUT_VIEWPERSONALINFO = 75;

  /**
   * 76 is both the highest internal number and the count of layouts, and it is the capacity given
   * to the SparseIntArray below, so the array starts large enough for every put in the static
   * block.
   */
  private static final int LAYOUT_VIEWSHOWTIME = 76;

  /**
   * Keyed by R.layout resource id and valued by the internal numbers above. Filled once in the
   * static block below when the class loads and only read afterwards, by both getDataBinder
   * overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(76);

  static {
    // Each put pairs one layout resource with its internal number. A layout missing here makes
    // getDataBinder return null for it even if a switch case exists for its number, because the
    // lookup would give 0 and no case would be tried.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_fidelity_card, LAYOUT_FRAGMENTADDFIDELITYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_movie, LAYOUT_FRAGMENTBASEMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_details, LAYOUT_FRAGMENTCARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cards_holder, LAYOUT_FRAGMENTCARDSHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_concessions, LAYOUT_FRAGMENTCONCESSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_current_tickets, LAYOUT_FRAGMENTCURRENTTICKETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_events, LAYOUT_FRAGMENTEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_express_reservation, LAYOUT_FRAGMENTEXPRESSRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_on_display, LAYOUT_FRAGMENTHOMEONDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_to_come, LAYOUT_FRAGMENTHOMETOCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_not_paged_my_theater, LAYOUT_FRAGMENTNOTPAGEDMYTHEATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_details, LAYOUT_FRAGMENTORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_details_stub, LAYOUT_FRAGMENTORDERDETAILSSTUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_verso_details_stub, LAYOUT_FRAGMENTORDERVERSODETAILSSTUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_paged_my_theater, LAYOUT_FRAGMENTPAGEDMYTHEATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pager_prices, LAYOUT_FRAGMENTPAGERPRICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_infos, LAYOUT_FRAGMENTPERSONALINFOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_loyalty_card, LAYOUT_FRAGMENTSHOWLOYALTYCARD);
    // Registered once although the layout has a portrait and a landscape variant: both share this
    // resource id, and getDataBinder picks the variant later from the root tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_showtime_detail, LAYOUT_FRAGMENTSHOWTIMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_manual_fidelity, LAYOUT_INCLUDEMANUALFIDELITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_scan_fidelity, LAYOUT_INCLUDESCANFIDELITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agglo_header, LAYOUT_ITEMAGGLOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_theaters_of_agglo, LAYOUT_ITEMALLTHEATERSOFAGGLO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_amenities_filter, LAYOUT_ITEMAMENITIESFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_concession_family, LAYOUT_ITEMCONCESSIONFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_current_order, LAYOUT_ITEMCURRENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_current_tickets_empty, LAYOUT_ITEMCURRENTTICKETSEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_cards_holder, LAYOUT_ITEMEMPTYCARDSHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_special_offers, LAYOUT_ITEMEMPTYSPECIALOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event, LAYOUT_ITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_as_landscape, LAYOUT_ITEMEVENTASLANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_events_empty, LAYOUT_ITEMEVENTSEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_express_cinema_infos, LAYOUT_ITEMEXPRESSCINEMAINFOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_express_empty, LAYOUT_ITEMEXPRESSEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_express_movie_showtime, LAYOUT_ITEMEXPRESSMOVIESHOWTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fidelity_card, LAYOUT_ITEMFIDELITYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_movie_with_casting, LAYOUT_ITEMHORIZONTALMOVIEWITHCASTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_movie_with_preview_warning, LAYOUT_ITEMHORIZONTALMOVIEWITHPREVIEWWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_movie_with_rating_and_casting, LAYOUT_ITEMHORIZONTALMOVIEWITHRATINGANDCASTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_most_waited_movies, LAYOUT_ITEMMOSTWAITEDMOVIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_movie_showtimes, LAYOUT_ITEMMOVIESHOWTIMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_old_order, LAYOUT_ITEMOLDORDER);
    // The stub (46) is put before the orders-empty layout (47), so the numbers ascend with the
    // puts even though the two constants are declared in the other order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_old_order_stub, LAYOUT_ITEMOLDORDERSTUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_old_orders_empty, LAYOUT_ITEMOLDORDERSEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_showtimes_empty, LAYOUT_ITEMSHOWTIMESEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_special_offer, LAYOUT_ITEMSPECIALOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tabs, LAYOUT_ITEMTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theater, LAYOUT_ITEMTHEATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theater_of_agglo, LAYOUT_ITEMTHEATEROFAGGLO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ticket_footer, LAYOUT_ITEMTICKETFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ticket_header, LAYOUT_ITEMTICKETHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ticket_line, LAYOUT_ITEMTICKETLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title, LAYOUT_ITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_colored, LAYOUT_ITEMTITLECOLORED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upcoming_event, LAYOUT_ITEMUPCOMINGEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vertical_movie, LAYOUT_ITEMVERTICALMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_result_with_filters, LAYOUT_NORESULTWITHFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vertical_listing_binding, LAYOUT_VERTICALLISTINGBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_common_block_my_theater, LAYOUT_VIEWCOMMONBLOCKMYTHEATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_exhibitor_comment, LAYOUT_VIEWEXHIBITORCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_locality_selector_opener, LAYOUT_VIEWLOCALITYSELECTOROPENER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_movie_allocine_link, LAYOUT_VIEWMOVIEALLOCINELINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_movie_certificate, LAYOUT_VIEWMOVIECERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_movie_details, LAYOUT_VIEWMOVIEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_movie_details_fiche, LAYOUT_VIEWMOVIEDETAILSFICHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_movie_header, LAYOUT_VIEWMOVIEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_movie_note, LAYOUT_VIEWMOVIENOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_movie_note_container, LAYOUT_VIEWMOVIENOTECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_movie_showtimes, LAYOUT_VIEWMOVIESHOWTIMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_movie_synopsis, LAYOUT_VIEWMOVIESYNOPSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_movie_tags, LAYOUT_VIEWMOVIETAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_personal_info, LAYOUT_VIEWPERSONALINFO);
    // Last of 76 puts, one per internal number, so no two layouts share a number and every number
    // from 1 to 76 is mapped from some layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_showtime, LAYOUT_VIEWSHOWTIME);
  }

  /**
   * Builds the binding for a layout with a single root view. It maps layoutId through
   * INTERNAL_LAYOUT_ID_LOOKUP, requires the root to carry a tag, and returns a new BindingImpl
   * only when that tag equals the string expected for the layout. It returns null for a layout id
   * this mapper does not register, throws RuntimeException for a root without a tag, and throws
   * IllegalArgumentException for a tag that names another layout or variant.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a key it does not hold; for example an id from a layout
    // registered nowhere here yields 0, and the method goes straight to the final return null
    // without reading the view at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once before the switch so every case, including those in
      // internalGetViewDataBinding1, compares against the same value; it is the only thing that
      // tells the portrait and landscape showtime detail roots apart.
      final Object tag = view.getTag();
      // A null tag is rejected for every registered layout before any case runs, which gives a
      // root without a tag its own error instead of the per-layout "invalid tag" message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Handles internal numbers 1 to 50. There is no default branch and every case here either
      // returns or throws, so control reaches the line after this switch only for numbers 51 to
      // 76.
      switch(localizedLayoutId) {
        // Every case follows one pattern: compare the tag with the literal tag string for the
        // layout, construct that layout's BindingImpl from the component and the root view on a
        // match, and throw otherwise. Because each case ends in return or throw, none falls
        // through to the next case.
        case  LAYOUT_FRAGMENTADDFIDELITYCARD: {
          // Calling equals on the string literal rather than on the tag means a tag of another
          // type simply fails the match and reaches the throw, instead of being compared with its
          // own equals method.
          if("layout/fragment_add_fidelity_card_0".equals(tag)) {
            return new FragmentAddFidelityCardBindingImpl(component, view);
          }
          // Example: a request for fragment_add_fidelity_card whose root is tagged
          // "layout/fragment_login_0" ends here, and the message includes that received tag so the
          // mismatch between requested layout and inflated view can be traced.
          throw new IllegalArgumentException("The tag for fragment_add_fidelity_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEMOVIE: {
          if("layout/fragment_base_movie_0".equals(tag)) {
            return new FragmentBaseMovieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_movie is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDDETAILS: {
          if("layout/fragment_card_details_0".equals(tag)) {
            return new FragmentCardDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDSHOLDER: {
          if("layout/fragment_cards_holder_0".equals(tag)) {
            return new FragmentCardsHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cards_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONCESSIONS: {
          if("layout/fragment_concessions_0".equals(tag)) {
            return new FragmentConcessionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_concessions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCURRENTTICKETS: {
          if("layout/fragment_current_tickets_0".equals(tag)) {
            return new FragmentCurrentTicketsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_current_tickets is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTS: {
          if("layout/fragment_events_0".equals(tag)) {
            return new FragmentEventsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_events is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPRESSRESERVATION: {
          if("layout/fragment_express_reservation_0".equals(tag)) {
            return new FragmentExpressReservationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_express_reservation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEONDISPLAY: {
          if("layout/fragment_home_on_display_0".equals(tag)) {
            return new FragmentHomeOnDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_on_display is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMETOCOME: {
          if("layout/fragment_home_to_come_0".equals(tag)) {
            return new FragmentHomeToComeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_to_come is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTPAGEDMYTHEATER: {
          if("layout/fragment_not_paged_my_theater_0".equals(tag)) {
            return new FragmentNotPagedMyTheaterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_not_paged_my_theater is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERDETAILS: {
          if("layout/fragment_order_details_0".equals(tag)) {
            return new FragmentOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERDETAILSSTUB: {
          if("layout/fragment_order_details_stub_0".equals(tag)) {
            return new FragmentOrderDetailsStubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_details_stub is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERVERSODETAILSSTUB: {
          if("layout/fragment_order_verso_details_stub_0".equals(tag)) {
            return new FragmentOrderVersoDetailsStubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_verso_details_stub is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGEDMYTHEATER: {
          if("layout/fragment_paged_my_theater_0".equals(tag)) {
            return new FragmentPagedMyTheaterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_paged_my_theater is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGERPRICES: {
          if("layout/fragment_pager_prices_0".equals(tag)) {
            return new FragmentPagerPricesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pager_prices is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALINFOS: {
          if("layout/fragment_personal_infos_0".equals(tag)) {
            return new FragmentPersonalInfosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_infos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOWLOYALTYCARD: {
          if("layout/fragment_show_loyalty_card_0".equals(tag)) {
            return new FragmentShowLoyaltyCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_show_loyalty_card is invalid. Received: " + tag);
        }
        // The only layout with two accepted tags. The portrait tag builds
        // FragmentShowtimeDetailBindingImpl and the landscape tag, tried next, builds
        // FragmentShowtimeDetailBindingLandImpl, so callers get different concrete classes for the
        // same layout id depending on which resource variant was inflated.
        case  LAYOUT_FRAGMENTSHOWTIMEDETAIL: {
          if("layout/fragment_showtime_detail_0".equals(tag)) {
            return new FragmentShowtimeDetailBindingImpl(component, view);
          }
          // Tried only after the portrait tag has failed to match; a tag matching neither string
          // reaches the throw below.
          if("layout-land/fragment_showtime_detail_0".equals(tag)) {
            return new FragmentShowtimeDetailBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_showtime_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if("layout/fragment_signup_0".equals(tag)) {
            return new FragmentSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEMANUALFIDELITY: {
          if("layout/include_manual_fidelity_0".equals(tag)) {
            return new IncludeManualFidelityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_manual_fidelity is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESCANFIDELITY: {
          if("layout/include_scan_fidelity_0".equals(tag)) {
            return new IncludeScanFidelityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_scan_fidelity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGGLOHEADER: {
          if("layout/item_agglo_header_0".equals(tag)) {
            return new ItemAggloHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agglo_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLTHEATERSOFAGGLO: {
          if("layout/item_all_theaters_of_agglo_0".equals(tag)) {
            return new ItemAllTheatersOfAggloBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_theaters_of_agglo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAMENITIESFILTER: {
          if("layout/item_amenities_filter_0".equals(tag)) {
            return new ItemAmenitiesFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_amenities_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONCESSIONFAMILY: {
          if("layout/item_concession_family_0".equals(tag)) {
            return new ItemConcessionFamilyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_concession_family is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCURRENTORDER: {
          if("layout/item_current_order_0".equals(tag)) {
            return new ItemCurrentOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_current_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCURRENTTICKETSEMPTY: {
          if("layout/item_current_tickets_empty_0".equals(tag)) {
            return new ItemCurrentTicketsEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_current_tickets_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTYCARDSHOLDER: {
          if("layout/item_empty_cards_holder_0".equals(tag)) {
            return new ItemEmptyCardsHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_cards_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTYSPECIALOFFERS: {
          if("layout/item_empty_special_offers_0".equals(tag)) {
            return new ItemEmptySpecialOffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_special_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVENT: {
          if("layout/item_event_0".equals(tag)) {
            return new ItemEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVENTASLANDSCAPE: {
          if("layout/item_event_as_landscape_0".equals(tag)) {
            return new ItemEventAsLandscapeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_as_landscape is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVENTSEMPTY: {
          if("layout/item_events_empty_0".equals(tag)) {
            return new ItemEventsEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_events_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPRESSCINEMAINFOS: {
          if("layout/item_express_cinema_infos_0".equals(tag)) {
            return new ItemExpressCinemaInfosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_express_cinema_infos is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPRESSEMPTY: {
          if("layout/item_express_empty_0".equals(tag)) {
            return new ItemExpressEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_express_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPRESSMOVIESHOWTIME: {
          if("layout/item_express_movie_showtime_0".equals(tag)) {
            return new ItemExpressMovieShowtimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_express_movie_showtime is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFIDELITYCARD: {
          if("layout/item_fidelity_card_0".equals(tag)) {
            return new ItemFidelityCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fidelity_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHORIZONTALMOVIEWITHCASTING: {
          if("layout/item_horizontal_movie_with_casting_0".equals(tag)) {
            return new ItemHorizontalMovieWithCastingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_movie_with_casting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHORIZONTALMOVIEWITHPREVIEWWARNING: {
          if("layout/item_horizontal_movie_with_preview_warning_0".equals(tag)) {
            return new ItemHorizontalMovieWithPreviewWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_movie_with_preview_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHORIZONTALMOVIEWITHRATINGANDCASTING: {
          if("layout/item_horizontal_movie_with_rating_and_casting_0".equals(tag)) {
            return new ItemHorizontalMovieWithRatingAndCastingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_movie_with_rating_and_casting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOSTWAITEDMOVIES: {
          if("layout/item_most_waited_movies_0".equals(tag)) {
            return new ItemMostWaitedMoviesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_most_waited_movies is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOVIESHOWTIMES: {
          if("layout/item_movie_showtimes_0".equals(tag)) {
            return new ItemMovieShowtimesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_movie_showtimes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOLDORDER: {
          if("layout/item_old_order_0".equals(tag)) {
            return new ItemOldOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_old_order is invalid. Received: " + tag);
        }
        // Cases stay in numeric order, so the stub (46) is matched before item_old_orders_empty
        // (47) even though their constants are declared the other way round; the order of cases
        // does not affect which one matches.
        case  LAYOUT_ITEMOLDORDERSTUB: {
          if("layout/item_old_order_stub_0".equals(tag)) {
            return new ItemOldOrderStubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_old_order_stub is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOLDORDERSEMPTY: {
          if("layout/item_old_orders_empty_0".equals(tag)) {
            return new ItemOldOrdersEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_old_orders_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOWTIMESEMPTY: {
          if("layout/item_showtimes_empty_0".equals(tag)) {
            return new ItemShowtimesEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_showtimes_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPECIALOFFER: {
          if("layout/item_special_offer_0".equals(tag)) {
            return new ItemSpecialOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_special_offer is invalid. Received: " + tag);
        }
        // Highest number handled in this switch (50); any number from 51 to 76 leaves the switch
        // and is passed on with the tag already checked.
        case  LAYOUT_ITEMTABS: {
          if("layout/item_tabs_0".equals(tag)) {
            return new ItemTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tabs is invalid. Received: " + tag);
        }
      }
      // Layouts 51 and above are resolved by the second lookup
      return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
    }
    // Reached only when the lookup gave 0, meaning the layout id is not one of the 76 registered
    // here; null tells the caller this mapper has no binding for it.
    return null;
  }

  /**
   * Second half of the dispatch, for internal numbers 51 to 76, called from getDataBinder with a
   * tag already known to be non-null. Each case matches the tag and returns or throws exactly as
   * in the first switch; an internalId with no case here returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked example: getDataBinder with R.layout.item_theater looks up 51, finds no case in its
      // own switch and calls this method. A root tagged "layout/item_theater_0" yields a new
      // ItemTheaterBindingImpl, while a root tagged "layout/item_title_0" throws
      // IllegalArgumentException below with that tag in the message.
      case  LAYOUT_ITEMTHEATER: {
        if("layout/item_theater_0".equals(tag)) {
          return new ItemTheaterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_theater is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTHEATEROFAGGLO: {
        if("layout/item_theater_of_agglo_0".equals(tag)) {
          return new ItemTheaterOfAggloBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_theater_of_agglo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTICKETFOOTER: {
        if("layout/item_ticket_footer_0".equals(tag)) {
          return new ItemTicketFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTICKETHEADER: {
        if("layout/item_ticket_header_0".equals(tag)) {
          return new ItemTicketHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTICKETLINE: {
        if("layout/item_ticket_line_0".equals(tag)) {
          return new ItemTicketLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_line is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTITLE: {
        if("layout/item_title_0".equals(tag)) {
          return new ItemTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTITLECOLORED: {
        if("layout/item_title_colored_0".equals(tag)) {
          return new ItemTitleColoredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_title_colored is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUPCOMINGEVENT: {
        if("layout/item_upcoming_event_0".equals(tag)) {
          return new ItemUpcomingEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_upcoming_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVERTICALMOVIE: {
        if("layout/item_vertical_movie_0".equals(tag)) {
          return new ItemVerticalMovieBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vertical_movie is invalid. Received: " + tag);
      }
      case  LAYOUT_NORESULTWITHFILTERS: {
        if("layout/no_result_with_filters_0".equals(tag)) {
          return new NoResultWithFiltersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for no_result_with_filters is invalid. Received: " + tag);
      }
      case  LAYOUT_VERTICALLISTINGBINDING: {
        if("layout/vertical_listing_binding_0".equals(tag)) {
          return new VerticalListingBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vertical_listing_binding is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOMMONBLOCKMYTHEATER: {
        if("layout/view_common_block_my_theater_0".equals(tag)) {
          return new ViewCommonBlockMyTheaterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_common_block_my_theater is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEXHIBITORCOMMENT: {
        if("layout/view_exhibitor_comment_0".equals(tag)) {
          return new ViewExhibitorCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_exhibitor_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOCALITYSELECTOROPENER: {
        if("layout/view_locality_selector_opener_0".equals(tag)) {
          return new ViewLocalitySelectorOpenerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_locality_selector_opener is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMOVIEALLOCINELINK: {
        if("layout/view_movie_allocine_link_0".equals(tag)) {
          return new ViewMovieAllocineLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_movie_allocine_link is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMOVIECERTIFICATE: {
        if("layout/view_movie_certificate_0".equals(tag)) {
          return new ViewMovieCertificateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_movie_certificate is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMOVIEDETAILS: {
        if("layout/view_movie_details_0".equals(tag)) {
          return new ViewMovieDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_movie_details is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMOVIEDETAILSFICHE: {
        if("layout/view_movie_details_fiche_0".equals(tag)) {
          return new ViewMovieDetailsFicheBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_movie_details_fiche is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMOVIEHEADER: {
        if("layout/view_movie_header_0".equals(tag)) {
          return new ViewMovieHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_movie_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMOVIENOTE: {
        if("layout/view_movie_note_0".equals(tag)) {
          return new ViewMovieNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_movie_note is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMOVIENOTECONTAINER: {
        if("layout/view_movie_note_container_0".equals(tag)) {
          return new ViewMovieNoteContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_movie_note_container is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMOVIESHOWTIMES: {
        if("layout/view_movie_showtimes_0".equals(tag)) {
          return new ViewMovieShowtimesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_movie_showtimes is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMOVIESYNOPSIS: {
        if("layout/view_movie_synopsis_0".equals(tag)) {
          return new ViewMovieSynopsisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_movie_synopsis is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMOVIETAGS: {
        if("layout/view_movie_tags_0".equals(tag)) {
          return new ViewMovieTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_movie_tags is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPERSONALINFO: {
        if("layout/view_personal_info_0".equals(tag)) {
          return new ViewPersonalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_personal_info is invalid. Received: " + tag);
      }
      // Number 76, the last case. A layout given number 77 needs a case here or in a further
      // switch as well as its lookup entries; without the case both switches miss it and
      // getDataBinder returns null for it.
      case  LAYOUT_VIEWSHOWTIME: {
        if("layout/view_showtime_0".equals(tag)) {
          return new ViewShowtimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_showtime is invalid. Received: " + tag);
      }
    }
    // From getDataBinder this is reached only if INTERNAL_LAYOUT_ID_LOOKUP holds a number above 50
    // that has no case in this switch; with the current tables every such number has one.
    return null;
  }

  /**
   * Overload for layouts whose binding spans several root views. It returns null for a null or
   * empty array; for a registered layout it requires the first view to carry a tag, and after that
   * check it returns null, as no branch here constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so the read of views[0] below can neither dereference a null array nor index
    // past an empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; an unregistered id gives 0 and skips the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; the remaining views in the array are never inspected.
      final Object tag = views[0].getTag();
      // A registered layout whose first root has no tag fails here with the same message as the
      // single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root view tag back to its R.layout id, the reverse of the tag checks in getDataBinder.
   * Both "layout/fragment_showtime_detail_0" and "layout-land/fragment_showtime_detail_0" give the
   * same id, so the orientation is lost in this direction.
   */
  @Override
  public int getLayoutId(String tag) {
    // 0 is the "unknown" answer both for a null tag and for a tag with no key in the map, matching
    // the 0 that INTERNAL_LAYOUT_ID_LOOKUP returns for unknown ids.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys initializes that nested class on first use, so its 77 puts
    // run on the first getLayoutId call with a non-null tag rather than when this mapper class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Returning the Integer directly would unbox null and throw NullPointerException for an
    // unregistered tag, so a missing key is turned into 0 explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup: ids 0 to 3 give "_all",
   * "viewModel", "viewModelAddCard" and "viewModelScanCard", and any other id returns null because
   * SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the further mappers to consult alongside this one: exactly one, the base adapters mapper
   * from the androidx data binding library, created anew on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids to their names and is initialized only when convertBrIdToString
   * first reads sKeys. The four ids run consecutively from 0 to 3, so a SparseArray of capacity 4
   * holds them all.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is the data binding library's catch-all property id, which stands for every bindable
      // property rather than one named variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "viewModelAddCard");
      sKeys.put(3, "viewModelScanCard");
    }
  }

  /**
   * Tag string to R.layout id map, read only by getLayoutId. It holds 77 keys for 76 layouts
   * because fragment_showtime_detail has both a portrait and a landscape tag, while every other
   * layout has exactly one "layout/" key.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 77 equals the number of puts in the static block below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(77);

    static {
      // Each key is the same literal that getDataBinder compares the root tag with, so a tag
      // string changed in one place has to be changed in the other or getLayoutId and
      // getDataBinder will disagree about that layout.
      sKeys.put("layout/fragment_add_fidelity_card_0", R.layout.fragment_add_fidelity_card);
      sKeys.put("layout/fragment_base_movie_0", R.layout.fragment_base_movie);
      sKeys.put("layout/fragment_card_details_0", R.layout.fragment_card_details);
      sKeys.put("layout/fragment_cards_holder_0", R.layout.fragment_cards_holder);
      sKeys.put("layout/fragment_concessions_0", R.layout.fragment_concessions);
      sKeys.put("layout/fragment_current_tickets_0", R.layout.fragment_current_tickets);
      sKeys.put("layout/fragment_events_0", R.layout.fragment_events);
      sKeys.put("layout/fragment_express_reservation_0", R.layout.fragment_express_reservation);
      sKeys.put("layout/fragment_home_on_display_0", R.layout.fragment_home_on_display);
      sKeys.put("layout/fragment_home_to_come_0", R.layout.fragment_home_to_come);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_not_paged_my_theater_0", R.layout.fragment_not_paged_my_theater);
      sKeys.put("layout/fragment_order_details_0", R.layout.fragment_order_details);
      sKeys.put("layout/fragment_order_details_stub_0", R.layout.fragment_order_details_stub);
      sKeys.put("layout/fragment_order_verso_details_stub_0", R.layout.fragment_order_verso_details_stub);
      sKeys.put("layout/fragment_paged_my_theater_0", R.layout.fragment_paged_my_theater);
      sKeys.put("layout/fragment_pager_prices_0", R.layout.fragment_pager_prices);
      sKeys.put("layout/fragment_personal_infos_0", R.layout.fragment_personal_infos);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_show_loyalty_card_0", R.layout.fragment_show_loyalty_card);
      // Both showtime detail tags point to the same resource id: getLayoutId cannot tell the
      // orientation from the result, whereas getDataBinder builds a different class for each of
      // the two tags.
      sKeys.put("layout/fragment_showtime_detail_0", R.layout.fragment_showtime_detail);
      sKeys.put("layout-land/fragment_showtime_detail_0", R.layout.fragment_showtime_detail);
      sKeys.put("layout/fragment_signup_0", R.layout.fragment_signup);
      sKeys.put("layout/include_manual_fidelity_0", R.layout.include_manual_fidelity);
      sKeys.put("layout/include_scan_fidelity_0", R.layout.include_scan_fidelity);
      sKeys.put("layout/item_agglo_header_0", R.layout.item_agglo_header);
      sKeys.put("layout/item_all_theaters_of_agglo_0", R.layout.item_all_theaters_of_agglo);
      sKeys.put("layout/item_amenities_filter_0", R.layout.item_amenities_filter);
      sKeys.put("layout/item_concession_family_0", R.layout.item_concession_family);
      sKeys.put("layout/item_current_order_0", R.layout.item_current_order);
      sKeys.put("layout/item_current_tickets_empty_0", R.layout.item_current_tickets_empty);
      sKeys.put("layout/item_empty_cards_holder_0", R.layout.item_empty_cards_holder);
      sKeys.put("layout/item_empty_special_offers_0", R.layout.item_empty_special_offers);
      sKeys.put("layout/item_event_0", R.layout.item_event);
      sKeys.put("layout/item_event_as_landscape_0", R.layout.item_event_as_landscape);
      sKeys.put("layout/item_events_empty_0", R.layout.item_events_empty);
      sKeys.put("layout/item_express_cinema_infos_0", R.layout.item_express_cinema_infos);
      sKeys.put("layout/item_express_empty_0", R.layout.item_express_empty);
      sKeys.put("layout/item_express_movie_showtime_0", R.layout.item_express_movie_showtime);
      sKeys.put("layout/item_fidelity_card_0", R.layout.item_fidelity_card);
      sKeys.put("layout/item_horizontal_movie_with_casting_0", R.layout.item_horizontal_movie_with_casting);
      sKeys.put("layout/item_horizontal_movie_with_preview_warning_0", R.layout.item_horizontal_movie_with_preview_warning);
      sKeys.put("layout/item_horizontal_movie_with_rating_and_casting_0", R.layout.item_horizontal_movie_with_rating_and_casting);
      sKeys.put("layout/item_most_waited_movies_0", R.layout.item_most_waited_movies);
      sKeys.put("layout/item_movie_showtimes_0", R.layout.item_movie_showtimes);
      sKeys.put("layout/item_old_order_0", R.layout.item_old_order);
      sKeys.put("layout/item_old_order_stub_0", R.layout.item_old_order_stub);
      sKeys.put("layout/item_old_orders_empty_0", R.layout.item_old_orders_empty);
      sKeys.put("layout/item_showtimes_empty_0", R.layout.item_showtimes_empty);
      sKeys.put("layout/item_special_offer_0", R.layout.item_special_offer);
      sKeys.put("layout/item_tabs_0", R.layout.item_tabs);
      sKeys.put("layout/item_theater_0", R.layout.item_theater);
      sKeys.put("layout/item_theater_of_agglo_0", R.layout.item_theater_of_agglo);
      sKeys.put("layout/item_ticket_footer_0", R.layout.item_ticket_footer);
      sKeys.put("layout/item_ticket_header_0", R.layout.item_ticket_header);
      sKeys.put("layout/item_ticket_line_0", R.layout.item_ticket_line);
      sKeys.put("layout/item_title_0", R.layout.item_title);
      sKeys.put("layout/item_title_colored_0", R.layout.item_title_colored);
      sKeys.put("layout/item_upcoming_event_0", R.layout.item_upcoming_event);
      sKeys.put("layout/item_vertical_movie_0", R.layout.item_vertical_movie);
      sKeys.put("layout/no_result_with_filters_0", R.layout.no_result_with_filters);
      sKeys.put("layout/vertical_listing_binding_0", R.layout.vertical_listing_binding);
      sKeys.put("layout/view_common_block_my_theater_0", R.layout.view_common_block_my_theater);
      sKeys.put("layout/view_exhibitor_comment_0", R.layout.view_exhibitor_comment);
      sKeys.put("layout/view_locality_selector_opener_0", R.layout.view_locality_selector_opener);
      sKeys.put("layout/view_movie_allocine_link_0", R.layout.view_movie_allocine_link);
      sKeys.put("layout/view_movie_certificate_0", R.layout.view_movie_certificate);
      sKeys.put("layout/view_movie_details_0", R.layout.view_movie_details);
      sKeys.put("layout/view_movie_details_fiche_0", R.layout.view_movie_details_fiche);
      sKeys.put("layout/view_movie_header_0", R.layout.view_movie_header);
      sKeys.put("layout/view_movie_note_0", R.layout.view_movie_note);
      sKeys.put("layout/view_movie_note_container_0", R.layout.view_movie_note_container);
      sKeys.put("layout/view_movie_showtimes_0", R.layout.view_movie_showtimes);
      sKeys.put("layout/view_movie_synopsis_0", R.layout.view_movie_synopsis);
      sKeys.put("layout/view_movie_tags_0", R.layout.view_movie_tags);
      sKeys.put("layout/view_personal_info_0", R.layout.view_personal_info);
      // Last of the 77 puts; a layout added to INTERNAL_LAYOUT_ID_LOOKUP needs its tag added here
      // too, or getLayoutId returns 0 for a view that getDataBinder can bind.
      sKeys.put("layout/view_showtime_0", R.layout.view_showtime);
    }
  }
}
