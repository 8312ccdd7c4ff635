/*
 * Builds a fixed playable song. The constructor sets a tempo value, a title, an author and a
 * preference key, then fills a new note list through createSong. createSong looks up seven samples
 * from InstrumentsManager for whichever instrument is current at that moment. It then appends 68
 * notes in four phrases of 17, each made with Note.Builder from a key string, a noteFP number,
 * optional flags and an optional background sample. clone builds a fresh instance rather than
 * copying, so the copy's notes use the samples of the instrument that is current when clone runs.
 */
package net.eltanix.entities.songs.carols;

import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;
import net.eltanix.entities.songs.Song;
import net.eltanix.instruments.InstrumentsManager;

public class DeckTheHalls extends Song { 

	public DeckTheHalls(EltaNixGame game) {
		super(game);
		// Assigned after super(game) returns, so this value replaces anything the Song constructor
		// left in the field; JingleBells assigns none and keeps whatever Song gives it.
		tempoModyficator = 1000;
		
		songTitle = "Deck The Halls";
		songAuthor = "John Thomas";
		songPrefId = "deckthehalls";
		
		// createSong only appends, so the list must exist before the call; creating it here also
		// means every instance, clones included, starts from an empty list.
		noteList = new ArrayList<Note>();
		
		createSong(game);		
	}
	
	/**
	 * Rebuilds through the constructor instead of sharing noteList, so the clone gets its own Note
	 * objects and repeats the sample lookups.
	 */
	@Override
	public Song clone() {
		return new DeckTheHalls(game);
	}
	
	/**
	 * The order of the add calls is the order of the list. Each sample is looked up once per call
	 * and the same Sound object is reused for every note that names it; g3 alone backs 15 notes.
	 * Each dot(true) in this song sits on a note4 key that is directly followed by a note8 key.
	 */
	private void createSong(EltaNixGame game) {		
		Sound g3 = InstrumentsManager.getSampleForCurrentInstrument("g3");
		Sound e3 = InstrumentsManager.getSampleForCurrentInstrument("e3");
		Sound d3 = InstrumentsManager.getSampleForCurrentInstrument("d3");
		Sound f3_s = InstrumentsManager.getSampleForCurrentInstrument("f3_sharp");
		Sound c3 = InstrumentsManager.getSampleForCurrentInstrument("c3");
		Sound b3 = InstrumentsManager.getSampleForCurrentInstrument("b3");
		Sound a3 = InstrumentsManager.getSampleForCurrentInstrument("a3");
		
		// Only this note carries isFirstNote(true); the identical phrase that follows leaves it
		// unset, so moving or copying this line changes which note is marked first.
		noteList.add(new Note.Builder("note4", game).noteFP(17).bgChord(g3).dot(true).isFirstNote(true).build());
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		// Notes without bgChord get no background sample from the builder, so in this phrase the
		// background changes on every second note (g3, b3, g3, b3), then c3 is set once over the
		// four note8 keys.
		noteList.add(new Note.Builder("note4", game).noteFP(14).bgChord(b3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(12).build());
		noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(g3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(12).build());
		noteList.add(new Note.Builder("note4", game).noteFP(14).bgChord(b3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(10).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).bgChord(c3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		noteList.add(new Note.Builder("note4", game).noteFP(14).dot(true).bgChord(g3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(b3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(9).build());
		noteList.add(new Note.Builder("note2", game).noteFP(10).bgChord(g3).build());
		
		// Second phrase: the same 17 notes as the first, differing only in the missing isFirstNote
		// flag.
		noteList.add(new Note.Builder("note4", game).noteFP(17).bgChord(g3).dot(true).build());
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		noteList.add(new Note.Builder("note4", game).noteFP(14).bgChord(b3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(12).build());
		noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(g3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(12).build());
		noteList.add(new Note.Builder("note4", game).noteFP(14).bgChord(b3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(10).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).bgChord(c3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		noteList.add(new Note.Builder("note4", game).noteFP(14).dot(true).bgChord(g3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(b3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(9).build());
		noteList.add(new Note.Builder("note2", game).noteFP(10).bgChord(g3).build());
		
		// Third phrase sets a background on each of its first nine notes, cycling f3_s, g3 and a3
		// twice and then b3, g3 and g3, before going back to one background per group.
		noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(f3_s).build());
		noteList.add(new Note.Builder("note4", game).noteFP(14).bgChord(g3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(15).bgChord(a3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(f3_s).build());
		noteList.add(new Note.Builder("note4", game).noteFP(14).bgChord(g3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(15).bgChord(a3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(17).bgChord(b3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(14).bgChord(g3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(14).bgChord(g3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(16).build());
		noteList.add(new Note.Builder("note4", game).noteFP(17).build());
		// e3 here and d3 on this phrase's closing note are the only uses of those two samples, and
		// the 22 two notes later is the highest noteFP value in the song.
		noteList.add(new Note.Builder("note8", game).noteFP(19).bgChord(e3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(21).build());
		noteList.add(new Note.Builder("note4", game).noteFP(22).build());
		noteList.add(new Note.Builder("note4", game).noteFP(21).bgChord(a3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(19).build());
		noteList.add(new Note.Builder("note2", game).noteFP(17).bgChord(d3).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(17).dot(true).bgChord(g3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		noteList.add(new Note.Builder("note4", game).noteFP(14).bgChord(b3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(12).build());
		noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(g3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(12).build());
		noteList.add(new Note.Builder("note4", game).noteFP(14).bgChord(b3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(10).build());
		// Fourth phrase opens like the first, but it replaces the note8 values 12, 14, 15, 12 with
		// a repeated 19, uses b3 under the dotted note and ends on b3 rather than g3.
		noteList.add(new Note.Builder("note8", game).noteFP(19).bgChord(c3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		noteList.add(new Note.Builder("note4", game).noteFP(17).dot(true).bgChord(b3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		noteList.add(new Note.Builder("note4", game).noteFP(14).bgChord(g3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(12).build());
		noteList.add(new Note.Builder("note2", game).noteFP(10).bgChord(b3).build());
		
	}
}
