/*
 * Reads and writes the game's preferences. These are a per-song result stored as an integer under
 * the song's pref id, plus string and boolean settings under keys such as the constants below.
 * Every write is flushed at once.
 */
package net.eltanix.utils;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.songs.Song;

public class SavePrefsHelper {
  public static final String INSTRUMENT = "instr";
  public static final String PLAY_MUSIC = "play.music";
  public static final String APP_RATED = "app.rated";
  public static final String SCREEN_STRETCH = "screen.stretch";

	/**
	 * Stores the difficulty when the song has no entry or when the saved value is higher, so the
	 * lowest value is kept. With 2 saved, finishing at 1 stores 1; finishing at 2 again changes
	 * nothing. Difficulty 3 is never stored, which matches the value gameSongSavedResuld returns
	 * for songs without an entry.
	 */
	public static void saveResultInPrefsLogic(EltaNixGame game, Song song) {
		if (game.difficulty != 3) {
			if (game.gamePrefs.contains(song.songPrefId)) {
				int actualSavedInt = game.gamePrefs.getInteger(song.songPrefId);
				if (actualSavedInt > game.difficulty) {
					game.gamePrefs.putInteger(song.songPrefId, game.difficulty);
					game.gamePrefs.flush();
				}
			} else {
				game.gamePrefs.putInteger(song.songPrefId, game.difficulty);
				game.gamePrefs.flush();
			}
		}
	}
	
	public static void saveStringInPrefs( EltaNixGame game, String s, String prefString){
		game.gamePrefs.putString(prefString, s);
		game.gamePrefs.flush();
	}
	
	public static String getStringFromPrefs( EltaNixGame game, String prefString){
		return game.gamePrefs.getString(prefString);
	}

	public static String getStringFromPrefs( EltaNixGame game, String prefString, String defaultValue){
		if(game.gamePrefs.contains(prefString)){
			return game.gamePrefs.getString(prefString);
		} else {
			return defaultValue;
		}
	}

  public static void saveBooleanInPrefs( EltaNixGame game, boolean b, String prefString){
    game.gamePrefs.putBoolean(prefString, b);
    game.gamePrefs.flush();
  }

  /**
   * Missing keys read as true.
   */
  public static boolean getBooleanFromPrefs( EltaNixGame game, String prefString){
    return getBooleanFromPrefs(game, prefString, true);
  }

  public static boolean getBooleanFromPrefs( EltaNixGame game, String prefString, boolean defaultValue){
    if(game.gamePrefs.contains(prefString)){
      return game.gamePrefs.getBoolean(prefString);
    } else {
      return defaultValue;
    }
  }


	public static int gameSongSavedResuld(EltaNixGame game, String songPrefId) {
		if(game.gamePrefs.contains(songPrefId)){
			return game.gamePrefs.getInteger(songPrefId);
		} else {
			return 3;
		}
	}
}
