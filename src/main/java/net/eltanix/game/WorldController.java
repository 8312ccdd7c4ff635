/*
 * Runs one play session of a piano rhythm game. It builds a piano stage of white and black key
 * actors, a retry stage with yes and no buttons, and four fighters. Each update spawns song notes
 * on a timer, moves them, and lets the nearest note hit a fighter once it passes an x threshold.
 * Key touches go to each key's handlePianoClick, which may call handleStickmanAttackAndNoteDying;
 * actualNearestNote is the shared cursor that hits, attacks and removals all act on. When any
 * fighter dies, input moves to the retry stage; when the song is exhausted and the screen is
 * empty, the result is saved and the game returns to song choice.
 */
package net.eltanix.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.BigFighter;
import net.eltanix.entities.DeadNote;
import net.eltanix.entities.Fighter;
import net.eltanix.entities.Note;
import net.eltanix.entities.piano.BlackKey;
import net.eltanix.entities.piano.PianoKey;
import net.eltanix.entities.piano.WhiteKey;
import net.eltanix.entities.songs.Song;
import net.eltanix.game.factories.GameButtonFactory;
import net.eltanix.game.factories.KeyConstructorHelperFactory;
import net.eltanix.screens.ChooseCarolScreen;
import net.eltanix.screens.ChooseSongScreen;
import net.eltanix.screens.PrePlayScreen;
import net.eltanix.ui.ButtonWithRippleEffect;
import net.eltanix.utils.KeySoundManager;
import net.eltanix.utils.SavePrefsHelper;
import net.eltanix.utils.StatusDisplayer;

public class WorldController implements Disposable {
	/**
	 * Base spawn period in milliseconds. init adds the song's tempo offset, scales it for practice
	 * mode on difficulty 3, then scales it by the global speed factor; the wait between spawns is
	 * this value divided by a note's timeValue and by 3.
	 */
	public long TIME_SPAWN_VARIABLE = 6000;
	public long lastSpawnTime;
	/**
	 * Count of non-pause notes not yet destroyed; fireNoteDieAnimation lowers it whether the
	 * player destroyed the note or it reached a fighter.
	 */
	public int notesLeft;

	public StatusDisplayer statusDisplayer;

	public EltaNixGame game;
	/**
	 * nanoTime deadlines set two seconds ahead when the loss or win is first seen; the flags below
	 * make sounds and saving happen only once per round.
	 */
	private long looseTime;
	private long winTime;
	private boolean looseFlag = false;
	public boolean showRetryPopUp = false;
	private boolean winFlag = false;
	private Button backBtn;
	/**
	 * x coordinate below which the nearest non-pause note counts as having reached the fighters.
	 */
	private static final int FIGHTER_HIT_BY_NOTE_DISTANCE = 200;

	public Fighter stickMan1;
	public Fighter stickMan2;
	public Fighter stickMan3;
	public Fighter stickMan4;

	private Song song;

	public int randomNumberForIndicator;
	public WhiteKey whiteC;
	public WhiteKey whiteD;
	public WhiteKey whiteE;
	public WhiteKey whiteF;
	public WhiteKey whiteG;
	public WhiteKey whiteA;
	public WhiteKey whiteB;

	public BlackKey blackC;
	public BlackKey blackD;
	public BlackKey blackF;
	public BlackKey blackG;
	public BlackKey blackA;


	/**
	 * Last spawned note; its dot and timeValue decide how long to wait before the next spawn.
	 */
	public Note newestNote;
	/**
	 * Note that key presses and hits act on. It starts as a placeholder whose noteForPosition is
	 * -666, which spawnMusicNote uses to spot the first real spawn.
	 */
	public Note actualNearestNote;

	public Array<DeadNote> deadNoteList;

	public Array<Note> notesOnScreen;

	public Stage pianoStage;
	public Stage retryStage;

	private OrthographicCamera camera;
	public Sound gameOverSound;
	public Sound winSound;

	public Sound plopSound;

	public Sound settingsSwitch;

	public TextureAtlas deadNoteAtlas;

