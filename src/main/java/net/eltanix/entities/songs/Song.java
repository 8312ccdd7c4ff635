/*
 * Base type for every playable score: subclasses fill noteList and the descriptive fields in their
 * constructors. Callers then step through the notes with getNextNote, which advances the shared
 * noteNumberToPlay cursor. Two static maps give a display name and an author for each song id
 * without building the song, and songFactory turns an id into a new instance.
 */
package net.eltanix.entities.songs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.eltanix.EltaNixGame;
import net.eltanix.entities.Note;
import net.eltanix.entities.songs.carols.DeckTheHalls;
import net.eltanix.entities.songs.carols.JingleBells;
import net.eltanix.entities.songs.carols.MidstOfNightsQuiet;
import net.eltanix.entities.songs.carols.QuicklyOnToBethlehem;
import net.eltanix.entities.songs.carols.SilentNight;
import net.eltanix.entities.songs.carols.WeWishYouAMerryChristmas;

public abstract class Song {
/**
 * Public and mutable, filled once when the class loads. An id absent from it, such as "entrance",
 * which songFactory still accepts, yields null from get.
 */
public static Map<String, String> songIdToName;
static{
	songIdToName = new HashMap<>();
	songIdToName.put("canon", "Pachelbel's Canon");
	songIdToName.put("elise", "Fuer Elise");
	songIdToName.put("happybirthday", "Happy Birthday");
	songIdToName.put("johny", "Johnny I Hardly Knew Ye");
	songIdToName.put("minuet", "Minuet in G Major");
	songIdToName.put("moon", "Moonlight Sonata");
	songIdToName.put("nachmusik", "Eine kleine Nachtmusik");
	songIdToName.put("ode", "Ode to Joy");
	songIdToName.put("random", "Random Note Practice");
	songIdToName.put("sonataina", "Sonata In A Major");
	songIdToName.put("symphony", "Symphony No. 40");
	songIdToName.put("syne", "Auld Lang Syne");
	songIdToName.put("turca", "Rondo Alla Turca");
	
	songIdToName.put("deckthehalls", "Deck The Halls");
	songIdToName.put("jingle", "Jingle Bells");
	songIdToName.put("midstofnightsquiet", "In The Midst Of Night's Quiet");
	songIdToName.put("quicklyontobethlehem", "Quickly On To Bethlehem");
	songIdToName.put("silentnight", "Silent Night");
	songIdToName.put("wewishyouamerrychristmas", "We Wish You A Merry Christmas");
}
/**
 * Keyed by the same ids as songIdToName but filled separately, so a new song needs a line in both
 * maps.
 */
public static Map<String, String> songIdToAuthor;
static{
	songIdToAuthor = new HashMap<>();
	songIdToAuthor.put("canon", "Johann Pachelbel");
	songIdToAuthor.put("elise", "Ludwig van Beethoven");
	songIdToAuthor.put ("happybirthday", "Patty Hill & Mildred J. Hill");
	songIdToAuthor.put("johny", "Joseph B. Geoghegan");
	songIdToAuthor.put("minuet", "Johann Sebastian Bach");
	songIdToAuthor.put("moon", "Ludwig van Beethoven");
	songIdToAuthor.put("nachmusik", "W. A. Mozart");
	songIdToAuthor.put("ode", "Ludwig van Beethoven");
	songIdToAuthor.put("random", "john doe");
	songIdToAuthor.put("sonataina", "W. A. Mozart");
	songIdToAuthor.put("symphony", "W. A. Mozart");
	songIdToAuthor.put("syne", "Robert Burns");
	songIdToAuthor.put("turca", "W. A. Mozart");
	
	songIdToAuthor.put("deckthehalls", "John Thomas");
	songIdToAuthor.put("jingle", "James Lord Pierpont");
	songIdToAuthor.put("midstofnightsquiet", "Author Unknown");
	songIdToAuthor.put("quicklyontobethlehem", "Author Unknown");
	songIdToAuthor.put("silentnight", "Franz Xaver Gruber");
	songIdToAuthor.put("wewishyouamerrychristmas", "Author Unknown");
}


public int tempoModyficator = 0;
public String songTitle;
public String songAuthor;
public String songPrefId;
/**
 * Index of the next note getNextNote will return. It only moves forward, so replaying a song needs
 * a fresh instance, such as one from clone.
 */
public int noteNumberToPlay = 0;


/**
 * Left null here; each subclass must assign it before getNextNote or getPauseNumber is called.
 */
public ArrayList<Note> noteList; 
public EltaNixGame game;

public Song(EltaNixGame nfg) {
	this.game = nfg;
}

public Note getNextNote() {
	// Returns the current note, then advances the cursor, for example from 0 to 1 on the first
	// call. Once the cursor reaches noteList.size(), ArrayList.get throws
	// IndexOutOfBoundsException.
	return this.noteList.get(this.noteNumberToPlay++);
}

/**
 * Counts the entries whose isPause flag is set by scanning the whole list; an empty list gives 0.
 */
public int getPauseNumber() {
	int number = 0;
	for (Note n : noteList) {
		if (n.isPause) 
			number++;
	}
	return number;
}

/**
 * Compares the id against each known key in turn and builds a new song. An unmatched id falls back
 * to a Minuet, while a null id throws NullPointerException at the first equals.
 */
public static Song songFactory(EltaNixGame nfg, String songId) {
	return songId.equals("canon") ? new Canon(nfg) : 
		songId.equals("elise") ? new Elise(nfg) : 
			songId.equals("happybirthday") ? new HappyBirthday(nfg) :
				songId.equals("johny") ? new Johnny(nfg) :
					songId.equals("minuet") ? new Minuet(nfg) :
						songId.equals("moon") ? new Moonlight(nfg) :
							songId.equals("nachmusik") ? new Nachtmusik(nfg) :
								songId.equals("ode") ? new Ode(nfg) :
									songId.equals("sonataina") ? new SonataInA(nfg) :
										songId.equals("symphony") ? new Symphony(nfg) :
											songId.equals("syne") ? new Syne(nfg) :
												songId.equals("turca") ? new Turca(nfg) : 
													songId.equals("entrance") ? new EntranceOfTheGladiators(nfg) : 
														songId.equals("random") ? new RandomPracticeSong(nfg) : 
															songId.equals("deckthehalls") ? new DeckTheHalls(nfg) : 
																songId.equals("jingle") ? new JingleBells(nfg) : 
																	songId.equals("midstofnightsquiet") ? new MidstOfNightsQuiet(nfg) : 
																		songId.equals("quicklyontobethlehem") ? new QuicklyOnToBethlehem(nfg) : 
																			songId.equals("silentnight") ? new SilentNight(nfg) : 
																				songId.equals("wewishyouamerrychristmas") ? new WeWishYouAMerryChristmas(nfg) : new Minuet(nfg);
}

/**
 * Redeclared abstract so each subclass must supply its own copy; the public Song return type
 * replaces Object's protected clone.
 */
@Override
public abstract Song clone();

}
