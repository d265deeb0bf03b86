// Stand-in for the eStat audience measurement SDK (the fr.evdevio package of the first commit):
// no measurement server here; hits are built by the SDK pieces of the first commit and kept on the
// device (TagDispatcher), never sent.
package fr.evdevio.mesure.library.android.internal;

import fr.evdevio.mesure.library.android.internal.hit.AudienceHit;
import fr.evdevio.mesure.library.android.internal.hit.StreamingHit;
import fr.evdevio.mesure.library.android.util.Logger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Numbers the taggers and takes their hits: the last 100 are kept on the device, none is sent. */
public final class TagDispatcher {
    private static final int KEPT_HITS = 100;
    private static final AtomicInteger lastId = new AtomicInteger();
    private static final LinkedList<Object> hits = new LinkedList<>();

    private TagDispatcher() {
    }

    public static int nextId() {
        return lastId.incrementAndGet();
    }

    public static void dispatch(AudienceHit hit) {
        keep(hit);
    }

    public static void dispatch(StreamingHit hit) {
        keep(hit);
    }

    /** The hits kept, oldest first. */
    public static synchronized List<Object> getHits() {
        return new ArrayList<>(hits);
    }

    private static synchronized void keep(Object hit) {
        hits.addLast(hit);
        while (hits.size() > KEPT_HITS) {
            hits.removeFirst();
        }
        Logger.debug("hit kept: " + hit);
    }
}
