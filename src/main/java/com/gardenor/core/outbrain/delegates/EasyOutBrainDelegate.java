package com.gardenor.core.outbrain.delegates;

import androidx.annotation.NonNull;

import com.outbrain.OBSDK.FetchRecommendations.OBRequest;
import com.outbrain.OBSDK.FetchRecommendations.RecommendationsListener;
import com.outbrain.OBSDK.Viewability.OBTextView;
import com.gardenor.core.outbrain.helper.OutbrainHelper;

/**
 * Ties one OBTextView to the latest request so Outbrain can track the widget's viewability.
 */
public class EasyOutBrainDelegate {


    private OBTextView mOBTextView;
    private OBRequest mOBRequest;
    private String mWidgetId;


    /**
     * Create delegate.
     *
     * @param tv        The TextView to represent the widget.
     * @param widgetId  The provided widget id.
     */
    public EasyOutBrainDelegate(OBTextView tv, @NonNull String widgetId) {
        this(tv);
        mWidgetId = widgetId;
    }

    /**
     * Create delegate.
     *
     * @param tv The TextView to represent the widget.
     */
    @Deprecated
    public EasyOutBrainDelegate(OBTextView tv) {
        mOBTextView = tv;
    }


    /**
     * Fetching recommended content item, by providing the URL of the
     * article. The widget ID given to the constructor is used.
     *
     * @param url         The URL of target article.
     * @param listener    Listen to recommendation fetch result.
     */
    public void fetchRecommendations(@NonNull String url, RecommendationsListener listener) {
        fetchRecommendations(new OBRequest(url, mWidgetId), listener);
    }

    /**
     * Fetching recommended content item, by providing the URL of the
     * article and provided widget ID.
     *
     * @param url         The URL of target article.
     * @param widgetId    The provided widget ID.
     * @param listener    Listen to recommendation fetch result.
     */
    @Deprecated
    public void fetchRecommendations(@NonNull String url, @NonNull String widgetId, RecommendationsListener listener) {
        fetchRecommendations(new OBRequest(url, widgetId), listener);
    }


    /**
     * Throws when no OBTextView was given. The request is stored before the refresh so that the
     * view is registered against this request.
     */
    private void fetchRecommendations(@NonNull OBRequest request, RecommendationsListener listener) {
        if (mOBTextView == null) {
            throw new RuntimeException("EasyOutBrainDelegate need an OBTextView to track widget viewability");
        }
        mOBRequest = request;
        refreshOBTextView(mOBTextView);

        // Does nothing, and the listener is never called, until OutbrainHelper.init has succeeded.
        OutbrainHelper.fetchRecommendations(mOBRequest, listener);
    }

    /**
     * Use this when the displayed view changes. Before the first fetch the view is only stored,
     * and it is registered on the next fetch.
     */
    public void refreshOBTextView(OBTextView tv) {
        mOBTextView = tv;
        if (mOBRequest != null) {
            OutbrainHelper.registerOBTextView(mOBTextView, mOBRequest);
        }
    }
}
