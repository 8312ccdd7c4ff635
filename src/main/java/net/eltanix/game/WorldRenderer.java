/*
 * Draws each frame of the play screen from the state held by WorldController. The frame has a
 * background, cogwheels that turn over time, the fighters with their life bars, scrolling notes
 * and their death animations, a notes-left counter and a difficulty lamp, followed by the piano
 * stage, optional key letters, a hint marker, decorations and a retry dialog. Textures and atlases
 * come from the game's asset manager during construction, so they must already be loaded by then.
 * The sprite batch and both bitmap fonts are created here. render runs once per frame and removes
 * finished dead notes from the controller's list; dispose also disposes the controller.
 */
package net.eltanix.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;
import java.util.List;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.DeadNote;
import net.eltanix.entities.Note;

public class WorldRenderer implements Disposable {
	/**
	 * Six cogwheel sprites, filled in initializeCogwheels. Their order must match the angle array
	 * built in handleTrybikRotation.
	 */
	private List<Sprite> cogwheels = new ArrayList<Sprite>();
	/**
	 * Reused on every frame to measure the counter text, so no new layout object is built for each
	 * measurement.
	 */
	private GlyphLayout glyphLayout = new GlyphLayout();

	private OrthographicCamera camera;
	private SpriteBatch spriteBatch;
	private EltaNixGame game;
	private WorldController worldController;
	private Texture bg, bgBars, bgBarsBatman, bgBarsBox, trebleClef;
	private TextureAtlas trybiki_buttony;
	private TextureAtlas fontAtlas;
	private TextureAtlas.AtlasRegion c_easyFont, d_easyFont, e_easyFont, f_easyFont, g_easyFont, a_easyFont, b_easyFont,
			fis_easyFont, dis_easyFont, gis_easyFont, ais_easyFont, cis_easyFont, difficultyLamp;
	private Texture retryPopUp, blackLamp;

	public BitmapFont easyNoteFont, reviFont;
	/**
	 * Accumulated cogwheel angles in degrees. Each one grows at its own speed and wraps at 360.
	 */
	private float rot, rot2, rot3;

	private List<Sprite> winterDecorations = new ArrayList<Sprite>();

	/**
	 * The camera is owned by the caller. render updates it and loads its matrix into the batch at
	 * the start of every frame.
	 */
	public WorldRenderer(EltaNixGame game, WorldController worldController, OrthographicCamera camera) {
		this.game = game;
		this.worldController = worldController;
		this.camera = camera;
		init();
	}

	/**
	 * The batch must exist before any drawing happens. loadAssetsAndAddFilters has to run after
	 * the controller is set, because it reads assets and lights through the controller.
	 */
	private void init() {
		spriteBatch = new SpriteBatch();
		initEasyFonts();
		loadAssetsAndAddFilters();

	}

	/**
	 * Fetches the note-letter regions from the keynotes atlas. It also builds two BitmapFonts
	 * directly from font files rather than through the asset manager, which is why dispose frees
	 * those two fonts but no textures.
	 */
	private void initEasyFonts() {
		fontAtlas = worldController.game.assets.manager.get("playscreen/piano/keynotes.pack",
				TextureAtlas.class);
		c_easyFont = fontAtlas.findRegion("c");
		cis_easyFont = fontAtlas.findRegion("cis");
		d_easyFont = fontAtlas.findRegion("d");
		dis_easyFont = fontAtlas.findRegion("dis");
		e_easyFont = fontAtlas.findRegion("e");
		f_easyFont = fontAtlas.findRegion("f");

		fis_easyFont = fontAtlas.findRegion("fis");
		g_easyFont = fontAtlas.findRegion("g");
		gis_easyFont = fontAtlas.findRegion("gis");
		a_easyFont = fontAtlas.findRegion("a");

		ais_easyFont = fontAtlas.findRegion("ais");
		b_easyFont = fontAtlas.findRegion("b");

		easyNoteFont = new BitmapFont(Gdx.files.internal("playscreen/font2.fnt"));
		// Scales the note-name glyphs to 70% of the font's native size. Linear filtering keeps the
		// scaled text smooth.
		easyNoteFont.getData().setScale(0.7f);
		easyNoteFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		easyNoteFont.setColor(Color.WHITE);

		reviFont = new BitmapFont(Gdx.files.internal("playscreen/revi.fnt"));
		reviFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		reviFont.setColor(new Color(0.3137f, 0.2392f, 0.0627f, 1f));

	}

