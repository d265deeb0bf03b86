// Stand-in for the Criteo publisher SDK: no bidder here, every bid request answers "no bid".
// Bids go through the SDK's live-bid path (a0.e_2 of the first commit) to an API client that has
// no server; the listener hears "no bid" (null) once, on the main thread.
package com.criteo.publisher;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.criteo.publisher.a0.e_2;
import com.criteo.publisher.a0.f_2;
import com.criteo.publisher.model.AdUnit;
import com.criteo.publisher.model.n;
import com.criteo.publisher.model.p;
import com.criteo.publisher.model.t;
import com.criteo.publisher.x.b_2;
import com.criteo.publisher.x.c_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class Criteo {
    private static Criteo sInstance;

    private final String criteoPublisherId;
    private final List<AdUnit> adUnits;
    private final c_2 integrationRegistry;
    private final e_2 liveBidRequestSender;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Criteo(Application application, String criteoPublisherId, List<AdUnit> adUnits) {
        this.criteoPublisherId = criteoPublisherId;
        this.adUnits = adUnits;
        this.integrationRegistry = new c_2(PreferenceManager.getDefaultSharedPreferences(application), new b_2());
        this.liveBidRequestSender = new e_2(new f_2(), new p(criteoPublisherId), new com.criteo.publisher.e_2(),
                Executors.newSingleThreadExecutor(), Executors.newSingleThreadScheduledExecutor(), new t());
    }

    public static synchronized Criteo getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("Criteo has not been initialized");
        }
        return sInstance;
    }

    /** Asks a bid for the ad unit; here the answer is always "no bid" (null). */
    public void loadBid(AdUnit adUnit, final BidResponseListener listener) {
        final AtomicBoolean answered = new AtomicBoolean(false);
        liveBidRequestSender.a(new n(adUnit), new o() {
            @Override
            public void a() {
                answer();
            }

            @Override
            public void b() {
                answer();
            }

            private void answer() {
                if (answered.compareAndSet(false, true)) {
                    mainHandler.post(() -> listener.onResponse(null));
                }
            }
        });
    }

    /** Puts the bid's targeting into an ad request builder; with no bid there is nothing to add. */
    public void enrichAdObjectWithBid(Object object, Bid bid) {
        if (bid == null) {
            return;
        }
    }

    /** The integration the SDK detected or remembered (its profile id). */
    public int getIntegrationProfileId() {
        return integrationRegistry.b();
    }

    public static final class Builder {
        private final Application application;
        private final String criteoPublisherId;
        private List<AdUnit> adUnits = new ArrayList<>();

        public Builder(Application application, String criteoPublisherId) {
            this.application = application;
            this.criteoPublisherId = criteoPublisherId;
        }

        public Builder adUnits(List<AdUnit> adUnits) {
            this.adUnits = adUnits == null ? new ArrayList<>() : new ArrayList<>(adUnits);
            return this;
        }

        public Criteo init() throws CriteoInitException {
            if (application == null) {
                throw new CriteoInitException("Application reference is required");
            }
            if (criteoPublisherId == null || criteoPublisherId.isEmpty()) {
                throw new CriteoInitException("Criteo publisher id is required");
            }
            synchronized (Criteo.class) {
                if (sInstance == null) {
                    sInstance = new Criteo(application, criteoPublisherId, adUnits);
                }
                return sInstance;
            }
        }
    }
}
