/*
 * Timer task that infers play, pause and seek by comparing how far the reported position moved
 * since the last run with the wall-clock time elapsed. run hands the previous and current
 * timestamps to updatePosition, which keeps lastPosition and playing between calls.
 */
package fr.evdevio.mesure.library.android.tagging;

import fr.evdevio.mesure.library.android.EstatStreamingTagger.StreamingEvent;
import fr.evdevio.mesure.library.android.internal.hit.StreamingHit.HitType;

public class PositionTask extends AbstractStreamingTask {

	private long lastTimeMillis = 0;

	private int lastPosition = 0;

	public PositionTask(StreamingSession st) {
		this.tagger = st;
	}

	@Override
	public void reset(int pos) {
		playing = false;
		lastPosition = pos;

	}
	

	protected void updatePosition(long last, long current) {

		if (finished)
			return;

		if (tagger.getPositionCallback() == null) {
				return;
		}

		int pos = tagger.getPositionCallback().getPosition();
		int posDelta = 0;
		// On the first run (last == 0), posDelta stays 0, so nothing is reported until the next
		// run.
		float timeDeltaSecondes = 1;

		if (last != 0) {
			posDelta = pos - lastPosition;
			timeDeltaSecondes = (float) (current - last) / 1000;
		}

		if (playing) {
			// position moved further than elapsed time, or backwards: seek
			if (posDelta > timeDeltaSecondes + 0.9 || posDelta < 0) {
				// Example: with runs one second apart the threshold is 1.9, so a jump from 10 to
				// 12 counts as a seek, giving PAUSE at 10 and then PLAY at 12.
				tagger.sendHit(StreamingEvent.PAUSE, HitType.EVENT, lastPosition);
				tagger.sendHit(StreamingEvent.PLAY, HitType.EVENT, pos);
				tagger.notifyEvent(StreamingEvent.PLAY);
			} else if (posDelta == 0) {
				// position did not move: paused
				tagger.sendHit(StreamingEvent.PAUSE, HitType.EVENT, pos);
				tagger.notifyEvent(StreamingEvent.PAUSE);
				playing = false;
			}
		} else {
			// position advances at playback speed: started playing
			if (posDelta > 0 && posDelta <= timeDeltaSecondes + 0.9) {
				tagger.sendHit(StreamingEvent.PLAY, HitType.EVENT, lastPosition);
				tagger.notifyEvent(StreamingEvent.PLAY);
				playing = true;
			}
		}

		lastPosition = pos;

	}

	@Override
	public void run() {

		long current = System.currentTimeMillis();
		updatePosition(lastTimeMillis, current);
		lastTimeMillis = current;
	}


}
