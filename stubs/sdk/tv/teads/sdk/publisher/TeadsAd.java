// Stand-in for the Teads SDK (v4 publisher API): no ad server here, every inRead load fails with
// "no ad" (teadsAdDidFailLoading, on the main thread).
package tv.teads.sdk.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import tv.teads.utils.TeadsError;

public class TeadsAd {
    private final Context context;
    private final String pid;
    private final ViewGroup container;
    private final TeadsContainerType containerType;
    private final TeadsAdListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean loaded;

    private TeadsAd(TeadsAdBuilder builder) {
        this.context = builder.context;
        this.pid = builder.pid;
        this.container = builder.container;
        this.containerType = builder.containerType;
        this.listener = builder.listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Asks an ad for the placement: the answer is always "no ad". */
    public void load() {
        if (listener != null) {
            listener.teadsAdWillLoad();
        }
        mainHandler.post(() -> {
            loaded = false;
            if (listener != null) {
                listener.teadsAdDidFailLoading(new TeadsError(0, "No ad for placement " + pid));
            }
        });
    }

    public void reset() {
        mainHandler.removeCallbacksAndMessages(null);
        loaded = false;
    }

    public void adRequestHideContainer() {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void clean() {
        reset();
        if (listener != null) {
            listener.teadsAdDidClean();
        }
    }

    public static class TeadsAdBuilder {
        private final Context context;
        private final String pid;
        private ViewGroup container;
        private TeadsContainerType containerType = TeadsContainerType.inRead;
        private TeadsAdListener listener;

        public TeadsAdBuilder(Context context, String pid) {
            this.context = context;
            this.pid = pid;
        }

        public TeadsAdBuilder viewGroup(ViewGroup container) {
            this.container = container;
            return this;
        }

        public TeadsAdBuilder containerType(TeadsContainerType containerType) {
            this.containerType = containerType;
            return this;
        }

        public TeadsAdBuilder eventListener(TeadsAdListener listener) {
            this.listener = listener;
            return this;
        }

        public TeadsAd build() {
            return new TeadsAd(this);
        }
    }
}
