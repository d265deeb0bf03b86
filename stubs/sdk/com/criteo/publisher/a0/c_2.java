// Stand-in for the Criteo publisher SDK: no bidder here, every bid request answers "no bid".
package com.criteo.publisher.a0;

import com.criteo.publisher.model.n;
import com.criteo.publisher.model.p;
import com.criteo.publisher.o;

import java.util.List;

/** Sends one bid request and tells the listener when it gets no bid. */
public class c_2 implements Runnable {
    private final f_2 api;
    private final p requestFactory;
    private final com.criteo.publisher.e_2 clock;
    private final List<n> adUnits;
    private final o listener;

    public c_2(f_2 api, p requestFactory, com.criteo.publisher.e_2 clock, List<n> adUnits, o listener) {
        this.api = api;
        this.requestFactory = requestFactory;
        this.clock = clock;
        this.adUnits = adUnits;
        this.listener = listener;
    }

    @Override
    public void run() {
        String answer = api.a(requestFactory.a(adUnits));
        if (answer == null) {
            listener.b();
        }
    }
}
