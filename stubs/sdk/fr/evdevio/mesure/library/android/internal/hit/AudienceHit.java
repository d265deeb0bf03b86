// Stand-in for the eStat audience measurement SDK (the fr.evdevio package of the first commit):
// no measurement server here; hits are built by the SDK pieces of the first commit and kept on the
// device (TagDispatcher), never sent.
package fr.evdevio.mesure.library.android.internal.hit;

import fr.evdevio.mesure.library.android.tagging.AudienceHitTagger;

/** One audience hit. */
public class AudienceHit {
    private final int taggerId;
    private final String serial;
    private final String customData;
    private final String level1;
    private final String level2;
    private final String level3;
    private final long time = System.currentTimeMillis();

    public AudienceHit(AudienceHitTagger tagger, String serial, String level1, String level2, String level3) {
        this.taggerId = tagger.getId();
        this.customData = tagger.getCustomData();
        this.serial = serial;
        this.level1 = level1;
        this.level2 = level2;
        this.level3 = level3;
    }

    public String getSerial() {
        return serial;
    }

    public String getLevel1() {
        return level1;
    }

    public String getLevel2() {
        return level2;
    }

    public String getLevel3() {
        return level3;
    }

    @Override
    public String toString() {
        return "AudienceHit(tagger=" + taggerId + ", serial=" + serial + ", l1=" + level1 + ", l2=" + level2
                + ", l3=" + level3 + ", customData=" + customData + ", time=" + time + ")";
    }
}
