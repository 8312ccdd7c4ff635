/*
 * Builds one fixed song. The constructor sets the tempoModyficator, title, author and preference
 * id fields inherited from Song, then fills noteList with 61 notes, all made with the "note8" key.
 * Five chord samples are looked up once from whichever instrument InstrumentsManager reports as
 * current. Each group's first note carries one of these samples through bgChord. clone never
 * copies the list; it runs the constructor again, so the copy rebuilds its notes and re-reads the
 * samples.
 */
package net.eltanix.entities.songs;

import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;
import net.eltanix.instruments.InstrumentsManager;

public class Moonlight extends Song {
	
	public Moonlight(EltaNixGame game){
		super(game);
		
		// At 8000 this is the largest tempoModyficator of the three songs: twice Nachtmusik's 4000
		// and four times Ode's 2000.
		tempoModyficator = 8000;
		songTitle = "Moonlight Sonata";
		songAuthor = "Ludwig van Beethoven";
		songPrefId = "moon";
		// noteList has to exist before createSong runs, because createSong only appends to it.
		// These assignments run after super(game) returns, so Song's constructor cannot see any of
		// these values.
		noteList = new ArrayList<Note>();
		createSong(game);
	}

	/**
	 * Returns a new instance instead of calling Object.clone, so no state changed on this object
	 * carries over. Because the constructor fetches the samples again, a clone made after the
	 * instrument changes holds the new instrument's sounds.
	 */
	@Override
	public Song clone() {

		return new Moonlight(game);
	}
	
	/**
	 * The order of the add calls is the order of notes in noteList. The game argument is the
	 * object the constructor received, and it is passed to every Note.Builder.
	 */
	private void createSong(EltaNixGame game)
	{
		
		// The samples are resolved here, once per construction, not once per note; every note that
		// names the same variable gets the same Sound reference.
		Sound c3 = InstrumentsManager.getSampleForCurrentInstrument("c3");
		Sound a3 = InstrumentsManager.getSampleForCurrentInstrument("a3");
		Sound e3 = InstrumentsManager.getSampleForCurrentInstrument("e3");
		Sound d3 = InstrumentsManager.getSampleForCurrentInstrument("d3");
		Sound b3 = InstrumentsManager.getSampleForCurrentInstrument("b3");
		
		// Only this opening note is flagged isFirstNote. With the loop below it forms a 12-note
		// block of the repeating 2, 7, 10 noteFP figure under e3: 3 notes here plus 3 × 3 from the
		// loop.
		noteList.add(new Note.Builder("note8", game).noteFP(2).isFirstNote(true)
				.bgChord(e3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		noteList.add(new Note.Builder("note8", game).noteFP(10).build());
		for(int i=0;i<3;i++)
		{
			noteList.add(new Note.Builder("note8", game).noteFP(2).build());
			noteList.add(new Note.Builder("note8", game).noteFP(7).build());
			noteList.add(new Note.Builder("note8", game).noteFP(10).build());
		}
		// This second 12-note block repeats the same figure, with d3 attached to its first note.
		noteList.add(new Note.Builder("note8", game).noteFP(2).bgChord(d3)
				.build());
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		noteList.add(new Note.Builder("note8", game).noteFP(10).build());	
		for(int i=0;i<3;i++)
		{
			noteList.add(new Note.Builder("note8", game).noteFP(2).build());
			noteList.add(new Note.Builder("note8", game).noteFP(7).build());
			noteList.add(new Note.Builder("note8", game).noteFP(10).build());
		}
		// From here each six-note group plays one three-note figure twice and carries its chord
		// only on its first note: c3 over 3, 7, 10, then a3 over 3, 8, 12.
		noteList.add(new Note.Builder("note8", game).noteFP(3).bgChord(c3)
				.build());
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		noteList.add(new Note.Builder("note8", game).noteFP(10).build());
		noteList.add(new Note.Builder("note8", game).noteFP(3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		noteList.add(new Note.Builder("note8", game).noteFP(10).build());
		noteList.add(new Note.Builder("note8", game).noteFP(3).bgChord(a3)
				.build());
		noteList.add(new Note.Builder("note8", game).noteFP(8).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		noteList.add(new Note.Builder("note8", game).noteFP(3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(8).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		
		// b3 is attached again six notes later. The two b3 groups differ only in their figures: 2,
		// 6, 12, 2, 7, 10, then 2, 7, 9, 0, 6, 9.
		noteList.add(new Note.Builder("note8", game).noteFP(2).bgChord(b3)
				.build());
		noteList.add(new Note.Builder("note8", game).noteFP(6).build());
		noteList.add(new Note.Builder("note8", game).noteFP(12).build());
		noteList.add(new Note.Builder("note8", game).noteFP(2).build());
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		noteList.add(new Note.Builder("note8", game).noteFP(10).build());
		noteList.add(new Note.Builder("note8", game).noteFP(2).bgChord(b3)
				.build());
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		noteList.add(new Note.Builder("note8", game).noteFP(9).build());
		noteList.add(new Note.Builder("note8", game).noteFP(0).build());
		noteList.add(new Note.Builder("note8", game).noteFP(6).build());
		noteList.add(new Note.Builder("note8", game).noteFP(9).build());
		// noteFP(-2) is the only negative value in the song; the twelve notes from here climb to
		// 19.
		noteList.add(new Note.Builder("note8", game).noteFP(-2).bgChord(e3)
				.build());
		noteList.add(new Note.Builder("note8", game).noteFP(2).build());
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		noteList.add(new Note.Builder("note8", game).noteFP(2).build());
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		noteList.add(new Note.Builder("note8", game).noteFP(10).build());
		noteList.add(new Note.Builder("note8", game).noteFP(7).build());
		noteList.add(new Note.Builder("note8", game).noteFP(10).build());
		noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		noteList.add(new Note.Builder("note8", game).noteFP(10).build());
		noteList.add(new Note.Builder("note8", game).noteFP(14).build());
		noteList.add(new Note.Builder("note8", game).noteFP(19).build());
		// The closing note repeats noteFP 19 and attaches e3 again, so the song starts and ends on
		// the e3 sample.
		noteList.add(new Note.Builder("note8", game).noteFP(19).bgChord(e3)
				.build());		
	}	
	
}
