/*
 * Builds a fixed 25-entry note sequence for one Song subclass. The constructor sets the title,
 * author, id string and tempoModyficator, gives the song a new empty noteList and then calls
 * createSong. createSong looks up four samples for the current instrument and appends one Note per
 * entry through Note.Builder. clone() does not copy the list; it constructs a fresh instance, so
 * all notes and samples are built again.
 */
package net.eltanix.entities.songs;

import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;
import net.eltanix.instruments.InstrumentsManager;

public class HappyBirthday extends Song {
	
	public HappyBirthday(EltaNixGame game) {		
		super(game);
		// Overrides whatever tempoModyficator holds after super(game); Johnny never assigns it.
		tempoModyficator = 6000;		
		
		songTitle = "Happy Birthday";
		songAuthor = "Patty Hill & Mildred J. Hill";
		songPrefId = "happybirthday";
		// createSong only appends, so the list must exist before the call below; a new ArrayList
		// also replaces any list Song may have set.
		noteList = new ArrayList<Note>();
		
		createSong(game);
	}
	
	@Override
	public Song clone() {				
		// The clone reruns createSong, so its Note objects are new and its samples are fetched for
		// whichever instrument is current at that moment.
		return new HappyBirthday(game);
	}
	
	private void createSong(EltaNixGame game) {
		// Each sample is fetched once per build, and the same Sound reference goes to every entry
		// that uses that key.
		Sound c3 = InstrumentsManager.getSampleForCurrentInstrument("c3");
		Sound g3 = InstrumentsManager.getSampleForCurrentInstrument("g3");
		Sound f3 = InstrumentsManager.getSampleForCurrentInstrument("f3");
		Sound a3 = InstrumentsManager.getSampleForCurrentInstrument("a3");
		
		// Only this first entry gets isFirstNote(true). Each dotted note8 in this list is followed
		// by a note16 with the same noteFP.
		noteList.add(new Note.Builder("note8", game).noteFP(3).dot(true).isFirstNote(true).build());
		noteList.add(new Note.Builder("note16", game).noteFP(3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(5).bgChord(f3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(8).build());
		noteList.add(new Note.Builder("note2", game).noteFP(7).bgChord(c3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(3).dot(true).build());
		noteList.add(new Note.Builder("note16", game).noteFP(3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(5).bgChord(c3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(10).build());
		noteList.add(new Note.Builder("note2", game).noteFP(8).bgChord(f3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(3).dot(true).build());
		noteList.add(new Note.Builder("note16", game).noteFP(3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(15).bgChord(a3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(12).build());
		noteList.add(new Note.Builder("note4", game).noteFP(8).build());
		noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(g3).build());
		noteList.add(new Note.Builder("note2", game).noteFP(5).build());
		noteList.add(new Note.Builder("note8", game).noteFP(13).dot(true).build());
		noteList.add(new Note.Builder("note16", game).noteFP(13).build());
		noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(f3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(8).build());
		noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(c3).build());
		noteList.add(new Note.Builder("note2", game).noteFP(8).bgChord(f3).build());
	}
}
