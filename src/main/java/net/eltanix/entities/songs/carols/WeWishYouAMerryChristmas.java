/*
 * Builds one fixed song as an ordered list of notes for the Song base class. The constructor sets
 * the inherited tempo, title, author and preference id, creates an empty list and then has
 * createSong append the notes in play order. createSong looks up samples from InstrumentsManager
 * for the current instrument and passes some of them as bgChord to selected notes. clone calls the
 * constructor again, so each copy gets a newly built list and samples matching the instrument
 * current at that moment.
 */
package net.eltanix.entities.songs.carols;

import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;
import net.eltanix.entities.songs.Song;
import net.eltanix.instruments.InstrumentsManager;

public class WeWishYouAMerryChristmas extends Song {

	public WeWishYouAMerryChristmas(EltaNixGame game) {
		super(game);
		// tempoModyficator 1000 sits between the 500 and 2000 used by the other two songs in this
		// package.
		this.tempoModyficator = 1000;
		this.songTitle = "We Wish You A Merry Christmas";
		this.songAuthor = "Author Unknown";
		this.songPrefId = "wewishyouamerrychristmas";
		// Created before createSong because that method only calls add on it.
		this.noteList = new ArrayList<Note>();
		createSong(game);
	}

	@Override
	public Song clone() {
		// Rebuilds from scratch instead of copying, so the clone's samples follow the instrument
		// selected at clone time.
		return new WeWishYouAMerryChristmas(game);
	}

	private void createSong(EltaNixGame game) {
		
		// Each lookup runs once; sharps are fetched under keys ending in _sharp, and the resulting
		// Sound references are shared by every note that names them.
		Sound g3 =  InstrumentsManager.getSampleForCurrentInstrument("g3");
		Sound f3 =  InstrumentsManager.getSampleForCurrentInstrument("f3");
		Sound c4 =  InstrumentsManager.getSampleForCurrentInstrument("c4");
		Sound c3 =  InstrumentsManager.getSampleForCurrentInstrument("c3");
		Sound a3 =  InstrumentsManager.getSampleForCurrentInstrument("a3");
		Sound a3_s =  InstrumentsManager.getSampleForCurrentInstrument("a3_sharp");
		Sound c3_s =  InstrumentsManager.getSampleForCurrentInstrument("c3_sharp");
		Sound d3 =  InstrumentsManager.getSampleForCurrentInstrument("d3");
		Sound e3 =  InstrumentsManager.getSampleForCurrentInstrument("e3");

		//SONG BEGIN
        this.noteList.add(new Note.Builder("note4", game).noteFP(3).isFirstNote(true).build());
        // The first note, index 0, is the only one with isFirstNote(true) and has no bgChord, so
        // the first chord arrives on this second note.
        this.noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(f3).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(10).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(5).bgChord(a3_s).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(5).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(5).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(a3_s).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(10).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(12).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(10).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(c3).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(7).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(7).build());
        // c3_s is used as bgChord only on this note.
        this.noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(c3_s).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(12).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(13).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(12).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(10).build());
        
        // The second section opens with chords on consecutive notes, d3 then a3_s.
        this.noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(d3).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(5).bgChord(a3_s).build());
        // bgChord is given separately on each of these two notes, both with the same a3 sample.
        this.noteList.add(new Note.Builder("note8", game).noteFP(3).bgChord(a3).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(3).bgChord(a3).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(5).bgChord(a3_s).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(10).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(g3).build());
        // The first "note2" builder in this song; every note before it uses "note4" or "note8".
        this.noteList.add(new Note.Builder("note2", game).noteFP(8).bgChord(a3).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(3).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(a3).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(8).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(8).build());
        this.noteList.add(new Note.Builder("note2", game).noteFP(7).bgChord(g3).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(7).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(a3_s).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(7).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(5).build());
        this.noteList.add(new Note.Builder("note2", game).noteFP(3).bgChord(a3).build());
        
        // The last section again gives different chords to two notes in a row, a3_s then c3.
        this.noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(a3_s).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(c3).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(10).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(10).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        // noteFP 15 is the highest value in this song; the lowest is 3.
        this.noteList.add(new Note.Builder("note4", game).noteFP(15).bgChord(a3).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(3).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(3).build());
        this.noteList.add(new Note.Builder("note8", game).noteFP(3).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(5).bgChord(g3).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(10).build());
        this.noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(c3).build());
        // The last of the 54 notes, a "note2" on noteFP 8 with bgChord a3.
        this.noteList.add(new Note.Builder("note2", game).noteFP(8).bgChord(a3).build());

	}
}
