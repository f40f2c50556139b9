/*
 * Wraps one MediaPlayer that plays audio from a file descriptor, preparing it once in the
 * constructor and using the prepared flag to decide whether play must prepare again before
 * starting. Completion and stop both clear that flag, and stop also releases the player.
 */
package avatar;

import android.media.MediaPlayer;

import java.io.FileDescriptor;
import java.io.IOException;

public class AudioPlayer implements MediaPlayer.OnCompletionListener {

	public MediaPlayer player;
	boolean prepared = false;

	public AudioPlayer(FileDescriptor filedescriptor) {
		player = new MediaPlayer();
		try {
			player.setDataSource(filedescriptor);
			player.prepare();
			// Set only when setDataSource and prepare both succeed; on failure the exception is
			// printed and the flag stays false.
			prepared = true;
			player.setOnCompletionListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isPlaying() {
		return player.isPlaying();
	}

	public void pause() {
		player.pause();
	}

	public void play() {
		if (player.isPlaying())
			return;
		try {
			// Locking here guards the prepared flag against a concurrent onCompletion or stop
			// clearing it between the check and start.
			synchronized (this) {
				if (!prepared)
					player.prepare();
				player.start();
			}
		} catch (IllegalStateException illegalstateexception) {
			illegalstateexception.printStackTrace();
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		}
	}

	public void setLooping(boolean flag) {
		player.setLooping(flag);
	}

	public void stop() {
		try {
			player.stop();
		} catch (IllegalStateException illegalstateexception) {
			illegalstateexception.printStackTrace();
		}
		// Release runs even when stop threw, because that exception is caught above.
		player.release();

		synchronized (this) {
			prepared = false;
		}
	}

	public void onCompletion(MediaPlayer mediaplayer) {

		synchronized (this) {
			try {
				mediaplayer.stop();
			} catch (IllegalStateException illegalstateexception) {
				illegalstateexception.printStackTrace();
			}
			prepared = false;
		}
	}
}
