/*
 * Builds one fixed song as an ordered list of notes for the Song base class. The constructor sets
 * the inherited tempo, title, author and preference id, creates an empty list and then fills it
 * through createSong. createSong fetches five samples from InstrumentsManager for whichever
 * instrument is current at that moment. It attaches them as bgChord on selected notes, so the list
 * reflects the instrument chosen at construction time. clone does not copy fields; it runs the
 * constructor again, which rebuilds the whole list and fetches the samples anew.
 */
package net.eltanix.entities.songs.carols;

import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;
import net.eltanix.entities.songs.Song;
import net.eltanix.instruments.InstrumentsManager;

public class QuicklyOnToBethlehem extends Song {

	public QuicklyOnToBethlehem(EltaNixGame game) {
		super(game);
		// The inherited tempoModyficator is set per song: 2000 here, against 500 and 1000 in the
		// other two songs in this package.
		this.tempoModyficator = 2000;
		this.songTitle = "Quickly On To Bethlehem";
		this.songAuthor = "Author Unknown";
		// songPrefId is the title in lower case with spaces removed, and it differs from the ids
		// of the other songs.
		this.songPrefId = "quicklyontobethlehem";
		// The list must exist before createSong runs, because createSong only appends to it;
		// calling createSong first would throw a NullPointerException on the first add.
		this.noteList = new ArrayList<Note>();
		createSong(game);
	}

	/**
	 * Returns a fresh instance built by the constructor, so the copy owns its own note list and
	 * its samples come from the instrument current when clone is called, not from this object.
	 */
	@Override
	public Song clone() {
		return new QuicklyOnToBethlehem(game);
	}

	private void createSong(EltaNixGame game) {
		
		// Each sample is looked up once and the same Sound reference is shared by every note that
		// names it in bgChord; a3_s is fetched under the key a3_sharp.
		Sound g3 =  InstrumentsManager.getSampleForCurrentInstrument("g3");
		Sound d3 =  InstrumentsManager.getSampleForCurrentInstrument("d3");
		Sound c3 =  InstrumentsManager.getSampleForCurrentInstrument("c3");
		Sound f3 =  InstrumentsManager.getSampleForCurrentInstrument("f3");
		Sound a3_s =  InstrumentsManager.getSampleForCurrentInstrument("a3_sharp");

		//SONG BEGIN
        this.noteList.add(new Note.Builder("note8", game).noteFP(8).bgChord(f3).isFirstNote(true).build());
        // List order is play order, since every call appends; notes without a bgChord only call
        // noteFP before build.
        this.noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(10).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(12).bgChord(f3).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(10).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(12).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(13).build());
        // From here the phrase switches from "note8" to "note4" and then "note2" builders; apart
        // from these strings, the calls differ only in noteFP and bgChord.
        this.noteList.add(new Note.Builder("note4", game).noteFP(15).bgChord(f3).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(17).bgChord(a3_s).build());
        this.noteList.add(new Note.Builder("note2", game).noteFP(15).bgChord(f3).build());
        
        // The next eleven notes repeat the previous eleven call for call, except that isFirstNote
        // is not set, so only index 0 carries that flag.
        this.noteList.add(new Note.Builder("note8", game).noteFP(8).bgChord(f3).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(10).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(12).bgChord(f3).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(10).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(12).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(13).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(15).bgChord(f3).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(17).bgChord(a3_s).build());
        this.noteList.add(new Note.Builder("note2", game).noteFP(15).bgChord(f3).build());
        
        // A twenty-note phrase starts on noteFP 20, the highest value in this song, and its values
        // work down to 8 by its last note.
        this.noteList.add(new Note.Builder("note4", game).noteFP(20).bgChord(f3).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(15).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(15).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(17).bgChord(d3).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(15).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(13).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(12).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(13).bgChord(g3).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(13).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(17).build());
        // Within this phrase the chord changes every few notes, d3, g3, c3 and then f3, and notes
        // in between carry no bgChord.
        this.noteList.add(new Note.Builder("note8", game).noteFP(15).bgChord(c3).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(13).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(12).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(10).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(f3).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(13).build());
        this.noteList.add(new Note.Builder("note2", game).noteFP(15).bgChord(d3).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(g3).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(c3).build());
        this.noteList.add(new Note.Builder("note2", game).noteFP(8).bgChord(f3).build());
        
        // The final twenty notes repeat the previous twenty call for call, giving 11 + 11 + 20 +
        // 20 = 62 notes that end on noteFP 8 with bgChord f3.
        this.noteList.add(new Note.Builder("note4", game).noteFP(20).bgChord(f3).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(15).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(15).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(17).bgChord(d3).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(15).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(13).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(12).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(13).bgChord(g3).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(13).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(17).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(15).bgChord(c3).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(13).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(12).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(10).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(f3).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(13).build());
        this.noteList.add(new Note.Builder("note2", game).noteFP(15).bgChord(d3).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(g3).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(c3).build());
        this.noteList.add(new Note.Builder("note2", game).noteFP(8).bgChord(f3).build());


	}
}
