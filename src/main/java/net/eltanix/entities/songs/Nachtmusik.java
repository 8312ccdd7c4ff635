/*
 * Defines one fixed song by appending Note objects to noteList in order. The notes use the note2,
 * note4, note8 and note16 keys; some are marked pause() and some dot(true). The constructor sets
 * the inherited metadata fields and then calls createSong. createSong fetches five chord samples
 * once from the current instrument and attaches them to chosen notes through bgChord. clone builds
 * a new instance, so its notes and samples are rebuilt rather than copied, using whatever
 * instrument is current at that moment.
 */
package net.eltanix.entities.songs;

import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;
import net.eltanix.instruments.InstrumentsManager;

public class Nachtmusik extends Song{
	
	public Nachtmusik(EltaNixGame game){
		super(game);
		
		// 4000 places this song between Ode (2000) and Moonlight (8000) in tempoModyficator.
		tempoModyficator = 4000;
		songTitle = "Eine kleine Nachtmusik";
		songAuthor = "W. A. Mozart";
		// songPrefId is set on its own, not derived from songTitle, so changing one leaves the
		// other as it is.
		songPrefId = "nachmusik";
		// The list has to be created before createSong, which only appends.
		noteList = new ArrayList<Note>();
		createSong(game);
	}

	/**
	 * Builds a fresh Nachtmusik through the constructor, so the notes and samples are made again
	 * instead of being shared with this instance.
	 */
	@Override
	public Song clone() {

		return new Nachtmusik(game);
	}
	
