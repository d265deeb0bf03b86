/*
 * Timer task that polls the session's player-state callback and turns changes into hits. Entering
 * PLAY sends and notifies that event, while leaving PLAY for any other state sends and notifies
 * STOP. Repeated polls in the same state send nothing.
 */
package fr.evdevio.mesure.library.android.tagging;

import fr.evdevio.mesure.library.android.EstatStreamingTagger.StreamingEvent;
import fr.evdevio.mesure.library.android.internal.hit.StreamingHit.HitType;

public class PlayerStateTask extends AbstractStreamingTask {

	public PlayerStateTask(StreamingSession st) {
		this.tagger = st;
	}



	@Override
	public void reset(int pos) {
		// pos is ignored; clearing playing makes the next PLAY poll report again.
		playing = false;
	}

	@Override
	public void run() {

		if (finished)
			return;

		if (tagger.getPlayerStateCallback() == null) {
			return;
		}

		StreamingEvent event = tagger.getPlayerStateCallback().getState();
		if (playing == true && StreamingEvent.PLAY != event) {
			playing = false;
			tagger.sendHit(StreamingEvent.STOP, HitType.EVENT);
			tagger.notifyEvent(StreamingEvent.STOP);
		} else if (playing == false && StreamingEvent.PLAY == event) {
			playing = true;
			tagger.sendHit( event , HitType.EVENT);
			tagger.notifyEvent( event );
		}
		
	}

}
