/*
 * A ripple button for one carol that shows a lamp coloured by the saved result for its song, plus
 * the title and author from Song's lookup maps. It matches the song button in layout but is 110
 * tall instead of 80, which leaves room for the two titles split over two lines.
 */
package net.eltanix.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.songs.Song;
import net.eltanix.utils.SavePrefsHelper;

public class NewCarolButton extends ButtonWithRippleEffect {
	private int x;
	private int y;
	public String songId;
	private BitmapFont font;
	private BitmapFont font2;
	private TextureRegion lightTexture;

	public NewCarolButton(EltaNixGame game, String songId,
			TextureAtlas atlas, BitmapFont font, BitmapFont font2, String region, int x,
			int y) {
		super(atlas.findRegion(region), x, y, 260, 80);

		this.x = x;
		this.y = y;
		// songId has to be set before the switch, because getDifficulty reads it.
		this.songId = songId;

		
		// Saved results 0 to 3 map to the red, yellow, green and black lamp regions; for example,
		// a result of 2 picks "light green".
		switch (getDifficulty(game)) {
		case 0:
			lightTexture = atlas.findRegion("light red");
			break;
		case 1:
			lightTexture = atlas.findRegion("light yellow");
			break;
		case 2:
			lightTexture = atlas.findRegion("light green");
			break;
		case 3:
			lightTexture = atlas.findRegion("light black");
			break;
		default:
			break;
		}


		this.font = font;
		this.font2 = font2;

		// Replaces the 80 passed to the base constructor, so both the hit area and the drawn
		// texture are 110 tall; the ripple scale factor is still computed from 80.
		this.setWidth(260);
		this.setHeight(110);

		this.setX(x);
		this.setY(y);
	}

	@Override
	public void draw(SpriteBatch batch) {
		super.draw(batch);
		batch.draw(lightTexture, x - 10, y + 73, 47, 45);
		// Long titles are split over two lines
		if ("wewishyouamerrychristmas".equals(songId)) {
			font.draw(batch, "We Wish You A Merry", x + 30, y + 86);
			font.draw(batch, "Christmas", x + 30, y + 66);
			font2.draw(batch, Song.songIdToAuthor.get(songId), x + 30, y + 39);
		} else if ("midstofnightsquiet".equals(songId)) {
			font.draw(batch, "In The Midst Of Night's", x + 30, y + 86);
			font.draw(batch, "Quiet", x + 30, y + 66);
			font2.draw(batch, Song.songIdToAuthor.get(songId), x + 30, y + 39);
		} else {
			font.draw(batch, Song.songIdToName.get(songId), x + 27, y + 78);
			font2.draw(batch, Song.songIdToAuthor.get(songId), x + 27, y + 48);
		}
	}
	
	private int getDifficulty(EltaNixGame game) {
		return SavePrefsHelper.gameSongSavedResuld(game, songId);
	}
}