	public KeySoundManager ksm;

	public TextureAtlas lights;
	public TextureAtlas.AtlasRegion helplight1;
	public TextureAtlas.AtlasRegion helplight2;
	public TextureAtlas.AtlasRegion helplight3;
	public TextureAtlas.AtlasRegion helplight4;
	public TextureAtlas.AtlasRegion helplight5;
	public TextureAtlas.AtlasRegion indicator;

	public ButtonWithRippleEffect yesButton;
	public ButtonWithRippleEffect noButton;

	public DeadNote tempDeadNote;

	/**
	 * song must be built and stored in game.song before init runs, because init reads its tempo
	 * offset and note list.
	 */
	public WorldController(EltaNixGame game, OrthographicCamera camera) {
		this.game = game;
		song = Song.songFactory(this.game, game.songId);
		game.song = song;
		this.camera = camera;
		init();
	}

	/**
	 * VERY_SLOW triples the period, HALF doubles it and ALMOST_FULL multiplies it by 1.5 with the
	 * fraction cut off; FULL and RANDOM_NOTE leave it as it is. Example: 6000 under HALF becomes
	 * 12000.
	 */
	private void modifySongSpeedForPraciceMode() {
		if (EltaNixGame.PracticeOption.VERY_SLOW.equals(game.practiceOption)) {
			TIME_SPAWN_VARIABLE = TIME_SPAWN_VARIABLE * 3L;
		} else if (EltaNixGame.PracticeOption.HALF.equals(game.practiceOption)) {
			TIME_SPAWN_VARIABLE = TIME_SPAWN_VARIABLE * 2L;
		} else if (EltaNixGame.PracticeOption.ALMOST_FULL.equals(game.practiceOption)) {
			TIME_SPAWN_VARIABLE = (long) (TIME_SPAWN_VARIABLE * 1.5f);
		} else if (EltaNixGame.PracticeOption.FULL.equals(game.practiceOption)) {

		} else if (EltaNixGame.PracticeOption.RANDOM_NOTE.equals(game.practiceOption)) {

		}
	}

	private void init() {
		showRetryPopUp = false;
		// The tempo offset is added before any multiplier, so it is scaled too: an offset of 1000
		// gives 7000, and VERY_SLOW then gives 21000 before the global factor.
		TIME_SPAWN_VARIABLE += song.tempoModyficator;
		if (game.difficulty == 3) {
			modifySongSpeedForPraciceMode();
		}
		TIME_SPAWN_VARIABLE = (long) (TIME_SPAWN_VARIABLE * EltaNixGame.globalSongSpeedModifier); //modify with global speed
		
		if (game.menuMusic != null) {
			game.menuMusic.stop();
		}
		statusDisplayer = new StatusDisplayer(game);
		// handlNoteSpawnLogic reads dot, timeValue and isFirstNote from newestNote before anything
		// has spawned, so it starts as the list's first entry.
		newestNote = song.noteList.get(0); // dummy
		// note count in song what does not contain pause notes
		notesLeft = song.noteList.size() - song.getPauseNumber();
		deadNoteList = new Array<DeadNote>();
		settingsSwitch = game.assets.manager.get("settings/switch.mp3",
				Sound.class);
		gameOverSound = game.assets.manager.get("playscreen/sound/gameover.mp3", Sound.class);
		winSound = game.assets.manager.get("playscreen/sound/win.mp3", Sound.class);
		plopSound = game.assets.manager.get("choosesong/plop.mp3", Sound.class);

		deadNoteAtlas = game.assets.manager.get("playscreen/note/note.pack",
				TextureAtlas.class);
		// The -666 position marks this as the placeholder replaced in spawnMusicNote.
		actualNearestNote = new Note("note4", -666, null, game, false, false,
				false);
		ksm = new KeySoundManager(this.game);

		// Set up keyboard and stickMEN
		createStage();
		// The retry stage is built now but gets input only once a fighter dies, in update.
		createRetryStage();
		createStickMen();

		// BackButton
		backBtn = GameButtonFactory
				.createGameBackButtonInGamePlay(backBtn, game, settingsSwitch);
		pianoStage.addActor(backBtn);

		// pianoStage, which now also holds the back button, receives input until a fighter dies.
		Gdx.input.setInputProcessor(pianoStage);
		// Setting up notes
		notesOnScreen = new Array<Note>();

		// Easy times help grid
		lights = game.assets.manager.get("playscreen/lights.pack",
				TextureAtlas.class);
		// Linear filtering keeps the help lights smooth when the viewport scales them.
		for (Texture t : lights.getTextures()) {
			t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}

		helplight1 = lights.findRegion("helplight1");
		helplight2 = lights.findRegion("helplight2");
		helplight3 = lights.findRegion("helplight3");
		helplight4 = lights.findRegion("helplight4");
		helplight5 = lights.findRegion("helplight5");
		// The indicator starts as helplight1 and is then picked at random straight away.
		indicator = helplight1;
		setEasyIndicatorBasedOnRandomNumber();

	}