	/**
	 * Fetches every texture with get, which only returns assets that are already loaded. It then
	 * sets linear filtering on each texture, builds the cogwheel and decoration sprites, and picks
	 * the difficulty lamp.
	 */
	private void loadAssetsAndAddFilters() {
		bg = worldController.game.assets.manager.get("playscreen/bg.png", Texture.class);
		bg.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		bgBars = worldController.game.assets.manager.get("playscreen/bg_bars.png", Texture.class);
		bgBars.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		bgBarsBatman = worldController.game.assets.manager.get("playscreen/bg_bars_batman.png", Texture.class);
		bgBarsBatman.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		bgBarsBox = worldController.game.assets.manager.get("playscreen/bg_bars_box.png", Texture.class);
		bgBarsBox.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		retryPopUp = worldController.game.assets.manager.get("playscreen/retry.png", Texture.class);
		retryPopUp.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		blackLamp= worldController.game.assets.manager.get("choosesong/blacklamp.png",
				Texture.class); blackLamp.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trebleClef = worldController.game.assets.manager.get("playscreen/treble-clef.png",
				Texture.class);
		trebleClef.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trybiki_buttony = worldController.game.assets.manager.get("menu/trybiki_buttony.pack",
				TextureAtlas.class);
		// trybiki_buttony must be assigned above before this call, because initializeCogwheels
		// takes its regions from that atlas.
		initializeCogwheels();
		initializeWinterDecorations();

		// Difficulty 0 uses the hard lamp, 1 the medium lamp and 2 the easy lamp. Difficulty 3
		// gets no region here, because render draws blackLamp for that case instead.
		switch (worldController.game.difficulty) {
		case 0:
			difficultyLamp= worldController.lights.findRegion("level-hard");
			break;
		case 1:
			difficultyLamp= worldController.lights.findRegion("level-medium");
			break;
		case 2:
			difficultyLamp= worldController.lights.findRegion("level-easy");
			break;
		}
	}

