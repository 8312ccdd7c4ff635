/*
 * Plays piano key samples and background chords, and fades each earlier sound out over the next
 * frames instead of cutting it off. playKeySound picks one of a key's four samples from the note's
 * position, then queues the previous key sound, and when needed the previous chord, on
 * soundsFadingOut before starting the new ones. update must run every frame: it lowers the volume
 * of every queued sound and drops silent ones from the head of the queue. The constructor loads
 * one sample per named pitch from the current instrument into public fields.
 */
package net.eltanix.utils;

import com.badlogic.gdx.audio.Sound;

import java.util.LinkedList;
import java.util.Queue;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;
import net.eltanix.entities.piano.PianoKey;
import net.eltanix.instruments.InstrumentsManager;

public class KeySoundManager {
	
	/**
	 * Volume lost per second while fading; sounds start at volume 1, so at 10 a fade lasts about a
	 * tenth of a second.
	 */
	public static float FADING_FACTOR = 10f;
	
	 /**
	  * Queued for fading when the next key plays; null when the last key had no sample.
	  */
	 PlayingSoundInfo lastPlayedSound;
	 /**
	  * Keeps sounding across keys until a note brings a new chord or is flagged
	  * lastNoteWithoutBgChord.
	  */
	 PlayingSoundInfo currentBgChord;
	
	/**
	 * First in, first out; entries leave only from the head, in handleFading.
	 */
	Queue<PlayingSoundInfo> soundsFadingOut = new LinkedList<PlayingSoundInfo>();

	/** KEY SOUNDS **/
	public Sound c6;
	public Sound b5;
	public Sound a5_sharp;
	public Sound a5;
	public Sound g5_sharp;
	public Sound g5;
	public Sound f5_sharp;
	public Sound f5;
	public Sound e5;
	public Sound d5_sharp;
	public Sound d5;
	public Sound c5_sharp;
	public Sound c5;
	public Sound b4;
	public Sound a4_sharp;
	public Sound a4;
	public Sound g4_sharp;
	public Sound g4;
	public Sound f4_sharp;
	public Sound f4;
	public Sound e4;
	public Sound d4_sharp;
	public Sound d4;
	public Sound c4_sharp;
	public Sound c4;
	public Sound b3;
	public Sound a3_sharp;
	public Sound a3;
	public Sound g3_sharp;
	public Sound g3;
	public Sound f3_sharp;
	public Sound f3;
	public Sound e3;
	public Sound d3_sharp;
	public Sound d3;
	public Sound c3_sharp;
	public Sound c3;

	public KeySoundManager(EltaNixGame game) {

		c6 = InstrumentsManager
				.getSampleForCurrentInstrument("c6");
		b5 = InstrumentsManager
				.getSampleForCurrentInstrument("b5");
		a5_sharp = InstrumentsManager
				.getSampleForCurrentInstrument("a5_sharp");
		a5 = InstrumentsManager
				.getSampleForCurrentInstrument("a5");
		g5_sharp = InstrumentsManager
				.getSampleForCurrentInstrument("g5_sharp");
		g5 = InstrumentsManager
				.getSampleForCurrentInstrument("g5");
		f5_sharp = InstrumentsManager
				.getSampleForCurrentInstrument("f5_sharp");
		f5 = InstrumentsManager
				.getSampleForCurrentInstrument("f5");
		e5 = InstrumentsManager
				.getSampleForCurrentInstrument("e5");
		d5_sharp = InstrumentsManager
				.getSampleForCurrentInstrument("d5_sharp");
		d5 = InstrumentsManager
				.getSampleForCurrentInstrument("d5");
		c5_sharp = InstrumentsManager
				.getSampleForCurrentInstrument("c5_sharp");
		c5 = InstrumentsManager
				.getSampleForCurrentInstrument("c5");
		b4 = InstrumentsManager
				.getSampleForCurrentInstrument("b4");
		a4_sharp = InstrumentsManager
				.getSampleForCurrentInstrument("a4_sharp");
		a4 = InstrumentsManager
				.getSampleForCurrentInstrument("a4");
		g4_sharp = InstrumentsManager
				.getSampleForCurrentInstrument("g4_sharp");
		g4 = InstrumentsManager
				.getSampleForCurrentInstrument("g4");
		f4_sharp = InstrumentsManager
				.getSampleForCurrentInstrument("f4_sharp");
		f4 = InstrumentsManager
				.getSampleForCurrentInstrument("f4");
		e4 = InstrumentsManager
				.getSampleForCurrentInstrument("e4");
		d4_sharp = InstrumentsManager
				.getSampleForCurrentInstrument("d4_sharp");
		d4 = InstrumentsManager
				.getSampleForCurrentInstrument("d4");
		c4_sharp = InstrumentsManager
				.getSampleForCurrentInstrument("c4_sharp");
		c4 = InstrumentsManager
				.getSampleForCurrentInstrument("c4");
		b3 = InstrumentsManager
				.getSampleForCurrentInstrument("b3");
		a3_sharp = InstrumentsManager
				.getSampleForCurrentInstrument("a3_sharp");
		a3 = InstrumentsManager
				.getSampleForCurrentInstrument("a3");
		g3_sharp = InstrumentsManager
				.getSampleForCurrentInstrument("g3_sharp");
		g3 = InstrumentsManager
				.getSampleForCurrentInstrument("g3");
		f3_sharp = InstrumentsManager
				.getSampleForCurrentInstrument("f3_sharp");
		f3 = InstrumentsManager
				.getSampleForCurrentInstrument("f3");
		e3 = InstrumentsManager
				.getSampleForCurrentInstrument("e3");
		d3_sharp = InstrumentsManager
				.getSampleForCurrentInstrument("d3_sharp");
		d3 = InstrumentsManager
				.getSampleForCurrentInstrument("d3");
		c3_sharp = InstrumentsManager
				.getSampleForCurrentInstrument("c3_sharp");
		c3 = InstrumentsManager
				.getSampleForCurrentInstrument("c3");
	}

