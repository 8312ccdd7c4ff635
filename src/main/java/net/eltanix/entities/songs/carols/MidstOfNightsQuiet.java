/*
 * Builds a fixed playable song. The constructor sets tempoModyficator to 1500, a title, an author
 * and a preference key, then fills a new note list with 46 notes in createSong. Background samples
 * come from InstrumentsManager for whichever instrument is current when createSong runs. clone
 * re-runs the constructor, so each clone fetches them again.
 */
package net.eltanix.entities.songs.carols;

import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;
import net.eltanix.entities.songs.Song;
import net.eltanix.instruments.InstrumentsManager;

public class MidstOfNightsQuiet extends Song { 

	public MidstOfNightsQuiet(EltaNixGame game) {
		super(game);
		// Set after super(game), so it replaces any value Song assigns; DeckTheHalls uses 1000 and
		// JingleBells assigns nothing.
		tempoModyficator = 1500;
		
		songTitle = "In The Midst Of Night's Quiet";
		songAuthor = "Author Unknown";
		songPrefId = "midstofnightsquiet";
		
		// Created before createSong, which only appends to it.
		noteList = new ArrayList<Note>();
		
		createSong(game);		
	}
	
	/**
	 * Builds a new instance instead of copying noteList, so the clone has its own notes with
	 * samples for the instrument current at this call.
	 */
	@Override
	public Song clone() {
		return new MidstOfNightsQuiet(game);
	}
	
	/**
	 * Unlike the other two songs, almost every note here carries its own bgChord. Only the second,
	 * fourth, sixth and eighth notes of the two eight-note groups go without one.
	 */
	private void createSong(EltaNixGame game) {		
		Sound g3 = InstrumentsManager.getSampleForCurrentInstrument("g3");
		Sound c3 = InstrumentsManager.getSampleForCurrentInstrument("c3");
		InstrumentsManager.getSampleForCurrentInstrument("d3");
		Sound f3 = InstrumentsManager.getSampleForCurrentInstrument("f3");
		Sound e3 = InstrumentsManager.getSampleForCurrentInstrument("e3");
		Sound a3 = InstrumentsManager.getSampleForCurrentInstrument("a3");
		InstrumentsManager.getSampleForCurrentInstrument("b3");
		
		// The only note marked isFirstNote; the same opening phrase returns later unmarked.
		noteList.add(new Note.Builder("note2", game).noteFP(15).bgChord(c3).isFirstNote(true).build());
		noteList.add(new Note.Builder("note4", game).noteFP(17).bgChord(f3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(14).bgChord(g3).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(15).bgChord(c3).build());
		noteList.add(new Note.Builder("note2", game).noteFP(10).bgChord(g3).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(19).bgChord(e3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(19).bgChord(a3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(20).bgChord(f3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(17).bgChord(g3).build());
		
		noteList.add(new Note.Builder("note1", game).noteFP(19).bgChord(c3).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(15).bgChord(c3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(17).bgChord(f3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(14).bgChord(g3).build());
		
		noteList.add(new Note.Builder("note2", game).noteFP(15).bgChord(c3).build());
		noteList.add(new Note.Builder("note2", game).noteFP(10).bgChord(g3).build());
		
		// Repeats the earlier four-note run, except that this note uses c3 where its counterpart
		// uses e3, which leaves e3 with a single use.
		noteList.add(new Note.Builder("note4", game).noteFP(19).bgChord(c3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(19).bgChord(a3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(20).bgChord(f3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(17).bgChord(g3).build());
		
		noteList.add(new Note.Builder("note1", game).noteFP(19).bgChord(c3).build());
		
		// Two identical eight-note groups follow. The dotted note4 at 20 and the note8 at 17 after
		// it are the only dot in each group, and 20 is the highest noteFP value in the song.
		noteList.add(new Note.Builder("note4", game).noteFP(15).bgChord(c3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(19).build());
		noteList.add(new Note.Builder("note4", game).noteFP(15).bgChord(g3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(19).build());
		noteList.add(new Note.Builder("note4", game).noteFP(20).dot(true).bgChord(f3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(17).build());
		noteList.add(new Note.Builder("note4", game).noteFP(14).bgChord(g3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(10).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(15).bgChord(c3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(19).build());
		noteList.add(new Note.Builder("note4", game).noteFP(15).bgChord(g3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(19).build());
		noteList.add(new Note.Builder("note4", game).noteFP(20).dot(true).bgChord(f3).build());
		noteList.add(new Note.Builder("note8", game).noteFP(17).build());
		noteList.add(new Note.Builder("note4", game).noteFP(14).bgChord(g3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(10).build());
		
		noteList.add(new Note.Builder("note4", game).noteFP(15).bgChord(c3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(15).bgChord(a3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(17).bgChord(f3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(17).bgChord(g3).build());
		
		noteList.add(new Note.Builder("note1", game).noteFP(19).bgChord(c3).build());
		
		// Mirrors the previous four notes and the note1 after them, but it resolves to 15 instead
		// of 19, the same value as the song's first note.
		noteList.add(new Note.Builder("note4", game).noteFP(15).bgChord(c3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(15).bgChord(a3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(17).bgChord(f3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(17).bgChord(g3).build());
		
		noteList.add(new Note.Builder("note1", game).noteFP(15).bgChord(c3).build());
	}
}
