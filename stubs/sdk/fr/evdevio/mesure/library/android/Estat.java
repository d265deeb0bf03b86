// Stand-in for the eStat audience measurement SDK (the fr.evdevio package of the first commit):
// no measurement server here; hits are built by the SDK pieces of the first commit and kept on the
// device (TagDispatcher), never sent.
package fr.evdevio.mesure.library.android;

import android.content.Context;

import fr.evdevio.mesure.library.android.tagging.AudienceHitTagger;
import fr.evdevio.mesure.library.android.tagging.StreamingSession;
import fr.evdevio.mesure.library.android.util.Logger;

public final class Estat {
    private static Context sContext;
    private static boolean sDebug;

    private Estat() {
    }

    public static void init(Context context, boolean debug) {
        sContext = context == null ? null : context.getApplicationContext();
        sDebug = debug;
        Logger.info("Estat initialized (debug=" + debug + "); hits stay on the device");
    }

    public static void setLog(boolean enabled) {
        Logger.setLog(enabled);
    }

    public static EstatAudienceTagger getAudience(String serial, String customData) {
        return new AudienceHitTagger(serial, customData);
    }

    public static EstatStreamingTagger getStreaming(String serial, String mediaName, int mediaVolume, String mediaUrl,
                                                    int mediaLength, EstatStreamingTagger.StreamingType streamingType,
                                                    EstatStreamingTagger.PositionCallback positionCallback,
                                                    EstatStreamingTagger.StreamingConfig config) {
        return new StreamingSession(serial, mediaName, mediaVolume, mediaUrl, mediaLength, streamingType,
                positionCallback, config);
    }
}
