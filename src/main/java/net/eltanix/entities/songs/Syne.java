/*
 * Defines one playable song by filling the inherited noteList with a fixed sequence of 57 Note
 * objects. The constructor sets the inherited title, author and preference-id fields and creates
 * the empty list, and only then calls createSong. createSong looks up four background samples for
 * the instrument current at that moment and appends the notes in playing order. clone reruns the
 * constructor rather than copying, so the copy owns a separate list and repeats the sample
 * lookups.
 */
package net.eltanix.entities.songs;

import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;
import net.eltanix.instruments.InstrumentsManager;

public class Syne extends Song {

	public Syne(EltaNixGame game) {
		super(game);
		songTitle = "Auld Lang Syne";
		songAuthor = "Robert Burns";
		songPrefId = "syne";
		// createSong only appends, so the list must be created first; reordering these two lines
		// would make the first add fail with a NullPointerException.
		noteList = new ArrayList<Note>();
		createSong(game);
	}

	/**
	 * Returns a freshly built song rather than a field copy, so the original and the clone never
	 * share a Note list.
	 */
	@Override
	public Song clone() {
		return new Syne(game);
	}

	private void createSong(EltaNixGame game) {
		// These lookups run once per build, and each Sound reference is reused by every note that
		// passes it to bgChord. Of the four samples, f3 is used only by the very last note.
		Sound a3 = InstrumentsManager.getSampleForCurrentInstrument("a3");
		Sound c3 = InstrumentsManager.getSampleForCurrentInstrument("c3");
		Sound a3_sharp = InstrumentsManager.getSampleForCurrentInstrument("a3_sharp");
		Sound f3 = InstrumentsManager.getSampleForCurrentInstrument("f3");
		
		// Only this first note is flagged with isFirstNote, and it has no chord. No entry in this
		// song calls pause(), so every one of the 57 entries is a sounded note.
		noteList.add(new Note.Builder("note4", game).noteFP(3).isFirstNote(true).build());
		// In this song every dotted note4 is followed directly by a note8, as here. Every dotted
		// note2 except the final one is followed by a note4.
		noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(a3).dot(true).build());
		noteList.add(new Note.Builder("note8", game).noteFP(8).build());
		noteList.add(new Note.Builder("note4", game).noteFP(8).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(c3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(a3_sharp).dot(true).build());
		noteList.add(new Note.Builder("note8", game).noteFP(8).build());
		noteList.add(new Note.Builder("note4", game).noteFP(10).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(c3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(a3).dot(true).build());
		noteList.add(new Note.Builder("note8", game).noteFP(8).build());
		noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(c3).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(15).build());
		noteList.add(new Note.Builder("note2", game).noteFP(17).bgChord(a3_sharp).dot(true).build());
		noteList.add(new Note.Builder("note4", game).noteFP(17).build());
		noteList.add(new Note.Builder("note4", game).noteFP(15).bgChord(a3).dot(true).build());
		
		// This group and the one at the next blank line hold six notes each; every other group
		// holds four, and the last holds one.
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		noteList.add(new Note.Builder("note4", game).noteFP(12).build());
		noteList.add(new Note.Builder("note4", game).noteFP(8).build());
		noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(a3_sharp).dot(true).build());
		noteList.add(new Note.Builder("note8", game).noteFP(8).build());
		noteList.add(new Note.Builder("note4", game).noteFP(10).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(12).bgChord(c3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(10).build());
		noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(a3).dot(true).build());
		noteList.add(new Note.Builder("note8", game).noteFP(5).build());
		noteList.add(new Note.Builder("note4", game).noteFP(5).bgChord(a3_sharp).build());
		noteList.add(new Note.Builder("note4", game).noteFP(3).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(8).bgChord(a3).dot(true).build());
		noteList.add(new Note.Builder("note4", game).noteFP(17).build());
		noteList.add(new Note.Builder("note4", game).noteFP(15).bgChord(a3).dot(true).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(12).build());
		noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(a3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(a3_sharp).dot(true).build());
		noteList.add(new Note.Builder("note8", game).noteFP(8).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(10).build());
		noteList.add(new Note.Builder("note4", game).noteFP(17).bgChord(a3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(15).dot(true).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(c3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(15).build());
		noteList.add(new Note.Builder("note2", game).noteFP(17).bgChord(a3_sharp).dot(true).build());
		noteList.add(new Note.Builder("note4", game).noteFP(20).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(15).bgChord(a3).dot(true).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(a3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(8).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(a3_sharp).dot(true).build());
		noteList.add(new Note.Builder("note8", game).noteFP(8).build());
		noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(c3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(12).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(a3).dot(true).build());
		noteList.add(new Note.Builder("note8", game).noteFP(5).build());
		noteList.add(new Note.Builder("note4", game).noteFP(5).bgChord(a3_sharp).build());
		noteList.add(new Note.Builder("note4", game).noteFP(3).build());
		
		// The final entry is the only place the f3 sample is used, so removing this line would
		// leave that lookup unused.
		noteList.add(new Note.Builder("note2", game).noteFP(8).bgChord(f3).dot(true).build());
		
	}

	
}
