/*
 * Builds a fixed 64-entry note sequence for one Song subclass. The constructor sets
 * tempoModyficator, the title, author and id string, assigns a new empty noteList and then calls
 * createSong. createSong fetches six samples, two of them by sharp-suffixed keys, and appends one
 * Note per entry through Note.Builder. The entries split into two halves of 32 with the same
 * sequence of duration strings. clone() builds a fresh instance rather than copying the list.
 */
package net.eltanix.entities.songs;

import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;
import net.eltanix.instruments.InstrumentsManager;

public class Minuet extends Song {
	
	public Minuet(EltaNixGame game) {
		super(game);
		// Overrides whatever tempoModyficator holds after super(game). HappyBirthday uses the same
		// value; Johnny never assigns one.
		tempoModyficator = 6000;		
		
		songTitle = "Minuet in G Major";
		songAuthor = "Johann Sebastian Bach";
		songPrefId = "minuet";
		// createSong only appends, so this assignment has to come before the call below, or the
		// first add would have no list to write into.
		noteList = new ArrayList<Note>();
		
		createSong(game);
	}
	
	@Override
	public Song clone() {				
		// Reconstructing means the clone's samples come from whichever instrument is current when
		// clone() is called, not from this instance.
		return new Minuet(game);
	}
	
	private void createSong(EltaNixGame game) {
		// The sharp keys use the "_sharp" suffix rather than a symbol, and each fetched Sound is
		// shared by reference across every entry that attaches it.
		Sound c3_s = InstrumentsManager.getSampleForCurrentInstrument("c3_sharp");
		Sound d3 = InstrumentsManager.getSampleForCurrentInstrument("d3");
		Sound e3 = InstrumentsManager.getSampleForCurrentInstrument("e3");
		Sound f3_s = InstrumentsManager.getSampleForCurrentInstrument("f3_sharp");
		Sound g3 = InstrumentsManager.getSampleForCurrentInstrument("g3");
		Sound a3 = InstrumentsManager.getSampleForCurrentInstrument("a3");
		
        // Only this entry carries isFirstNote(true), and it is also the only first entry among the
        // shown songs that has a bgChord as well.
        noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(d3).isFirstNote(true).build());
        noteList.add(new Note.Builder("note8", game).noteFP(5).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note8", game).noteFP(9).bgChord(e3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(10).build());
        noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(f3_s).build());
        noteList.add(new Note.Builder("note4", game).noteFP(5).build());
        noteList.add(new Note.Builder("note4", game).noteFP(5).build());
        noteList.add(new Note.Builder("note4", game).noteFP(14).bgChord(g3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(10).build());
        noteList.add(new Note.Builder("note8", game).noteFP(12).build());
        noteList.add(new Note.Builder("note8", game).noteFP(14).build());
        noteList.add(new Note.Builder("note8", game).noteFP(16).build());
        noteList.add(new Note.Builder("note4", game).noteFP(17).bgChord(f3_s).build());
        noteList.add(new Note.Builder("note4", game).noteFP(5).build());
        noteList.add(new Note.Builder("note4", game).noteFP(5).build());
        noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(e3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(12).build());
        noteList.add(new Note.Builder("note8", game).noteFP(10).build());
        noteList.add(new Note.Builder("note8", game).noteFP(9).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note4", game).noteFP(9).bgChord(d3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(10).build());
        noteList.add(new Note.Builder("note8", game).noteFP(9).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).bgChord(g3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(5).build());
        noteList.add(new Note.Builder("note4", game).noteFP(4).bgChord(a3).build());
        // In this half, three of the last five entries carry a sample, more densely than earlier
        // in the half, where mostly only the first entry of each group does.
        noteList.add(new Note.Builder("note8", game).noteFP(5).bgChord(f3_s).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note8", game).noteFP(9).bgChord(d3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(5).build());
        noteList.add(new Note.Builder("note2", game).noteFP(7).bgChord(a3).build());
        // The second half begins here. Its first 19 entries repeat the first half's durations and
        // noteFP values, but the samples on this entry and the fifth are swapped (f3_sharp here,
        // d3 there).
        noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(f3_s).build());
        noteList.add(new Note.Builder("note8", game).noteFP(5).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note8", game).noteFP(9).bgChord(e3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(10).build());
        noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(d3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(5).build());
        noteList.add(new Note.Builder("note4", game).noteFP(5).build());
        noteList.add(new Note.Builder("note4", game).noteFP(14).bgChord(g3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(10).build());
        noteList.add(new Note.Builder("note8", game).noteFP(12).build());
        noteList.add(new Note.Builder("note8", game).noteFP(14).build());
        noteList.add(new Note.Builder("note8", game).noteFP(16).build());
        noteList.add(new Note.Builder("note4", game).noteFP(17).bgChord(f3_s).build());
        noteList.add(new Note.Builder("note4", game).noteFP(5).build());
        noteList.add(new Note.Builder("note4", game).noteFP(5).build());
        noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(e3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(12).build());
        noteList.add(new Note.Builder("note8", game).noteFP(10).build());
        // Here the second half adds a sample (c3_sharp) where the matching first-half entry had
        // none, and four entries later it uses f3_sharp where the first half used g3.
        noteList.add(new Note.Builder("note8", game).noteFP(9).bgChord(c3_s).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note4", game).noteFP(9).bgChord(d3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(10).build());
        noteList.add(new Note.Builder("note8", game).noteFP(9).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).bgChord(f3_s).build());
        noteList.add(new Note.Builder("note8", game).noteFP(5).build());
        // From this entry on, the noteFP values differ from the first half while the durations
        // still match entry for entry, so both halves keep 32 entries.
        noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(g3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(9).bgChord(a3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note8", game).noteFP(5).bgChord(a3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(4).build());
        // The sequence closes on a note2 with the d3 sample, the same sample attached to the
        // opening entry.
        noteList.add(new Note.Builder("note2", game).noteFP(5).bgChord(d3).build());
	}
}
