/*
 * Builds a fixed, hand-written score as a Song: the constructor sets the shared Song fields, then
 * createSong appends seventy-one notes to noteList in playing order. Four background samples are
 * fetched from InstrumentsManager once, for whatever instrument is current at that moment. They
 * are attached with bgChord to the notes where the background changes. From the dotted entry right
 * after the pause, the notes repeat the opening passage exactly, apart from the isFirstNote flag
 * that only the very first note carries.
 */
package net.eltanix.entities.songs;

import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;
import net.eltanix.instruments.InstrumentsManager;

public class SonataInA extends Song {

public SonataInA(EltaNixGame nfg) {
	// Field values are set before createSong runs. songPrefId must match the "sonataina" key used
	// by songFactory and the static maps in Song.
	super(nfg);
	this.tempoModyficator = 3000;
	this.songTitle = "Sonata In A Major";
	this.songAuthor = "W. A. Mozart";
	this.songPrefId = "sonataina";
	// createSong only appends, so the list is created first.
	this.noteList =  new ArrayList<>();
	this.createSong(nfg);
}

@Override
public Song clone() {
	// A fresh instance rebuilds the whole score, so the copy has its own list and position. Its
	// samples come from the instrument current at clone time, not from the original's.
	return new SonataInA(this.game);
}

private void createSong(EltaNixGame nfg) {
	// Samples are looked up once, and every note that uses one shares the same Sound object, so a
	// change of instrument after construction does not reach this song.
	Sound a3 = InstrumentsManager.getSampleForCurrentInstrument("a3");
	Sound g3_sharp = InstrumentsManager.getSampleForCurrentInstrument("g3_sharp");
	Sound f3_sharp = InstrumentsManager.getSampleForCurrentInstrument("f3_sharp");
	Sound e3 = InstrumentsManager.getSampleForCurrentInstrument("e3");
			
			
	// Opening note: the only one flagged isFirstNote, and it also starts the first background
	// chord.
	noteList.add(new Note.Builder("note4",nfg).bgChord(a3).noteFP(16).isFirstNote(true).dot(true).build());
	noteList.add(new Note.Builder("note8",nfg).noteFP(17).build());
	noteList.add(new Note.Builder("note4",nfg).noteFP(16).build());
	noteList.add(new Note.Builder("note2",nfg).noteFP(19).build());
	noteList.add(new Note.Builder("note4",nfg).noteFP(19).build());
	
	noteList.add(new Note.Builder("note4",nfg).noteFP(14).bgChord(g3_sharp).dot(true).build());
	noteList.add(new Note.Builder("note8",nfg).noteFP(16).build());
	noteList.add(new Note.Builder("note4",nfg).noteFP(14).build());
	noteList.add(new Note.Builder("note2",nfg).noteFP(17).build());
	noteList.add(new Note.Builder("note4",nfg).noteFP(17).build());
	
	noteList.add(new Note.Builder("note2",nfg).noteFP(12).bgChord(f3_sharp).build());
	noteList.add(new Note.Builder("note4",nfg).noteFP(12).build());
	noteList.add(new Note.Builder("note4",nfg).noteFP(14).build());
	noteList.add(new Note.Builder("note2",nfg).bgChord(a3).noteFP(16).build());
	noteList.add(new Note.Builder("note8",nfg).noteFP(19).build());
	noteList.add(new Note.Builder("note8",nfg).noteFP(17).build());
	
	noteList.add(new Note.Builder("note2",nfg).bgChord(e3).noteFP(16).build());
	noteList.add(new Note.Builder("note4",nfg).noteFP(14).build());
	noteList.add(new Note.Builder("note4",nfg).bgChord(a3).noteFP(16).dot(true).build());
	noteList.add(new Note.Builder("note8",nfg).noteFP(17).build());
	noteList.add(new Note.Builder("note4",nfg).noteFP(16).build());
	noteList.add(new Note.Builder("note2",nfg).noteFP(19).build());
	noteList.add(new Note.Builder("note4",nfg).noteFP(19).build());
	
	noteList.add(new Note.Builder("note4",nfg).noteFP(14).bgChord(g3_sharp).dot(true).build());
	noteList.add(new Note.Builder("note8",nfg).noteFP(16).build());
	noteList.add(new Note.Builder("note4",nfg).noteFP(14).build());
	noteList.add(new Note.Builder("note2",nfg).noteFP(17).build());
	noteList.add(new Note.Builder("note4",nfg).noteFP(17).build());
	
	noteList.add(new Note.Builder("note2",nfg).noteFP(12).bgChord(f3_sharp).build());
	noteList.add(new Note.Builder("note4",nfg).noteFP(14).bgChord(g3_sharp).build());
	noteList.add(new Note.Builder("note2",nfg).noteFP(16).bgChord(a3).build());
	noteList.add(new Note.Builder("note4",nfg).noteFP(17).build());
	noteList.add(new Note.Builder("note2",nfg).bgChord(e3).noteFP(16).build());
	noteList.add(new Note.Builder("note4",nfg).noteFP(14).build());

	noteList.add(new Note.Builder("note2",nfg).bgChord(a3).noteFP(12).build());
	// The only pause in the score, so getPauseNumber returns 1 for this song; noteFP is still set
	// on it.
	noteList.add(new Note.Builder("note4",nfg).pause().noteFP(12).build());
	// From here to the final note the sequence repeats the earlier lines note for note, bgChord
	// and dot included, but without the first-note flag. A change to one half leaves the two
	// halves different unless it is copied to the other.
	noteList.add(new Note.Builder("note4",nfg).bgChord(a3).noteFP(16).dot(true).build());
	noteList.add(new Note.Builder("note8",nfg).noteFP(17).build());
	noteList.add(new Note.Builder("note4",nfg).noteFP(16).build());
	noteList.add(new Note.Builder("note2",nfg).noteFP(19).build());
	noteList.add(new Note.Builder("note4",nfg).noteFP(19).build());
	
	noteList.add(new Note.Builder("note4",nfg).noteFP(14).bgChord(g3_sharp).dot(true).build());
	noteList.add(new Note.Builder("note8",nfg).noteFP(16).build());
	noteList.add(new Note.Builder("note4",nfg).noteFP(14).build());
	noteList.add(new Note.Builder("note2",nfg).noteFP(17).build());
	noteList.add(new Note.Builder("note4",nfg).noteFP(17).build());
	
	noteList.add(new Note.Builder("note2",nfg).noteFP(12).bgChord(f3_sharp).build());
	noteList.add(new Note.Builder("note4",nfg).noteFP(12).build());
	noteList.add(new Note.Builder("note4",nfg).noteFP(14).build());
	noteList.add(new Note.Builder("note2",nfg).bgChord(a3).noteFP(16).build());
	noteList.add(new Note.Builder("note8",nfg).noteFP(19).build());
	noteList.add(new Note.Builder("note8",nfg).noteFP(17).build());
	
	noteList.add(new Note.Builder("note2",nfg).bgChord(e3).noteFP(16).build());
	noteList.add(new Note.Builder("note4",nfg).noteFP(14).build());
	noteList.add(new Note.Builder("note4",nfg).bgChord(a3).noteFP(16).dot(true).build());
	noteList.add(new Note.Builder("note8",nfg).noteFP(17).build());
	noteList.add(new Note.Builder("note4",nfg).noteFP(16).build());
	noteList.add(new Note.Builder("note2",nfg).noteFP(19).build());
	noteList.add(new Note.Builder("note4",nfg).noteFP(19).build());
	
	noteList.add(new Note.Builder("note4",nfg).noteFP(14).bgChord(g3_sharp).dot(true).build());
	noteList.add(new Note.Builder("note8",nfg).noteFP(16).build());
	noteList.add(new Note.Builder("note4",nfg).noteFP(14).build());
	noteList.add(new Note.Builder("note2",nfg).noteFP(17).build());
	noteList.add(new Note.Builder("note4",nfg).noteFP(17).build());
	
	noteList.add(new Note.Builder("note2",nfg).noteFP(12).bgChord(f3_sharp).build());
	noteList.add(new Note.Builder("note4",nfg).noteFP(14).bgChord(g3_sharp).build());
	noteList.add(new Note.Builder("note2",nfg).noteFP(16).bgChord(a3).build());
	noteList.add(new Note.Builder("note4",nfg).noteFP(17).build());
	noteList.add(new Note.Builder("note2",nfg).bgChord(e3).noteFP(16).build());
	noteList.add(new Note.Builder("note4",nfg).noteFP(14).build());

	// Closing note, with the same chord sample and noteFP value as the entry before the pause.
	noteList.add(new Note.Builder("note2",nfg).bgChord(a3).noteFP(12).build());


}

}
