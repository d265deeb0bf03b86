// Stand-in for the Outbrain SDK: no recommendation server here, every fetch answers "no
// recommendations" (on the main thread), and viewability is not reported.
package com.outbrain.OBSDK.FetchRecommendations;

import com.outbrain.OBSDK.Entities.OBRecommendation;

import java.util.List;

public interface RecommendationsListener {
    void onOutbrainRecommendationsSuccess(List<OBRecommendation> recommendations);

    void onOutbrainRecommendationsFailure(Exception ex);
}
