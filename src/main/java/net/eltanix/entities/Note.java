package net.eltanix.entities;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import net.eltanix.EltaNixGame;
import net.eltanix.game.WorldController;

/**
 * A note of a song. noteForPosition is its pitch in semitones above A3 (0 = A3, 27 = C6); it is
 * drawn on the treble staff at the line or space of its natural, with a sharp sign for the black
 * keys and ledger lines off the staff (E4 to F5).
 */
public class Note extends AbstractGameObject {

	public enum LinePosition {
		NONE, MIDDLE, ABOVE, BELOW
	}

	/**
	 * Height of A3 on the staff; each diatonic step is STEP higher, so E4 to F5 lie on the staff
	 * lines at 302 to 366.
	 */
	private static final float A3_Y = 270;
	private static final float STEP = 8;
	/**
	 * The head is the bottom HEAD pixels of the region, centred on the pitch's height.
	 */
	private static final float HEAD = 14;
	/**
	 * Quarter notes come this far apart whatever the tempo: one spawns every TIME_SPAWN_VARIABLE
	 * / 12 ms.
	 */
	private static final float QUARTER_NOTE_SPACING = 80;

	/**
	 * In PianoKey's order: 0 A, 1 A#, 2 B, 3 C ... 11 G#; the names are those of the key labels.
	 */
	private static final String[] NAMES = { "a", "ais", "b", "c", "cis", "d", "dis", "e", "f", "fis", "g", "gis" };
	private static final int[] NATURAL_STEPS = { 0, 0, 1, 2, 2, 3, 3, 4, 5, 5, 6, 6 };

	public int noteForPosition;
	public int noteForPianoKey;
	/**
	 * 1, 2, 4, 8 or 16 from the length name "note1" ... "note16".
	 */
	public int timeValue;
	public boolean sharp;
	public boolean dot;
	public boolean isPause;
	public boolean isFirstNote;
	public boolean lastNoteWithoutBgChord;
	public Sound bgChord;
	public String noteString;
	public LinePosition linePosition = LinePosition.NONE;
	public Sprite sharpSprite;
	public Sprite dotSprite;
	public Sprite lineSprite;
	public Sprite secondLineSprite;
	private float lineOffset;
	private float secondLineOffset;

	public Note(String noteLength, int noteForPosition, Sound bgChord, EltaNixGame game, boolean dot, boolean isPause,
			boolean isFirstNote) {
		super(game.assets.manager.get("playscreen/note/note.pack", TextureAtlas.class).findRegion(noteLength));
		this.noteForPosition = noteForPosition;
		this.bgChord = bgChord;
		this.dot = dot;
		this.isPause = isPause;
		this.isFirstNote = isFirstNote;
		timeValue = Integer.parseInt(noteLength.substring("note".length()));
		noteForPianoKey = Math.floorMod(noteForPosition, 12);
		noteString = NAMES[noteForPianoKey];
		sharp = noteString.endsWith("is");
		int step = Math.floorDiv(noteForPosition, 12) * 7 + NATURAL_STEPS[noteForPianoKey];

		Texture line = game.assets.manager.get("playscreen/note/line.png", Texture.class);
		// Ledger lines lie on the even steps below the staff (C4, A3) and above it (A5, C6).
		if (step < 3 || step > 13) {
			int nearestLine = step < 3 ? step + Math.floorMod(step, 2) : step - step % 2;
			linePosition = nearestLine == step ? LinePosition.MIDDLE
					: nearestLine > step ? LinePosition.ABOVE : LinePosition.BELOW;
			lineSprite = new Sprite(line);
			lineOffset = (nearestLine - step) * STEP;
			// The line nearer the staff as well: C4 for A3 and G3, A5 for C6.
			if (nearestLine < 2 || nearestLine > 14) {
				secondLineSprite = new Sprite(line);
				secondLineOffset = lineOffset + (nearestLine < 2 ? 2 : -2) * STEP;
			}
		}
		sharpSprite = new Sprite(game.assets.manager.get("playscreen/note/sharp.png", Texture.class));
		dotSprite = new Sprite(game.assets.manager.get("playscreen/note/dot.png", Texture.class));
		setPosition(EltaNixGame.WIDTH, A3_Y + step * STEP - HEAD / 2);
		placeSigns();
	}

	/**
	 * Moves the note left at the song's pace.
	 */
	public void updateNotePostion(float deltaTime, WorldController controller) {
		translateX(-QUARTER_NOTE_SPACING * 12000f / controller.TIME_SPAWN_VARIABLE * deltaTime);
		placeSigns();
	}

	private void placeSigns() {
		float headY = getY() + HEAD / 2;
		sharpSprite.setPosition(getX() - sharpSprite.getWidth() - 2, headY - sharpSprite.getHeight() / 2);
		dotSprite.setPosition(getX() + getWidth() + 3, headY - dotSprite.getHeight() / 2);
		if (lineSprite != null) {
			float lineX = getX() + (getWidth() - lineSprite.getWidth()) / 2;
			lineSprite.setPosition(lineX, headY + lineOffset - lineSprite.getHeight() / 2);
			if (secondLineSprite != null) {
				secondLineSprite.setPosition(lineX, headY + secondLineOffset - lineSprite.getHeight() / 2);
			}
		}
	}

	/**
	 * Leaves a dying note where the nearest note was.
	 */
	public static void handleFireNoteDieAnimation(WorldController controller) {
		Note note = controller.actualNearestNote;
		controller.tempDeadNote = new DeadNote(controller.deadNoteAtlas, note.noteForPosition);
		controller.tempDeadNote.setPosition(note.getX(), note.getY());
		controller.deadNoteList.add(controller.tempDeadNote);
	}

	public boolean isWithBgChord() {
		return bgChord != null;
	}

	public static class Builder {
		private String noteLength;
		private EltaNixGame game;
		private int noteFP;
		private Sound bgChord;
		private boolean dot;
		private boolean pause;
		private boolean isFirstNote;

		public Builder(String noteLength, EltaNixGame game) {
			this.noteLength = noteLength;
			this.game = game;
		}

		public Builder noteFP(int noteFP) {
			this.noteFP = noteFP;
			return this;
		}

		public Builder bgChord(Sound bgChord) {
			this.bgChord = bgChord;
			return this;
		}

		public Builder dot(boolean dot) {
			this.dot = dot;
			return this;
		}

		public Builder pause() {
			this.pause = true;
			return this;
		}

		public Builder isFirstNote(boolean isFirstNote) {
			this.isFirstNote = isFirstNote;
			return this;
		}

		public Note build() {
			return new Note(noteLength, noteFP, bgChord, game, dot, pause, isFirstNote);
		}
	}
}
