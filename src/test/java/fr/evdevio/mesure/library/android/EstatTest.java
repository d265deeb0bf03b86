package fr.evdevio.mesure.library.android;

import com.gardenor.ccgsocle.AppTestRunner;

import fr.evdevio.mesure.library.android.internal.TagDispatcher;
import fr.evdevio.mesure.library.android.internal.hit.AudienceHit;
import fr.evdevio.mesure.library.android.internal.hit.StreamingHit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The eStat SDK pieces of the first commit on the stand-in: an audience tagger
 * (AudienceHitTagger) sends its hit only with a serial; a stream's position task (PositionTask)
 * infers play when the position moves at playback speed and pause when it stops.
 */
@RunWith(AppTestRunner.class)
public class EstatTest {

    @Test
    public void audienceHitsAndPlayPauseInferredFromThePosition() throws Exception {
        Estat.init(RuntimeEnvironment.getApplication(), false);
        Estat.getAudience("222333444", "home").sendHit("222333444", "cinema", "lyon", null);
        Estat.getAudience("", "home").sendHit("", "cinema", "paris", null);

        long start = System.currentTimeMillis();
        // Plays for two seconds, then stays at 2 s.
        EstatStreamingTagger stream = Estat.getStreaming("222333444", "Dune - bande-annonce", 100, "https://cdn.example/dune.mp4",
                150, EstatStreamingTagger.StreamingType.REPLAY,
                () -> (int) Math.min(2, (System.currentTimeMillis() - start) / 1000), null);
        Thread.sleep(5500);

        List<String> hits = new ArrayList<>();
        for (Object hit : TagDispatcher.getHits()) {
            hits.add(hit instanceof AudienceHit ? "audience " + ((AudienceHit) hit).getSerial() + " " + ((AudienceHit) hit).getLevel2()
                    : "stream " + ((StreamingHit) hit).getEvent());
        }
        assertEquals(Arrays.asList("audience 222333444 lyon", "stream PLAY", "stream PAUSE"), hits);
    }
}
