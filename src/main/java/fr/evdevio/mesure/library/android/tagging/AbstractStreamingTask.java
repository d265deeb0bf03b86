/*
 * Base for timer tasks that poll a streaming session, sharing its reference and the playing and
 * finished flags.
 */
package fr.evdevio.mesure.library.android.tagging;

import java.util.TimerTask;

public abstract class AbstractStreamingTask extends TimerTask {
	
	protected StreamingSession tagger;
	
	protected boolean playing = false;
	
	protected boolean finished =  false;

	public abstract void reset(int pos);

}
