// Stand-in for the eStat audience measurement SDK (the fr.evdevio package of the first commit):
// no measurement server here; hits are built by the SDK pieces of the first commit and kept on the
// device (TagDispatcher), never sent.
package fr.evdevio.mesure.library.android.internal.hit;

import fr.evdevio.mesure.library.android.EstatStreamingTagger;

/** One streaming hit: an event of a stream at a position. */
public class StreamingHit {
    public enum HitType {
        EVENT
    }

    private final int taggerId;
    private final String serial;
    private final String mediaName;
    private final EstatStreamingTagger.StreamingEvent event;
    private final HitType type;
    private final int position;
    private final long time = System.currentTimeMillis();

    public StreamingHit(EstatStreamingTagger tagger, EstatStreamingTagger.StreamingEvent event, HitType type, int position) {
        this.taggerId = tagger.getId();
        this.serial = tagger.getSerial();
        this.mediaName = tagger.getMediaName();
        this.event = event;
        this.type = type;
        this.position = position;
    }

    public EstatStreamingTagger.StreamingEvent getEvent() {
        return event;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public String toString() {
        return "StreamingHit(tagger=" + taggerId + ", serial=" + serial + ", media=" + mediaName + ", " + event
                + ", " + type + ", position=" + position + ", time=" + time + ")";
    }
}
