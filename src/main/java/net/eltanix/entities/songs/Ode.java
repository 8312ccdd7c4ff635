/*
 * Builds one fixed song as an ordered list of 62 notes, using the note2, note4 and note8 keys,
 * with dot(true) on some notes and no rests. The constructor sets the inherited title, author,
 * preference id and tempoModyficator, creates noteList and then calls createSong. createSong
 * fetches six chord samples from the current instrument and attaches them to selected notes
 * through bgChord. clone constructs a fresh Ode, so the copy rebuilds its notes and re-reads the
 * samples rather than sharing this instance's list.
 */
package net.eltanix.entities.songs;

import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;
import net.eltanix.instruments.InstrumentsManager;

public class Ode extends Song{
	
	public Ode(EltaNixGame game){
		super(game);
		
		// 2000 is the smallest tempoModyficator of the three songs; Nachtmusik uses 4000 and
		// Moonlight 8000.
		tempoModyficator = 2000;
		songTitle = "Ode to Joy";
		songAuthor = "Ludwig van Beethoven";
		songPrefId = "ode";
		noteList = new ArrayList<Note>();
		createSong(game);
	}

	/**
	 * Runs the constructor again instead of Object.clone. The copy gets a new noteList whose
	 * samples come from the instrument that is current when clone is called.
	 */
	@Override
	public Song clone() {

		return new Ode(game);
	}
	
	/**
	 * The notes are appended in song order, and each builder gets the same game object the
	 * constructor received.
	 */
	private void createSong(EltaNixGame game)
	{
		
		Sound b3 = InstrumentsManager.getSampleForCurrentInstrument("b3"); //chords
		Sound d3 = InstrumentsManager.getSampleForCurrentInstrument("d3");
		Sound g3 = InstrumentsManager.getSampleForCurrentInstrument("g3");
		Sound a3 = InstrumentsManager.getSampleForCurrentInstrument("a3");
		// The sharp samples are requested with a "_sharp" suffix in the key. f3_s is attached to
		// more notes than any other chord here; c3_s is attached to a single note.
		Sound f3_s = InstrumentsManager.getSampleForCurrentInstrument("f3_sharp");
		Sound c3_s = InstrumentsManager.getSampleForCurrentInstrument("c3_sharp");
		

		
		// The first phrase has 15 notes. It opens under d3 with the only isFirstNote flag, and its
		// chord changes every four notes: d3, a3, f3_s, a3.
		noteList.add(new Note.Builder("note4", game).noteFP(9).bgChord(d3).isFirstNote(true).build());
		noteList.add(new Note.Builder("note4", game).noteFP(9).build());
		noteList.add(new Note.Builder("note4", game).noteFP(10).build());
		noteList.add(new Note.Builder("note4", game).noteFP(12).build());
		noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(a3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(10).build());
		noteList.add(new Note.Builder("note4", game).noteFP(9).build());
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());
		noteList.add(new Note.Builder("note4", game).noteFP(5).bgChord(f3_s).build());
		noteList.add(new Note.Builder("note4", game).noteFP(5).build());
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());
		noteList.add(new Note.Builder("note4", game).noteFP(9).build());
		// The first phrase ends with a dotted note4 9, a note8 7 and a note2 7. The second phrase
		// is the same except that its ending drops to a dotted 7, note8 5 and note2 5, with d3 on
		// that last note.
		noteList.add(new Note.Builder("note4", game).noteFP(9).bgChord(a3).dot(true).build());
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		noteList.add(new Note.Builder("note2", game).noteFP(7).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(9).bgChord(d3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(9).build());
		noteList.add(new Note.Builder("note4", game).noteFP(10).build());
		noteList.add(new Note.Builder("note4", game).noteFP(12).build());
		noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(a3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(10).build());
		noteList.add(new Note.Builder("note4", game).noteFP(9).build());
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());
		noteList.add(new Note.Builder("note4", game).noteFP(5).bgChord(f3_s).build());
		noteList.add(new Note.Builder("note4", game).noteFP(5).build());
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());
		noteList.add(new Note.Builder("note4", game).noteFP(9).build());
		noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(a3).dot(true).build());
		noteList.add(new Note.Builder("note8", game).noteFP(5).build());
		noteList.add(new Note.Builder("note2", game).noteFP(5).bgChord(d3).build());
		
		// The middle phrase has 18 notes and splits some beats into note8 pairs (9, 10). It is the
		// only place b3 and c3_s are used, and it ends on an unchorded note2 9.
		noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(a3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());
		noteList.add(new Note.Builder("note4", game).noteFP(9).build());
		noteList.add(new Note.Builder("note4", game).noteFP(5).build());
		noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(a3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(9).build());
		noteList.add(new Note.Builder("note8", game).noteFP(10).build());
		noteList.add(new Note.Builder("note4", game).noteFP(9).build());
		noteList.add(new Note.Builder("note4", game).noteFP(5).build());
		noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(a3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(9).build());
		noteList.add(new Note.Builder("note8", game).noteFP(10).build());
		noteList.add(new Note.Builder("note4", game).noteFP(9).build());
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());
		noteList.add(new Note.Builder("note4", game).noteFP(5).bgChord(b3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());
		noteList.add(new Note.Builder("note4", game).noteFP(0).bgChord(c3_s).build());
		noteList.add(new Note.Builder("note2", game).noteFP(9).build());
		
		// The last phrase repeats the opening melody but has no chord on its first note. Its
		// chords run f3_s, a3, g3, then f3_s on both closing notes.
		noteList.add(new Note.Builder("note4", game).noteFP(9).build());
		noteList.add(new Note.Builder("note4", game).noteFP(10).build());
		noteList.add(new Note.Builder("note4", game).noteFP(12).build());
		noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(f3_s).build());
		noteList.add(new Note.Builder("note4", game).noteFP(10).build());
		noteList.add(new Note.Builder("note4", game).noteFP(9).build());
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());
		noteList.add(new Note.Builder("note4", game).noteFP(5).bgChord(a3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(5).build());
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());
		noteList.add(new Note.Builder("note4", game).noteFP(9).build());
		noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(g3).dot(true).build());
		noteList.add(new Note.Builder("note8", game).noteFP(5).bgChord(f3_s).build());
		noteList.add(new Note.Builder("note2", game).noteFP(5).bgChord(f3_s).build());
		
	}
}