	/**
	 * A rest is written as an ordinary builder call with pause(). It still carries a noteFP value,
	 * often the same value as the note before it (10 after 10 at the start), though not always (14
	 * after 15 in the c3 section).
	 */
	private void createSong(EltaNixGame game)
	{
		// These Sound references are taken from the instrument that is current at construction.
		// Every note below that names the same variable shares that reference.
		Sound c3 = InstrumentsManager.getSampleForCurrentInstrument("c3");
		Sound g3 = InstrumentsManager.getSampleForCurrentInstrument("g3");
		Sound e3 = InstrumentsManager.getSampleForCurrentInstrument("e3");
		Sound d3 = InstrumentsManager.getSampleForCurrentInstrument("d3");
		Sound b3 = InstrumentsManager.getSampleForCurrentInstrument("b3");
		
		// Only this note is marked isFirstNote. The opening figure is note4 10, a note8 pause,
		// then note8 5; it is played twice, each time under g3.
		noteList.add(new Note.Builder("note4", game).noteFP(10).isFirstNote(true)
		.bgChord(g3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(10).pause().build());
		noteList.add(new Note.Builder("note8", game).noteFP(5).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(10)
				.bgChord(g3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(10).pause().build());
		noteList.add(new Note.Builder("note8", game).noteFP(5).build());
		
		// Here g3 is attached to two notes of the same four-note group, both with noteFP 10, not
		// only to the group's first note.
		noteList.add(new Note.Builder("note8", game).noteFP(10)
				.bgChord(g3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(5).build());
		noteList.add(new Note.Builder("note8", game).noteFP(10)
				.bgChord(g3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(17)
				.bgChord(g3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(17).pause().build());
		
		// The c3 section follows the opening shape: a note4 15, a note8 pause, then note8 12.
		noteList.add(new Note.Builder("note4", game).noteFP(15)
				.bgChord(c3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(14).pause().build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(15)
				.bgChord(c3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(14).pause().build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		noteList.add(new Note.Builder("note8", game).noteFP(15)
				.bgChord(c3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(9)
				.bgChord(c3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		// A d3 note4 followed by a note4 pause on the same noteFP 5 closes this passage.
		noteList.add(new Note.Builder("note4", game).noteFP(5)
				.bgChord(d3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(5).pause().build());
		
		// A plain note4 and a dotted note4, both noteFP 10, under g3. The two notes differ only in
		// the dot flag.
		noteList.add(new Note.Builder("note4", game).noteFP(10)
				.bgChord(g3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(10).dot(true).build());
		
		// This eight-note run matches the run after the next g3 note exactly: 14, 12, 10, 10 with
		// d3, 9, dotted note4 9, 12, 15. Keep the two in step when editing.
		noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		noteList.add(new Note.Builder("note8", game).noteFP(10).build());
		noteList.add(new Note.Builder("note8", game).noteFP(10)
				.bgChord(d3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(9).build());
		noteList.add(new Note.Builder("note4", game).noteFP(9).dot(true).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(9).build());
		// In this group g3 sits on the second note, not the first; the group opens with an
		// unchorded noteFP 9.
		noteList.add(new Note.Builder("note8", game).noteFP(12)
				.bgChord(g3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(10).build());
		noteList.add(new Note.Builder("note4", game).noteFP(10).dot(true).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		noteList.add(new Note.Builder("note8", game).noteFP(10).build());
		noteList.add(new Note.Builder("note8", game).noteFP(10)
				.bgChord(d3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(9).build());
		noteList.add(new Note.Builder("note4", game).noteFP(9).dot(true).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(9).build());
		// Two consecutive note8 notes each carry g3, followed by four note16 notes. The same
		// two-plus-four shape repeats three times: 10, 10 then sixteenths 10, 9, 7, 9; 10, 10 then
		// 14, 12, 10, 12; 14, 14 then 17, 15, 14, 15.
		noteList.add(new Note.Builder("note8", game).noteFP(10)
				.bgChord(g3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(10)
				.bgChord(g3).build());
		noteList.add(new Note.Builder("note16", game).noteFP(10).build());
		noteList.add(new Note.Builder("note16", game).noteFP(9).build());
		noteList.add(new Note.Builder("note16", game).noteFP(7).build());
		noteList.add(new Note.Builder("note16", game).noteFP(9).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(10)
				.bgChord(g3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(10)
				.bgChord(g3).build());
		noteList.add(new Note.Builder("note16", game).noteFP(14).build());
		noteList.add(new Note.Builder("note16", game).noteFP(12).build());
		noteList.add(new Note.Builder("note16", game).noteFP(10).build());
		noteList.add(new Note.Builder("note16", game).noteFP(12).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(14)
				.bgChord(g3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(14)
				.bgChord(g3).build());
		noteList.add(new Note.Builder("note16", game).noteFP(17).build());
		noteList.add(new Note.Builder("note16", game).noteFP(15).build());
		noteList.add(new Note.Builder("note16", game).noteFP(14).build());
		noteList.add(new Note.Builder("note16", game).noteFP(15).build());
		
		// A g3 note8 and a note4 pause close the sixteenth-note passage.
		noteList.add(new Note.Builder("note8", game).noteFP(17)
				.bgChord(g3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(15).pause().build());
		
		// Two note2 notes, each with its own chord (b3, then c3). The same pair appears again
		// later with the same values.
		noteList.add(new Note.Builder("note2", game).noteFP(17)
				.bgChord(b3).build());
		noteList.add(new Note.Builder("note2", game).noteFP(19)
				.bgChord(c3).build());
		
		// Three groups of note8, note8, note4 step down in noteFP (17, 15, 14, 12) under d3, e3
		// and c3. The later version uses d3, e3 and d3, and replaces each note4 with two note8
		// notes of the same noteFP.
		noteList.add(new Note.Builder("note8", game).noteFP(17)
				.bgChord(d3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		noteList.add(new Note.Builder("note4", game).noteFP(15).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(15)
				.bgChord(e3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		noteList.add(new Note.Builder("note4", game).noteFP(14).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(14)
				.bgChord(c3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		noteList.add(new Note.Builder("note4", game).noteFP(12).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(10)
				.bgChord(d3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(9).build());
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		noteList.add(new Note.Builder("note8", game).noteFP(9).build());
		
		// A note4 10 under g3 and a note4 12 under d3 lead to a note4 14 under g3 and a note4
		// pause.
		noteList.add(new Note.Builder("note4", game).noteFP(10)
				.bgChord(g3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(12)
				.bgChord(d3).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(14)
				.bgChord(g3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(14).pause().build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(17)
				.bgChord(b3).build());
		noteList.add(new Note.Builder("note2", game).noteFP(19)
				.bgChord(c3).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(17)
				.bgChord(d3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		noteList.add(new Note.Builder("note8", game).noteFP(15).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(15)
				.bgChord(e3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		
		noteList.add(new Note.Builder("note8", game).noteFP(14)
				.bgChord(d3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		 
		// None of these four notes has a chord; the pattern 10, 9, 7, 9 also appears earlier under
		// d3.
		noteList.add(new Note.Builder("note8", game).noteFP(10).build());
		noteList.add(new Note.Builder("note8", game).noteFP(9).build());
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		noteList.add(new Note.Builder("note8", game).noteFP(9).build());
		
		// The last note carries g3, the chord the song began with.
		noteList.add(new Note.Builder("note8", game).noteFP(10)
				.bgChord(g3).build());
		
		
	}
}
