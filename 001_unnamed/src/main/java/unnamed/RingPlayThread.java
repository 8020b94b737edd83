/*
 * Worker for RingtonePlayer.playRingAsync that stamps playStartTime, plays the parsed URI through
 * playMediaSound, then resets the stamp to -1.
 */
package unnamed;

import android.net.Uri;

class RingPlayThread extends Thread {

	final RingtonePlayer player;
	final String soundUriString;

	RingPlayThread(RingtonePlayer player, String soundUriString) {
		this.player = player;
		this.soundUriString = soundUriString;
	}

	@Override
	public void run() {
		player.playStartTime = System.currentTimeMillis();

		Uri soundUri = Uri.parse(soundUriString);
		player.playMediaSound(soundUri);

		player.playStartTime = -1;
	}
}
