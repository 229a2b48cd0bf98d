/*
 * Wraps one Android MediaPlayer, built from a resource ID with the shared Global context, and adds
 * mute, pause, loop and replay control. The mute, loop, pause and volume flags are static, so
 * every instance reads and writes the same values. PlayerState applies those flags to this
 * instance's player. Once UnloadPlayer has released the player and set it to null, the calls that
 * touch the player do nothing.
 */
package prisanix.iyanadroid;

import android.media.MediaPlayer;

public class SoundPlayer {

		private static boolean isMuted = false;
		private static boolean isLooping = false;
		private static float volume;
		private static boolean isPaused = false;


		MediaPlayer player;


		public SoundPlayer(int soundID) {

			UnloadPlayer();
			isLooping = false;
			player = new MediaPlayer();
			player.release();
			player = MediaPlayer.create(Global.getInstance().context,soundID);
			isMuted = false;
			isPaused = false;
			volume = 1f;
		}
		
		public void initializeAudioManager() {
		}

		public void Mute() {
			SoundPlayer.isMuted = true;
			PlayerState();			
		}

		public void UnMute() {
			SoundPlayer.isMuted = false;
			PlayerState();
		}

		public void PlayerState() {
			// While paused, the volume stays at the zero that Pause set, so a mute change only
			// takes effect on the next Play.
			if (!isPaused) {
				if (SoundPlayer.isMuted) {
					if (player != null) {
						player.setVolume(0, 0);
					}
				}
				else {
					if (player != null) {
						player.setVolume(SoundPlayer.volume, SoundPlayer.volume);
					}
				}
			}
		}

		public void SetLooping(boolean loopstate) {
			SoundPlayer.isLooping = loopstate;
			if (player != null) {
				player.setLooping(loopstate);
			}
		}

		/**
		 * Silences by setting volume to zero and pauses the MediaPlayer, so Play starts it again.
		 */
		public void Pause() {
			if (player != null && player.isPlaying()) {
				SoundPlayer.volume = 0f;
				SoundPlayer.isPaused = true;
				player.setVolume(SoundPlayer.volume, SoundPlayer.volume);
				player.pause();
			}		
		}

		public void Play() {
			if (player != null && !player.isPlaying()) {
				SoundPlayer.isPaused = false;
				player.start();
				SoundPlayer.volume = 1f;
				if (SoundPlayer.isMuted) {
					player.setVolume(0, 0);
				}
				else {
					player.setVolume(SoundPlayer.volume, SoundPlayer.volume);
				}
				// The seek comes after start, so Play restarts from the beginning instead of
				// resuming where Pause stopped.
				player.seekTo(0);
			}
		}
		
		public void SetFromBegining() {
			if (player != null) {
				player.seekTo(0);
			}
		}

		/**
		 * Same as Pause: the sound is paused, not stopped.
		 */
		public void StopPlaying() {
			if (player != null) {
				Pause();
			}
		}
		
		public void UnloadPlayer() {
			if (player != null) {
				player.pause();
				player.stop();
				player.reset();
				player.release();
				player = null;				
			}
		}

	}
