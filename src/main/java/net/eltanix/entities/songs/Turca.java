/*
 * Builds one fixed song for the game. The constructor sets the tempo value and the title, author
 * and preference-id strings inherited from Song. It then gives the song a fresh list and fills it
 * with 157 Note objects in playing order. Each Note comes from Note.Builder with a type string,
 * the game and a noteFP value. Some notes are marked with pause(), some carry a background Sound
 * looked up from InstrumentsManager for the current instrument, and only the very first is flagged
 * with isFirstNote. clone() rebuilds the whole song rather than copying it.
 */
package net.eltanix.entities.songs;

import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;
import net.eltanix.instruments.InstrumentsManager;

/**
 * Song subclass whose whole content is fixed in createSong. Nothing in this class reads or changes
 * noteList after the constructor returns.
 */
public class Turca extends Song {

	/**
	 * The new list must be assigned before createSong runs, because createSong only appends to
	 * noteList. If the assignment came after the call, the filled list would be replaced by an
	 * empty one and the song would have no notes.
	 */
	public Turca(EltaNixGame game) {
		super(game);
		tempoModyficator = 3000;
		songTitle = "Rondo Alla Turca";
		songAuthor = "W. A. Mozart";
		songPrefId = "turca";
		noteList = new ArrayList<Note>();
		createSong(game);
	}

	/**
	 * Returns a new Turca on the same game instead of copying fields, so the clone gets its own
	 * noteList and its own Note objects. Its background samples are also looked up again, from
	 * whichever instrument is current when clone is called.
	 */
	@Override
	public Song clone() {
		return new Turca(game);
	}
	