	/**
	 * Position ranges: below 3 uses sound1, 3 to 14 sound2, 15 to 26 sound3, 27 and up sound4. For
	 * example, a noteForPosition of 20 plays sound3.
	 */
	public void playKeySound(Note actualNearestNote, PianoKey pianoKey) {
		if (actualNearestNote.noteForPosition < 3) {
			playSoundAndHandleLastPlayedAndBgChord(pianoKey.sound1, actualNearestNote);
		} else if (actualNearestNote.noteForPosition >= 3
				&& actualNearestNote.noteForPosition < 15) {
			playSoundAndHandleLastPlayedAndBgChord(pianoKey.sound2, actualNearestNote);
		} else if (actualNearestNote.noteForPosition >= 15
				&& actualNearestNote.noteForPosition < 27) {
			playSoundAndHandleLastPlayedAndBgChord(pianoKey.sound3, actualNearestNote);
		} else if (actualNearestNote.noteForPosition >= 27) {
			playSoundAndHandleLastPlayedAndBgChord(pianoKey.sound4, actualNearestNote);
		}
	}

	/**
	 * Order matters: lastPlayedSound must be queued before playSound overwrites it. A note with
	 * its own chord fades the old chord before starting bgChord.
	 */
	private void playSoundAndHandleLastPlayedAndBgChord(Sound sound, Note actualNearestNote){
		if(actualNearestNote.lastNoteWithoutBgChord){
			fadeOutSound( currentBgChord ) ;
		}

		fadeOutSound(lastPlayedSound);

		playSound(sound);

		if(actualNearestNote.isWithBgChord()){
			fadeOutSound(currentBgChord);
			playBgChord(actualNearestNote.bgChord);
		}
	}

	/**
	 * A null sample clears lastPlayedSound so the next key does not queue a sound that is already
	 * fading. Otherwise the instance id from play is kept at volume 1.
	 */
	private void playSound(Sound sound){
		if(sound==null){
			lastPlayedSound = null;
		} else {
			long id = sound.play();
			lastPlayedSound = new PlayingSoundInfo(sound, id, 1);
		}
	}

	private void playBgChord(Sound sound){
		if(sound==null){
			currentBgChord = null;
		} else {
			long id = sound.play();
			currentBgChord = new PlayingSoundInfo(sound, id, 1);
		}
	}

	/**
	 * Only queues the sound; nothing is stopped here. Null entries and entries without a sample
	 * are skipped.
	 */
	private void fadeOutSound(PlayingSoundInfo psi){
        if(psi != null && psi.sound != null){
            soundsFadingOut.add(psi);
        }
	}
	
	@SuppressWarnings("unused")
	private void stopSound(PlayingSoundInfo psi){
		if(psi != null && psi.sound != null){
			psi.sound.stop(psi.id);
		}
	}
	
	public void update(float deltaTime){
		handleFading(deltaTime);
	}
	
	/**
	 * At 60 frames per second each entry loses about 0.0167 times 10, or 0.167, per frame, so a
	 * sound at 1 is silent after about six frames.
	 */
	public void handleFading(float deltaTime){
		float v = deltaTime*FADING_FACTOR;
		for(PlayingSoundInfo psi:soundsFadingOut){
			psi.decreaseVolume(v);
		}
		
		// Removes silent entries only at the head. A silent entry behind one that is still fading
		// stays queued, held at zero by the clamp. Removal does not stop the instance, which is
		// left at volume zero.
		while(true){
			PlayingSoundInfo psi = soundsFadingOut.peek();
			if(psi != null && psi.isSilent()){
				soundsFadingOut.remove();
			} else {
				break;
			}
		}
	}
	
	
	/**
	 * Pairs a Sound with one playing instance id and tracks that instance's volume, which each
	 * fade step subtracts from.
	 */
	class PlayingSoundInfo{
		
		public final Sound sound;
		public final long id;
		public float volume;
		
		public PlayingSoundInfo(Sound sound, long id, float volume){
			this.sound = sound; this.id=id; this.volume=volume;
		}
		
		/**
		 * The clamp keeps repeated calls on a silent entry at 0 rather than passing a negative
		 * volume to setVolume.
		 */
		public void decreaseVolume(float v){
			volume -= v;
			if(volume < 0) volume = 0;
			sound.setVolume(id, volume);
		}
		
		public boolean isSilent(){
			return volume < 0.001f;
		}
	}
}
