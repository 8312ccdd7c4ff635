/*
 * Builds the fixed note sequence for one piece as a Song subclass. The constructor sets the
 * inherited metadata, gives the object a new empty noteList and then calls createSong. createSong
 * looks up Sound samples by name through InstrumentsManager, then appends Note objects made with
 * Note.Builder. Each Note gets a type key, a noteFP number and, on some entries, a dot flag, a
 * bgChord sample or the first-note flag. The order in noteList is exactly the order of the add
 * calls. clone() builds through the constructor again, so a copy repeats every lookup and gets its
 * own list instead of sharing this one.
 */
package net.eltanix.entities.songs;

import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;
import net.eltanix.instruments.InstrumentsManager;

/**
 * The class adds no fields of its own. What makes this piece different is the constants set in the
 * constructor and the hard-coded sequence that createSong appends, so a change to the song is a
 * change to those calls.
 */
public class EntranceOfTheGladiators extends Song {

    /**
     * The steps run in a fixed order. super(game) comes first, as Java requires, then the
     * metadata, then a fresh list, and only then createSong, which passes game to every
     * Note.Builder and appends to noteList.
     */
    public EntranceOfTheGladiators(EltaNixGame game) {
        super(game);

        // These assignments run after super(game), so they replace whatever the Song constructor
        // left in these inherited fields. Nothing in this class reads them again; they are plain
        // per-piece constants.
        this.tempoModyficator = 200;
        this.songTitle = "Entrance of the Gladiators";
        this.songAuthor = "Julius Fucik";
        this.songPrefId = "entrance";

        // A new ArrayList here gives each instance its own empty sequence. It must come before
        // createSong, which only calls add on noteList. If it came after, those adds would go to
        // whatever list was there before and then be thrown away, or throw a NullPointerException
        // if the field were still null.
        this.noteList = new ArrayList<>();

        // createSong never clears noteList, so it is called only here, once per instance. Calling
        // it a second time on the same object would append the whole sequence again after the
        // first one.
        createSong(game);
    }

    //Clone
    @Override
    public Song clone() {
        // Builds the copy with the constructor rather than copying fields. The clone therefore
        // gets a new noteList, new Note objects and fresh results from
        // getSampleForCurrentInstrument at the moment clone() is called, instead of references to
        // this object's list.
        return new EntranceOfTheGladiators(game);
    }

