/*
 * A 260 by 80 ripple button for one song. It draws a lamp coloured by the song's saved result,
 * plus the title and author looked up from Song's maps by songId.
 */
package net.eltanix.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.songs.Song;
import net.eltanix.utils.SavePrefsHelper;

public class NewSongButton extends ButtonWithRippleEffect {
	private int x;
	private int y;
	public String songId;
	private BitmapFont font;
	private BitmapFont font2;
	private TextureRegion lightTexture;

	public NewSongButton(EltaNixGame game, String songId,
			TextureAtlas atlas, BitmapFont font, BitmapFont font2, String region, int x,
			int y) {
		super(atlas.findRegion(region), x, y, 260, 80);

		this.x = x;
		this.y = y;
		// Assigned before the switch because getDifficulty reads this field.
		this.songId = songId;

		
		// Results 0, 1, 2 and 3 select the red, yellow, green and black lamps; any other value
		// leaves lightTexture unset.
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

		this.setWidth(260);
		this.setHeight(80);

		this.setX(x);
		this.setY(y);
	}

	@Override
	public void draw(SpriteBatch batch) {
		super.draw(batch);
		// The lamp sits 10 left of the button and extends above its top edge, covering y+43 to
		// y+88 on an 80-tall button.
		batch.draw(lightTexture, x - 10, y + 43, 47, 45);
		font.draw(batch, Song.songIdToName.get(songId), x + 33, y + 60);
		font2.draw(batch, Song.songIdToAuthor.get(songId), x + 33, y + 35);
	}
	
	private int getDifficulty(EltaNixGame game) {
		return SavePrefsHelper.gameSongSavedResuld(game, songId);
	}
}
