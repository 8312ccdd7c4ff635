/*
 * Defines one playable song by filling the inherited noteList with a fixed sequence of Note
 * objects. The constructor sets the inherited title, author and preference-id fields and creates
 * an empty list. It then calls createSong, which looks up six background samples for whatever
 * instrument InstrumentsManager reports as current at that moment and appends 64 notes in playing
 * order. clone copies none of this state: it runs the whole constructor again, so the copy gets
 * its own list and repeats the sample lookups for the instrument current when clone is called.
 */
package net.eltanix.entities.songs;

import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;
import net.eltanix.instruments.InstrumentsManager;

public class Symphony extends Song{

	public Symphony(EltaNixGame game) {
		super(game);
		songTitle = "Symphony No. 40";
		songAuthor = "W. A. Mozart";
		songPrefId = "symphony";
		// The list has to exist before createSong runs, because createSong only appends to it.
		// Swapping these two lines would throw a NullPointerException on the first add.
		noteList = new ArrayList<Note>();
		createSong(game);
	}

	/**
	 * Builds a new instance instead of copying fields. The returned song therefore shares no Note
	 * objects or list with this one and fetches its samples anew through createSong.
	 */
	@Override
	public Song clone() {
		return new Symphony(game);
	}

	private void createSong(EltaNixGame game) {
		// Each sample is fetched once per build, and the same Sound reference goes to every note
		// that names it in bgChord. Switching instrument afterwards does not change notes that are
		// already built; only a new construction or clone picks up the new samples.
		Sound g3 = InstrumentsManager.getSampleForCurrentInstrument("g3");
		Sound a3 = InstrumentsManager.getSampleForCurrentInstrument("a3");
		Sound d3 = InstrumentsManager.getSampleForCurrentInstrument("d3");
		Sound c3 = InstrumentsManager.getSampleForCurrentInstrument("c3");
		Sound f3_s = InstrumentsManager.getSampleForCurrentInstrument("f3_sharp");
		Sound a3_s = InstrumentsManager.getSampleForCurrentInstrument("a3_sharp");
		
		// Only this first entry is flagged with isFirstNote, and it carries no bgChord. The
		// blank-line groups that follow hold 11, 9, 10, 9, 9, 9 and 7 notes, 64 in all.
		noteList.add(new Note.Builder("note8", game).noteFP(6).isFirstNote(true).build());
		noteList.add(new Note.Builder("note8", game).noteFP(5).build());
		noteList.add(new Note.Builder("note4", game).noteFP(5).bgChord(g3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(6).build());
		noteList.add(new Note.Builder("note8", game).noteFP(5).build());
		noteList.add(new Note.Builder("note4", game).noteFP(5).bgChord(g3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(6).build());
		noteList.add(new Note.Builder("note8", game).noteFP(5).build());
		noteList.add(new Note.Builder("note4", game).noteFP(5).bgChord(g3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(13).build());
		// This rest still receives a noteFP value, as every pause() entry in this song does. Here
		// pause() is called before noteFP, while the later rests call it after noteFP.
		noteList.add(new Note.Builder("note4", game).pause().noteFP(5).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(13).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(g3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(10).build());
		noteList.add(new Note.Builder("note8", game).noteFP(8).build());
		noteList.add(new Note.Builder("note4", game).noteFP(6).bgChord(g3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(6).build());
		noteList.add(new Note.Builder("note8", game).noteFP(5).build());
		noteList.add(new Note.Builder("note2", game).noteFP(3).bgChord(a3).build());
		
		// This group has ten entries, one more than most groups. It opens with a rest and then
		// repeats a three-note figure three times, each time ending on a note4 with the a3 chord.
		noteList.add(new Note.Builder("note4", game).noteFP(3).pause().build());
		noteList.add(new Note.Builder("note8", game).noteFP(5).build());
		noteList.add(new Note.Builder("note8", game).noteFP(3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(3).bgChord(a3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(5).build());
		noteList.add(new Note.Builder("note8", game).noteFP(3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(3).bgChord(a3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(5).build());
		noteList.add(new Note.Builder("note8", game).noteFP(3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(3).bgChord(a3).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(12).build());
		noteList.add(new Note.Builder("note4", game).noteFP(12).pause().build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		noteList.add(new Note.Builder("note8", game).noteFP(10).build());
		noteList.add(new Note.Builder("note4", game).noteFP(9).bgChord(d3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(9).build());
		noteList.add(new Note.Builder("note8", game).noteFP(6).build());
		noteList.add(new Note.Builder("note4", game).noteFP(5).bgChord(f3_s).build());
		noteList.add(new Note.Builder("note8", game).noteFP(5).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(3).build());
		noteList.add(new Note.Builder("note2", game).noteFP(1).bgChord(g3).build());
		// Of the five rests in this song, this is the only one built right after a note2 entry.
		noteList.add(new Note.Builder("note4", game).noteFP(12).pause().build());
		noteList.add(new Note.Builder("note8", game).noteFP(13).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(c3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(15).build());
		noteList.add(new Note.Builder("note4", game).noteFP(9).build());
		noteList.add(new Note.Builder("note4", game).noteFP(12).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(a3_s).build());
		noteList.add(new Note.Builder("note4", game).noteFP(5).build());
		noteList.add(new Note.Builder("note4", game).noteFP(5).pause().build());
		noteList.add(new Note.Builder("note8", game).noteFP(13).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(c3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(15).build());
		noteList.add(new Note.Builder("note4", game).noteFP(9).build());
		noteList.add(new Note.Builder("note4", game).noteFP(12).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(g3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(13).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).bgChord(f3_s).build());
		noteList.add(new Note.Builder("note8", game).noteFP(10).build());
		noteList.add(new Note.Builder("note8", game).noteFP(9).build());
		noteList.add(new Note.Builder("note8", game).noteFP(10).build());
		// The closing note is the only entry in this song built with dot(true), and the list ends
		// on the g3 chord.
		noteList.add(new Note.Builder("note2", game).dot(true).noteFP(10).bgChord(g3).build());
		
	}
}
