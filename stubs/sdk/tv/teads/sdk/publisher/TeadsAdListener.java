// Stand-in for the Teads SDK (v4 publisher API): no ad server here, every inRead load fails with
// "no ad" (teadsAdDidFailLoading, on the main thread).
package tv.teads.sdk.publisher;

import tv.teads.utils.TeadsError;

public interface TeadsAdListener {
    void teadsAdWillLoad();

    void teadsAdDidLoad();

    void teadsAdDidFailLoading(TeadsError error);

    void teadsAdNoSlotAvailable();

    void teadsAdDidStart();

    void teadsAdWillStop();

    void teadsAdDidStop();

    void teadsAdDidPause();

    void teadsAdDidResume();

    void teadsAdDidMute();

    void teadsAdDidUnmute();

    void teadsAdWillExpand();

    void teadsAdDidExpand();

    void teadsAdWillCollapse();

    void teadsAdDidCollapse();

    void teadsAdWillTakerOverFullScreen();

    void teadsAdDidTakeOverFullScreen();

    void teadsAdWillDismissFullscreen();

    void teadsAdDidDismissFullscreen();

    void teadsAdDidOpenInternalBrowser();

    void teadsAdDidClickBrowserClose();

    void teadsAdSkipButtonTapped();

    void teadsAdDidClean();
}