	/**
	 * Places six cogwheel sprites at fixed screen positions, some scaled. The two trybik8 copies
	 * are enlarged to 1.5 and one trybik5 is shrunk to 0.7.
	 */
	private void initializeCogwheels() {
		Sprite tmpSprite = new Sprite(trybiki_buttony.findRegion("trybik9"));
		tmpSprite.setPosition(-35, 370);
		cogwheels.add(tmpSprite);

		tmpSprite = new Sprite(trybiki_buttony.findRegion("trybik8"));
		tmpSprite.setPosition(30, 405);
		tmpSprite.setScale(1.5f);
		cogwheels.add(tmpSprite);

		tmpSprite = new Sprite(trybiki_buttony.findRegion("trybik8"));
		tmpSprite.setPosition(695, 410);
		tmpSprite.setScale(1.5f);
		cogwheels.add(tmpSprite);
		
		tmpSprite = new Sprite(trybiki_buttony.findRegion("trybik5"));
		tmpSprite.setPosition(715, 375);
		tmpSprite.setScale(0.7f);
		cogwheels.add(tmpSprite);

		tmpSprite = new Sprite(trybiki_buttony.findRegion("trybik2"));
		tmpSprite.setPosition(770, 360);
		cogwheels.add(tmpSprite);
		

		tmpSprite = new Sprite(trybiki_buttony.findRegion("trybik5"));
		tmpSprite.setPosition(755, 170);
		cogwheels.add(tmpSprite);

		// rotate each cogwheel around its centre
		for(Sprite cgwl: cogwheels){
		cgwl.setOrigin(cgwl.getWidth()/2,cgwl.getHeight()/2);
		}
	}

	
	/**
	 * Builds the fixed decorations drawn over the piano. Calling setFilter on a sprite's texture
	 * changes the whole atlas page, so every region on that page is filtered linearly.
	 */
	private void initializeWinterDecorations(){
		TextureAtlas winterdecorations = game.assets.manager.get("menu/winterdecorations.pack",
				TextureAtlas.class);

		
		Sprite template = new Sprite(winterdecorations.findRegion("decoration09"));
		template.setPosition(40, 460);
		winterDecorations.add(template);
		
		template = new Sprite(winterdecorations.findRegion("decoration10"));
		template.setPosition(185, 462);
		template.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// A negative angle turns this decoration 20 degrees clockwise.
		template.setRotation(-20f);
		winterDecorations.add(template);
		
		template = new Sprite(winterdecorations.findRegion("decoration01"));
		template.setPosition(692, 447);
		template.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		template.setRotation(-4f);
		winterDecorations.add(template);
		
		template = new Sprite(winterdecorations.findRegion("decoration04"));
		template.setPosition(92, 385);
		winterDecorations.add(template);
		
		template = new Sprite(winterdecorations.findRegion("decoration06"));
		template.setPosition(615, 391);
		winterDecorations.add(template);

		template = new Sprite(winterdecorations.findRegion("decoration01"));
		template.setPosition(60, 359);
		template.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// An x scale of -1 mirrors this copy of decoration01, so it faces the other way from the
		// copy at 692, 447.
		template.setScale(-1, 1);
		winterDecorations.add(template);
		
		
		template = new Sprite(winterdecorations.findRegion("decoration05"));
		template.setPosition(-12, 182);
		winterDecorations.add(template);
		
		template = new Sprite(winterdecorations.findRegion("decoration07"));
		template.setPosition(668, 206);
		winterDecorations.add(template);
		
		
		template = new Sprite(winterdecorations.findRegion("decoration09"));
		template.setPosition(715, 195);
		winterDecorations.add(template);
		
		template = new Sprite(winterdecorations.findRegion("decoration03c"));
		template.setPosition(712, 185);
		winterDecorations.add(template);
		
		template = new Sprite(winterdecorations.findRegion("decoration08"));
		template.setPosition(13, 50);
		winterDecorations.add(template);
		
		template = new Sprite(winterdecorations.findRegion("decoration02"));
		template.setPosition(765, 70);
		winterDecorations.add(template);
	}
	
