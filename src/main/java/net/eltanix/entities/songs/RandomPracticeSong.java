/*
 * Builds a practice song whose notes are drawn at random rather than written out. The constructor
 * fills in the fixed fields that Song exposes, then fills noteList with one hundred notes. Each
 * note is made through Note.Builder from a randomly picked length string and a randomly picked
 * integer handed to noteFP. Every construction draws fresh values, so two instances, including one
 * made by clone, almost never hold the same sequence. Only the first note is marked with
 * isFirstNote, and Song.getNextNote later walks the list from the front.
 */
package net.eltanix.entities.songs;

import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;

/**
 * Subclass of Song that has no fixed score; its content exists only after createSong runs inside
 * the constructor.
 */
public class RandomPracticeSong extends Song {

public RandomPracticeSong(EltaNixGame nfg) {
    // The game reference goes to Song first, because Song keeps it in game for clone, and
    // createSong hands the same nfg to every Note.Builder.
    super(nfg);
    // Sets the tempoModyficator field every Song carries; here it is a fixed value whatever notes
    // are drawn.
    this.tempoModyficator = 4000;
    this.songTitle = "Random Note Practice";
    this.songAuthor = "john doe";
    // This id is the key songFactory matches to return a RandomPracticeSong, and the same key
    // appears in songIdToName and songIdToAuthor, so all three must stay in step if it changes.
    this.songPrefId = "random";
    // The list must exist before createSong, which only appends to it; Song leaves noteList unset,
    // so without this line the first add would throw a NullPointerException.
    this.noteList = new ArrayList<>();
    this.createSong(nfg);
}

@Override
public Song clone() {
    // Returns a new instance instead of copying this one, so the copy gets its own noteList,
    // starts playback from index 0 and holds a different random sequence.
    return new RandomPracticeSong(this.game);
}

/**
 * Appends one hundred notes in order, calling both helpers once per note. Within each line
 * getRandomNoteLength runs before getRandomNote, because the builder's constructor argument is
 * evaluated before the chained noteFP call.
 */
private void createSong(EltaNixGame nfg) {

    // Only this entry sets isFirstNote(true); the other ninety-nine leave that flag unset on their
    // builders.
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).isFirstNote(true).build());
    // From here each line is identical, yet each builds a distinct note because both random
    // helpers are evaluated again on every line.
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());
    // Last of the hundred appends. Adding or removing a line changes the song's length, and
    // Song.getNextNote indexes straight into this list with no bound check of its own.
    noteList.add(new Note.Builder(getRandomNoteLength(),nfg).noteFP(getRandomNote()).build());

}


/**
 * Picks one of three length strings for Note.Builder, each with equal chance.
 */
private String getRandomNoteLength(){
    // MathUtils.random(int, int) includes both ends, so r is 1, 2 or 3, each with probability one
    // third.
    int r = MathUtils.random(1, 3);
    // The starting value also covers the default branch, so the method never returns null.
    String noteString = "note1";
    // Maps the draw to a string; for example r = 3 gives "note4". Length strings such as "note8",
    // used by written-out songs, never come up here.
    switch (r) {
        case 1:
            noteString = "note1";
            break;
        case 2:
            noteString = "note2";
            break;
        case 3:
            noteString = "note4";
            break;
        default:
            break;
    }
    return noteString;
}

/**
 * Returns the integer passed to noteFP for one random note.
 */
private int getRandomNote(){
    // Both bounds are inclusive, giving thirty possible values from -2 up to 27, each equally
    // likely; a draw of -2 is as likely as one of 27.
    return MathUtils.random(-2,27);
}

}
