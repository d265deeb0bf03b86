/*
 * Holds the state shared by taggers: an id taken from TagDispatcher.nextId() at construction, the
 * serial, media getters, and getter and setter storage for eleven level values. A null or empty
 * serial is logged at two levels and clears the protected valid flag, which subclasses check
 * before sending. The object is still built, and it keeps whatever serial was passed.
 */
package fr.evdevio.mesure.library.android.tagging;

import fr.evdevio.mesure.library.android.Tagger;
import fr.evdevio.mesure.library.android.internal.TagDispatcher;
import fr.evdevio.mesure.library.android.util.Logger;

public abstract class BaseTagger implements Tagger {

	private String serial;
	/**
	 * Assigned once in the constructor, and this class has no setter for it.
	 */
	private int id;

	private String mediaChannel;

	private String mediaContentId;

	private String mediaDiffMode;

	private String netMeasurement;

	private String newLevel1;

	private String newLevel2;

	private String newLevel3;

	private String newLevel4;

	private String newLevel5;

	private String newLevel6;

	private String newLevel7;

	private String newLevel8;

	private String newLevel9;

	private String newLevel10;

	private String newLevel11;

	/**
	 * Starts true and is cleared only by the constructor; nothing in this class sets it back, so a
	 * bad serial disables the tagger for its whole life.
	 */
	protected boolean valid = true;

	public BaseTagger(String serial) {
		// The id is drawn before the serial check, so even an invalid tagger uses up an id from
		// the dispatcher.
		this.id = TagDispatcher.nextId();

		// isEmpty rejects "" but accepts a whitespace-only serial such as " ".
		if (serial == null || serial.isEmpty()) {
			Logger.verbose("ERROR : serial cannot be null or empty !");
			Logger.error("ERROR : serial cannot be null or empty !");
			valid = false;
		}

		// Stored even when invalid, so getSerial reports exactly what was passed, null included.
		this.serial = serial;
	}

	@Override
	public int getId() {
		return id;
	}

	@Override
	public String getMediaChannel() {
		return mediaChannel;
	}

	@Override
	public String getMediaContentId() {
		return mediaContentId;
	}

	@Override
	public String getMediaDiffMode() {
		return mediaDiffMode;
	}

	@Override
	public String getNetMeasurement() {
		return netMeasurement;
	}

	@Override
	public String getNewLevel1() {
		return newLevel1;
	}

	@Override
	public String getNewLevel10() {
		return newLevel10;
	}

	@Override
	public String getNewLevel11() {
		return newLevel11;
	}

	@Override
	public String getNewLevel2() {
		return newLevel2;
	}

	@Override
	public String getNewLevel3() {
		return newLevel3;
	}

	@Override
	public String getNewLevel4() {
		return newLevel4;
	}

	@Override
	public String getNewLevel5() {
		return newLevel5;
	}

	@Override
	public String getNewLevel6() {
		return newLevel6;
	}

	@Override
	public String getNewLevel7() {
		return newLevel7;
	}

	@Override
	public String getNewLevel8() {
		return newLevel8;
	}

	@Override
	public String getNewLevel9() {
		return newLevel9;
	}

	@Override
	public String getSerial() {
		return serial;
	}

	@Override
	public void setNewLevel1(String newLevel1) {
		this.newLevel1 = newLevel1;
	}

	@Override
	public void setNewLevel10(String newLevel10) {
		this.newLevel10 = newLevel10;
	}

	@Override
	public void setNewLevel11(String newLevel11) {
		this.newLevel11 = newLevel11;
	}

	@Override
	public void setNewLevel2(String newLevel2) {
		this.newLevel2 = newLevel2;
	}

	@Override
	public void setNewLevel3(String newLevel3) {
		this.newLevel3 = newLevel3;
	}

	@Override
	public void setNewLevel4(String newLevel4) {
		this.newLevel4 = newLevel4;
	}

	@Override
	public void setNewLevel5(String newLevel5) {
		this.newLevel5 = newLevel5;
	}

	@Override
	public void setNewLevel6(String newLevel6) {
		this.newLevel6 = newLevel6;
	}

	@Override
	public void setNewLevel7(String newLevel7) {
		this.newLevel7 = newLevel7;
	}

	@Override
	public void setNewLevel8(String newLevel8) {
		this.newLevel8 = newLevel8;
	}

	@Override
	public void setNewLevel9(String newLevel9) {
		this.newLevel9 = newLevel9;
	}

}
