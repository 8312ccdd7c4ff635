/*
 * A text button for a song, labelled with its title followed by the saved result value when that
 * value is below 3. For example, formatDificulty(1) adds " 1", while 3 adds nothing.
 */
package net.eltanix.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.songs.Song;
import net.eltanix.utils.SavePrefsHelper;

public class SongButton extends TextButton {

	public Song song;

	public SongButton(final Song song, Skin skin, EltaNixGame game) {
		super(song.songTitle + formatDificulty(SavePrefsHelper.gameSongSavedResuld(game, song.songPrefId)), skin);
		this.song = song;
		
		this.setWidth(120);
		this.setHeight(70);
		this.pad(10);
	}

	private static String formatDificulty(int i) {
		return (i < 3) ? (" " + String.valueOf(i)) : "";
	}

}