	/**
	 * Draws in two batch passes around the piano stage, and the order sets the layering. The
	 * background, cogwheels, bars, fighters, notes, dead notes, clef, counter and lamp lie beneath
	 * the piano. Key letters, the hint marker, decorations and the retry image lie above it.
	 */
	public void render() {
		float deltaTime = Gdx.graphics.getDeltaTime();
		camera.update();
		spriteBatch.setProjectionMatrix(camera.combined);
		spriteBatch.begin();
		spriteBatch.draw(bg, 0, 0);
		// The cogwheels are drawn before bgBars, so the bars cover parts of them.
		for(Sprite cogwheel: cogwheels){
			cogwheel.draw(spriteBatch);
		}
		spriteBatch.draw(bgBars, 0, 0);
		spriteBatch.draw(bgBarsBatman, 667, 422);
		spriteBatch.draw(bgBarsBox, 158, 417);
		drawAllStickmanAndLifeBars(deltaTime);
		worldController.statusDisplayer.renderInGameStatus(spriteBatch);
		drawMusicNotes(deltaTime);
		drawDeadNotes(deltaTime);
		spriteBatch.draw(trebleClef, 10, 250);
		// notesLeft is rebuilt as text every frame. For example, a glyph width of 18 gives x = 170
		// + (40 - 18) / 2 = 181.
		String notesLeftText = worldController.notesLeft+"";
			
		// centre the counter inside its 40px wide box
		glyphLayout.setText(reviFont, notesLeftText);
		reviFont.draw(spriteBatch, notesLeftText, 170+ (40 - glyphLayout.width) / 2, 461);
	
		worldController.statusDisplayer.renderEndStatus(spriteBatch);
		// Runs after the cogwheels were already drawn in this frame, so the new angles show up on
		// the next frame.
		handleTrybikRotation();
		
		if(worldController.game.difficulty==3){
			spriteBatch.draw(blackLamp, 675, 412);
		}else{
			spriteBatch.draw(difficultyLamp , 680, 418);
		}
		// Ending the batch flushes everything drawn so far, so the piano stage draws on top of it.
		spriteBatch.end();
		worldController.pianoStage.draw();
		spriteBatch.begin();
		// Key letters appear only above difficulty 0 and only when the note-name option is on.
		if (worldController.game.difficulty > 0 && worldController.game.showNoteNamesInRandomPracticeMode)
			drawPianoEasyFont();
		// Difficulty 2 or higher uses the game's easy click distance, but only when note names are
		// shown. Difficulty 1 always gets a marker with the distance 340, whatever the option
		// says. Difficulty 0 never gets a marker.
		if(worldController.game.difficulty>=2 && worldController.game.showNoteNamesInRandomPracticeMode){
			drawEasyIndicator(EltaNixGame.EASY_CLICK_DISTANE);
		}else if(worldController.game.difficulty==1){
			drawEasyIndicator(340);
		}
		
		for(Sprite decoration: winterDecorations){
			decoration.draw(spriteBatch);
		}
		
		if(worldController.showRetryPopUp){
			spriteBatch.draw(retryPopUp, 0, 0);
		
		}
		
		spriteBatch.end();
		
		// The retry stage is drawn after the batch has ended, and the yes and no buttons are drawn
		// in a new pass so they sit above that stage.
		if(worldController.showRetryPopUp){
			worldController.retryStage.draw();
			spriteBatch.begin();
			worldController.yesButton.draw(spriteBatch);
			worldController.noButton.draw(spriteBatch);
			spriteBatch.end();
		}

	}

	/**
	 * Advances the angles by 30, 50 and 15 degrees per second. For example, with a delta of 0.02
	 * s, rot gains 0.6, rot2 gains 1.0 and rot3 gains 0.3. The negative entries turn some wheels
	 * the other way.
	 */
	private void handleTrybikRotation() {
		rot = (rot + Gdx.graphics.getDeltaTime() * 30) % 360;
		rot2 = (rot2 + Gdx.graphics.getDeltaTime() * 50) % 360;
		rot3 = (rot3 + Gdx.graphics.getDeltaTime() * 15) % 360;
		
		// one rotation per cogwheel, in the order they were added
		float[] rotations = new float[]{rot2, -rot, rot2, -rot, rot, rot3};
		int index = 0;
		for (Sprite cgwl : cogwheels) {
			cgwl.setRotation(rotations[index]);
			index++;
		}
	}

