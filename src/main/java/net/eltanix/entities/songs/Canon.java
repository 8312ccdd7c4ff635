/*
 * Builds Pachelbel's Canon as a fixed list of Note objects for the shared Song machinery. The
 * constructor sets the title, author and preference id, gives the song a fresh noteList and then
 * lets createSong append every note in list order. createSong fetches the background chord samples
 * from whichever instrument InstrumentsManager reports at that moment, so the sounds are fixed at
 * construction. clone builds a new Canon through the same constructor, which yields new Note
 * objects and re-reads the samples for the instrument current when clone runs.
 */
package net.eltanix.entities.songs;

import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;
import net.eltanix.instruments.InstrumentsManager;

public class Canon extends Song {

	public Canon(EltaNixGame game) {
		super(game);

		songTitle="Pachelbel's Canon";
		songAuthor="Johann Pachelbel";
		songPrefId="canon";


		// Must be assigned before createSong, which only appends to it; each instance gets its own
		// list, so clones never share notes.
		noteList = new ArrayList<Note>();

		createSong(game);
	}

	/**
	 * Method for song clonning.
	 */
	@Override
	public Song clone() {
		return new Canon(game);
	}

	/**
	 * Each sample is looked up once and the same Sound reference is handed to every note using
	 * that chord; notes built without bgChord get no chord from this method.
	 */
	private void createSong(EltaNixGame game){
		Sound c3 = InstrumentsManager.getSampleForCurrentInstrument("c3");
		Sound g3 = InstrumentsManager.getSampleForCurrentInstrument("g3");
		Sound a3 = InstrumentsManager.getSampleForCurrentInstrument("a3");
		Sound e3 = InstrumentsManager.getSampleForCurrentInstrument("e3");
		Sound f3 = InstrumentsManager.getSampleForCurrentInstrument("f3");
		
		// Only this opening note is flagged as the first; the first eight notes each carry a
		// chord, cycling c3, g3, a3, e3, f3, c3, f3, g3.
		noteList.add(new Note.Builder("note1",game).noteFP(19).bgChord(c3).isFirstNote(true).build());
		noteList.add(new Note.Builder("note1",game).noteFP(17).bgChord(g3).build());
		noteList.add(new Note.Builder("note1",game).noteFP(15).bgChord(a3).build());
		noteList.add(new Note.Builder("note1",game).noteFP(14).bgChord(e3).build());

		noteList.add(new Note.Builder("note1",game).noteFP(12).bgChord(f3).build());
		noteList.add(new Note.Builder("note1",game).noteFP(10).bgChord(c3).build());
		noteList.add(new Note.Builder("note1",game).noteFP(12).bgChord(f3).build());
		noteList.add(new Note.Builder("note1",game).noteFP(14).bgChord(g3).build());

		// From here chords land on every second note, following the same eight-chord cycle as the
		// opening.
		noteList.add(new Note.Builder("note2",game).noteFP(15).bgChord(c3).build());
		noteList.add(new Note.Builder("note2",game).noteFP(15).build());
		noteList.add(new Note.Builder("note2",game).noteFP(17).bgChord(g3).build());
		noteList.add(new Note.Builder("note2",game).noteFP(14).build());

		noteList.add(new Note.Builder("note2",game).noteFP(15).bgChord(a3).build());
		noteList.add(new Note.Builder("note2",game).noteFP(19).build());
		noteList.add(new Note.Builder("note2",game).noteFP(22).bgChord(e3).build());
		noteList.add(new Note.Builder("note2",game).noteFP(10).build());

		noteList.add(new Note.Builder("note2",game).noteFP(12).bgChord(f3).build());
		noteList.add(new Note.Builder("note2",game).noteFP(8).build());
		noteList.add(new Note.Builder("note2",game).noteFP(7).bgChord(c3).build());
		noteList.add(new Note.Builder("note2",game).noteFP(10).build());

		noteList.add(new Note.Builder("note2",game).noteFP(8).bgChord(f3).build());
		noteList.add(new Note.Builder("note2",game).noteFP(15).build());
		noteList.add(new Note.Builder("note2",game).noteFP(14).bgChord(g3).build());
		noteList.add(new Note.Builder("note2",game).noteFP(10).build());

		// The cycle continues but spaced unevenly: c3, g3, a3, e3, f3, c3, f3, g3, with the a3 and
		// c3 notes also built with dot(true).
		noteList.add(new Note.Builder("note2",game).noteFP(15).bgChord(c3).build());
		noteList.add(new Note.Builder("note4",game).noteFP(19).build());
		noteList.add(new Note.Builder("note4",game).noteFP(22).build());
		noteList.add(new Note.Builder("note4",game).noteFP(22).bgChord(g3).build());

		noteList.add(new Note.Builder("note4",game).noteFP(24).build());
		noteList.add(new Note.Builder("note4",game).noteFP(22).build());
		noteList.add(new Note.Builder("note4",game).noteFP(20).build());
		noteList.add(new Note.Builder("note2",game).noteFP(19).bgChord(a3).dot(true).build());
		
		noteList.add(new Note.Builder("note4",game).noteFP(19).build());
		noteList.add(new Note.Builder("note4",game).noteFP(19).bgChord(e3).build());
		noteList.add(new Note.Builder("note4",game).noteFP(20).build());
		noteList.add(new Note.Builder("note4",game).noteFP(19).build());

		noteList.add(new Note.Builder("note4",game).noteFP(17).build());
		noteList.add(new Note.Builder("note4",game).noteFP(15).bgChord(f3).build());
		noteList.add(new Note.Builder("note4",game).noteFP(13).build());
		noteList.add(new Note.Builder("note4",game).noteFP(12).build());

		noteList.add(new Note.Builder("note4",game).noteFP(13).build());
		noteList.add(new Note.Builder("note2",game).noteFP(10).bgChord(c3).dot(true).build());
		noteList.add(new Note.Builder("note2",game).noteFP(15).build());
		noteList.add(new Note.Builder("note2",game).noteFP(15).bgChord(f3).build());

		noteList.add(new Note.Builder("note4",game).noteFP(8).build());
		noteList.add(new Note.Builder("note4",game).noteFP(7).build());
		noteList.add(new Note.Builder("note2",game).noteFP(5).bgChord(g3).build());
		noteList.add(new Note.Builder("note4",game).noteFP(10).build());

		// These twelve notes repeat the twelve that start the second section exactly; the group of
		// four after them differs from its earlier counterpart only in its second and third noteFP
		// values.
		noteList.add(new Note.Builder("note2",game).noteFP(15).bgChord(c3).build());
		noteList.add(new Note.Builder("note2",game).noteFP(15).build());
		noteList.add(new Note.Builder("note2",game).noteFP(17).bgChord(g3).build());
		noteList.add(new Note.Builder("note2",game).noteFP(14).build());

		noteList.add(new Note.Builder("note2",game).noteFP(15).bgChord(a3).build());
		noteList.add(new Note.Builder("note2",game).noteFP(19).build());
		noteList.add(new Note.Builder("note2",game).noteFP(22).bgChord(e3).build());
		noteList.add(new Note.Builder("note2",game).noteFP(10).build());

		noteList.add(new Note.Builder("note2",game).noteFP(12).bgChord(f3).build());
		noteList.add(new Note.Builder("note2",game).noteFP(8).build());
		noteList.add(new Note.Builder("note2",game).noteFP(7).bgChord(c3).build());
		noteList.add(new Note.Builder("note2",game).noteFP(10).build());

		noteList.add(new Note.Builder("note2",game).noteFP(8).bgChord(f3).build());
		noteList.add(new Note.Builder("note2",game).noteFP(7).build());
		noteList.add(new Note.Builder("note2",game).noteFP(5).bgChord(g3).build());
		noteList.add(new Note.Builder("note2",game).noteFP(10).build());
		// The closing note has no bgChord, so the list ends without a background sample.
		noteList.add(new Note.Builder("note1",game).noteFP(3).build());
}
}
