/*
 * Sends audience hits for a serial and exposes the custom data given at construction. sendHit
 * stops early when the base constructor marked the tagger invalid, or when a registered auth
 * status is invalid. Otherwise it dispatches an AudienceHit built from this tagger and the given
 * serial and levels.
 */
package fr.evdevio.mesure.library.android.tagging;

import fr.evdevio.mesure.library.android.EstatAudienceTagger;
import fr.evdevio.mesure.library.android.internal.TagDispatcher;
import fr.evdevio.mesure.library.android.internal.auth.AuthRegistry;
import fr.evdevio.mesure.library.android.internal.auth.AuthStatus;
import fr.evdevio.mesure.library.android.internal.hit.AudienceHit;
import fr.evdevio.mesure.library.android.util.Logger;

import java.util.Locale;

public class AudienceHitTagger extends BaseTagger implements
		EstatAudienceTagger {

	private String customData;

	public AudienceHitTagger(String serial, String customData) {
		super(serial);
		this.customData = customData;
	}

	@Override
	public String getCustomData() {
		return customData;
	}

	@Override
	public void sendHit(String serial, String level1, String level2,
			String level3) {

		if (!valid) {
			return;
		}

		Logger.warn(String.format(Locale.getDefault(),
				"AudienceTagger id( %d ) sendHit( %s, %s, %s, %s)", this.getId(), serial,
				level1, level2, level3));

		// The auth status is looked up by this tagger's own id and serial, not by the serial
		// argument that goes into the hit.
		AuthStatus s = AuthRegistry.getStatus(this.getId(), this.getSerial());

		// A null status does not block the hit; only a status that is present and invalid does.
		if (s != null  && !s.isValid()) {
			Logger.warn("Cannot send request due to auth...");
			return;
		}

		TagDispatcher.dispatch(new AudienceHit(this,  serial, level1,
				level2, level3));

	}

}