	/**
	 * Looks only at the first note in notesOnScreen. It marks that note's piano key once the
	 * note's x is below clickDistance, and skips pauses.
	 */
	private void drawEasyIndicator(int clickDistance) {
		if (worldController.notesOnScreen.size > 0) {
			Note noteForIndicator = worldController.notesOnScreen.get(0);
			// White keys use the offset 34, 167 and black keys the smaller offset 20, 102 from the
			// key's position.
			int xPlus = 34;
			int yPlus = 167;
			int xPlusBlack = 20;
			int yPlusBlack = 102;
			if (noteForIndicator.getX() < clickDistance && !noteForIndicator.isPause) {
				// Key numbers 0, 2, 3, 5, 7, 8 and 10 map to the white keys A to G. Key numbers 1,
				// 4, 6, 9 and 11 map to the black keys A, C, D, F and G. Any other number draws
				// nothing.
				if (noteForIndicator.noteForPianoKey == 0) {
					spriteBatch.draw(worldController.indicator, worldController.whiteA.getX() + xPlus,
							worldController.whiteA.getY() + yPlus);
				} else if (noteForIndicator.noteForPianoKey == 2) {
					spriteBatch.draw(worldController.indicator, worldController.whiteB.getX() + xPlus,
							worldController.whiteB.getY() + yPlus);
				} else if (noteForIndicator.noteForPianoKey == 3) {
					spriteBatch.draw(worldController.indicator, worldController.whiteC.getX() + xPlus,
							worldController.whiteC.getY() + yPlus);
				} else if (noteForIndicator.noteForPianoKey == 5) {
					spriteBatch.draw(worldController.indicator, worldController.whiteD.getX() + xPlus,
							worldController.whiteD.getY() + yPlus);
				} else if (noteForIndicator.noteForPianoKey == 7) {
					spriteBatch.draw(worldController.indicator, worldController.whiteE.getX() + xPlus,
							worldController.whiteE.getY() + yPlus);
				} else if (noteForIndicator.noteForPianoKey == 8) {
					spriteBatch.draw(worldController.indicator, worldController.whiteF.getX() + xPlus,
							worldController.whiteF.getY() + yPlus);
				} else if (noteForIndicator.noteForPianoKey == 10) {
					spriteBatch.draw(worldController.indicator, worldController.whiteG.getX() + xPlus,
							worldController.whiteG.getY() + yPlus);
				} else if (noteForIndicator.noteForPianoKey == 1) {
					spriteBatch.draw(worldController.indicator, worldController.blackA.getX() + xPlusBlack,
							worldController.blackA.getY() + yPlusBlack);
				} else if (noteForIndicator.noteForPianoKey == 4) {
					spriteBatch.draw(worldController.indicator, worldController.blackC.getX() + xPlusBlack,
							worldController.blackC.getY() + yPlusBlack);
				} else if (noteForIndicator.noteForPianoKey == 6) {
					spriteBatch.draw(worldController.indicator, worldController.blackD.getX() + xPlusBlack,
							worldController.blackD.getY() + yPlusBlack);
				} else if (noteForIndicator.noteForPianoKey == 9) {
					spriteBatch.draw(worldController.indicator, worldController.blackF.getX() + xPlusBlack,
							worldController.blackF.getY() + yPlusBlack);
				} else if (noteForIndicator.noteForPianoKey == 11) {
					spriteBatch.draw(worldController.indicator, worldController.blackG.getX() + xPlusBlack,
							worldController.blackG.getY() + yPlusBlack);
				}

			}

		}

	}

	/**
	 * Draws the note letters at fixed spots over the piano. Natural notes sit in a lower row at y
	 * 42, where a is at 44, and the sharps sit in a higher row at y 95.
	 */
	private void drawPianoEasyFont() {
		spriteBatch.draw(c_easyFont, 77, 42, c_easyFont.getRegionWidth(), c_easyFont.getRegionHeight());
		spriteBatch.draw(d_easyFont, 179, 42, d_easyFont.getRegionWidth(), d_easyFont.getRegionHeight());
		spriteBatch.draw(e_easyFont, 285, 42, e_easyFont.getRegionWidth(), e_easyFont.getRegionHeight());
		spriteBatch.draw(f_easyFont, 395, 42, f_easyFont.getRegionWidth(), f_easyFont.getRegionHeight());
		spriteBatch.draw(g_easyFont, 495, 42, g_easyFont.getRegionWidth(), g_easyFont.getRegionHeight());
		spriteBatch.draw(a_easyFont, 600, 44, a_easyFont.getRegionWidth(), a_easyFont.getRegionHeight());
		spriteBatch.draw(b_easyFont, 705, 42, b_easyFont.getRegionWidth(), b_easyFont.getRegionHeight());

		spriteBatch.draw(cis_easyFont, 120, 95, cis_easyFont.getRegionWidth(), cis_easyFont.getRegionHeight());
		spriteBatch.draw(dis_easyFont, 231, 95, dis_easyFont.getRegionWidth(), dis_easyFont.getRegionHeight());
		spriteBatch.draw(fis_easyFont, 441, 95, fis_easyFont.getRegionWidth(), fis_easyFont.getRegionHeight());
		spriteBatch.draw(gis_easyFont, 548, 95, gis_easyFont.getRegionWidth(), gis_easyFont.getRegionHeight());
		spriteBatch.draw(ais_easyFont, 648, 95, ais_easyFont.getRegionWidth(), ais_easyFont.getRegionHeight());
	}

