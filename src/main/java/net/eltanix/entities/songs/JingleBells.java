/*
 * Defines one playable song as a fixed sequence of 49 notes that the constructor builds. Many of
 * the notes are paired with one of five preloaded piano sounds as a background chord. The
 * constructor sets the title, author and preference id, replaces the note list with an empty one
 * and then fills it, so the sound assets must be loaded before construction. Cloning repeats that
 * whole construction rather than copying the list.
 */
package net.eltanix.entities.songs;

import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;

public class JingleBells extends Song {

	/**
	 * The fields are set and the list is reset before createSong runs, because createSong only
	 * appends to noteList. Calling it without the reset would stack a second copy of the song onto
	 * the old notes.
	 */
	public JingleBells(EltaNixGame game) {
		super(game);

		songTitle = "Jingle Bells";
		songAuthor = "James Lord Pierpont";
		songPrefId = "jingle";
		noteList = new ArrayList<Note>();

		createSong(game);
	}

	/**
	 * Returns a fresh instance whose note list is rebuilt from scratch, so changing the clone's
	 * notes leaves this song's list untouched.
	 */
	@Override
	public Song clone() {
		return new JingleBells(game);
	}

	/**
	 * Notes are appended in a fixed order, and blank lines split them into groups of one to four
	 * notes.
	 */
	private void createSong(EltaNixGame game) {
		// Each sound must already be loaded in the asset manager, since get throws for an unloaded
		// asset. The file suffix comes from EltaNixGame.soundFormat, so all five share one
		// format.
		Sound soundC4 = game.assets.manager
				.get("playscreen/piano/sound/c4" + EltaNixGame.soundFormat,
						Sound.class);
		Sound soundG3 = game.assets.manager
				.get("playscreen/piano/sound/g3" + EltaNixGame.soundFormat,
						Sound.class);
		Sound soundB3 = game.assets.manager
				.get("playscreen/piano/sound/b3" + EltaNixGame.soundFormat,
						Sound.class);
		Sound soundF3ash = game.assets.manager
				.get("playscreen/piano/sound/f3_sharp" + EltaNixGame.soundFormat,
						Sound.class);
		Sound soundA3 = game.assets.manager
				.get("playscreen/piano/sound/a3" + EltaNixGame.soundFormat,
						Sound.class);

		// Only the opening note is flagged as first; every later note leaves that flag unset on
		// its builder.
		noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(soundC4)
				.isFirstNote(true).build());
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());
		noteList.add(new Note.Builder("note2", game).noteFP(7).bgChord(soundG3)
				.build());

		noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(soundC4)
				.build());
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());
		noteList.add(new Note.Builder("note2", game).noteFP(7).bgChord(soundG3)
				.build());

		noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(soundC4)
				.build());
		noteList.add(new Note.Builder("note4", game).noteFP(10).build());
		noteList.add(new Note.Builder("note4", game).noteFP(3).bgChord(soundG3)
				.build());
		noteList.add(new Note.Builder("note4", game).noteFP(5).build());

		// This group holds a single note1 with a C4 chord, in the same position as the later note1
		// that closes the matching group of the second half.
		noteList.add(new Note.Builder("note1", game).noteFP(7).bgChord(soundC4)
				.build());

		noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(soundG3)
				.build());
		noteList.add(new Note.Builder("note4", game).noteFP(8).build());
		noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(soundB3)
				.build());
		noteList.add(new Note.Builder("note4", game).noteFP(8).build());

		noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(soundC4)
				.build());
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());

		// dot is set on just two notes in the whole song: this one and the closing note.
		noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(soundG3)
				.dot(true).build());
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());
		noteList.add(new Note.Builder("note4", game).noteFP(7)
				.bgChord(soundF3ash).build());
		noteList.add(new Note.Builder("note4", game).noteFP(5).build());

		noteList.add(new Note.Builder("note4", game).noteFP(5).bgChord(soundA3)
				.build());
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());
		noteList.add(new Note.Builder("note2", game).noteFP(5).bgChord(soundG3)
				.build());

		// After this note the list holds 25 notes, and the rest of the song adds 24 more.
		noteList.add(new Note.Builder("note2", game).noteFP(10)
				.bgChord(soundB3).build());

		// The next 17 notes repeat the song's first 17 exactly, with the same note names, noteFP
		// values and chords. The sequence diverges only at the third note of the C4 group.
		noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(soundC4)
				.build());
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());
		noteList.add(new Note.Builder("note2", game).noteFP(7).bgChord(soundG3)
				.build());

		noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(soundC4)
				.build());
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());
		noteList.add(new Note.Builder("note2", game).noteFP(7).bgChord(soundG3)
				.build());

		noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(soundC4)
				.build());
		noteList.add(new Note.Builder("note4", game).noteFP(10).build());
		noteList.add(new Note.Builder("note4", game).noteFP(3).bgChord(soundG3)
				.build());
		noteList.add(new Note.Builder("note4", game).noteFP(5).build());

		noteList.add(new Note.Builder("note1", game).noteFP(7).bgChord(soundC4)
				.build());

		noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(soundG3)
				.build());
		noteList.add(new Note.Builder("note4", game).noteFP(8).build());
		noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(soundB3)
				.build());
		noteList.add(new Note.Builder("note4", game).noteFP(8).build());

		noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(soundC4)
				.build());
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());
		// Here the chord is A3 with no dot, where the matching spot earlier used G3 with a dot.
		noteList.add(new Note.Builder("note4", game).noteFP(7).bgChord(soundA3)
				.build());
		noteList.add(new Note.Builder("note4", game).noteFP(7).build());

		// This final four-note group starts with two noteFP 10 notes, then steps down through 8
		// and 5 before the closing note at 3.
		noteList.add(new Note.Builder("note4", game).noteFP(10)
				.bgChord(soundG3).build());
		noteList.add(new Note.Builder("note4", game).noteFP(10).build());
		noteList.add(new Note.Builder("note4", game).noteFP(8).bgChord(soundB3)
				.build());
		noteList.add(new Note.Builder("note4", game).noteFP(5).build());

		// The closing dotted note2 brings the list to 49 notes and carries no chord.
		noteList.add(new Note.Builder("note2", game).noteFP(3).dot(true)
				.build());
	}
}
