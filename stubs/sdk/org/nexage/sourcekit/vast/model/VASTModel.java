// Stand-in for the VAST parser (org.nexage.sourcekit, the variant the player library uses): reads
// VAST 2/3 XML for real (InLine ads, Wrapper chains, impressions, errors, tracking events, ad
// parameters); nothing else.
package org.nexage.sourcekit.vast.model;

import org.json.JSONObject;
import org.w3c.dom.Document;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The ads of a VAST answer, walked one by one: nextAd() moves to the next one (none is current at
 * first).
 */
public class VASTModel {

    /** One InLine ad (with what its wrappers added). */
    public static class Ad {
        public String id;
        public final List<String> impressions = new ArrayList<>();
        public final List<String> errors = new ArrayList<>();
        public final TrackingEvents trackingEvents = new TrackingEvents();
        public final List<String> mediaFiles = new ArrayList<>();
        public String adParameters;
    }

    /** The title and code a post-roll ad carries in its AdParameters (JSON). */
    public static class PostrollAdParameters {
        private final String title;
        private final String code;

        public PostrollAdParameters(String title, String code) {
            this.title = title;
            this.code = code;
        }

        public String getTitle() {
            return title;
        }

        public String getCode() {
            return code;
        }
    }

    /** Set when a wrapper's VAST could not be fetched (timeout or error), so the chain stopped. */
    public boolean isInterrupted;

    private final List<Ad> ads = new ArrayList<>();
    private final List<String> errorOnVAST = new ArrayList<>();
    private final List<Document> vastsDocument = new ArrayList<>();
    private int current = -1;

    public void addAd(Ad ad) {
        ads.add(ad);
    }

    public void addError(String errorUrl) {
        errorOnVAST.add(errorUrl);
    }

    public void addDocument(Document document) {
        vastsDocument.add(document);
    }

    public int getCountAd() {
        return ads.size();
    }

    public boolean hasCurrentAd() {
        return current >= 0 && current < ads.size();
    }

    public boolean hasNextAd() {
        return current + 1 < ads.size();
    }

    public void nextAd() {
        if (hasNextAd()) {
            current++;
        }
    }

    /** The current ad, else the first one, else null. */
    private Ad ad() {
        if (hasCurrentAd()) {
            return ads.get(current);
        }
        return ads.isEmpty() ? null : ads.get(0);
    }

    public String getAdId() {
        Ad ad = ad();
        return ad == null ? null : ad.id;
    }

    public TrackingEvents getTrackingEvents() {
        Ad ad = ad();
        return ad == null ? null : ad.trackingEvents;
    }

    public boolean hasAdParameters() {
        return hasCurrentAd() && ads.get(current).adParameters != null
                && !ads.get(current).adParameters.trim().isEmpty();
    }

    /** The current ad's parameters, or null when it has none or they are not a JSON object. */
    public PostrollAdParameters getPostrollAdParameters() {
        if (!hasAdParameters()) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(ads.get(current).adParameters.trim());
            return new PostrollAdParameters(json.optString("title", null), json.optString("code", null));
        } catch (Exception e) {
            return null;
        }
    }

    /** Error URLs of a VAST chain that failed (empty when it did not). */
    public List<String> getErrorOnVAST() {
        return errorOnVAST;
    }

    public List<Document> getVastsDocument() {
        return vastsDocument;
    }

    /** Impression URLs of the bad ads (ads with id "0", an empty slot). */
    public List<String> getBadAdImpression() {
        List<String> impressions = new ArrayList<>();
        for (Ad ad : ads) {
            if (isBad(ad)) {
                impressions.addAll(ad.impressions);
            }
        }
        return impressions;
    }

    /** Removes the bad ads; returns how many were removed. */
    public int removeBadAd() {
        int removed = 0;
        for (Iterator<Ad> it = ads.iterator(); it.hasNext(); ) {
            if (isBad(it.next())) {
                it.remove();
                removed++;
            }
        }
        if (current >= ads.size()) {
            current = ads.size() - 1;
        }
        return removed;
    }

    /** Drops the XML documents kept since parsing. */
    public void clearCache() {
        vastsDocument.clear();
    }

    private static boolean isBad(Ad ad) {
        return "0".equals(ad.id);
    }
}