	/**
	 * Each add call places one note, so the order of the calls is the order of the song. Moving,
	 * dropping or duplicating a line shifts every note after it. The game argument is only handed
	 * on to each Builder.
	 */
	private void createSong(EltaNixGame game){
		// The five samples are fetched once per build, and each Sound reference is shared by every
		// note that names it in bgChord. Changing the current instrument does not touch a song
		// already built here; only a new instance or a clone picks up the new samples.
		Sound a3 = InstrumentsManager.getSampleForCurrentInstrument("a3");
		Sound b3 = InstrumentsManager.getSampleForCurrentInstrument("b3");
		Sound e3 = InstrumentsManager.getSampleForCurrentInstrument("e3");
		Sound g3_s = InstrumentsManager.getSampleForCurrentInstrument("g3_sharp");
		Sound c4 = InstrumentsManager.getSampleForCurrentInstrument("c4");
		// Only this entry calls isFirstNote(true). When the same figure returns later in the list,
		// its first note is built without the flag.
		noteList.add(new Note.Builder("note8", game).noteFP(14).isFirstNote(true).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		noteList.add(new Note.Builder("note8", game).noteFP(11).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		// A bgChord is attached only to selected notes, usually the first of a group, and the
		// notes after it carry none. The pause() entry that follows still takes a noteFP, here the
		// same 15 as this note.
		noteList.add(new Note.Builder("note4", game).noteFP(15).bgChord(a3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(15).pause().build());
		noteList.add(new Note.Builder("note8", game).noteFP(17).build());
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		noteList.add(new Note.Builder("note4", game).noteFP(19).bgChord(a3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(19).pause().build());
		noteList.add(new Note.Builder("note8", game).noteFP(20).build());
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		noteList.add(new Note.Builder("note8", game).noteFP(18).build());
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		// Eight note8 entries run the 26, 24, 23, 24 pattern twice without any chord, leading into
		// the note2 on 27.
		noteList.add(new Note.Builder("note8", game).noteFP(26).build());
		noteList.add(new Note.Builder("note8", game).noteFP(24).build());
		noteList.add(new Note.Builder("note8", game).noteFP(23).build());
		noteList.add(new Note.Builder("note8", game).noteFP(24).build());
		noteList.add(new Note.Builder("note8", game).noteFP(26).build());
		noteList.add(new Note.Builder("note8", game).noteFP(24).build());
		noteList.add(new Note.Builder("note8", game).noteFP(23).build());
		noteList.add(new Note.Builder("note8", game).noteFP(24).build());
		// The first note2 in the list, over a3. It closes the run of note8 entries and opens a
		// stretch of note4 entries.
		noteList.add(new Note.Builder("note2", game).noteFP(27).bgChord(a3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(24).build());
		noteList.add(new Note.Builder("note4", game).noteFP(27).build());
		// From here the note4 entries come in groups of four, each starting on 26 over e3: 26, 24,
		// 22, 24 twice, then 26, 24, 22, 21. They resolve into the note2 on 19, also over e3.
		noteList.add(new Note.Builder("note4", game).noteFP(26).bgChord(e3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(24).build());
		noteList.add(new Note.Builder("note4", game).noteFP(22).build());
		noteList.add(new Note.Builder("note4", game).noteFP(24).build());
		noteList.add(new Note.Builder("note4", game).bgChord(e3).noteFP(26).build());
		noteList.add(new Note.Builder("note4", game).noteFP(24).build());
		noteList.add(new Note.Builder("note4", game).noteFP(22).build());
		noteList.add(new Note.Builder("note4", game).noteFP(24).build());
		noteList.add(new Note.Builder("note4", game).bgChord(e3).noteFP(26).build());
		noteList.add(new Note.Builder("note4", game).noteFP(24).build());
		noteList.add(new Note.Builder("note4", game).noteFP(22).build());
		noteList.add(new Note.Builder("note4", game).noteFP(21).build());
		noteList.add(new Note.Builder("note2", game).bgChord(e3).noteFP(19).build());
		// This entry and the 39 after it, up to the next note2 on 19, repeat the previous 40 notes
		// entry for entry. The only difference is that this first note is not flagged with
		// isFirstNote.
		noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		noteList.add(new Note.Builder("note8", game).noteFP(11).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		noteList.add(new Note.Builder("note4", game).noteFP(15).bgChord(a3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(15).pause().build());
		noteList.add(new Note.Builder("note8", game).noteFP(17).build());
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		noteList.add(new Note.Builder("note4", game).noteFP(19).bgChord(a3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(19).pause().build());
		noteList.add(new Note.Builder("note8", game).noteFP(20).build());
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		noteList.add(new Note.Builder("note8", game).noteFP(18).build());
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		noteList.add(new Note.Builder("note8", game).noteFP(26).build());
		noteList.add(new Note.Builder("note8", game).noteFP(24).build());
		noteList.add(new Note.Builder("note8", game).noteFP(23).build());
		noteList.add(new Note.Builder("note8", game).noteFP(24).build());
		noteList.add(new Note.Builder("note8", game).noteFP(26).build());
		noteList.add(new Note.Builder("note8", game).noteFP(24).build());
		noteList.add(new Note.Builder("note8", game).noteFP(23).build());
		noteList.add(new Note.Builder("note8", game).noteFP(24).build());
		// As in the first pass, the note2 on 27 over a3 ends the note8 run and begins the note4
		// groups over e3.
		noteList.add(new Note.Builder("note2", game).noteFP(27).bgChord(a3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(24).build());
		noteList.add(new Note.Builder("note4", game).noteFP(27).build());
		noteList.add(new Note.Builder("note4", game).noteFP(26).bgChord(e3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(24).build());
		noteList.add(new Note.Builder("note4", game).noteFP(22).build());
		noteList.add(new Note.Builder("note4", game).noteFP(24).build());
		noteList.add(new Note.Builder("note4", game).bgChord(e3).noteFP(26).build());
		noteList.add(new Note.Builder("note4", game).noteFP(24).build());
		noteList.add(new Note.Builder("note4", game).noteFP(22).build());
		noteList.add(new Note.Builder("note4", game).noteFP(24).build());
		noteList.add(new Note.Builder("note4", game).bgChord(e3).noteFP(26).build());
		noteList.add(new Note.Builder("note4", game).noteFP(24).build());
		noteList.add(new Note.Builder("note4", game).noteFP(22).build());
		noteList.add(new Note.Builder("note4", game).noteFP(21).build());
		noteList.add(new Note.Builder("note2", game).bgChord(e3).noteFP(19).build());
		// New stretch of four 9-note phrases. The first two are identical and use c4 and b3 as
		// bgChord. The last two are identical and use a3 and g3_s. Each phrase ends on a note2.
		noteList.add(new Note.Builder("note4", game).noteFP(19).build());
		noteList.add(new Note.Builder("note4", game).noteFP(20).build());
		// Within each phrase of this stretch, the chord falls on the third note4, not on the
		// first.
		noteList.add(new Note.Builder("note4", game).bgChord(c4).noteFP(22).build());
		noteList.add(new Note.Builder("note4", game).noteFP(22).build());
		noteList.add(new Note.Builder("note8", game).noteFP(24).build());
		noteList.add(new Note.Builder("note8", game).noteFP(22).build());
		noteList.add(new Note.Builder("note8", game).noteFP(20).build());
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		noteList.add(new Note.Builder("note2", game).bgChord(b3).noteFP(17).build());
		noteList.add(new Note.Builder("note4", game).noteFP(19).build());
		noteList.add(new Note.Builder("note4", game).noteFP(20).build());
		noteList.add(new Note.Builder("note4", game).bgChord(c4).noteFP(22).build());
		noteList.add(new Note.Builder("note4", game).noteFP(22).build());
		noteList.add(new Note.Builder("note8", game).noteFP(24).build());
		noteList.add(new Note.Builder("note8", game).noteFP(22).build());
		noteList.add(new Note.Builder("note8", game).noteFP(20).build());
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		noteList.add(new Note.Builder("note2", game).bgChord(b3).noteFP(17).build());
		// This second pair of phrases begins on noteFP 15 and ends on noteFP 14 over g3_s.
		noteList.add(new Note.Builder("note4", game).noteFP(15).build());
		noteList.add(new Note.Builder("note4", game).noteFP(17).build());
		noteList.add(new Note.Builder("note4", game).bgChord(a3).noteFP(19).build());
		noteList.add(new Note.Builder("note4", game).noteFP(19).build());
		noteList.add(new Note.Builder("note8", game).noteFP(20).build());
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		noteList.add(new Note.Builder("note8", game).noteFP(17).build());
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		// This note2 on 14 over g3_s, and its twin nine entries later, are the only uses of the
		// g3_s sample in the song.
		noteList.add(new Note.Builder("note2", game).noteFP(14).bgChord(g3_s).build());
		noteList.add(new Note.Builder("note4", game).noteFP(15).build());
		noteList.add(new Note.Builder("note4", game).noteFP(17).build());
		noteList.add(new Note.Builder("note4", game).bgChord(a3).noteFP(19).build());
		noteList.add(new Note.Builder("note4", game).noteFP(19).build());
		noteList.add(new Note.Builder("note8", game).noteFP(20).build());
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		noteList.add(new Note.Builder("note8", game).noteFP(17).build());
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		noteList.add(new Note.Builder("note2", game).noteFP(14).bgChord(g3_s).build());
		// The 14, 12, 11, 12 figure from the start of the list returns here, again with a3 on the
		// noteFP 15 and 19 notes, each followed by a pause() entry.
		noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		noteList.add(new Note.Builder("note8", game).noteFP(11).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		noteList.add(new Note.Builder("note4", game).bgChord(a3).noteFP(15).build());
		noteList.add(new Note.Builder("note4", game).pause().noteFP(15).build());
		noteList.add(new Note.Builder("note8", game).noteFP(17).build());
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		noteList.add(new Note.Builder("note4", game).bgChord(a3).noteFP(19).build());
		noteList.add(new Note.Builder("note4", game).pause().noteFP(15).build());
		noteList.add(new Note.Builder("note8", game).noteFP(20).build());
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		noteList.add(new Note.Builder("note8", game).noteFP(18).build());
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		noteList.add(new Note.Builder("note8", game).noteFP(26).build());
		noteList.add(new Note.Builder("note8", game).noteFP(24).build());
		noteList.add(new Note.Builder("note8", game).noteFP(23).build());
		noteList.add(new Note.Builder("note8", game).noteFP(24).build());
		noteList.add(new Note.Builder("note8", game).noteFP(26).build());
		noteList.add(new Note.Builder("note8", game).noteFP(24).build());
		noteList.add(new Note.Builder("note8", game).noteFP(23).build());
		noteList.add(new Note.Builder("note8", game).noteFP(24).build());
		// The closing passage starts with this note2 on 27 over a3. Ten note4 entries without any
		// chord follow (24, 26, 27, 26, 24, 23, 24, 19, 20, 17), ending in the note2 on 15.
		noteList.add(new Note.Builder("note2", game).bgChord(a3).noteFP(27).build());
		noteList.add(new Note.Builder("note4", game).noteFP(24).build());
		noteList.add(new Note.Builder("note4", game).noteFP(26).build());
		noteList.add(new Note.Builder("note4", game).noteFP(27).build());
		noteList.add(new Note.Builder("note4", game).noteFP(26).build());
		noteList.add(new Note.Builder("note4", game).noteFP(24).build());
		noteList.add(new Note.Builder("note4", game).noteFP(23).build());
		noteList.add(new Note.Builder("note4", game).noteFP(24).build());
		noteList.add(new Note.Builder("note4", game).noteFP(19).build());
		noteList.add(new Note.Builder("note4", game).noteFP(20).build());
		noteList.add(new Note.Builder("note4", game).noteFP(17).build());
		noteList.add(new Note.Builder("note2", game).bgChord(a3).noteFP(15).build());
		// The final figure alternates 14 and 15 twice. It ends on a note2 on 12 over a3, which is
		// the last element of the list and, unlike the first note, gets no flag here.
		noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		noteList.add(new Note.Builder("note2", game).bgChord(a3).noteFP(12).build());
	}

}