    //Compose Song
    private void createSong(EltaNixGame game) {
        //Instruments:
        Sound e3 = InstrumentsManager.getSampleForCurrentInstrument("e3");
        // Each string is a key passed to InstrumentsManager.getSampleForCurrentInstrument. These
        // lookups happen only here, during construction. The resulting Sound objects are then
        // handed to bgChord on the Notes below, so every Note built in one call of createSong gets
        // its sample from the same set of lookups.
        Sound f3_s = InstrumentsManager.getSampleForCurrentInstrument("f3_sharp");
        Sound c4 = InstrumentsManager.getSampleForCurrentInstrument("c4");
        Sound e4 = InstrumentsManager.getSampleForCurrentInstrument("e4");
        Sound g4 = InstrumentsManager.getSampleForCurrentInstrument("g4");
        Sound b4 = InstrumentsManager.getSampleForCurrentInstrument("b4");
        Sound d4 = InstrumentsManager.getSampleForCurrentInstrument("d4");
        Sound a4 = InstrumentsManager.getSampleForCurrentInstrument("a4");
        Sound f4 = InstrumentsManager.getSampleForCurrentInstrument("f4");
        Sound g3 = InstrumentsManager.getSampleForCurrentInstrument("g3");
        Sound b3 = InstrumentsManager.getSampleForCurrentInstrument("b3");
        Sound d4_s = InstrumentsManager.getSampleForCurrentInstrument("d4_sharp");
        Sound f4_s = InstrumentsManager.getSampleForCurrentInstrument("f4_sharp");
        Sound a4_s = InstrumentsManager.getSampleForCurrentInstrument("a4_sharp");
        Sound g4_s = InstrumentsManager.getSampleForCurrentInstrument("g4_sharp");

        // a3_s, d3_s, g3_s, a3 and f3 are each used only once, in the run of per-entry chords in
        // the third phrase. c4_s is used there and again near the end of the sequence.
        Sound c4_s = InstrumentsManager.getSampleForCurrentInstrument("c4_sharp");
        Sound a3_s = InstrumentsManager.getSampleForCurrentInstrument("a3_sharp");
        Sound d3_s = InstrumentsManager.getSampleForCurrentInstrument("d3_sharp");
        Sound g3_s = InstrumentsManager.getSampleForCurrentInstrument("g3_sharp");
        Sound a3 = InstrumentsManager.getSampleForCurrentInstrument("a3");
        Sound f3 = InstrumentsManager.getSampleForCurrentInstrument("f3");

        //created notes
        noteList.add(new Note.Builder("note2", game).noteFP(19).dot(true).bgChord(e3).isFirstNote(true).build());
        // The entry above is the only one in the whole sequence built with isFirstNote(true).
        // Adding or moving entries in front of it would leave the flag on an entry that is no
        // longer first in noteList.
        noteList.add(new Note.Builder("note8", game).noteFP(19).build());
        noteList.add(new Note.Builder("note8", game).noteFP(19).build());
        // dot(true) appears only on "note2" entries, and every "note2" entry in the sequence has
        // it: two in each of the first three phrases. Each time it is on an entry that also
        // carries the phrase's bgChord sample.
        noteList.add(new Note.Builder("note2", game).noteFP(19).dot(true).bgChord(e3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(19).build());
        noteList.add(new Note.Builder("note8", game).noteFP(19).build());
        // After the chord entry at 19, the noteFP values drop by exactly one per entry, 18, 17 and
        // so on down to 4. That makes sixteen "note8" entries from 19 to 4, and only the first of
        // them has a bgChord.
        noteList.add(new Note.Builder("note8", game).noteFP(19).bgChord(e3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(18).build());
        noteList.add(new Note.Builder("note8", game).noteFP(17).build());
        noteList.add(new Note.Builder("note8", game).noteFP(16).build());
        noteList.add(new Note.Builder("note8", game).noteFP(15).build());
        noteList.add(new Note.Builder("note8", game).noteFP(14).build());
        noteList.add(new Note.Builder("note8", game).noteFP(13).build());
        noteList.add(new Note.Builder("note8", game).noteFP(12).build());
        noteList.add(new Note.Builder("note8", game).noteFP(11).build());
        noteList.add(new Note.Builder("note8", game).noteFP(10).build());
        noteList.add(new Note.Builder("note8", game).noteFP(9).build());
        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note8", game).noteFP(6).build());
        noteList.add(new Note.Builder("note8", game).noteFP(5).build());
        noteList.add(new Note.Builder("note8", game).noteFP(4).build());

        // The second phrase has the same shape as the first, with every noteFP raised by 2. For
        // example, 19 becomes 21, and the falling run ends at 6 instead of 4. The bgChord is f3_s
        // instead of e3, and there is no isFirstNote flag.
        noteList.add(new Note.Builder("note2", game).noteFP(21).dot(true).bgChord(f3_s).build());
        noteList.add(new Note.Builder("note8", game).noteFP(21).build());
        noteList.add(new Note.Builder("note8", game).noteFP(21).build());
        noteList.add(new Note.Builder("note2", game).noteFP(21).dot(true).bgChord(f3_s).build());
        noteList.add(new Note.Builder("note8", game).noteFP(21).build());
        noteList.add(new Note.Builder("note8", game).noteFP(21).build());
        noteList.add(new Note.Builder("note8", game).noteFP(21).bgChord(f3_s).build());
        noteList.add(new Note.Builder("note8", game).noteFP(20).build());
        noteList.add(new Note.Builder("note8", game).noteFP(19).build());
        noteList.add(new Note.Builder("note8", game).noteFP(18).build());
        noteList.add(new Note.Builder("note8", game).noteFP(17).build());
        noteList.add(new Note.Builder("note8", game).noteFP(16).build());
        noteList.add(new Note.Builder("note8", game).noteFP(15).build());
        noteList.add(new Note.Builder("note8", game).noteFP(14).build());
        noteList.add(new Note.Builder("note8", game).noteFP(13).build());
        noteList.add(new Note.Builder("note8", game).noteFP(12).build());
        noteList.add(new Note.Builder("note8", game).noteFP(11).build());
        noteList.add(new Note.Builder("note8", game).noteFP(10).build());
        noteList.add(new Note.Builder("note8", game).noteFP(9).build());
        noteList.add(new Note.Builder("note8", game).noteFP(8).build());
        noteList.add(new Note.Builder("note8", game).noteFP(7).build());
        noteList.add(new Note.Builder("note8", game).noteFP(6).build());

        // The third phrase opens with the same six entries at 22 with g3, one step above the
        // second phrase. After that it does not descend stepwise.
        noteList.add(new Note.Builder("note2", game).noteFP(22).dot(true).bgChord(g3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(22).build());
        noteList.add(new Note.Builder("note8", game).noteFP(22).build());
        noteList.add(new Note.Builder("note2", game).noteFP(22).dot(true).bgChord(g3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(22).build());
        noteList.add(new Note.Builder("note8", game).noteFP(22).build());
        // From here on, each "note8" entry carries its own bgChord. noteFP climbs from 10 to 26
        // (10, 12, 13, …, 26) while the samples walk down from g4 through d4_s, c4_s, a3_s and the
        // rest to d3_s, one sample per entry.
        noteList.add(new Note.Builder("note8", game).noteFP(10).bgChord(g4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(12).bgChord(f4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(13).bgChord(e4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(14).bgChord(d4_s).build());
        noteList.add(new Note.Builder("note8", game).noteFP(15).bgChord(d4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(16).bgChord(c4_s).build());
        noteList.add(new Note.Builder("note8", game).noteFP(17).bgChord(c4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(18).bgChord(b3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(19).bgChord(a3_s).build());
        noteList.add(new Note.Builder("note8", game).noteFP(20).bgChord(a3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(21).bgChord(g3_s).build());
        noteList.add(new Note.Builder("note8", game).noteFP(22).bgChord(g3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(23).bgChord(f3_s).build());
        noteList.add(new Note.Builder("note8", game).noteFP(24).bgChord(f3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(25).bgChord(e3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(26).bgChord(d3_s).build());
        // This block, up to the "note4" at 22 with f4, appears again unchanged further down. Its
        // first twenty entries, up to the "note4" at 19 with e4, also appear at the start of the
        // other two repeats. Editing one copy leaves the others as they were. Within the block,
        // the "note4" entries cycle bgChord c4, e4, g3, e4, and each pair of "note8" entries has a
        // sample only on its first entry.
        noteList.add(new Note.Builder("note4", game).noteFP(27).bgChord(c4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(26).bgChord(e4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(25).bgChord(g3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(26).build());
        noteList.add(new Note.Builder("note8", game).noteFP(25).bgChord(e4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(24).build());
        noteList.add(new Note.Builder("note4", game).noteFP(23).bgChord(c4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(22).bgChord(e4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(21).bgChord(g3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(22).bgChord(e4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(24).bgChord(c4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(23).bgChord(e4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(22).bgChord(g3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(23).build());
        noteList.add(new Note.Builder("note8", game).noteFP(22).bgChord(e4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(21).build());
        noteList.add(new Note.Builder("note4", game).noteFP(20).bgChord(c4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(19).bgChord(e4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(18).bgChord(g3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(19).bgChord(e4).build());
        // This is where the repeats split. Here and in the third repeat the entry is noteFP 22
        // with b3. In the second repeat it is 18 with b3, and in the last repeat it is 17 with d4,
        // followed by a different ending.
        noteList.add(new Note.Builder("note4", game).noteFP(22).bgChord(b3).build());
        // Two identical groups of four follow: 17 with f4, 17, 16 with g3, 17 with f4. The "note4"
        // at 22 with b3 sits between them.
        noteList.add(new Note.Builder("note8", game).noteFP(17).bgChord(f4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(17).build());
        noteList.add(new Note.Builder("note4", game).noteFP(16).bgChord(g3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(17).bgChord(f4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(22).bgChord(b3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(17).bgChord(f4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(17).build());
        noteList.add(new Note.Builder("note4", game).noteFP(16).bgChord(g3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(17).bgChord(f4).build());
        // A rising run of "note8" entries from 14 to 24, one step each, then a jump to 26. Every
        // other entry has a sample, in the order d4, f4, g3, f4, d4, f4. Two "note4" entries at 24
        // and 22 then close the block.
        noteList.add(new Note.Builder("note8", game).noteFP(14).bgChord(d4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(15).build());
        noteList.add(new Note.Builder("note8", game).noteFP(16).bgChord(f4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(17).build());
        noteList.add(new Note.Builder("note8", game).noteFP(18).bgChord(g3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(19).build());
        noteList.add(new Note.Builder("note8", game).noteFP(20).bgChord(f4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(21).build());
        noteList.add(new Note.Builder("note8", game).noteFP(22).bgChord(d4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(23).build());
        noteList.add(new Note.Builder("note8", game).noteFP(24).bgChord(f4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(26).build());
        noteList.add(new Note.Builder("note4", game).noteFP(24).bgChord(g3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(22).bgChord(f4).build());
        // Second repeat. It is identical to the block that opens with 27 and c4 through the
        // "note4" at 19 with e4, and then goes its own way.
        noteList.add(new Note.Builder("note4", game).noteFP(27).bgChord(c4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(26).bgChord(e4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(25).bgChord(g3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(26).build());
        noteList.add(new Note.Builder("note8", game).noteFP(25).bgChord(e4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(24).build());
        noteList.add(new Note.Builder("note4", game).noteFP(23).bgChord(c4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(22).bgChord(e4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(21).bgChord(g3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(22).bgChord(e4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(24).bgChord(c4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(23).bgChord(e4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(22).bgChord(g3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(23).build());
        noteList.add(new Note.Builder("note8", game).noteFP(22).bgChord(e4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(21).build());
        noteList.add(new Note.Builder("note4", game).noteFP(20).bgChord(c4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(19).bgChord(e4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(18).bgChord(g3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(19).bgChord(e4).build());
        // The second repeat leaves the shared block here with 18 and b3. It moves on to a passage
        // of its own built on b3 and f4_s, then e4 and g4, instead of the f4/g3 groups used in the
        // other repeats.
        noteList.add(new Note.Builder("note4", game).noteFP(18).bgChord(b3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(18).bgChord(f4_s).build());
        noteList.add(new Note.Builder("note8", game).noteFP(18).build());
        noteList.add(new Note.Builder("note4", game).noteFP(21).bgChord(b3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(14).bgChord(f4_s).build());
        // Two "note8" pairs (22/24 and 22/21) with samples e4 and g4 on their first entries. They
        // lead into "note4" entries at 19 and 14 that reuse the same two samples.
        noteList.add(new Note.Builder("note8", game).noteFP(22).bgChord(e4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(24).build());
        noteList.add(new Note.Builder("note8", game).noteFP(22).bgChord(g4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(21).build());
        noteList.add(new Note.Builder("note4", game).noteFP(19).bgChord(e4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(14).bgChord(g4).build());
        // noteFP stays at 26 for twelve entries while only the sample changes. The first six use
        // b4, then each entry steps down: a4_s, a4, g4_s, g4, f4_s, ending on f4.
        noteList.add(new Note.Builder("note4", game).noteFP(26).bgChord(b4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(26).bgChord(b4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(26).bgChord(b4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(26).bgChord(b4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(26).bgChord(b4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(26).bgChord(b4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(26).bgChord(a4_s).build());
        noteList.add(new Note.Builder("note8", game).noteFP(26).bgChord(a4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(26).bgChord(g4_s).build());
        noteList.add(new Note.Builder("note8", game).noteFP(26).bgChord(g4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(26).bgChord(f4_s).build());
        noteList.add(new Note.Builder("note4", game).noteFP(26).bgChord(f4).build());
        // Third repeat. It is a full, unchanged copy of the block that starts with 27 and c4 and
        // ends with the "note4" at 22 with f4.
        noteList.add(new Note.Builder("note4", game).noteFP(27).bgChord(c4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(26).bgChord(e4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(25).bgChord(g3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(26).build());
        noteList.add(new Note.Builder("note8", game).noteFP(25).bgChord(e4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(24).build());
        noteList.add(new Note.Builder("note4", game).noteFP(23).bgChord(c4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(22).bgChord(e4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(21).bgChord(g3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(22).bgChord(e4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(24).bgChord(c4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(23).bgChord(e4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(22).bgChord(g3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(23).build());
        noteList.add(new Note.Builder("note8", game).noteFP(22).bgChord(e4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(21).build());
        noteList.add(new Note.Builder("note4", game).noteFP(20).bgChord(c4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(19).bgChord(e4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(18).bgChord(g3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(19).bgChord(e4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(22).bgChord(b3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(17).bgChord(f4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(17).build());
        noteList.add(new Note.Builder("note4", game).noteFP(16).bgChord(g3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(17).bgChord(f4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(22).bgChord(b3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(17).bgChord(f4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(17).build());
        noteList.add(new Note.Builder("note4", game).noteFP(16).bgChord(g3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(17).bgChord(f4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(14).bgChord(d4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(15).build());
        noteList.add(new Note.Builder("note8", game).noteFP(16).bgChord(f4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(17).build());
        noteList.add(new Note.Builder("note8", game).noteFP(18).bgChord(g3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(19).build());
        noteList.add(new Note.Builder("note8", game).noteFP(20).bgChord(f4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(21).build());
        noteList.add(new Note.Builder("note8", game).noteFP(22).bgChord(d4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(23).build());
        noteList.add(new Note.Builder("note8", game).noteFP(24).bgChord(f4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(26).build());
        noteList.add(new Note.Builder("note4", game).noteFP(24).bgChord(g3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(22).bgChord(f4).build());
        // Fourth and last repeat. It matches the same block through the "note4" at 19 with e4,
        // then leaves it for the closing passage.
        noteList.add(new Note.Builder("note4", game).noteFP(27).bgChord(c4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(26).bgChord(e4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(25).bgChord(g3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(26).build());
        noteList.add(new Note.Builder("note8", game).noteFP(25).bgChord(e4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(24).build());
        noteList.add(new Note.Builder("note4", game).noteFP(23).bgChord(c4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(22).bgChord(e4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(21).bgChord(g3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(22).bgChord(e4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(24).bgChord(c4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(23).bgChord(e4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(22).bgChord(g3).build());
        noteList.add(new Note.Builder("note8", game).noteFP(23).build());
        noteList.add(new Note.Builder("note8", game).noteFP(22).bgChord(e4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(21).build());
        noteList.add(new Note.Builder("note4", game).noteFP(20).bgChord(c4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(19).bgChord(e4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(18).bgChord(g3).build());
        noteList.add(new Note.Builder("note4", game).noteFP(19).bgChord(e4).build());
        // The closing passage pairs the samples in twos, first d4 with f4_s and then c4_s with g4.
        // Each half is a "note4", a "note8" pair sharing its noteFP, a "note4" seven steps higher
        // (24 and 25), then a "note4" back on the base value.
        noteList.add(new Note.Builder("note4", game).noteFP(17).bgChord(d4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(17).bgChord(f4_s).build());
        noteList.add(new Note.Builder("note8", game).noteFP(17).build());
        noteList.add(new Note.Builder("note4", game).noteFP(24).bgChord(d4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(17).bgChord(f4_s).build());
        noteList.add(new Note.Builder("note4", game).noteFP(18).bgChord(c4_s).build());
        noteList.add(new Note.Builder("note8", game).noteFP(18).bgChord(g4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(18).build());
        noteList.add(new Note.Builder("note4", game).noteFP(25).bgChord(c4_s).build());
        noteList.add(new Note.Builder("note4", game).noteFP(18).bgChord(g4).build());
        // The last entries fall to the end of the list. The "note8" entries go 14, 17, 16, 15,
        // then three "note4" entries go 14 with d4, 12 with c4 and 10 with g3. Nothing marks the
        // final entry specially; it is simply the last add.
        noteList.add(new Note.Builder("note8", game).noteFP(14).bgChord(d4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(17).build());
        noteList.add(new Note.Builder("note8", game).noteFP(16).bgChord(g4).build());
        noteList.add(new Note.Builder("note8", game).noteFP(15).build());
        noteList.add(new Note.Builder("note4", game).noteFP(14).bgChord(d4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(12).bgChord(c4).build());
        noteList.add(new Note.Builder("note4", game).noteFP(10).bgChord(g3).build());


    }
}
