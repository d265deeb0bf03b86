// Stand-in for the eStat audience measurement SDK (the fr.evdevio package of the first commit):
// no measurement server here; hits are built by the SDK pieces of the first commit and kept on the
// device (TagDispatcher), never sent.
package fr.evdevio.mesure.library.android;

/** Measures the viewing of one media stream. */
public interface EstatStreamingTagger extends Tagger {

    enum StreamingType {
        LIVE,
        REPLAY,
        TIMESHIFTING
    }

    enum StreamingEvent {
        PLAY,
        PAUSE,
        STOP
    }

    /** The player's current position, in seconds. */
    interface PositionCallback {
        int getPosition();
    }

    /** The player's current state. */
    interface PlayerStateCallback {
        StreamingEvent getState();
    }

    /** Optional settings of a streaming measure. */
    class StreamingConfig {
        private PlayerStateCallback playerStateCallback;
        private String level1;
        private String level2;
        private String level3;
        private String level4;
        private String level5;
        private String mediaGenre;
        private String mediaProvider;

        public StreamingConfig setPlayerStateCallback(PlayerStateCallback callback) {
            this.playerStateCallback = callback;
            return this;
        }

        public StreamingConfig setLevels(String level1, String level2, String level3, String level4, String level5) {
            this.level1 = level1;
            this.level2 = level2;
            this.level3 = level3;
            this.level4 = level4;
            this.level5 = level5;
            return this;
        }

        public StreamingConfig setMediaGenre(String mediaGenre) {
            this.mediaGenre = mediaGenre;
            return this;
        }

        public StreamingConfig setMediaProvider(String mediaProvider) {
            this.mediaProvider = mediaProvider;
            return this;
        }

        public PlayerStateCallback getPlayerStateCallback() {
            return playerStateCallback;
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

        public String getLevel4() {
            return level4;
        }

        public String getLevel5() {
            return level5;
        }

        public String getMediaGenre() {
            return mediaGenre;
        }

        public String getMediaProvider() {
            return mediaProvider;
        }
    }

    void notifyEvent(StreamingEvent event);

    void notifyEvent(StreamingEvent event, int position);

    void setMediaVolume(int mediaVolume);

    void setMediaLength(int mediaLength);

    void onActivityPause();

    void onActivityResume();

    PositionCallback getPositionCallback();

    String getMediaName();

    int getMediaVolume();

    String getMediaUrl();

    int getMediaLength();

    String getLevel1();

    String getLevel2();

    String getLevel3();

    String getLevel4();

    String getLevel5();

    String getMediaGenre();

    String getMediaProvider();
}
