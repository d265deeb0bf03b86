/*
 * Starts a live call for a single ad unit by scheduling a delayed call to the listener and, at
 * once, handing a c_2 task to the executor with the same listener.
 */
package com.criteo.publisher.a0

import com.criteo.publisher.model.n
import com.criteo.publisher.model.p
import com.criteo.publisher.model.t
import com.criteo.publisher.o
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

open class e_2(
        pubSdkApi: f_2,
        cdbRequestFactory: p,
        clock: com.criteo.publisher.e_2,
        executor: Executor,
        scheduledExecutorService: ScheduledExecutorService,
        config: t) {

    private val a: f_2 = pubSdkApi
    private val b: p = cdbRequestFactory
    private val c: com.criteo.publisher.e_2 = clock
    private val d: Executor = executor
    private val e: ScheduledExecutorService = scheduledExecutorService
    private val f: t = config

    open fun a(cacheAdUnit: n, liveCdbCallListener: o) {
        // notifies the listener once the configured delay has elapsed
        e.schedule({ liveCdbCallListener.a() }, f.e(), TimeUnit.MILLISECONDS)
        // The two steps run on other threads with no set order between them; the delay comes from
        // f.e() in milliseconds, and the ad unit is wrapped in a one-element list.
        d.execute(c_2(a, b, c,
                listOf(cacheAdUnit), liveCdbCallListener))
    }

}
