/*
 * Builds a fixed playable song. The constructor sets a title, an author and a preference key,
 * creates an empty note list and fills it with 51 notes in createSong. Unlike the other two songs
 * here, it never assigns tempoModyficator, so it keeps whatever value Song gives that field.
 * createSong looks up samples for the current instrument through InstrumentsManager and passes
 * some of them to Note.Builder as background sounds. clone constructs a new instance, which
 * repeats those lookups.
 */
package net.eltanix.entities.songs.carols;

import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;
import net.eltanix.entities.songs.Song;
import net.eltanix.instruments.InstrumentsManager;

public class JingleBells extends Song { 

	public JingleBells(EltaNixGame game) {
		super(game);
		
		songTitle = "Jingle Bells";
		songAuthor = "James Lord Pierpont";
		songPrefId = "jingle";
		
		// Must exist before createSong runs, since that method only appends to it.
		noteList = new ArrayList<Note>();
		
		createSong(game);
	}
	
	/**
	 * A fresh build rather than a copy: the clone's notes hold samples for the instrument current
	 * when clone is called, not when the original was made.
	 */
	@Override
	public Song clone() {
		return new JingleBells(game);
	}
	
	/**
	 * Notes are appended in order of the list. The noteFP values here stay between 3 and 10, and
	 * each dot(true) falls on a note4 key that is directly followed by a note8 key.
	 */
	private void createSong(EltaNixGame game) {		
		Sound c3 = InstrumentsManager.getSampleForCurrentInstrument("c3");
		Sound a3 = InstrumentsManager.getSampleForCurrentInstrument("a3");
		Sound c4 = InstrumentsManager.getSampleForCurrentInstrument("c4");
		InstrumentsManager.getSampleForCurrentInstrument("e3");
		InstrumentsManager.getSampleForCurrentInstrument("d3");
		Sound g3 = InstrumentsManager.getSampleForCurrentInstrument("g3");
		InstrumentsManager.getSampleForCurrentInstrument("f3");
		Sound b3 = InstrumentsManager.getSampleForCurrentInstrument("b3");
		Sound f3_s = InstrumentsManager.getSampleForCurrentInstrument("f3_sharp"); 
		
		// The only note with isFirstNote(true); the repeat of this opening later in the list
		// leaves it unset.
		noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(c4).isFirstNote(true).build());
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());
		noteList.add(new Note.Builder("note2", game).noteFP(7).bgChord(g3).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(c4).build());
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());
		noteList.add(new Note.Builder("note2", game).noteFP(7).bgChord(g3).build());
		
		// This group ends on a note1 key; note1 appears three times in the song, each time closing
		// a group.
		noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(c4).build());
		noteList.add(new Note.Builder("note4", game).noteFP(10).build());
		noteList.add(new Note.Builder("note4", game).noteFP(3).bgChord(g3).dot(true).build());
		noteList.add(new Note.Builder("note8", game).noteFP(5).build());
		noteList.add(new Note.Builder("note1", game).noteFP(7).bgChord(c4).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(g3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(8).build());
		noteList.add(new Note.Builder("note4", game).noteFP(8).dot(true).bgChord(b3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(8).build());
		noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(c4).build());
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(g3).dot(true).build());
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		// The only note that uses f3_s; a3 appears twice, here on the next note but one and again
		// in the closing group.
		noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(f3_s).build());
		noteList.add(new Note.Builder("note4", game).noteFP(5).build());
		noteList.add(new Note.Builder("note4", game).noteFP(5).bgChord(a3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());
		noteList.add(new Note.Builder("note2", game).noteFP(5).bgChord(g3).build());
		
		// This single note2 on b3 divides the song. The four groups after it repeat the first four
		// note for note, and only the last group departs from its earlier counterpart.
		noteList.add(new Note.Builder("note2", game).noteFP(10).bgChord(b3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(c4).build());
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());
		noteList.add(new Note.Builder("note2", game).noteFP(7).bgChord(g3).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(c4).build());
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());
		noteList.add(new Note.Builder("note2", game).noteFP(7).bgChord(g3).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(c4).build());
		noteList.add(new Note.Builder("note4", game).noteFP(10).build());
		noteList.add(new Note.Builder("note4", game).noteFP(3).dot(true).bgChord(g3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(5).build());
		noteList.add(new Note.Builder("note1", game).noteFP(7).bgChord(c4).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(g3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(8).build());
		noteList.add(new Note.Builder("note4", game).noteFP(8).dot(true).bgChord(b3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(8).build());
		noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(c4).build());
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());
		
		// The closing group starts on an undotted a3 note where its counterpart had a dotted g3
		// one. It climbs to 10 and falls to 3, the lowest noteFP value, on a final note1 with c3,
		// the only use of that sample.
		noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(a3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(g3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(10).build());
		noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(b3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(5).build());
		noteList.add(new Note.Builder("note1", game).noteFP(3).bgChord(c3).build());
	}
}
