// Stand-in for the eStat audience measurement SDK (the fr.evdevio package of the first commit):
// no measurement server here; hits are built by the SDK pieces of the first commit and kept on the
// device (TagDispatcher), never sent.
package fr.evdevio.mesure.library.android;

/** What every eStat tagger carries: its id, serial, media fields and "new levels" 1 to 11. */
public interface Tagger {
    int getId();

    String getSerial();

    String getMediaChannel();

    String getMediaContentId();

    String getMediaDiffMode();

    String getNetMeasurement();

    String getNewLevel1();

    String getNewLevel2();

    String getNewLevel3();

    String getNewLevel4();

    String getNewLevel5();

    String getNewLevel6();

    String getNewLevel7();

    String getNewLevel8();

    String getNewLevel9();

    String getNewLevel10();

    String getNewLevel11();

    void setNewLevel1(String newLevel1);

    void setNewLevel2(String newLevel2);

    void setNewLevel3(String newLevel3);

    void setNewLevel4(String newLevel4);

    void setNewLevel5(String newLevel5);

    void setNewLevel6(String newLevel6);

    void setNewLevel7(String newLevel7);

    void setNewLevel8(String newLevel8);

    void setNewLevel9(String newLevel9);

    void setNewLevel10(String newLevel10);

    void setNewLevel11(String newLevel11);
}