	private void drawDeadNotes(float deltaTime) {
		// A copy, because a finished dead note is removed from the list while drawing.
		for (DeadNote deadNote : new Array<DeadNote>(worldController.deadNoteList)) {
			drawDeadNote(deadNote, deltaTime);
		}
	}

	/**
	 * Advances the death animation, then draws it. The note is removed by identity only after the
	 * frame that reached the animation's end has been drawn.
	 */
	private void drawDeadNote(DeadNote deadNote, float deltaTime) {
		deadNote.handleAnimationRendering(deltaTime);
		deadNote.draw(spriteBatch);
		if (deadNote.noteDieAnimation.isAnimationFinished(deadNote.stateTime))
			worldController.deadNoteList.removeValue(deadNote, true);
	}

	private void drawMusicNotes(float deltaTime) {
		for (Note note : worldController.notesOnScreen) {
			drawMusicNote(deltaTime, note);
		}
	}

	/**
	 * Pauses are never drawn. A note adds its sharp, dot, ledger line and second line sprites only
	 * when it has them.
	 */
	private void drawMusicNote(float delta, Note note) {
		if (!note.isPause) {
			note.draw(spriteBatch);
			if (note.sharp) {
				note.sharpSprite.draw(spriteBatch);
			}
			if (note.dot) {
				note.dotSprite.draw(spriteBatch);
			}
			if (note.linePosition != Note.LinePosition.NONE) {
				note.lineSprite.draw(spriteBatch);
			}
			if (note.secondLineSprite != null) {
				note.secondLineSprite.draw(spriteBatch);
			}
			if (worldController.game.difficulty > 0 && worldController.game.showNoteNamesInRandomPracticeMode)
				easyNoteFont.draw(spriteBatch, note.noteString, note.getX() + 7, note.getY() - 4);
		}
	}

	/**
	 * Also disposes the controller, so this renderer ends the controller's life. Textures from the
	 * asset manager are not freed here.
	 */
	@Override
	public void dispose() {
		worldController.dispose();
		spriteBatch.dispose();
		easyNoteFont.dispose();
		reviFont.dispose();
	}
	
	/**
	 * Advances and draws the big fighter. Each of the four stickmen has its animation advanced,
	 * but only its life bar is drawn here.
	 */
	public void drawAllStickmanAndLifeBars(float deltaTime){
		worldController.game.bigFighter.handleAnimationRendering(deltaTime);
		worldController.game.bigFighter.draw(spriteBatch);
		


		worldController.stickMan1.handleAnimationRendering(deltaTime);
		worldController.stickMan1.lifeBar.draw(spriteBatch);
	
		worldController.stickMan2.handleAnimationRendering(deltaTime);
		worldController.stickMan2.lifeBar.draw(spriteBatch);
		
		worldController.stickMan3.handleAnimationRendering(deltaTime);
		worldController.stickMan3.lifeBar.draw(spriteBatch);
		
		worldController.stickMan4.handleAnimationRendering(deltaTime);
		worldController.stickMan4.lifeBar.draw(spriteBatch);
	}
	
	

}
