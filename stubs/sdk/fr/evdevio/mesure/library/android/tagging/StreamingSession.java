// Stand-in for the eStat audience measurement SDK (the fr.evdevio package of the first commit):
// no measurement server here; hits are built by the SDK pieces of the first commit and kept on the
// device (TagDispatcher), never sent.
package fr.evdevio.mesure.library.android.tagging;

import fr.evdevio.mesure.library.android.EstatStreamingTagger;
import fr.evdevio.mesure.library.android.internal.TagDispatcher;
import fr.evdevio.mesure.library.android.internal.hit.StreamingHit;
import fr.evdevio.mesure.library.android.internal.hit.StreamingHit.HitType;
import fr.evdevio.mesure.library.android.util.Logger;

import java.util.Timer;

/**
 * The measure of one stream. Every second its tasks (PositionTask, PlayerStateTask of the first
 * commit) read the player through the callbacks and send the play/pause/stop hits they infer; the
 * app may also tell the events itself. An event equal to the last one sent sends nothing.
 */
public class StreamingSession extends BaseTagger implements EstatStreamingTagger {
    private static final long PERIOD_MILLIS = 1000;

    private final String mediaName;
    private final String mediaUrl;
    private final StreamingType streamingType;
    private final PositionCallback positionCallback;
    private final StreamingConfig config;
    private int mediaVolume;
    private int mediaLength;

    private StreamingEvent state;
    private Timer timer;
    private PositionTask positionTask;
    private PlayerStateTask playerStateTask;

    public StreamingSession(String serial, String mediaName, int mediaVolume, String mediaUrl, int mediaLength,
                            StreamingType streamingType, PositionCallback positionCallback, StreamingConfig config) {
        super(serial);
        this.mediaName = mediaName;
        this.mediaVolume = mediaVolume;
        this.mediaUrl = mediaUrl;
        this.mediaLength = mediaLength;
        this.streamingType = streamingType;
        this.positionCallback = positionCallback;
        this.config = config == null ? new StreamingConfig() : config;
        startTasks();
    }

    private synchronized void startTasks() {
        if (!valid || timer != null) {
            return;
        }
        timer = new Timer("estat-streaming-" + getId(), true);
        int position = currentPosition();
        if (positionCallback != null) {
            positionTask = new PositionTask(this);
            positionTask.reset(position);
            timer.scheduleAtFixedRate(positionTask, PERIOD_MILLIS, PERIOD_MILLIS);
        }
        if (getPlayerStateCallback() != null) {
            playerStateTask = new PlayerStateTask(this);
            timer.scheduleAtFixedRate(playerStateTask, PERIOD_MILLIS, PERIOD_MILLIS);
        }
    }

    private synchronized void stopTasks() {
        if (positionTask != null) {
            positionTask.finished = true;
        }
        if (playerStateTask != null) {
            playerStateTask.finished = true;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        positionTask = null;
        playerStateTask = null;
    }

    private int currentPosition() {
        return positionCallback == null ? 0 : positionCallback.getPosition();
    }

    public PlayerStateCallback getPlayerStateCallback() {
        return config.getPlayerStateCallback();
    }

    @Override
    public PositionCallback getPositionCallback() {
        return positionCallback;
    }

    public void sendHit(StreamingEvent event, HitType type) {
        sendHit(event, type, currentPosition());
    }

    public synchronized void sendHit(StreamingEvent event, HitType type, int position) {
        if (!valid) {
            return;
        }
        state = event;
        TagDispatcher.dispatch(new StreamingHit(this, event, type, position));
    }

    @Override
    public void notifyEvent(StreamingEvent event) {
        notifyEvent(event, currentPosition());
    }

    /** Sends the event unless it was the last one sent, and lets the tasks know the state. */
    @Override
    public synchronized void notifyEvent(StreamingEvent event, int position) {
        if (event == null) {
            return;
        }
        if (event != state) {
            sendHit(event, HitType.EVENT, position);
        }
        boolean playing = event == StreamingEvent.PLAY;
        if (positionTask != null) {
            positionTask.playing = playing;
        }
        if (playerStateTask != null) {
            playerStateTask.playing = playing;
        }
    }

    /** The activity went away: a playing stream counts as paused, and polling stops. */
    @Override
    public synchronized void onActivityPause() {
        if (state == StreamingEvent.PLAY) {
            sendHit(StreamingEvent.PAUSE, HitType.EVENT, currentPosition());
        }
        stopTasks();
        Logger.debug("streaming " + getId() + " paused with its activity");
    }

    @Override
    public synchronized void onActivityResume() {
        startTasks();
    }

    @Override
    public void setMediaVolume(int mediaVolume) {
        this.mediaVolume = mediaVolume;
    }

    @Override
    public void setMediaLength(int mediaLength) {
        this.mediaLength = mediaLength;
    }

    @Override
    public String getMediaName() {
        return mediaName;
    }

    @Override
    public int getMediaVolume() {
        return mediaVolume;
    }

    @Override
    public String getMediaUrl() {
        return mediaUrl;
    }

    @Override
    public int getMediaLength() {
        return mediaLength;
    }

    @Override
    public String getLevel1() {
        return config.getLevel1();
    }

    @Override
    public String getLevel2() {
        return config.getLevel2();
    }

    @Override
    public String getLevel3() {
        return config.getLevel3();
    }

    @Override
    public String getLevel4() {
        return config.getLevel4();
    }

    @Override
    public String getLevel5() {
        return config.getLevel5();
    }

    @Override
    public String getMediaGenre() {
        return config.getMediaGenre();
    }

    @Override
    public String getMediaProvider() {
        return config.getMediaProvider();
    }
}
