/*
 * Builds a 126-entry note sequence for one Song subclass. The constructor sets the title, author
 * and id string, assigns a new empty noteList and then calls createSong, which appends every entry
 * in play order. Unlike the other songs it never assigns tempoModyficator, so it keeps whatever
 * value super(game) leaves. The sequence has two passes: the second repeats the first pass's
 * opening run entry for entry, without the first-note flag, and then closes with a different tail.
 * clone() rebuilds everything through the constructor instead of copying the list.
 */
package net.eltanix.entities.songs;

import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;
import net.eltanix.instruments.InstrumentsManager;

public class Johnny extends Song {

	/**
	 * Order matters here: createSong writes into noteList, so the fields must be set before it
	 * runs, and the Note.Builder calls it makes need the game passed in.
	 */
	public Johnny(EltaNixGame game) {
		super(game);
		songTitle = "Johnny I Hardly Knew Ye";
		songAuthor = "Joseph B. Geoghegan";
		// The id string is used exactly as written and need not match the class name; changing it
		// gives this song a different key wherever that key is compared.
		songPrefId = "johny";
		
		// A fresh list per instance means two Johnny objects never share notes, and any list set
		// by Song is discarded here.
		noteList = new ArrayList<Note>();
		
		createSong(game);
	}

	/**
	 * Each add appends to the end of the ArrayList, so list order is exactly the order of these
	 * calls; inserting or removing a line shifts every later entry. The first pass holds 64
	 * entries and the second holds 62.
	 */
	private void createSong(EltaNixGame game) {
        // All five samples are looked up once for the instrument current at construction time.
        // Each one is then reused by reference in every bgChord call that names it.
        Sound g3 = InstrumentsManager.getSampleForCurrentInstrument("g3");
        Sound a3 = InstrumentsManager.getSampleForCurrentInstrument("a3");
        Sound e3 = InstrumentsManager.getSampleForCurrentInstrument("e3");
        Sound d3 = InstrumentsManager.getSampleForCurrentInstrument("d3");
        Sound f3 = InstrumentsManager.getSampleForCurrentInstrument("f3");
        
        // Only this entry carries isFirstNote(true). The matching entry at the start of the second
        // pass is otherwise identical but omits the flag, so only one entry in the whole list has
        // it set.
        noteList.add(new Note.Builder("note8", game).noteFP(5).isFirstNote(true).build());
        noteList.add(new Note.Builder("note4", game).noteFP(0).build());
        noteList.add(new Note.Builder("note8", game).noteFP(5).build());
        noteList.add(new Note.Builder("note4", game).noteFP(5).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(d3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note4", game).noteFP(8).build());
        noteList.add(new Note.Builder("note8", game).noteFP(5).build());
        // These three note2 entries form a run in which the outer two carry the same bgChord
        // sample and the middle one, with noteFP(0), carries none.
        noteList.add(new Note.Builder("note2", game).noteFP(3).bgChord(f3).build());
        noteList.add(new Note.Builder("note2", game).noteFP(0).build());
        noteList.add(new Note.Builder("note2", game).noteFP(3).bgChord(f3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(5).build());
        noteList.add(new Note.Builder("note4", game).noteFP(0).build());
        noteList.add(new Note.Builder("note8", game).noteFP(5).build());
        noteList.add(new Note.Builder("note4", game).noteFP(5).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(d3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note4", game).noteFP(8).build());
        noteList.add(new Note.Builder("note8", game).noteFP(10).build());
        noteList.add(new Note.Builder("note2", game).noteFP(12).bgChord(f3).build());        
        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note2", game).noteFP(12).bgChord(g3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(d3).build());        
        noteList.add(new Note.Builder("note8", game).noteFP(12).build());        
        noteList.add(new Note.Builder("note2", game).noteFP(12).build());        
        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(e3).build());        
        noteList.add(new Note.Builder("note8", game).noteFP(10).build());
        noteList.add(new Note.Builder("note4", game).noteFP(10).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        
        // This group of six note8 entries attaches a sample only to its first entry; the other
        // five carry no bgChord from this method.
        noteList.add(new Note.Builder("note8", game).noteFP(8).bgChord(f3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note8", game).noteFP(5).build());

        // A note4 with a bgChord followed by four note8 entries; the same five-entry group recurs
        // unchanged in the second pass.
        noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(g3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note8", game).noteFP(10).build());

        // Five dotted note4 entries in a row, each with its own bgChord sample, so each one
        // carries a sample where most earlier entries carry none.
        noteList.add(new Note.Builder("note4", game).noteFP(12).dot(true).bgChord(d3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(10).dot(true).bgChord(e3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(8).dot(true).bgChord(f3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(7).dot(true).bgChord(g3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(5).dot(true).bgChord(f3).build());
        // Entries built with pause() still pass a noteFP value to the builder. Each is followed by
        // two note8 entries with noteFP(0) and then a dotted note4 with a bgChord; this four-entry
        // pattern appears three times in each pass.
        noteList.add(new Note.Builder("note8", game).noteFP(5).pause().build());
        noteList.add(new Note.Builder("note8", game).noteFP(0).build());
        noteList.add(new Note.Builder("note8", game).noteFP(0).build());
        noteList.add(new Note.Builder("note4", game).noteFP(5).dot(true).bgChord(g3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).pause().build());
        noteList.add(new Note.Builder("note8", game).noteFP(0).build());
        noteList.add(new Note.Builder("note8", game).noteFP(0).build());
        noteList.add(new Note.Builder("note4", game).noteFP(5).dot(true).bgChord(f3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).pause().build());
        noteList.add(new Note.Builder("note8", game).noteFP(0).build());
        noteList.add(new Note.Builder("note8", game).noteFP(0).build());
        noteList.add(new Note.Builder("note4", game).noteFP(5).dot(true).bgChord(d3).build());
        // The first pass ends with three noteFP(12) note4 entries, the last two carrying the a3
        // sample. The second pass does not repeat this tail.
        noteList.add(new Note.Builder("note4", game).noteFP(12).dot(true).build());
        noteList.add(new Note.Builder("note4", game).noteFP(12).dot(true).bgChord(a3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(a3).build());


        // The second pass starts here. Up to the last dotted note4 with the d3 sample it matches
        // the first pass's entries in order, including the three pause groups.
        noteList.add(new Note.Builder("note8", game).noteFP(5).build());
        noteList.add(new Note.Builder("note4", game).noteFP(0).build());
        noteList.add(new Note.Builder("note8", game).noteFP(5).build());
        noteList.add(new Note.Builder("note4", game).noteFP(5).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(d3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note4", game).noteFP(8).build());
        noteList.add(new Note.Builder("note8", game).noteFP(5).build());
        noteList.add(new Note.Builder("note2", game).noteFP(3).bgChord(f3).build());
        noteList.add(new Note.Builder("note2", game).noteFP(0).build());
        noteList.add(new Note.Builder("note2", game).noteFP(3).bgChord(f3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(5).build());
        noteList.add(new Note.Builder("note4", game).noteFP(0).build());
        noteList.add(new Note.Builder("note8", game).noteFP(5).build());
        noteList.add(new Note.Builder("note4", game).noteFP(5).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(d3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note4", game).noteFP(8).build());
        noteList.add(new Note.Builder("note8", game).noteFP(10).build());
        noteList.add(new Note.Builder("note2", game).noteFP(12).bgChord(f3).build());        
        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note2", game).noteFP(12).bgChord(g3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(d3).build());        
        noteList.add(new Note.Builder("note8", game).noteFP(12).build());        
        noteList.add(new Note.Builder("note2", game).noteFP(12).build());        
        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(e3).build());        
        noteList.add(new Note.Builder("note8", game).noteFP(10).build());
        noteList.add(new Note.Builder("note4", game).noteFP(10).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        
        // Same six-entry note8 group as in the first pass, again with a sample only on the first
        // entry.
        noteList.add(new Note.Builder("note8", game).noteFP(8).bgChord(f3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note8", game).noteFP(5).build());

        // Same five-entry group as in the first pass, so both passes keep the same count of
        // entries here.
        noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(g3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note8", game).noteFP(10).build());

        // The run of five dotted note4 entries with samples recurs here unchanged before the pause
        // groups.
        noteList.add(new Note.Builder("note4", game).noteFP(12).dot(true).bgChord(d3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(10).dot(true).bgChord(e3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(8).dot(true).bgChord(f3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(7).dot(true).bgChord(g3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(5).dot(true).bgChord(f3).build());
        // Second-pass copy of the pause pattern: a pause() entry, two noteFP(0) note8 entries,
        // then a dotted note4 with a sample.
        noteList.add(new Note.Builder("note8", game).noteFP(5).pause().build());
        noteList.add(new Note.Builder("note8", game).noteFP(0).build());
        noteList.add(new Note.Builder("note8", game).noteFP(0).build());
        noteList.add(new Note.Builder("note4", game).noteFP(5).dot(true).bgChord(g3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).pause().build());
        noteList.add(new Note.Builder("note8", game).noteFP(0).build());
        noteList.add(new Note.Builder("note8", game).noteFP(0).build());
        noteList.add(new Note.Builder("note4", game).noteFP(5).dot(true).bgChord(f3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).pause().build());
        noteList.add(new Note.Builder("note8", game).noteFP(0).build());
        noteList.add(new Note.Builder("note8", game).noteFP(0).build());
        noteList.add(new Note.Builder("note4", game).noteFP(5).dot(true).bgChord(d3).build());
        // The list ends with two identical dotted note4 entries using the d3 sample; this closing
        // replaces the noteFP(12) tail used at the end of the first pass.
        noteList.add(new Note.Builder("note4", game).noteFP(5).dot(true).bgChord(d3).build());

	}
	
	@Override
	public Song clone() {
		// A new instance reruns the constructor, so the copy gets its own 126 Note objects and
		// fresh sample lookups rather than sharing this object's list.
		return new Johnny(game);
	}
}
