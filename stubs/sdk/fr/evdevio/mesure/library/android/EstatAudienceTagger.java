// Stand-in for the eStat audience measurement SDK (the fr.evdevio package of the first commit):
// no measurement server here; hits are built by the SDK pieces of the first commit and kept on the
// device (TagDispatcher), never sent.
package fr.evdevio.mesure.library.android;

/** Sends audience (page) hits. */
public interface EstatAudienceTagger extends Tagger {
    /** One audience hit for that serial, with up to three levels (null when unused). */
    void sendHit(String serial, String level1, String level2, String level3);

    String getCustomData();
}
