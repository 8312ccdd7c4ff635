/*
 * Builds one fixed song as an ordered list of notes for the Song base class. The constructor sets
 * the inherited tempo, title, author and preference id, creates an empty ArrayList and fills it
 * through createSong, which only appends and so needs the list to exist first. createSong fetches
 * three samples for the current instrument, attaches them as bgChord on selected notes and sets
 * dot(true) on some of them. clone runs the constructor again, rebuilding the notes and fetching
 * the samples for the instrument current at that time.
 */
package net.eltanix.entities.songs.carols;

import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;
import net.eltanix.entities.songs.Song;
import net.eltanix.instruments.InstrumentsManager;

public class SilentNight extends Song {

	public SilentNight(EltaNixGame game) {
		super(game);
		// At 500 this is the lowest tempoModyficator of the three songs in this package.
		this.tempoModyficator = 500;
		this.songTitle = "Silent Night";
		this.songAuthor = "Franz Xaver Gruber";
		this.songPrefId = "silentnight";
		this.noteList = new ArrayList<Note>();

		// Must stay after the list assignment, since createSong adds straight into noteList.
		createSong(game);
	}

	@Override
	public Song clone() {
		// A new instance rather than a copy, so notes and samples are rebuilt for the instrument
		// selected when clone is called.
		return new SilentNight(game);
	}

	private void createSong(EltaNixGame game) {
		
		// Each sample is fetched once and the same Sound reference is reused by every note that
		// takes it as bgChord.
		Sound c3 = InstrumentsManager.getSampleForCurrentInstrument("c3");
		Sound g3 = InstrumentsManager.getSampleForCurrentInstrument("g3");
		Sound f3 = InstrumentsManager.getSampleForCurrentInstrument("f3");

		// Only this first note sets isFirstNote(true); it also pairs bgChord with dot, and every
		// dot(true) note in this song carries a bgChord.
		this.noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(c3).dot(true).isFirstNote(true).build());
		this.noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		this.noteList.add(new Note.Builder("note4", game).noteFP(10).build());
		this.noteList.add(new Note.Builder("note2", game).noteFP(7).bgChord(c3).dot(true).build());
		// These four notes repeat the first four exactly, without isFirstNote.
		this.noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(c3).dot(true).build());
		this.noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		this.noteList.add(new Note.Builder("note4", game).noteFP(10).build());
		this.noteList.add(new Note.Builder("note2", game).noteFP(7).bgChord(c3).dot(true).build());
		// The chord moves from c3 to g3 here and returns to c3 three notes later.
		this.noteList.add(new Note.Builder("note2", game).noteFP(17).bgChord(g3).build());
		this.noteList.add(new Note.Builder("note4", game).noteFP(17).build());
		this.noteList.add(new Note.Builder("note2", game).noteFP(14).bgChord(g3).dot(true).build());
		this.noteList.add(new Note.Builder("note2", game).noteFP(15).bgChord(c3).build());
		this.noteList.add(new Note.Builder("note4", game).noteFP(15).build());
		this.noteList.add(new Note.Builder("note2", game).noteFP(10).bgChord(c3).dot(true).build());
		this.noteList.add(new Note.Builder("note2", game).noteFP(12).bgChord(f3).build());
		this.noteList.add(new Note.Builder("note4", game).noteFP(12).build());
		this.noteList.add(new Note.Builder("note4", game).noteFP(15).bgChord(f3).dot(true).build());
		this.noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		this.noteList.add(new Note.Builder("note4", game).noteFP(12).build());
		this.noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(c3).dot(true).build());
		this.noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		this.noteList.add(new Note.Builder("note4", game).noteFP(10).build());
		this.noteList.add(new Note.Builder("note2", game).noteFP(7).bgChord(c3).dot(true).build());
		// The nine notes from here repeat the nine before them call for call.
		this.noteList.add(new Note.Builder("note2", game).noteFP(12).bgChord(f3).build());
		this.noteList.add(new Note.Builder("note4", game).noteFP(12).build());
		this.noteList.add(new Note.Builder("note4", game).noteFP(15).bgChord(f3).dot(true).build());
		this.noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		this.noteList.add(new Note.Builder("note4", game).noteFP(12).build());
		this.noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(c3).dot(true).build());
		this.noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		this.noteList.add(new Note.Builder("note4", game).noteFP(10).build());
		this.noteList.add(new Note.Builder("note2", game).noteFP(7).bgChord(c3).dot(true).build());
		this.noteList.add(new Note.Builder("note2", game).noteFP(17).bgChord(g3).build());
		this.noteList.add(new Note.Builder("note4", game).noteFP(17).build());
		// noteFP 20 is the highest value in this song; the lowest is 3, on the final note.
		this.noteList.add(new Note.Builder("note4", game).noteFP(20).bgChord(g3).build());
		this.noteList.add(new Note.Builder("note4", game).noteFP(17).build());
		this.noteList.add(new Note.Builder("note4", game).noteFP(14).build());
		this.noteList.add(new Note.Builder("note2", game).noteFP(15).bgChord(c3).dot(true).build());
		this.noteList.add(new Note.Builder("note2", game).noteFP(19).bgChord(c3).dot(true).build());
		this.noteList.add(new Note.Builder("note4", game).noteFP(15).bgChord(c3).build());
		this.noteList.add(new Note.Builder("note4", game).noteFP(10).build());
		this.noteList.add(new Note.Builder("note4", game).noteFP(7).build());
		this.noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(g3).dot(true).build());
		this.noteList.add(new Note.Builder("note8", game).noteFP(8).build());
		this.noteList.add(new Note.Builder("note4", game).noteFP(5).build());
		// The last of the 46 notes, ending on noteFP 3 with bgChord c3 and dot(true).
		this.noteList.add(new Note.Builder("note2", game).noteFP(3).bgChord(c3).dot(true).build());
	}
}
