/*
 * Song entry that sets only its title, author and preference-id strings and adds no notes; clone
 * builds a new instance.
 */
package net.eltanix.entities.songs;

import net.eltanix.EltaNixGame;

public class YourSong extends Song {

	public YourSong(EltaNixGame game) {
		super(game);
		songTitle = "Your song here?";
		songAuthor = "click for more info";
		songPrefId = "yoursong";
	}

	@Override
	public Song clone() {
		return new YourSong(game);
	}
	
}