	private void createRetryStage() {

		// The stretch preference picks a StretchViewport, which fills the screen and may distort,
		// or a FitViewport, which keeps the aspect ratio; both share the controller's camera.
		if (SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch")) {
			retryStage = new Stage(new StretchViewport(EltaNixGame.WIDTH,
					EltaNixGame.HEIGHT, camera));
		} else {
			retryStage = new Stage(new FitViewport(EltaNixGame.WIDTH,
					EltaNixGame.HEIGHT, camera));
		}

		yesButton = new ButtonWithRippleEffect(
				new TextureRegion(game.assets.manager.get(
						"playscreen/retry_yes.png", Texture.class)),
				280f, 222f, 247f, 98f);
		// Yes stores a clone of the song in game.song and opens the pre-play screen for a retry.
		yesButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				settingsSwitch.play();
				resetSong(game.song);
				game.setScreen(new PrePlayScreen(game));

			}
		});
		noButton = new ButtonWithRippleEffect(new TextureRegion(
				game.assets.manager.get("playscreen/retry_no.png",
						Texture.class)), 280f, 102f, 247f, 98f);
		noButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				settingsSwitch.play();
				goBack();
			}
		});
		retryStage.addActor(yesButton);
		retryStage.addActor(noButton);
	}

	/**
	 * ksm is updated every frame. While all fighters live, the order is the win check, stage
	 * actions, spawning, movement, then collision; after a death, gameOver runs every frame, with
	 * its flag guarding the one-time work.
	 */
	public void update(float deltaTime) {
		ksm.update(deltaTime);
		if (!isAStickManDead()) {
			checkIfPlayerWon();
			pianoStage.act(deltaTime);
			handlNoteSpawnLogic();
			updateNotes(deltaTime);
			handleStickManHitByNote();
		} else {
			// if stickman dead retry should appear
			Gdx.input.setInputProcessor(retryStage);
			gameOver();
			yesButton.update(deltaTime);
			noButton.update(deltaTime);
		}
	}

	/**
	 * The win needs the note counter to have reached the list size and no notes left on screen.
	 * Since winTime is set two seconds ahead and goBack waits until two seconds past it, a win at
	 * t=0 returns to song choice after about 4 seconds.
	 */
	private void checkIfPlayerWon() {
		if (song.noteList.size() <= song.noteNumberToPlay
				&& notesOnScreen.size <= 0 && !isAStickManDead()) {
			statusDisplayer.showYouWin();
			if (!winFlag) {
				winSound.play();
				winTime = TimeUtils.nanoTime() + 2000000000;
				winFlag = true;
				SavePrefsHelper.saveResultInPrefsLogic(game,song);
				
			}

			if ((TimeUtils.nanoTime() - winTime > 2000000000)) {
				goBack();
			}
		}
	}

	private void goBack() {
		if (game.carolMode) {
			game.setScreen(new ChooseCarolScreen(game));
		} else {
			game.setScreen(new ChooseSongScreen(game));
		}
	}

	/**
	 * looseTime is set two seconds ahead and the popup shows once now exceeds it by 0.5 seconds,
	 * so about 2.5 seconds after the death.
	 */
	private void gameOver() {
		statusDisplayer.showGameOver();
		if (!looseFlag) {
			gameOverSound.play();
			looseTime = TimeUtils.nanoTime() + 2000000000;
			looseFlag = true;
			game.bigFighter.isAlive = false;
		}
		if (TimeUtils.nanoTime() - looseTime > 500000000) {
			showRetryPopUp = true;
		}
	}

	/**
	 * Only game.song is replaced by the clone; this controller's own song field stays as it is.
	 */
	private void resetSong(Song song) {
		game.song = song.clone();
	}

	/**
	 * A pause that becomes the nearest note is dropped at once and the head of the list takes its
	 * place, so pauses never hit. If the list then empties, the size check below stops a hit on
	 * the stale pause.
	 */
	private void handleStickManHitByNote() {
		if (actualNearestNote.isPause) {
			notesOnScreen.removeValue(actualNearestNote, true);
			if (notesOnScreen.size > 0) {
				actualNearestNote = notesOnScreen.get(0);
			}
		}
		// Each frame at most one note can hit, and only the nearest one.
		if (notesOnScreen.size > 0 && actualNearestNote.getX() < FIGHTER_HIT_BY_NOTE_DISTANCE
				&& !actualNearestNote.isPause) {
			statusDisplayer.showGetHit();
			setEasyIndicatorBasedOnRandomNumber();
			damageFighterAndDestroyNote();
		}
	}

	/**
	 * Each note moves itself and gets the controller so it can reach shared state.
	 */
	private void updateNotes(float deltaTime) {
		for (Note note : notesOnScreen) {
			note.updateNotePostion(deltaTime, this);
		}
	}

	/**
	 * On Android both stage variants catch the Back key and leave for song choice instead of
	 * passing it to the stage.
	 */
	private void createStage() {
		// setting up piano keys
		switch (Gdx.app.getType()) {
		case Android:
			if (SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch")) {
				pianoStage = new Stage(new StretchViewport(
						EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera)) {
					@Override
					public boolean keyDown(int keyCode) {
						if (keyCode == Input.Keys.BACK) {
							goBack();
							return true;
						}
						return super.keyDown(keyCode);
					}
				};
			} else {
				pianoStage = new Stage(new FitViewport(EltaNixGame.WIDTH,
						EltaNixGame.HEIGHT, camera)) {
					@Override
					public boolean keyDown(int keyCode) {
						if (keyCode == Input.Keys.BACK) {
							goBack();
							return true;
						}
						return super.keyDown(keyCode);
					}
				};
			}
			break;
		default:
			if (SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch")) {
				pianoStage = new Stage(new StretchViewport(
						EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera));
			} else {
				pianoStage = new Stage(new FitViewport(EltaNixGame.WIDTH,
						EltaNixGame.HEIGHT, camera));
			}
			break;
		}

		Gdx.input.setInputProcessor(pianoStage);

		createPianoKeys();

	}

	/**
	 * The wait depends on the note spawned last. With a period of 6000 and timeValue 4, a plain
	 * note waits 6000/4/3 = 500 ms, and a dotted one waits (1500 + 750)/3 = 750 ms, 1.5 times as
	 * long. A note flagged as first spawns at once and clears its flag.
	 */
	private void handlNoteSpawnLogic() {
		long timePassed = TimeUtils.millis() - lastSpawnTime;

		if (newestNote.dot) {
			if (timePassed > ((TIME_SPAWN_VARIABLE / newestNote.timeValue) + (TIME_SPAWN_VARIABLE / (newestNote
					.timeValue * 2))) / 3) {
				spawnMusicNote();
			}
		} else if (newestNote.isFirstNote) {
			spawnMusicNote();
			newestNote.isFirstNote = false;
		} else if (timePassed > (TIME_SPAWN_VARIABLE / newestNote
				.timeValue) / 3) {

			spawnMusicNote();

		}
	}

	/**
	 * The guard compares noteNumberToPlay with the list size, the same test checkIfPlayerWon uses
	 * for the end of the song.
	 */
	private void spawnMusicNote() {
		if (song.noteList.size() > song.noteNumberToPlay) {
			newestNote = song.getNextNote();
			// first note for indicator

			if (actualNearestNote.noteForPosition == -666) {
				// The first spawn replaces the placeholder even when it is a pause.
				actualNearestNote = newestNote;
			}
			// reset nearest if no notes on screen and newest is not a pause
			if (notesOnScreen.size == 0 && !newestNote.isPause) {
				actualNearestNote = newestNote;
			}
			notesOnScreen.add(newestNote);
			// The timer restarts only when a note actually spawns.
			lastSpawnTime = TimeUtils.millis();
		}
	}

	/**
	 * One skin from the keys_w atlas serves both key colours; the factory assigns the key fields
	 * on this controller, so they are null before these calls.
	 */
	private void createPianoKeys() {
		Skin buttonSkin = new Skin(game.assets.manager.get(
				"playscreen/piano/keys_w.atlas", TextureAtlas.class));
		KeyConstructorHelperFactory.constructWhiteKeys(this, buttonSkin);
		addListenerToPianoKeyAndAddToPianoStage(whiteC);
		addListenerToPianoKeyAndAddToPianoStage(whiteD);
		addListenerToPianoKeyAndAddToPianoStage(whiteE);
		addListenerToPianoKeyAndAddToPianoStage(whiteF);
		addListenerToPianoKeyAndAddToPianoStage(whiteG);
		addListenerToPianoKeyAndAddToPianoStage(whiteA);
		addListenerToPianoKeyAndAddToPianoStage(whiteB);

		// setting up the black keys
		KeyConstructorHelperFactory.constructBlackKeys(this, buttonSkin);
		addListenerToPianoKeyAndAddToPianoStage(blackC);
		addListenerToPianoKeyAndAddToPianoStage(blackD);
		addListenerToPianoKeyAndAddToPianoStage(blackF);
		addListenerToPianoKeyAndAddToPianoStage(blackG);
		addListenerToPianoKeyAndAddToPianoStage(blackA);

	}

	/**
	 * Returning true from touchDown marks the touch as handled, so scene2d sends this listener the
	 * rest of that touch.
	 */
	private void addListenerToPianoKeyAndAddToPianoStage(final PianoKey pianoKey) {
		pianoKey.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				pianoKey.handlePianoClick(ksm, WorldController.this);
				return true;

			}
		});
		pianoStage.addActor(pianoKey);
	}

	/**
	 * Fighters stand at x 128 and y 246, 283, 320 and 357, each 37 above the last, with life bars
	 * 66 to the left and 2 below.
	 */
	private void createStickMen() {
		TextureAtlas lifebar = game.assets.manager.get(
				"playscreen/fighter/lifebar.pack", TextureAtlas.class);
		game.bigFighter = new BigFighter(game);
		this.stickMan1 = new Fighter(lifebar, game);

		this.stickMan1.setBounds(128f, 246f, stickMan1.getWidth(),
				stickMan1.getHeight());
		this.stickMan1.setLifeBarBounds(this.stickMan1.getX() - 66f,
				this.stickMan1.getY() + -2f);

		this.stickMan2 = new Fighter(lifebar, game);
		this.stickMan2.setBounds(128f, this.stickMan1.getY() + 37f,
				stickMan2.getWidth(), stickMan2.getHeight());
		this.stickMan2.setLifeBarBounds(this.stickMan2.getX() - 66f,
				this.stickMan2.getY() + -2f);
		this.stickMan3 = new Fighter(lifebar, game);
		this.stickMan3.setBounds(128f, this.stickMan2.getY() + 37f,
				stickMan3.getWidth(), stickMan3.getHeight());
		this.stickMan3.setLifeBarBounds(this.stickMan3.getX() - 66f,
				this.stickMan3.getY() + -2f);
		this.stickMan4 = new Fighter(lifebar, game);
		this.stickMan4.setBounds(128f, this.stickMan3.getY() + 37f,
				stickMan4.getWidth(), stickMan4.getHeight());
		this.stickMan4.setLifeBarBounds(this.stickMan4.getX() - 66f,
				this.stickMan4.getY() + -2f);

	}

	/**
	 * One dead fighter is enough to end the round.
	 */
	private boolean isAStickManDead() {
		if (!stickMan1.isAlive() || !stickMan2.isAlive()
				|| !stickMan3.isAlive() || !stickMan4.isAlive()) {
			return true;
		}
		return false;
	}

	/**
	 * Stages, on-screen notes, fighters and the status display are disposed here; sounds and
	 * atlases from the asset manager are not.
	 */
	@Override
	public void dispose() {
		retryStage.dispose();
		pianoStage.dispose();

		for (Note n : notesOnScreen) {
			n.dispose();
		}

		stickMan1.dispose();
		stickMan2.dispose();
		stickMan3.dispose();
		stickMan4.dispose();
		statusDisplayer.dispose();

	}

	/**
	 * The attack animation, the note's death animation with its notesLeft decrement, and the
	 * removal from the screen run in that order.
	 */
	public void handleStickmanAttackAndNoteDying() {
		Fighter.handleAttackAnimation(this);
		fireNoteDieAnimation();

		removeNoteFromNotesOnScreen();
	}

	/**
	 * After the removal, if the removed note was a pause the cursor moves to index 1, otherwise to
	 * the head of the list.
	 */
	private void removeNoteFromNotesOnScreen() {
		setEasyIndicatorBasedOnRandomNumber();
		notesOnScreen.removeValue(actualNearestNote, true);
		if (notesOnScreen.size > 0) {
			if (actualNearestNote.isPause) {
				actualNearestNote = notesOnScreen.get(1);
			} else {
				actualNearestNote = notesOnScreen.get(0);
			}
		}
	}

	private void fireNoteDieAnimation() {
		Note.handleFireNoteDieAnimation(this);

		notesLeft--;

	}

	/**
	 * Called when a note reaches the fighters: the matching fighter takes the hit, the note dies
	 * and the next head becomes the target.
	 */
	public void damageFighterAndDestroyNote() {
		handleFighterGetHit();
		fireNoteDieAnimation();
		notesOnScreen.removeValue(actualNearestNote, true);
		if (notesOnScreen.size > 0) {
			actualNearestNote = notesOnScreen.get(0);
		}
	}

	/**
	 * Positions below 8 hit the first fighter, 8 to 14 the second, 15 to 21 the third and 22 or
	 * more the fourth; position 10, for example, hits stickMan2.
	 */
	private void handleFighterGetHit() {
		if (actualNearestNote.noteForPosition < 8) {
			stickMan1.getHit(actualNearestNote.noteForPosition,
					game.difficulty, game.practiceOption);
		} else if (actualNearestNote.noteForPosition > 7
				&& actualNearestNote.noteForPosition < 15) {
			stickMan2.getHit(actualNearestNote.noteForPosition,
					game.difficulty, game.practiceOption);
		} else if (actualNearestNote.noteForPosition > 14
				&& actualNearestNote.noteForPosition < 22) {
			stickMan3.getHit(actualNearestNote.noteForPosition,
					game.difficulty, game.practiceOption);
		} else if (actualNearestNote.noteForPosition > 21) {
			stickMan4.getHit(actualNearestNote.noteForPosition,
					game.difficulty, game.practiceOption);
		}
	}

	public int getDifficulty() {
		return game.difficulty;
	}

	public void setEasyIndicatorBasedOnRandomNumber() {

		// MathUtils.random(4) is inclusive, so it yields 0 to 4, one value for each of the five
		// help lights.
		randomNumberForIndicator = MathUtils.random(4);
		switch (randomNumberForIndicator) {
		case 0:
			indicator = helplight1;
			break;
		case 1:
			indicator = helplight2;
			break;
		case 2:
			indicator = helplight3;
			break;
		case 3:
			indicator = helplight4;
			break;
		case 4:
			indicator = helplight5;
			break;

		}

	}

}
