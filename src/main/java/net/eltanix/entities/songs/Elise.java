/*
 * Builds Beethoven's Fuer Elise as a fixed list of Note objects for the shared Song machinery. The
 * constructor sets tempoModyficator, title, author and preference id, creates a fresh noteList and
 * then calls createSong, which appends every note in list order. Chord samples come from whichever
 * instrument InstrumentsManager reports at construction. clone re-runs the constructor, so a copy
 * gets new Note objects and samples for the instrument current at that time.
 */
package net.eltanix.entities.songs;

import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;
import net.eltanix.instruments.InstrumentsManager;

public class Elise extends Song{

	public Elise(EltaNixGame game) {
		super(game);

		// Set before createSong and fixed at 4000 for this song; Canon's constructor does not
		// assign it and keeps whatever Song leaves there.
		tempoModyficator=4000;

		songTitle = "Fuer Elise";
		songAuthor = "Ludwig van Beethoven";
		songPrefId="elise";


		// Assigned before createSong because that method only appends; a new list per instance
		// keeps clones independent.
		noteList = new ArrayList<Note>();

		createSong(game);
	}

	/**
	 * Metod for song clonning.
	 */
	@Override
	public Song clone() {
		return new Elise(game);
	}

	/**
	 * Four samples are looked up once and shared by reference across notes. In this song every
	 * note built from "note4" or "note2" has a bgChord, and no "note8" note has one.
	 */
	private void createSong(EltaNixGame game){
		Sound e3 = InstrumentsManager.getSampleForCurrentInstrument("e3");
		Sound a3 = InstrumentsManager.getSampleForCurrentInstrument("a3");
		Sound c3 = InstrumentsManager.getSampleForCurrentInstrument("c3");
		Sound g3 = InstrumentsManager.getSampleForCurrentInstrument("g3");

		// Opening eight-note figure with no chords; only this note is flagged isFirstNote. The
		// same noteFP run 19, 18, 19, 18, 19, 14, 17, 15 opens four phrases: here and at the three
		// entries marked below.
		noteList.add(new Note.Builder("note8", game).noteFP(19).isFirstNote(true).build());
		noteList.add(new Note.Builder("note8", game).noteFP(18).build());
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		noteList.add(new Note.Builder("note8", game).noteFP(18).build());

		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		noteList.add(new Note.Builder("note8", game).noteFP(17).build());
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());

		// Each undotted chord note except the final one is followed by a pause note. Pauses still
		// carry a noteFP, 12 here and 15 in the last phrase, and call pause() either before or
		// after noteFP.
		noteList.add(new Note.Builder("note4", game).bgChord(a3).noteFP(12).build());
		noteList.add(new Note.Builder("note8", game).pause().noteFP(12).build());
		noteList.add(new Note.Builder("note8", game).noteFP(3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());

		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		noteList.add(new Note.Builder("note4", game).bgChord(e3).noteFP(14).build());
		noteList.add(new Note.Builder("note8", game).pause().noteFP(12).build());
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());

		noteList.add(new Note.Builder("note8", game).noteFP(11).build());
		noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		noteList.add(new Note.Builder("note4", game).bgChord(a3).noteFP(15).build());
		noteList.add(new Note.Builder("note8", game).pause().noteFP(12).build());


		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		// Second phrase: the opening figure again, matching the first phrase until after the
		// second pause, then running 7, 15, 14 and an a3 chord at 12 where the first had 7, 11, 14
		// and an a3 chord at 15.
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		noteList.add(new Note.Builder("note8", game).noteFP(18).build());
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());

		noteList.add(new Note.Builder("note8", game).noteFP(18).build());
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		noteList.add(new Note.Builder("note8", game).noteFP(17).build());

		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		noteList.add(new Note.Builder("note4", game).bgChord(a3).noteFP(12).build());
		noteList.add(new Note.Builder("note8", game).pause().noteFP(12).build());
		noteList.add(new Note.Builder("note8", game).noteFP(3).build());

		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		noteList.add(new Note.Builder("note4", game).bgChord(e3).noteFP(14).build());
		noteList.add(new Note.Builder("note8", game).pause().noteFP(12).build());

		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		noteList.add(new Note.Builder("note4", game).bgChord(a3).noteFP(12).build());

		noteList.add(new Note.Builder("note8", game).pause().noteFP(12).build());
		noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		noteList.add(new Note.Builder("note8", game).noteFP(17).build());

		// Middle section: three dotted chord notes, c3, g3 and a3, each followed by three plain
		// notes and no pause; then an e3 chord and a pause lead back to the opening figure.
		noteList.add(new Note.Builder("note4", game).bgChord(c3).noteFP(19).dot(true).build());
		noteList.add(new Note.Builder("note8", game).noteFP(10).build());
		noteList.add(new Note.Builder("note8", game).noteFP(20).build());
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());

		noteList.add(new Note.Builder("note4", game).bgChord(g3).noteFP(17).dot(true).build());
		noteList.add(new Note.Builder("note8", game).noteFP(8).build());
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		noteList.add(new Note.Builder("note8", game).noteFP(17).build());

		noteList.add(new Note.Builder("note4", game).bgChord(a3).noteFP(15).dot(true).build());
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		noteList.add(new Note.Builder("note8", game).noteFP(17).build());
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());

		noteList.add(new Note.Builder("note4", game).bgChord(e3).noteFP(14).build());
		noteList.add(new Note.Builder("note8", game).pause().noteFP(12).build());
		// Third phrase repeats the first phrase note for note, through the noteFP 7 that follows
		// its last pause.
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		noteList.add(new Note.Builder("note8", game).noteFP(18).build());

		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		noteList.add(new Note.Builder("note8", game).noteFP(18).build());
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		noteList.add(new Note.Builder("note8", game).noteFP(14).build());

		noteList.add(new Note.Builder("note8", game).noteFP(17).build());
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		noteList.add(new Note.Builder("note4", game).bgChord(a3).noteFP(12).build());
		noteList.add(new Note.Builder("note8", game).pause().noteFP(12).build());

		noteList.add(new Note.Builder("note8", game).noteFP(3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		noteList.add(new Note.Builder("note4", game).bgChord(e3).noteFP(14).build());

		noteList.add(new Note.Builder("note8", game).pause().noteFP(12).build());
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		noteList.add(new Note.Builder("note8", game).noteFP(11).build());
		noteList.add(new Note.Builder("note8", game).noteFP(14).build());

		noteList.add(new Note.Builder("note4", game).bgChord(a3).noteFP(15).build());
		noteList.add(new Note.Builder("note8", game).pause().noteFP(12).build());
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		// Fourth phrase copies the second, except its pause notes carry noteFP 15 and its closing
		// chord note uses "note2" with no pause after it.
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());

		noteList.add(new Note.Builder("note8", game).noteFP(18).build());
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		noteList.add(new Note.Builder("note8", game).noteFP(18).build());
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());

		noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		noteList.add(new Note.Builder("note8", game).noteFP(17).build());
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		noteList.add(new Note.Builder("note4", game).bgChord(a3).noteFP(12).build());

		noteList.add(new Note.Builder("note8", game).noteFP(15).pause().build());
		noteList.add(new Note.Builder("note8", game).noteFP(3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());

		noteList.add(new Note.Builder("note4", game).bgChord(e3).noteFP(14).build());
		noteList.add(new Note.Builder("note8", game).noteFP(15).pause().build());
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());

		noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		// Last entry of the list, ending on the same a3 chord at noteFP 12 as the second phrase.
		noteList.add(new Note.Builder("note2", game).noteFP(12).bgChord(a3).build());
	}
}
